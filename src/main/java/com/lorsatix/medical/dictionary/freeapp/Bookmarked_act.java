/*
 * Lists bookmarked diseases and lets the user open or remove one. onCreate reads the stored
 * disease numbers through DbAdapter and opens each number's detail.txt asset. It keeps only the
 * name field for the list, so row i stands for get_data.get(i). A tap passes the number list and
 * the row index to Detail_of_bookmark. A long press deletes that row's number from the database
 * and restarts this activity so the list is redrawn. A banner ad loads on start, and an
 * interstitial is shown as soon as it loads.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Bookmarked_act extends AppCompatActivity{

	 private InterstitialAd interstitial;
	ListView list_Bookmark;
	DbAdapter db;
	String word;
	String meaning;
	String cause;
	String symptom;
	String treatment;
	int dis_noo;
	ArrayList<String> dis_names;
	ArrayList<String> get_data;
	AssetManager asset_man;
	InputStream input;
	Bookmark_Adapter bookmark_obj;
	
	 protected static final String di = null;
	
	 
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmark);
		
		AdView adView= this.findViewById(R.id.adViewa);
		AdRequest adReequest= new AdRequest.Builder().build();
		adView.loadAd(adReequest);
		
		String Recive_data="";
		
		 interstitial = new InterstitialAd(this);

	        // Insert the Ad Unit ID
	        interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));

	        AdRequest adRequest = new AdRequest.Builder().build();

	        // Begin loading your interstitial.
	        interstitial.loadAd(adRequest);
	        
	        interstitial.setAdListener(new InterstitialListener());
		
		
		db= new DbAdapter(this);
		
		

		list_Bookmark= findViewById(R.id.bookmark_list);
		
		db.open();
		
		// The listeners below capture this local list, not the field of the same name, and index
		// it by row position.
		ArrayList<String> get_data= db.getAllDiseasesFromDb();
		
		dis_names = new ArrayList<String>(); 
		
		// Nothing below reads through this DbAdapter again, and the long-press handler opens its
		// own, so the connection can close here.
		db.close();
	    
		 for (int l=0;l<get_data.size();l++){
	
	        String file=get_data.get(l)+"/detail.txt";
	        
	        
	    	// If the asset cannot be opened, Recive_data keeps the previous pass's text (or "" on
	    	// the first pass), so that row repeats the earlier name.
	    	try {
				Recive_data = getDatafromAsset(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	
	   // getDatafromAsset joins five fields with "---", but split drops trailing empty parts. For
	   // example, "Asthma---Fact---Cause------" gives three parts, and the counter guards fill the
	   // missing fields with "".
	   String spliting_data[] = Recive_data.split("---");
	    int noOfItems = spliting_data.length;
	    
	    int counter = 0;
	    word = counter < noOfItems ? spliting_data[counter] : "";
	    meaning = ++counter < noOfItems ? spliting_data[counter] : "";
	    cause= ++counter < noOfItems ? spliting_data[counter] : "";
	    symptom= ++counter < noOfItems ? spliting_data[counter] : "";
	    treatment= ++counter < noOfItems ? spliting_data[counter] : "";
	    
		    // Only the name is kept; meaning, cause, symptom and treatment are overwritten on each
		    // pass.
		    dis_names.add(word);
	}
		   
		bookmark_obj = new Bookmark_Adapter(this,dis_names);
		list_Bookmark.setAdapter(bookmark_obj);
		
		
		 list_Bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void  onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	                Intent intent = new Intent(Bookmarked_act.this, Detail_of_bookmark.class);
	                // Detail_of_bookmark uses this position as an index into the number list to
	                // pick the asset file.
	                intent.putExtra("position", position);
	                intent.putExtra("dis_No", get_data);
	                startActivity(intent);
	     }
	});
		
		 // Returning true consumes the long press, so the tap listener does not also fire for the
		 // same row.
		 list_Bookmark.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
						View view, int pos, long id) {
					
		
		
							
				String disease_no = new String();
		        // Only rows 0 to 234 map to a disease number. For any other row, disease_no stays
		        // "".
		        for(int i=0;i<=234;i++){
		    if(pos==i)
		    {
		    	disease_no=get_data.get(i);
		    }
		        }
				
				
					
				 // The field db was closed in onCreate, so this handler opens its own connection
				 // and closes it after the delete.
				 DbAdapter db = new DbAdapter(Bookmarked_act.this);
				db.open();
				 // On success the activity starts itself again and finishes this copy, so the list is
				 // rebuilt from the database without the removed row.
				 if (db.DeleteDiseaseFromDb(disease_no) )
					{
						Toast.makeText(Bookmarked_act.this, "Removed from Bookmark list",Toast.LENGTH_LONG).show();
					    
						 Intent go_back = new Intent(getBaseContext(), Bookmarked_act.class);
						
		           		   
							startActivity(go_back);
							finish();
					}
					else
					{
						// Reached when the delete removed no rows; the list stays as it is.
						Toast.makeText(Bookmarked_act.this, " Delete Failed", Toast.LENGTH_LONG).show();
					}
				db.close();	
				
				return true; 
			
				}

				
			});	
			

}
	
	
	/**
	 * Reads a detail asset line by line and returns its name, fact, cause, symptom and treatment
	 * text joined by "---" in that order. Each line is tested against the tags in that order and
	 * feeds only the first tag it contains, with every occurrence of that tag removed. A later
	 * line with the same tag overwrites an earlier one, and a missing tag leaves its field "".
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
	 * Shows the interstitial as soon as it finishes loading; nothing requests a new ad after it
	 * closes.
	 */
	public class InterstitialListener extends AdListener {

		
		
	@Override
		public void onAdLoaded() {
			super.onAdLoaded();
	    interstitial.show();
			
		}

	

	}
	
	
	
}
