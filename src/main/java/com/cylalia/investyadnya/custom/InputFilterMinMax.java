package com.cylalia.investyadnya.custom;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit whose result is not a number between min and max (both included). With the
 * two-argument form only whole numbers are accepted; the third argument is the number of decimal
 * places allowed.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;
    private final int decimalPlaces;

    public InputFilterMinMax(int min, int max) {
        this(min, max, 0);
    }

    public InputFilterMinMax(int min, int max, int decimalPlaces) {
        this.min = min;
        this.max = max;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text the edit would produce. For example, dest "12.3" plus "4" typed at the end
        // gives "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An empty result is allowed so the user can clear the field.
        if (result.isEmpty()) {
            return null;
        }
        int dot = result.indexOf('.');
        // With 2 decimal places, "12.34" passes and "12.345" is refused. Returning "" drops the
        // typed text.
        if (dot >= 0 && (decimalPlaces == 0 || result.length() - dot - 1 > decimalPlaces)) {
            return "";
        }
        try {
            double value = Double.parseDouble(result);
            // Every intermediate text must also lie in range. With min 10, a first digit 1 is
            // refused.
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
