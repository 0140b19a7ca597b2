/*
 * Loads a fixed terms page into the layout's WebView.
 */
package com.zensatec.money;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class condiciones extends AppCompatActivity {
    private WebView webView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condiciones);

        webView = findViewById(R.id.web2);
        // With a WebViewClient set, links opened from the page load inside this WebView and not in
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("https://legal.example/terms");

    }
}
