package com.zensatec.money;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Popup shown by conec when no network is found. After 5 seconds it restarts the flow from Splash.
 */
public class error_conexion extends Activity {

    // Duración en milésimas de segundo
    private final int splash = 5000; //5 segundos
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pop_error_conexion);

        DisplayMetrics medidas = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(medidas);
        int ancho = medidas.widthPixels;
        int alto = medidas.heightPixels;
        // Sizes the window to 80% of the screen width and 20% of its height. For example,
        // 1080x1920 gives 864x384.
        getWindow().setLayout((int) (ancho*.8), (int)(alto*.2));

        WindowManager.LayoutParams parametros = getWindow().getAttributes();
        //Colocar al centro
        parametros.gravity = Gravity.CENTER;

        //Si se pretende mover en X
        parametros.x = 0;
        //Si se pretende mover en Y
        parametros.y = 20;
        getWindow().setAttributes(parametros);

        // Created in onCreate, this Handler posts to the main thread. finish keeps the popup from
        // staying on the back stack.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Cuando pasen los splash milisegundos, se cierra esta Activity y
                // se lanza la sgte activity
                Intent intent = new Intent(error_conexion.this, Splash.class);
                startActivity(intent);
                finish();
            }
        }, splash);
    }
}
