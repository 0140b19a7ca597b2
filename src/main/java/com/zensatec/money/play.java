/*
 * Builds the play tab. Its button asks the host activity, through TabCallbacks, to load and show a
 * rewarded ad, and a completed ad then adds one coin in the host.
 */
package com.zensatec.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class play extends Fragment {
    private Button button_play;
    private final int[] BOTONPLAY = {R.id.txt_set};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_play, container, false);

        // A single id, so one listener is set, with position 0; the host's video method does not
        // use the position.
        for (int play_B = 0; play_B < BOTONPLAY.length; play_B++) {
            final int PLAY_B = play_B;
            button_play = view.findViewById(BOTONPLAY[play_B]);
            button_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TabCallbacks) getActivity()).video(PLAY_B);
                }
            });
        }

        return view;
    }

}
