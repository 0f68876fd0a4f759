/*
 * Shows the bundled privacy policy: onCreate sets the layout and loads privacy.html from the app's
 * assets folder into its WebView, and does nothing else.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fakecallbycelebritieswithvoicerecording.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
