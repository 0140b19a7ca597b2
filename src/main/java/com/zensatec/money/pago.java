/*
 * Builds the reward tab. Each tier button calls the matching pago_ method on the host activity,
 * which checks the coin balance against that tier's price and deducts it. Each array can hold
 * several ids; its loop wires every id and passes the id's index as position, which the host's
 * pago_ methods do not use. Each button field ends up holding the last button wired for its tier.
 */
package com.zensatec.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class pago extends Fragment {
    private TextView textView_email;

    private Button button_pago_5;
    private Button button_pago_10;
    private Button button_pago_20;
    private Button button_pago_50;

    /**
     * One id per tier, so each loop runs once with position 0. button10 also names a settings
     * button; the two do not clash because each lookup searches only its own inflated layout.
     */
    private final int[] PAGO_5 = {R.id.button2};
    private final int[] PAGO_10 = {R.id.button10};
    private final int[] PAGO_20 = {R.id.button20};
    private final int[] PAGO_50 = {R.id.button50};


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pago, container, false);


        // The cast requires the host activity to implement TabCallbacks, or a ClassCastException is
        // thrown on click.
        for (int pago_5 = 0; pago_5 < PAGO_5.length; pago_5++) {
            // Copied to a final local so the anonymous listener captures this iteration's index.
            final int I_PAGO_5 = pago_5;
            button_pago_5 = view.findViewById(PAGO_5[pago_5]);
            button_pago_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TabCallbacks) getActivity()).pago_5(I_PAGO_5);
                }
            });
        }
        // Same wiring as the 5000 tier, for pago_10; the next two loops repeat it for pago_20 and
        // pago_50.
        for (int pago_10 = 0; pago_10 < PAGO_10.length; pago_10++) {
            final int I_PAGO_10 = pago_10;
            button_pago_10 = view.findViewById(PAGO_10[pago_10]);
            button_pago_10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TabCallbacks) getActivity()).pago_10(I_PAGO_10);
                }
            });
        }
        for (int pago_20 = 0; pago_20 < PAGO_20.length; pago_20++) {
            final int I_PAGO_20 = pago_20;
            button_pago_20 = view.findViewById(PAGO_20[pago_20]);
            button_pago_20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TabCallbacks) getActivity()).pago_20(I_PAGO_20);
                }
            });
        }
        for (int pago_50 = 0; pago_50 < PAGO_50.length; pago_50++) {
            final int I_PAGO_50 = pago_50;
            button_pago_50 = view.findViewById(PAGO_50[pago_50]);
            button_pago_50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TabCallbacks) getActivity()).pago_50(I_PAGO_50);
                }
            });
        }

        return view;
    }
}
