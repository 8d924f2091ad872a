/*
 * Hides the given progress bar once the web view reports that a page has finished loading; calling
 * super first keeps the default WebViewClient handling, and GONE also frees the bar's layout
 * space.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyPolicyActivity activity;
    final ProgressBar progressBar;

    PrivacyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity, ProgressBar progressBar) {
        activity = privacyPolicyActivity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        progressBar.setVisibility(View.GONE);
    }
}
