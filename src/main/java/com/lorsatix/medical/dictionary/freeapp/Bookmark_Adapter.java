/*
 * Supplies the bookmark ListView with one row per string in the list it is given, in list order.
 * Each getView call inflates a new row from the textview layout, without reusing convertView, and
 * puts names.get(position) in its text view. getItem returns that same string, and every item id
 * is 0.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Bookmark_Adapter extends BaseAdapter{

	Context c;
	ArrayList<String> names;
	
	public Bookmark_Adapter(Context cc,ArrayList<String> lis)
	{
		this.c=cc;
		this.names=lis;
	}
	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  
        LayoutInflater obj=(LayoutInflater) 
    		c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View new_obj=obj.inflate(R.layout.textview, null);
   
        TextView newTextView = new_obj.findViewById(R.id.text);
      
        newTextView.setText(names.get(position));
        
		return new_obj;
	}


}
