/*
 * Base activity that creates one progress handler per activity and blocks touches while it is
 * shown.
 */
package com.cylalia.investyadnya.common;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalia.investyadnya.util.ProgressBarHandler;

public class BaseActivity extends AppCompatActivity {
    ProgressBarHandler dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ProgressBarHandler(BaseActivity.this);
    }

    public void showProgress() {
        // Touches are ignored until hideProgress clears the flag; dialog exists only after
        // onCreate, so call this after super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.show();
    }

    public void hideProgress() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.hide();
    }
}
