/*
 * EditText that applies the Roboto-Regular font and the edittext_enable_disable background after
 * construction, and keeps the text black when its enabled state changes; unlike HelveticaEditText
 * it installs no input filter.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cylalia.investyadnya.R;

public class HelveticaNormalEditText extends EditText {
    public HelveticaNormalEditText(final Context context) {
        super(context);
        init(context);
    }

    public HelveticaNormalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaNormalEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaNormalEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context){
        try {
            // If the font asset fails to load, the exception also skips the background step and is
            // only printed.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            setTypeface(typeface);
            setBackground(getResources().getDrawable(R.drawable.edittext_enable_disable));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The colour is the Black resource on every call, whether the field is being enabled or
        // disabled.
        setTextColor(getResources().getColor(R.color.Black));
    }
}
