/*
 * Keeps a coin balance that grows by watching rewarded ads and is spent on fixed reward tiers. One
 * of three tab fragments is shown at a time, and its buttons call back into this activity through
 * TabCallbacks. A completed ad adds one coin through suma, and each pago_ call checks a tier price
 * and deducts it through recompensa_ and resta_. Each change rewrites monto, then guardar copies
 * that text to monedas.txt, which onCreate reads back. While the screen is started, a
 * self-restarting background task checks connectivity about every five seconds and opens
 * error_conexion when offline.
 */
package com.zensatec.money;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Hosts the three tab fragments and implements TabCallbacks, which the fragments reach through
 * getActivity(). The coin balance is kept as text in the monto view and in the private file
 * monedas.txt.
 */
public class MainActivity extends AppCompatActivity implements TabCallbacks{
    private BottomNavigationView bottomNavigationView;
    private FrameLayout frameLayout;

    /**
     * The three tab fragments are created once in onCreate and reused on every tab switch, so each
     * one's view is rebuilt by onCreateView whenever it is shown again.
     */
    private pago pago;
    private play play1;
    private Settings setting;

    /**
     * Holds the balance as decimal text and is the only in-memory copy; suma and the resta_
     * methods parse it, change it and set it back, so it must stay an integer or Integer.parseInt
     * throws NumberFormatException.
     */
    private TextView monto;
    private TextView email1;

    //ANUNCIOS
    private  String unityGameID = "YOUR_UNITY_GAME_ID";
    private  Boolean testMode = false;
    /**
     * Used by load, isReady and show. Inside the listener callbacks, their own placementId
     * parameter hides this field.
     */
    private  String placementId = "rewardedVideo";
    private String email = "";
    /**
     * The most recently started watch task. ejecutar replaces it on each run, so onStop always
     * cancels the newest one.
     */
    private time tiempo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //UNITY
        UnityAds.initialize(this, unityGameID, testMode);
        UnityAds.setListener(new IUnityAdsExtendedListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                // Saves the balance to monedas.txt each time a placement reports ready. suma and
                // the resta methods also save each change at once.
                guardar();
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Adds one coin each time an ad is watched to the end; a skipped ad earns nothing.
                if (finishState == UnityAds.FinishState.COMPLETED) {
                    suma();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                Toast.makeText(getApplicationContext(), "AdsError", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUnityAdsClick(String placementId) {
            }

            @Override
            public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            }
        });
        monto = findViewById(R.id.monto);
        email1 = findViewById(R.id.textView6);

        play1 = new play();
        pago = new pago();
        setting = new Settings();

        bottomNavigationView = findViewById(R.id.bottomnavigationview);
        frameLayout = findViewById(R.id.frameLayour);
        // Shows the play tab directly, then marks its menu item before the listener is attached,
        // so this selection does not trigger a second replace.
        setFragment(play1);
        bottomNavigationView.setSelectedItemId(R.id.play);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Returning true marks the tapped item as selected; an unknown id returns false
                // and leaves the selection unchanged.
                switch (item.getItemId()){
                    case R.id.play:
                        setFragment(play1);
                        return true;
                    case R.id.pago:
                        setFragment(pago);
                        return true;
                    case R.id.confi:
                        setFragment(setting);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Restores the saved balance; without the file, monto keeps the text the layout gave it.
        // Lines are joined with no separator and guardar writes one string, so a saved 1234 reads
        // back as 1234. A read error is caught and the layout text stays.
        String nombreArchivo = "monedas.txt";
        if (ArchivoExiste(fileList(), nombreArchivo)) {
            try {
                InputStreamReader archivo = new InputStreamReader(openFileInput(nombreArchivo));
                BufferedReader br = new BufferedReader(archivo);
                String linea = br.readLine();
                String todo = "";
                while (linea != null) {
                    todo += linea ;
                    linea = br.readLine();
                }
                br.close();
                archivo.close();
                monto.setText(todo);
            } catch (IOException e) {
            }
        }
        // Starts the first connectivity watch; onRestart starts each later one.
        ejecutar();
    }
    private boolean ArchivoExiste(String[] archivos, String nombreArchivo) {
        // Linear search for an exact name among the app's private files; an empty list gives
        // false.
        for (int cont = 0; cont < archivos.length; cont++) {
            if (nombreArchivo.equals(archivos[cont]))
                return true;
        }
        return false;
    }

    /**
     * MODE_PRIVATE replaces monedas.txt with monto's current text, so the file holds only the
     * latest balance. An IOException is caught and nothing is reported.
     */
    private void guardar(){
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(
                    openFileOutput(
                            "monedas.txt",
                            MODE_PRIVATE));
            archivo.write(monto.getText().toString());
            archivo.flush();
            archivo.close();
        } catch (IOException e) {
        }
    }


    private void setFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes whichever tab fragment is in the container and adds this one; commit
        // applies it later on the main thread, not at once.
        fragmentTransaction.replace(R.id.frameLayour , fragment);
        fragmentTransaction.commit();

    }

    @Override
    public void video(int position) {
        // load requests an ad, but unity shows one only if the placement already reports ready at
        // this moment; otherwise this tap shows nothing.
        UnityAds.load(placementId);
        unity();
    }

    @Override
    public void secion(int position) {

    }

    private void unity(){
        if (UnityAds.isReady(placementId)) {
            // Shows the ad only when it is ready
            UnityAds.show(this,placementId);
        }
    }

    /**
     * The position argument is not used; each tier depends only on the current balance.
     */
    @Override
    public void pago_5(int position) {
        recompensa_5();
    }

    @Override
    public void pago_10(int position) {
        recompensa_10();
    }

    @Override
    public void pago_20(int position) {
        recompensa_20();
    }

    @Override
    public void pago_50(int position) {
        recompensa_50();
    }

    @Override
    public void soporte(int position) {
        // ACTION_VIEW on a mailto URI asks an email app to compose to the support address; with no
        // such app, startActivity throws ActivityNotFoundException.
        Intent emailIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mailto:" + "helpdesk@mail.example"));
        startActivity(emailIntent);
    }



    private void resta_50(){
        // Runs only after recompensa_50 has found at least 50000, so the result is not negative;
        // for example, 62000 becomes 12000 and is saved.
        int n_50 = Integer.parseInt(monto.getText().toString());
        n_50 = n_50 - 50000;
        monto. setText(n_50 +"");
        guardar();
    }
    private void recompensa_50(){
        int m_50 = Integer.parseInt(monto.getText().toString());
        // A balance below the price opens pop_insuficiente and changes nothing; exactly 50000 is
        // enough and leaves 0.
        if (m_50 < 50000){
            startActivity(new Intent(this,pop_insuficiente.class));
        }else  {
            resta_50();
            startActivity(new Intent(this,pop_bien.class));
        }
    }
    private void resta_20(){
        // Reached only when the balance is at least 20000; for example, 20500 becomes 500.
        int n_20 = Integer.parseInt(monto.getText().toString());
        n_20 = n_20 - 20000;
        monto. setText(n_20 +"");
        guardar();
    }
    private void recompensa_20(){
        // Below 20000 nothing is deducted; otherwise the deduction is saved before pop_bien opens.
        int m_20 = Integer.parseInt(monto.getText().toString());
        if (m_20 < 20000){
            startActivity(new Intent(this,pop_insuficiente.class));
        }else  {
            resta_20();
            startActivity(new Intent(this,pop_bien.class));
        }
    }
    private void resta_10(){
        // Reached only when the balance is at least 10000; for example, 10000 becomes 0.
        int n_10 = Integer.parseInt(monto.getText().toString());
        n_10 = n_10 - 10000;
        monto. setText(n_10+"");
        guardar();
    }
    private void recompensa_10(){
        // Same check as the other tiers, with a price of 10000.
        int m_10 = Integer.parseInt(monto.getText().toString());
        if (m_10 < 10000){
            startActivity(new Intent(this,pop_insuficiente.class));
        }else  {
            resta_10();
            startActivity(new Intent(this,pop_bien.class));
        }
    }
    private void resta_5(){
        // Reached only when the balance is at least 5000; for example, 7000 becomes 2000.
        int n_5 = Integer.parseInt(monto.getText().toString());
        n_5 = n_5 - 5000;
        monto. setText(n_5 +"");
        guardar();
    }
    private void recompensa_5(){
        // Because suma adds one per completed ad, reaching this lowest tier from zero takes 5000
        // completed ads.
        int m_5 = Integer.parseInt(monto.getText().toString());

        if (m_5 < 5000){
            startActivity(new Intent(this,pop_insuficiente.class));
        }else  {
            resta_5();
            startActivity(new Intent(this,pop_bien.class));
        }
    }


    /**
     * Opens error_conexion when neither Wi-Fi nor mobile data is connected or connecting.
     * getNetworkInfo returns null for a type the device lacks, which counts as not connected.
     */
    private void conec(){
        ConnectivityManager check = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = check.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Boolean Wifi = info != null && info.isConnectedOrConnecting();
        NetworkInfo info2 = check.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        Boolean Datos = info2 != null && info2.isConnectedOrConnecting();
        if(!Wifi && !Datos){
            startActivity(new Intent(this,error_conexion.class));
        }
    }

    /**
     * Blocks the calling thread for about five seconds; doInBackground calls it, so the wait stays
     * off the main thread.
     */
    public void hilo(){
        try {
            Thread.sleep(5000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    public void ejecutar(){
        // A new task is made on each call because an AsyncTask instance can execute only once.
        tiempo = new time();
        tiempo.execute();
    }

    /**
     * The watch runs only while this screen is started: onStop ends it, onRestart starts it again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ejecutar();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel(false) lets a sleep that is already running finish, but marks the task cancelled,
        // so onPostExecute is skipped and the chain of runs stops.
        tiempo.cancel(false);
    }
    /**
     * Each run waits about 5 seconds, starts the next run, then checks connectivity, so the check
     * repeats until onStop cancels the current run.
     */
    public class time extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {

            // The body runs once (only i = 1), so each run is a single five-second wait.
            for(int i=1;i<2;i++){
                hilo();
            }
            return true;
        }

        protected void onPostExecute(Boolean resultado) {
            // Schedules the next run before checking, so the watch continues whether or not conec
            // opens error_conexion.
            ejecutar();
            conec();
        }
    }

    private void suma(){
        // Adds one and saves; for example, 41 becomes 42. Because + is left-associative, su + 1 is
        // added as ints before the concatenation, which gives "42" and not "411".
        int su = Integer.parseInt(monto.getText().toString());
        monto. setText(su +1+"");//MAS 1
        guardar();

    }



}
