/*
 * Backs the index ListView with a String array, one row per element, each inflated from
 * R.layout.textview and showing that name.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MyAdapter extends BaseAdapter {

    String[] names;

    Context cc;

    public MyAdapter(Context context, String[] values) {
        super();
        cc = context;
        names = values;

    }

    public int getCount() {
        return names.length;
    }

    public Object getItem(int position) {
        return names[position];
    }

    /**
     * Every id is 0; MainActivity's click handler uses the position instead.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new row on every call rather than reusing convertView; position must lie within
     * the array.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) cc
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.textview, null);
        TextView t = convertView.findViewById(R.id.text);
        t.setText(names[position]);

        return convertView;
    }


}
