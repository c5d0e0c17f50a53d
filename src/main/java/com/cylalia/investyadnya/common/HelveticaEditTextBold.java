/*
 * EditText whose constructors each call init to apply the Roboto-Bold font from the app's assets;
 * nothing else about the widget changes.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class HelveticaEditTextBold extends EditText {
    public HelveticaEditTextBold(final Context context) {
        super(context);
        init(context);
    }

    public HelveticaEditTextBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaEditTextBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaEditTextBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs after the superclass constructor, so this typeface replaces any typeface set from XML
     * attributes.
     */
    void init(Context context){
        // Any failure to load the font is swallowed without logging, leaving the default typeface
        // in place.
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            setTypeface(typeface);
        }
        catch (Exception e){
        }
    }
}
