/*
 * Shows a static help layout; backworck2 finishes it and returns to the screen that opened it.
 */
package com.zensatec.money;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class worck extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worck);
    }


    public void backworck2(View view) {
        finish();
    }
}
