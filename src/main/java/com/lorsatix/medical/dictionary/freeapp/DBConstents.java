/*
 * Names of the bookmark database, its table, and the two columns DbAdapter uses.
 */
package com.lorsatix.medical.dictionary.freeapp;

public class DBConstents {
	public static final String DATABASE_NAME = "bookmark_medical_dec";
	public static final String TABLE = "table_Diseaese"; 
	public static final String ROW_ID = "_id";
	public static final String DISEASE_NO = "disease_no";
}
