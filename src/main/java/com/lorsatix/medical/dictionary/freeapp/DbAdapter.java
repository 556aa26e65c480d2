/*
 * Wraps the bookmark table. open builds an SQLiteHelper and takes the writable database that every
 * query method uses, so open must come before any other call, and close releases it. Rows are
 * added, listed, checked and deleted by their disease_no value.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DbAdapter {
	
	SQLiteDatabase db;
	Context cc;
	SQLiteHelper sqHelp;

	public DbAdapter(Context context) {
		this.cc = context;
	}

	public DbAdapter open() throws SQLException{
		//create an object of SQLiteHelper java class
		sqHelp = new SQLiteHelper(cc);
		db = sqHelp.getWritableDatabase();
		return this;
	}

	public void close(){
		sqHelp.close();
	}
	
	/**
	 * True when the table holds at least one row.
	 */
	public boolean DbHaveData() {
		boolean status=false;
		 Cursor c = db.query(DBConstents.TABLE, new String[] { DBConstents.DISEASE_NO},
                 null, null, null, null, null);

		 if (c != null && c.getCount() > 0) {
			 status=true;
		}
		c.close();
		return status;
	}
	
	/**
	 * Returns each row's disease_no in the order the query yields, since no ordering is requested.
	 * An empty table gives an empty list.
	 */
	public ArrayList<String> getAllDiseasesFromDb() {
		ArrayList<String> all_disease_nos=new ArrayList<String>();
		
		Cursor c = db.query(DBConstents.TABLE, new String[] { DBConstents.DISEASE_NO},
                null, null, null, null, null);
		
		if (c != null && c.getCount() > 0) 
		{
			c.moveToFirst();
			while (c.isAfterLast() == false) 
			{
				String dis_no = c.getString(0);
				
				c.moveToNext();
				all_disease_nos.add(dis_no);
			}
		}
		c.close();
		return all_disease_nos;
		
	}
	
	public boolean AddDiseaseToDb(String disease_no) {
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(DBConstents.DISEASE_NO, disease_no);
		
		// insert returns the new row id, or -1 on failure, so any positive id counts as success.
		return db.insert(DBConstents.TABLE, null, initialValues) > 0;
	}
	
	/**
	 * Returns "exist" when any row has this number and "notexist" otherwise; the number is bound
	 * as a query argument.
	 */
	public String Check_Disease_in_Db(String dis_no) {
		
		 String selectQuery = "SELECT * FROm "+DBConstents.TABLE +" where "+DBConstents.DISEASE_NO+" = ?";

		 Cursor c = db.rawQuery( selectQuery , new String[] { dis_no } );
		    
		    if (c != null && c.getCount() > 0) {
		     // disease is already bookmarked
		     c.close();
		     return "exist";
		    }
		    else
		    {
		     c.close();
		     return "notexist";
		    }
		    
	}
	
		public boolean DeleteDiseaseFromDb(String disease_no){
			// Removes every row with this number and reports true if at least one row was removed.
			return db.delete(DBConstents.TABLE, DBConstents.DISEASE_NO+"=?", new String[] { disease_no }) > 0;
		}
	

  }
