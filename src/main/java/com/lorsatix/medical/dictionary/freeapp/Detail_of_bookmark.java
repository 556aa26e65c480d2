/*
 * Shows one bookmarked disease's details from its asset file and lets the user switch the detail
 * text between facts, causes, symptoms and treatment. onCreate takes the row position and disease
 * number list from the intent, builds the asset path, parses the file into five fields and shows
 * the facts first. Each section button calls displayInterstitial and then swaps the header and
 * detail text. A seek bar sets the detail text size. The first interstitial is shown as soon as it
 * loads, and a new one is loaded after each show or close.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Detail_of_bookmark extends Activity{
	int pos;
	TextView Dis_name;
	TextView details;
	TextView Adding_titl;
	SeekBar seekbaar_obj;
	 Button facts_but;
	 Button causes_but;
	 Button symptoms_but;
	 Button treatments_but;
	 /**
	  * Replaced by a new, loading instance after each show, so each button tap checks whichever
	  * instance is current.
	  */
	 private InterstitialAd interstitial;
	String title;
	/**
	 * The five detail fields, filled once in onCreate and read by the section buttons.
	 */
	String name="";
	String desc="";
	String cause="";
	String symptom="";
	String treatment="";
	int dis_no;
	
	 /**
	  * Called on every section button tap. When the current ad is ready, it is shown and at once
	  * replaced by a new one that starts loading. That replacement has no listener, so it appears
	  * only when a later tap finds it loaded. Otherwise only a log line is written, and the tap
	  * goes on to change the text.
	  */
	 public void displayInterstitial() {
	        // If Ads are loaded, show Interstitial else log that it is still loading.
	        if (interstitial.isLoaded()) {
	            interstitial.show();
	            // Prepare the Interstitial Ad Again
	            interstitial = new InterstitialAd(this);
	            // Insert the Ad Unit ID
	            interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

	            AdRequest adRequest = new AdRequest.Builder().build();
	            //Prepare the Interstitial Ad
	            interstitial.loadAd(adRequest);
	        }
	        else
	        {
	        	 Log.i("Loading....", "");
	        }
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favrite);
		
		AdView adView= this.findViewById(R.id.adViewa);
		AdRequest adReequest= new AdRequest.Builder().build();
		adView.loadAd(adReequest);
		
		interstitial = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

       AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new InterstitialListener());
		String Recive_data="";
		
		 Intent intent = getIntent();
		    // Defaults to 0 when the extra is missing, which selects the first number in the list.
		    pos = intent.getIntExtra("position", 0); 
		   
		    ArrayList<String> Dis_No = intent.getStringArrayListExtra("dis_No");
		
		seekbaar_obj= findViewById(R.id.seek_bar);
		 Dis_name = findViewById(R.id.Disease); 
		 details = findViewById(R.id.Deteail); 
		 facts_but=findViewById(R.id.Facts_of_dis);
		 causes_but=findViewById(R.id.Cause_of_dis);
		 symptoms_but=findViewById(R.id.Symptoms_of_dis);
		 treatments_but=findViewById(R.id.Treatment_of_dis);
		 Adding_titl= findViewById(R.id.whatf);
		 
		 // Set before the listener is attached, so onProgressChanged does not run for it. The
		 // details text keeps its layout size until the user moves the bar.
		 seekbaar_obj.setProgress(20);
		    seekbaar_obj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { 
		        public void onStopTrackingTouch(SeekBar seekBar) { 
		        } 
		        public void onStartTrackingTouch(SeekBar seekBar) { 
		        } 
		        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { 
		            // Progress is used directly as the size in sp, down to a floor of 8 sp.
		            details.setTextSize(Math.max(progress, 8)); 
		        } 
		    });
		    
			
			    // Only positions 0 to 234 produce a path. For pos 3 and numbers
			    // ["12","40","7","88"], the path is "88/detail.txt"; any other pos leaves file
			    // empty.
			    String file= new String();
		     
		        for(int i=0;i<=234;i++)
		        {
		    		if(pos==i)
		    		{
		    		 file=Dis_No.get(i) +"/detail.txt";
		    		}
		        }
	  
			 
	
	 
			    // On IOException, Recive_data stays "". Splitting that gives one empty part, so
			    // the name and all five fields are "".
			    try {
			    Recive_data = getDatafromAsset(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			    
			   // Split drops trailing empty parts, so fewer than five parts can come back; the
			   // counter guards turn each missing field into "".
			   String spliting_data[] = Recive_data.split("---");
			    int noOfItems = spliting_data.length;		    
			    
			    int counter = 0;
			    name = counter < noOfItems ? spliting_data[counter] : "";
			    desc = ++counter < noOfItems ? spliting_data[counter] : "";
			    cause= ++counter < noOfItems ? spliting_data[counter] : "";
			    symptom= ++counter < noOfItems ? spliting_data[counter] : "";
			    treatment= ++counter < noOfItems ? spliting_data[counter] : "";
			    
			   
			    
			    Dis_name.setText(name);	
			    // Facts are shown first, giving the same screen the facts button produces.
			    title= "Facts:";
				 Adding_titl.setText(title);
				 details.setText(desc);
				
				
			    // Each section button checks for an ad first; the header and text change whether
			    // or not an ad is shown.
			    facts_but.setOnClickListener(new View.OnClickListener() {		
			    	
					@Override
					public void onClick(View v) {
						displayInterstitial();		
						 title= "Facts:";
						 Adding_titl.setText(title);
						 details.setText(desc);		
					}
				});
			    
			    causes_but.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						displayInterstitial();
						title= "Causes:";
						 Adding_titl.setText(title);
						 details.setText(cause);
								
					}
				});
			    symptoms_but.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						displayInterstitial();
						 title= "Symptoms:";
						 Adding_titl.setText(title);
						 details.setText(symptom);
						
					}
				});
			    
			    treatments_but.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						displayInterstitial();
						// The text is set before the header here, unlike the other buttons, but
						// both are in place when the click returns.
						details.setText(treatment);		 
						 title= "Treatment:";
						 Adding_titl.setText(title);
						
								
					}
				});
			
		    
    	

	}

	/**
	 * Same parsing as in Bookmarked_act. Each line feeds the first of the five tags it contains,
	 * the last line for a tag wins, and the fields are joined with "---" in name, fact, cause,
	 * symptom, treatment order.
	 */
	private String getDatafromAsset(String hdname) throws IOException {


		AssetManager astmgr=getAssets();
	   InputStream in= astmgr.open(hdname);

	   BufferedReader bfd=new BufferedReader(new InputStreamReader(in));
		String temp="";
		String name="";
		String desc="";
		String cause="";
		String symtom="";
		String treatment="";
		
		while((temp = bfd.readLine())!= null) 
		{
			
			if(temp.contains("#TagForName:"))
			{
				 name=temp.replace("#TagForName:", "");
			}
			else if(temp.contains("#TagForFact:"))
			{
				 desc=temp.replace("#TagForFact:", "");
			}
			else if(temp.contains("#TagForCause:"))
			{
				  cause=temp.replace("#TagForCause:", "");
			}
			else if(temp.contains("#TagForSymptoms:"))
			{
				  symtom=temp.replace("#TagForSymptoms:", "");
			}
			else if(temp.contains("#TagForTreatment:"))
			{
				  treatment=temp.replace("#TagForTreatment:", "");
			}
		  }
		
		
		 String fulldata=name+"---"+desc+"---"+cause+"---"+symtom+"---"+treatment ;
		 in.close();
		 
		 return fulldata;
	
		 
	}
	
	/**
	 * Shows the first ad as soon as it loads, so an interstitial can appear right after the screen
	 * opens.
	 */
	public class InterstitialListener extends AdListener {

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            interstitial.show();
        }

        /**
         * Replaces the closed ad with a new, loading one. That instance carries no listener, so
         * later ads appear only through displayInterstitial.
         */
        @Override
        public void onAdClosed() {
            // Begin Loading the Ad Again
            interstitial = new InterstitialAd(Detail_of_bookmark.this);

            // Insert the Ad Unit ID
            interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

         AdRequest adRequest = new AdRequest.Builder().build();

            //Prepare the Interstitial Ad
            interstitial.loadAd(adRequest);
            super.onAdClosed();
        }

	}
}
