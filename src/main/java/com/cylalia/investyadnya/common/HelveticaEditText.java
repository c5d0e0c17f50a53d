/*
 * EditText that loads the Roboto-Regular font from assets, sets the edittext_enable_disable
 * background and installs a character filter on input. Every constructor runs its superclass
 * constructor and then init, and setEnabled keeps the text black in either state.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cylalia.investyadnya.R;

public class HelveticaEditText extends EditText {
    /**
     * The filter reads this as plain text, not as a pattern: it only tests whether this string
     * contains the inserted text.
     */
    private String blockCharacterSet = "^[a-zA-Z~@#$^*&\u20b9/'\"()_+=[\\]{}|\\\\,.?:;! -]*$";

    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned destination, int destinationStartPos, int destinationEndPos) {
            // Returning "" drops the inserted text and null keeps it as typed; a single typed '@'
            // occurs in the string and is dropped, while a pasted "hello" does not occur as a run
            // of it and is kept.
            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    public HelveticaEditText(final Context context) {
        super(context);
        init(context);
    }

    public HelveticaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HelveticaEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context) {
        try {
            // A missing or unreadable font throws here, and the catch then skips the background
            // and filter steps that follow.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            setTypeface(typeface);
            setBackground(getResources().getDrawable(R.drawable.edittext_enable_disable));
            // setFilters replaces the whole filter array, so any filter set earlier, such as one
            // from an XML maxLength attribute, no longer applies.
            setFilters(new InputFilter[]{filter});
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
            removeTextChangedListener(textWatcher);
            try {
                String originalString = s.toString().replace(",", "");
                if (originalString.matches("[0-9]+") && originalString.length() > 2) {
                    long number = Long.parseLong(originalString);

                    String formatedString = String.format("%,d", number);
                    setText(formatedString);
                    addTextChangedListener(textWatcher);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
}
