package com.EldaNor.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter of the calculator forms. It shows each string of the list in list order, so a
 * spinner position indexes the list.
 */
public class CustomSpinnerAdapter1 extends ArrayAdapter<String> {

    public CustomSpinnerAdapter1(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
