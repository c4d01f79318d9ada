package com.elrania.tig.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the data screens. Its prompt is the adapter's placeholder row at position 0
 * ("Select ..."), which stays shown until the user picks another row.
 */
public class NoDefaultSpinner extends AppCompatSpinner {

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
