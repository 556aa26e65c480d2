/*
 * Shows one dictionary entry. It reads the asset folder named by the intent extra "pos" (1-based,
 * from MainActivity), extracts the five tagged fields, and shows the name plus one section at a
 * time in a text view sized by a seek bar. Every section button and the bookmark button first call
 * displayInterstitial. The listener attached in onCreate shows the first ad as soon as it loads
 * and reloads after it closes. Bookmarking stores the entry number through DbAdapter unless it is
 * already present.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Second_Act extends AppCompatActivity {

    TextView Dis_name;
    TextView details;
    Button facts_but;
    Button causes_but;
    Button symptoms_but;
    Button treatments_but;
    String name;
    String desc;
    String cause;
    String symtom;
    String treatment;
    int dis_noo;
    TextView Addtitle;
    String title_string;
    SeekBar seekbaar_obj;
    Button bookmark_but;
    private InterstitialAd interstitial;

    /**
     * The new instance made below gets no InterstitialListener, so it is not shown automatically
     * when it loads.
     */
    public void displayInterstitial() {
        // Show the interstitial if it is loaded, then start loading the next one.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial = new InterstitialAd(this);

            interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

        } else {
            // Logs with an empty message; nothing is shown, and the load already in progress
            // simply continues.
            Log.i("Loading....", "");

        }
    }

    /**
     * Attached only to the instance made in onCreate. onAdLoaded shows that ad as soon as loading
     * completes, without any button press. onAdClosed replaces the field with a listener-less
     * instance, so later ads appear only through displayInterstitial.
     */
    public class InterstitialListener extends AdListener {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            interstitial.show();

        }

        @Override
        public void onAdClosed() {
            interstitial = new InterstitialAd(Second_Act.this);

            interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            super.onAdClosed();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail_of_dis);

        AdView adView = this.findViewById(R.id.adViewa);
        AdRequest adReequest = new AdRequest.Builder().build();
        adView.loadAd(adReequest);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new InterstitialListener());

        name = "";
        desc = "";
        cause = "";
        symtom = "";
        treatment = "";

        seekbaar_obj = findViewById(R.id.seek_bar);
        Dis_name = findViewById(R.id.Disease);
        details = findViewById(R.id.Deteail);
        facts_but = findViewById(R.id.Facts_of_dis);
        causes_but = findViewById(R.id.Cause_of_dis);
        symptoms_but = findViewById(R.id.Symptoms_of_dis);
        treatments_but = findViewById(R.id.Treatment_of_dis);
        Addtitle = findViewById(R.id.what);

        // Set before the listener is attached, so no callback fires and the text keeps its layout
        // size until the user moves the bar.
        seekbaar_obj.setProgress(20);
        seekbaar_obj
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {

                        // Progress is used directly as a size in sp, down to a floor of 8 sp.
                        details.setTextSize(Math.max(progress, 8));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        // Defaults to 0 when the extra is absent, which opens "0/detail.txt".
        int posit = getIntent().getIntExtra("pos", 0);
        dis_noo = posit;
        AssetManager astmgr = getAssets();
        InputStream in = null;
        try {
            in = astmgr.open(posit + "/detail.txt");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        BufferedReader bfd = new BufferedReader(new InputStreamReader(in));
        String line;
        try {
            // Uses the same tag rules as MainActivity.getDatafromAsset, but assigns the fields
            // directly instead of joining and splitting, so "---" inside a field has no effect
            // here.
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
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Dis_name.setText(name);

        // The initial heading has a colon; the Facts button later sets "Facts" without one.
        title_string = "Facts:";
        Addtitle.setText(title_string);
        details.setText(desc);

        facts_but.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The ad is requested before the text switches, so if an ad shows, the new section
                // updates behind it.
                displayInterstitial();

                title_string = "Facts";
                Addtitle.setText(title_string);
                details.setText(desc);
            }

        });

        causes_but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displayInterstitial();

                title_string = "Cause";
                Addtitle.setText(title_string);
                details.setText(cause);
            }
        });

        symptoms_but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                displayInterstitial();

                title_string = "Symptoms";
                Addtitle.setText(title_string);
                details.setText(symtom);
            }
        });

        treatments_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();

                title_string = "Treatment";

                Addtitle.setText(title_string);
                details.setText(treatment);
            }

        });


        bookmark_but = findViewById(R.id.book_mark);

        bookmark_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                // A new DbAdapter is created, opened and closed within each click.
                DbAdapter db = new DbAdapter(Second_Act.this);
                // Stored as the decimal string of the 1-based folder number. Only the "notexist"
                // reply counts as absent; any other reply is treated as an existing bookmark.
                String dis_no = "" + dis_noo;
                db.open();
                if (db.Check_Disease_in_Db(dis_no).equals("notexist")) {
                    db.AddDiseaseToDb(dis_no);
                    Toast.makeText(Second_Act.this, "bookmarked", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Second_Act.this, "bookmark already exist", Toast.LENGTH_LONG).show();
                }
                db.close();
            }
        });

    }

}
