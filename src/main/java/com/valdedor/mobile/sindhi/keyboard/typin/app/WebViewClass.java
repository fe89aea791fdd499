/*
 * Shows the bundled privacy page in a WebView that fills the whole screen, under the title
 * "Privacy Policy".
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Privacy policy screen: shows the page shipped in assets/privacy.html.
 */
public class WebViewClass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Privacy Policy");
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
