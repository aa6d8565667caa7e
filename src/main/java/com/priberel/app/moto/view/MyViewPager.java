/*
 * A plain ViewPager subclass whose two constructors serve creation from code and inflation from
 * XML.
 */
package com.priberel.app.moto.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's view pager (questions, exam subjects, transcript tabs). */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
