/*
 * Actions the tab fragments ask of their host activity, each given the tapped button's index.
 */
package com.zensatec.money;

public interface TabCallbacks {
    void video(int position);
    void secion(int position);
    void pago_5(int position);
    void pago_10(int position);
    void pago_20(int position);
    void pago_50(int position);
    void soporte(int position);

}
