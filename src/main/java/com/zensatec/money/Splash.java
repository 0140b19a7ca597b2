package com.zensatec.money;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forwards straight to MainActivity without a layout, and finishes so that back does not return
 * here. error_conexion also returns here to restart the flow.
 */
public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       startActivity(new Intent(this, MainActivity.class));
       finish();
    }
}
