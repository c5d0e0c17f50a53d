/*
 * Resets the shared error label after any text change; the dialogs attach one instance per field,
 * all pointing at the same label.
 */
package com.cylalia.investyadnya.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears the dialog's error label as soon as the user edits a field.
 */
public class EditTextListener implements TextWatcher {
    private final TextView errorMessage;

    public EditTextListener(TextView errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits made in code too, such as the setText calls a dialog makes when it fills
        // its fields.
        errorMessage.setText("");
    }
}
