/*
 * Opens a chat for a typed phone number and keeps a history of the numbers used. The send and
 * history buttons get listener objects built with this activity. sendMessage starts an ACTION_VIEW
 * intent aimed at the com.whatsapp package and then records the number. saveNumber and
 * getSavedNumbers keep that history as a JSON string array under "numList".
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.backsinfotech.statusdownloderpluscleaner.R;
import com.hbb20.CountryCodePicker;

import java.net.URLEncoder;
import java.util.ArrayList;

import com.google.gson.Gson;

public class WhatsappDirectMsgActivity extends BaseActivity {
    EditText txtNumber, txtMessage;
    Button btnHistory, btnSend;
    CountryCodePicker countryCodePicker;
    SharedPreferences sharedPref;


    /**
     * Entries take the form code-number: country code 91 with number 12345 is stored as
     * "91-12345". An entry already present is skipped without rewriting the preferences. When
     * getSavedNumbers returns null, a new list is started.
     */
    private void saveNumber(String countrycode, String number) {
        ArrayList<String> numberList = getSavedNumbers() != null ? getSavedNumbers() : new ArrayList<>();
        if (!numberList.contains(countrycode + "-" + number)) {
            numberList.add(countrycode + "-" + number);
            String strJson = new Gson().toJson(numberList);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("numList", strJson);
            editor.apply();
        }
    }


    private void setupToolbar(String txt) {
        Toolbar toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle(txt);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DirectMsgBackClickListener(this));
    }

    /**
     * sharedPref is opened here, so saveNumber and getSavedNumbers can run only after this method.
     */
    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        super.handleIntent(savedInstanceState, intent);

        txtNumber = findViewById(R.id.txtNumber);
        txtMessage = findViewById(R.id.txtMessage);
        btnHistory = findViewById(R.id.btnHistory);
        btnSend = findViewById(R.id.btnSend);
        countryCodePicker = findViewById(R.id.countryCodePicker);

        setupToolbar(getString(R.string.labal_whatsapp_direct));

        sharedPref = getSharedPreferences("NumberListPref", Context.MODE_PRIVATE);

        btnSend.setOnClickListener(new SendClickListener(this));

        btnHistory.setOnClickListener(new WhatsappHistoryClickListener(this));

        setLayoutVisible(findViewById(R.id.adsContainer), false);
    }

    /**
     * The number follows the country code with no separator, and the message is URL-encoded as
     * UTF-8 for the text parameter. The chat starts only if some activity resolves the intent, but
     * the number is saved either way. If encoding or starting throws, the error is printed and
     * nothing is saved.
     */
    public void sendMessage(String countryCode, String number, String message) {
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "https://api.whatsapp.com/send?phone=" + countryCode + number + "&text=" + URLEncoder
                    .encode(message, "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
            saveNumber(countryCode, number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whatsappdirectactivity;
    }

    /**
     * Any parse exception yields an empty list, but a null result is still possible, so callers
     * guard against it as saveNumber does.
     */
    public ArrayList<String> getSavedNumbers() {
        try {
            String strJson = sharedPref.getString("numList", "");
            return new Gson().fromJson(strJson, new HistoryTypeToken(this).getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
