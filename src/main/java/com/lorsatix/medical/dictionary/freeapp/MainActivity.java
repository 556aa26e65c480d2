/*
 * Builds the dictionary's index screen. At creation it reads detail.txt from each of the asset
 * folders numbered 1 to 234, keeps the tagged name from each, and lists the names through
 * MyAdapter. Tapping a row opens Second_Act with that entry's folder number. A separate button
 * opens Bookmarked_act. Banner and interstitial ads load in onCreate, and the interstitial is
 * rebuilt on every resume. A back press tries to show the interstitial, passes the press to the
 * StartApp ad object, and then runs a rating dialog that decides when the activity finishes. The
 * dialog's outcome persists as the "rate" and "rate_app" booleans in default shared preferences.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    AssetManager asset_man;
    TextView Med_text;
    String Med_string;
    ListView list;
    MyAdapter adapt;
    InputStream input;
    /**
     * Built when the activity instance is constructed, with the activity as its context;
     * onSaveInstanceState and onRestoreInstanceState pass the bundle to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * These fields are overwritten on every pass of the onCreate loop, so afterwards they hold the
     * parts of the last entry parsed; only word is copied into the list.
     */
    String word;
    String meaning;
    String cause;
    String symptom;
    String treatment;
    Button Bookmarked;
    /**
     * Replaced in both onCreate and onResume; the back press shows whichever instance is current
     * at that moment.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onResume() {
        // A new instance on every resume starts a fresh load after returning from another screen;
        // on first launch onCreate has already started one, so two loads are issued.
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        startAppAd.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        startAppAd.onSaveInstanceState(outState);
    }

    /**
     * If either "rate" or "rate_app" is already true, the activity simply finishes, so a back
     * press exits at once. Otherwise a dialog is built in code with a text and three buttons
     * (rate, don't prompt, exit), and each of them finishes the activity.
     */
    private void ShowRateDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);

        final SharedPreferences sPref =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if (sPref.getBoolean("rate", false)) {

            finish();

        } else {

            if (sPref.getBoolean("rate_app", false)) {
                finish();
            } else {

                dialog.setTitle(getResources().getString(R.string.app_name));

                LinearLayout ll = new LinearLayout(MainActivity.this);

                ll.setOrientation(LinearLayout.VERTICAL);
                dialog.getWindow().getAttributes();

                TextView tv = new TextView(MainActivity.this);
                tv.setText(getResources().getString(R.string.x_alert_rate_des));
                // setWidth takes pixels, so this is a fixed 400 px width whatever the screen
                // density.
                tv.setWidth(400);
                tv.setPadding(4, 0, 4, 10);
                ll.addView(tv);

                Button b1 = new Button(MainActivity.this);
                Button b3 = new Button(MainActivity.this);
                b1.setText(getResources().getString(R.string.x_alert_rate_btn));

                b1.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {

                        // The store-app URI is tried first; if no activity handles it,
                        // startActivity throws and the web store page is tried instead, with a
                        // failure there swallowed.
                        try {
                            Intent mintent = new Intent(Intent.ACTION_VIEW);
                            mintent.setData(Uri.parse("market://details?id=com.lorsatix.medical.dictionary.freeapp"));
                            startActivity(mintent);
                            finish();
                        } catch (Exception e) {
                            try {
                                Uri uriUrl = Uri
                                        .parse("https://play.google.com/store/apps/details?id=com.lorsatix.medical.dictionary.freeapp");
                                Intent launchBrowser = new Intent(
                                        Intent.ACTION_VIEW, uriUrl);
                                finish();
                                startActivity(launchBrowser);
                            } catch (Exception ee) {

                            }
                        }
                        // Write in prefs to avoid further asking
                        SharedPreferences.Editor editor = sPref.edit();
                        // This is written after both attempts, even if both threw, so the prompt
                        // is still suppressed from then on.
                        editor.putBoolean("rate", true);
                        editor.commit();
                        // Dismiss dialog
                        dialog.dismiss();
                        finish();
                    }
                });

                ll.addView(b1);

                Button b2 = new Button(getApplicationContext());
                b2.setText(getResources()
                        .getString(R.string.x_alert_dont_promt));
                b2.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(android.view.View v) {
                        // Write in prefs to avoid further asking
                        SharedPreferences.Editor editor = sPref.edit();
                        // Exit application
                        finish();

                        // A separate key from "rate", but either one being true skips the dialog
                        // on later back presses.
                        editor.putBoolean("rate_app", true);
                        editor.commit();
                        // Dismiss dialog
                        dialog.dismiss();
                    }
                });
                ll.addView(b2);

                // Exit writes no preference, so the dialog appears again on the next back press.
                b3.setText(getResources().getString(R.string.x_alert_exit_btn));
                b3.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                ll.addView(b3);

                dialog.setContentView(ll);
                dialog.show();

            }
        }
    }

    /**
     * Shows the ad only if it has finished loading; otherwise it does nothing and does not wait.
     */
    public void showinteronbackpress(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * The order matters: the interstitial and the StartApp handling run first, and then the rating
     * dialog, which may finish the activity immediately.
     */
    public void onBackPressed() {

        showinteronbackpress();

        startAppAd.onBackPressed();

        ShowRateDialog();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both SDK entry points get the same developer and app ids from resources; the splash is
        // requested before the layout is set.
        StartAppSDK.init(this, getResources().getString(R.string.S_DevId), getResources().getString(R.string.S_AppId));

        StartAppAd.init(this, getResources().getString(R.string.S_DevId), getResources().getString(R.string.S_AppId));
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
        );

        setContentView(R.layout.main);

        AdView adView = this.findViewById(R.id.adViewa);
        AdRequest adReequest = new AdRequest.Builder().build();
        adView.loadAd(adReequest);


        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        Med_text = findViewById(R.id.bokmark);
        Med_string = "Medical Dictionary";
        Med_text.setText(Med_string);

        // Declared outside the loop, so if reading folder l throws, the previous entry's text is
        // still here and gets parsed again for row l.
        String Recive_data = "";
        // The array size and the loop bound are both 234; index l-1 maps folder 1 to row 0.
        String[] names = new String[234];
        list = findViewById(R.id.list);

        for (int l = 1; l <= 234; l++) {

            try {
                Recive_data = getDatafromAsset(l + "/detail.txt");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // String.split drops trailing empty strings. For example "A---B---C------" (symptoms
            // and treatment empty) gives 3 parts, so the ternaries below supply "" instead of
            // indexing past the end.
            String[] spliting_data = Recive_data.split("---");

            int noOfItems = spliting_data.length;
            int counter = 0;
            word = (counter < noOfItems) ? spliting_data[counter] : "";
            counter++;
            meaning = (counter < noOfItems) ? spliting_data[counter] : "";
            counter++;
            cause = (counter < noOfItems) ? spliting_data[counter] : "";
            counter++;
            symptom = (counter < noOfItems) ? spliting_data[counter] : "";
            counter++;
            treatment = (counter < noOfItems) ? spliting_data[counter] : "";
            names[l - 1] = word;

        }

        adapt = new MyAdapter(this, names);

        list.setAdapter(adapt);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent(MainActivity.this, Second_Act.class);
                // Plus one because row 0 was filled from folder 1, so the extra names the asset
                // folder of the tapped row.
                intent.putExtra("pos", position + 1);
                startActivity(intent);

            }
        });

        Bookmarked = findViewById(R.id.boookmarked);
        Bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_bookmark = new Intent(MainActivity.this, Bookmarked_act.class);
                startActivity(intent_bookmark);
            }
        });


    }

    /**
     * Reads the file line by line. A line containing a tag has every occurrence of that tag
     * removed and becomes that field. The if-chain means the first matching tag wins, a later line
     * with the same tag overwrites an earlier one, untagged lines are ignored, and missing tags
     * stay "". The result joins the five fields with "---" in a fixed order that the caller's
     * split relies on, so a field that itself contains "---" would shift the later parts.
     */
    private String getDatafromAsset(String hdname) throws IOException {
        String name, desc, cause, symtom, treatment;

        AssetManager astmgr = getAssets();
        // Throws IOException if the asset is missing; the exception propagates to the onCreate
        // loop.
        InputStream in = astmgr.open(hdname);
        BufferedReader bfd = new BufferedReader(new InputStreamReader(in));
        String line;

        name = "";
        desc = "";
        cause = "";
        symtom = "";
        treatment = "";
        while ((line = bfd.readLine()) != null) {
            if (line.contains("#TagForName:"))
                name = line.replace("#TagForName:", "");
            else if (line.contains("#TagForFact:"))
                desc = line.replace("#TagForFact:", "");
            else if (line.contains("#TagForCause:"))
                cause = line.replace("#TagForCause:", "");
            else if (line.contains("#TagForSymptoms:"))
                symtom = line.replace("#TagForSymptoms:", "");
            else if (line.contains("#TagForTreatment:"))
                treatment = line.replace("#TagForTreatment:", "");
        }
        in.close();
        return name + "---" + desc + "---" + cause + "---" + symtom + "---" + treatment;
    }

}
