/*
 * TextView that applies the Roboto-Bold font from the app's assets after each constructor has run
 * its superclass constructor.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelveticaTextViewBold extends TextView {

    public HelveticaTextViewBold(Context context) {
        super(context);
        init(context);
    }

    public HelveticaTextViewBold(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public HelveticaTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaTextViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context){
        try {
            // A new Typeface is created per view; if the asset cannot be loaded, the stack trace
            // is printed and the default typeface stays.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            setTypeface(typeface);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


}
