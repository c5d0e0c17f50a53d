/*
 * EditText that applies the Roboto-Regular font and background, then reformats its own text after
 * every edit. The watcher passes the text through CommonUtil.normalNumberFormat and then
 * CommonUtil.rupeeFormat, and writes the result back with the caret at the end.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.util.Util;

public class HelveticaNumberEditText extends EditText {

    public HelveticaNumberEditText(final Context context) {
        super(context);
        init(context);
    }

    public HelveticaNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaNumberEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            setTypeface(typeface);
            setBackground(getResources().getDrawable(R.drawable.edittext_enable_disable));
            // textWatcher is already assigned here, because field initializers run after super()
            // and before the constructor calls init.
            addTextChangedListener(textWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(getResources().getColor(R.color.Black));
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String originalString = s.toString();
                // When checkForNullAndEmptyString does not accept the text, it is left as typed.
                if (Util.checkForNullAndEmptyString(originalString)) {
                    originalString = CommonUtil.normalNumberFormat(originalString);

                    // Detached while writing, so that setText does not fire afterTextChanged again
                    // and reformat its own output in a loop.
                    removeTextChangedListener(textWatcher);
                    String amount = CommonUtil.rupeeFormat(originalString);
                    setText(amount);
                    addTextChangedListener(textWatcher);
                    // The caret goes after the last character of the formatted amount, so further
                    // typing appends.
                    setSelection(amount.length());
                }
            } catch (NumberFormatException e) {
                // Only a NumberFormatException from the formatting calls is caught; it is printed
                // and the text is not rewritten.
                e.printStackTrace();
            }
        }
    };
}
