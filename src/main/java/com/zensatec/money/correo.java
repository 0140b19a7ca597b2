package com.zensatec.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Lets the user edit the e-mail address stored in the private file mail.txt.
 */
public class correo extends AppCompatActivity {
    EditText co;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correo);
        co = findViewById(R.id.editText);

        // Lines are joined without separators, so a multi-line entry reads back as a single line.
        // If the file is missing, the field stays empty.
        String nombreArchivo = "mail.txt";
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
                co.setText(todo);

            } catch (IOException e) {
            }
        }
    }

    private boolean ArchivoExiste(String[] archivos, String nombreArchivo) {
        for (int cont = 0; cont < archivos.length; cont++) {
            if (nombreArchivo.equals(archivos[cont]))
                return true;
        }
        return false;
    }
    /**
     * MODE_PRIVATE replaces mail.txt with the field's current text. Returns false, after a toast,
     * when the write fails.
     */
    private boolean guardar(){
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(
                    openFileOutput(
                            "mail.txt",
                            MODE_PRIVATE));
            archivo.write(co.getText().toString());
            archivo.flush();
            archivo.close();
            return true;
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Bound from the layout, so it must stay public void with a View parameter. It saves before
     * leaving, and stays with the address typed if saving fails. CLEAR_TOP with SINGLE_TOP returns
     * to the MainActivity below instead of stacking a new one, and finish removes this screen from
     * the back stack.
     */
    public void corrr(View view) {
        if (!guardar()) {
            return;
        }
        startActivity(new Intent(this,MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
