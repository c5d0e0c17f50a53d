package com.cylalia.investyadnya.custom;

/**
 * Answer of the delete-confirmation dialog.
 */
public interface OnDeleteListener {
    /**
     * Called when the user confirms. onCancel is called when the user declines.
     */
    void onDelete();

    void onCancel();
}
