/*
 * Builds the settings tab. Four buttons start condiciones, pribacity, worck and correo. The
 * support button asks the host activity, through TabCallbacks, to open an email app. The cast in
 * that listener means the fragment works only inside an activity that implements TabCallbacks, as
 * MainActivity does.
 */
package com.zensatec.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class Settings extends Fragment {
    private Button condi;
    private Button priva;
    private Button como_funci;
    private Button e_mail;
    private Button secion;

    /**
     * Holds a single support id, so the loop below passes position 0 to soporte, which does not
     * use it.
     */
    private final int[] SOPORTE = {R.id.button4};
    private Button soport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Ids are looked up only in this fragment's inflated view, so they must exist in
        // fragment_settings; otherwise findViewById returns null and the setOnClickListener call
        // throws.
        condi = view.findViewById(R.id.button8);
        priva = view.findViewById(R.id.button3);
        como_funci = view.findViewById(R.id.button5);

        e_mail = view.findViewById(R.id.button10);


        condi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),condiciones.class));
                onDestroyView();
            }
        });
        priva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),pribacity.class));
                onDestroyView();
            }
        });
        como_funci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),worck.class));
                onDestroyView();
            }
        });
        e_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),correo.class));
                onDestroyView();
            }
        });

        // The cast requires the host activity to implement TabCallbacks, or a ClassCastException is
        // thrown on click.
        for (int sopr = 0; sopr < SOPORTE.length; sopr++) {
            // Copied to a final local so each listener captures its own index and not the changing
            // loop counter.
            final int ISOPORTE = sopr;
            soport = view.findViewById(SOPORTE[sopr]);
            soport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TabCallbacks) getActivity()).soporte(ISOPORTE);
                }
            });
        }

        return view;
    }




}
