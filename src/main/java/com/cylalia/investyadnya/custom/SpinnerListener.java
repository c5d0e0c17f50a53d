/*
 * Spinner counterpart of EditTextListener: it clears the shared error label, then forwards only
 * the chosen position to the OnItemSelected callback.
 */
package com.cylalia.investyadnya.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Clears the dialog's error label when a spinner entry is chosen and passes the position on.
 */
public class SpinnerListener implements AdapterView.OnItemSelectedListener {
    private final TextView errorMessage;
    private final OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onItemSelected(int position);
    }

    public SpinnerListener(TextView errorMessage, OnItemSelected onItemSelected) {
        this.errorMessage = errorMessage;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        errorMessage.setText("");
        onItemSelected.onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
