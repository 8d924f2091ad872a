/*
 * The main menu screen. handleIntent gives each of its six buttons its own click listener, and
 * each listener is built with this activity.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.os.Bundle;

import com.backsinfotech.statusdownloderpluscleaner.R;

/**
 * Main menu, opened by the splash screen.
 */
public class ButtonActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout must contain all six button ids used in handleIntent. If one is missing,
        // findViewById returns null and setting its listener throws.
        return R.layout.buttonactivity;
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        super.handleIntent(savedInstanceState, intent);
        findViewById(R.id.btnStatus).setOnClickListener(new OpenDashboardClickListener(this));
        findViewById(R.id.btnSavedStatus).setOnClickListener(new OpenSavedStatusesClickListener(this));
        findViewById(R.id.btnHowToUse).setOnClickListener(new OpenHowToUseClickListener(this));
        findViewById(R.id.btnWhatsappDirect).setOnClickListener(new OpenWhatsappDirectClickListener(this));
        findViewById(R.id.btnShareApp).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(new OpenPrivacyPolicyClickListener(this));
    }
}
