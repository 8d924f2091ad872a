/*
 * Screen that loads the page named by the privacy_policy_url string resource into a WebView with
 * JavaScript and zoom controls enabled. It hands its progress bar to PrivacyWebViewClient. Unlike
 * the other screens, it extends AppCompatActivity directly and sets its own layout.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.backsinfotech.statusdownloderpluscleaner.R;

/**
 * Display application privacy policy
 */
public class PrivacyPolicyActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        // The action bar may be absent, so it is checked before use.
        // set screen title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.txt_privacy_policy);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);

        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        // The client is set before loadUrl so it sees the first page load.
        webView.setWebViewClient(new PrivacyWebViewClient(this, progressBar));
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
