// Stand-in for WhiteElephant MonthPicker's MonthPickerDialog: an AlertDialog with a month and a
// year NumberPicker built in code; OK hands the choice (month 0-11, year) to the listener.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private MonthPickerDialog(Builder b) {
        super(b.context);
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        NumberPicker month = new NumberPicker(b.context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        month.setValue(b.month);
        NumberPicker year = new NumberPicker(b.context);
        year.setMinValue(b.minYear);
        year.setMaxValue(b.maxYear);
        year.setWrapSelectorWheel(false);
        year.setValue(Math.max(b.minYear, Math.min(b.maxYear, b.year)));
        if (!b.yearOnly) {
            row.addView(month);
        }
        row.addView(year);
        setView(row);
        setButton(BUTTON_POSITIVE, b.context.getString(android.R.string.ok),
                (dialog, which) -> b.listener.onDateSet(month.getValue(), year.getValue()));
        setButton(BUTTON_NEGATIVE, b.context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private int minYear = 1900;
        private int maxYear = 2100;
        private boolean yearOnly;

        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.year = activatedYear;
            this.month = activatedMonth;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
