/*
 * TextView that swaps in the Roboto-Regular font from the app's assets once construction finishes,
 * whichever constructor is used.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelveticaTextView extends TextView {
    public HelveticaTextView(Context context) {
        super(context);
        init(context);
    }

    public HelveticaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context){
        try {
            // A new Typeface is loaded for each instance; a failure to load is swallowed silently
            // and the view keeps its default typeface.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            setTypeface(typeface);
        }
        catch (Exception e){

        }
    }
}
