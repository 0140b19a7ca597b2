package com.zensatec.money;

import android.app.Activity;
import android.os.Bundle;

/**
 * Popup opened by the recompensa_ methods when the balance is below the amount chosen.
 * The dialog theme of its manifest entry makes it a popup.
 */
public class pop_insuficiente extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_insuficiente);
    }
}
