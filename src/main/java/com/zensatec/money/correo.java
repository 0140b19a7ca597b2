package com.zensatec.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
                InputStreamReader archivo = new InputStreamReader(openFileInput("mail.txt"));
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
     * MODE_PRIVATE replaces mail.txt with the field's current text. Write errors are ignored.
     */
    private void guardar(){
        try {
            OutputStreamWriter archivo = new OutputStreamWriter(
                    openFileOutput(
                            "mail.txt",
                            MODE_PRIVATE));
            archivo.write(co.getText().toString());
            archivo.flush();
            archivo.close();

        } catch (IOException e) {
        }
    }
    /**
     * Bound from the layout, so it must stay public void with a View parameter. It saves before
     * leaving, and finish removes this screen from the back stack.
     */
    public void corrr(View view) {
        guardar();
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
