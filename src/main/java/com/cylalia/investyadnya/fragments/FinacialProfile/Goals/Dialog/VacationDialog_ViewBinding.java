/*
 * Connects VacationDialog's views to its fields and handlers. Each view is found by id under a
 * source view and cast to the field's type. Clicks on the save button, the cancel button and the
 * start year field go through debouncing listeners to onClick. Selections on the two spinners go
 * to onVacationSelected and onVacationPlaceSelected. unbind clears the fields and listeners and
 * may run only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class VacationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null as its already-cleared marker.
     */
    private VacationDialog target;

    /**
     * Each of these fields keeps a view whose listener was set here, so unbind can detach that
     * listener later.
     */
    private View view7f0a036e;
    private View view7f0a0098;
    private View view7f0a03bb;
    private View view7f0a0488;
    private View view7f0a0489;

    public VacationDialog_ViewBinding(VacationDialog target) {
        // Binds against the dialog window's decor view, which contains the layout set by
        // setContentView, so onCreate must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public VacationDialog_ViewBinding(final VacationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
        target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
        view7f0a036e = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // dialog's onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every selection change, including a programmatic one, is forwarded to
        // onVacationSelected; onNothingSelected does nothing.
        view = Utils.findRequiredView(source, R.id.vacationTypeSpinner, "field 'vacationTypeSpinner' and method 'onVacationSelected'");
        target.vacationTypeSpinner = Utils.castView(view, R.id.vacationTypeSpinner, "field 'vacationTypeSpinner'", AppCompatSpinner.class);
        view7f0a0489 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onVacationSelected(p0, p1, p2, p3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        view = Utils.findRequiredView(source, R.id.vacationPlaceSpinner, "field 'vacationPlaceSpinner' and method 'onVacationPlaceSelected'");
        target.vacationPlaceSpinner = Utils.castView(view, R.id.vacationPlaceSpinner, "field 'vacationPlaceSpinner'", AppCompatSpinner.class);
        view7f0a0488 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onVacationPlaceSelected(p0, p1, p2, p3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        view = Utils.findRequiredView(source, R.id.startYearHelveticaEditText, "field 'startYearHelveticaEditText' and method 'onClick'");
        target.startYearHelveticaEditText = Utils.castView(view, R.id.startYearHelveticaEditText, "field 'startYearHelveticaEditText'", HelveticaEditText.class);
        view7f0a03bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are bound to fields only and get no listeners.
        target.amountRequiredHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountRequiredHelveticaEditText, "field 'amountRequiredHelveticaEditText'", HelveticaNumberEditText.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
        target.vacationLayout = Utils.findRequiredViewAsType(source, R.id.vacationLayout, "field 'vacationLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VacationDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveButton = null;
        target.cancelButton = null;
        target.vacationTypeSpinner = null;
        target.vacationPlaceSpinner = null;
        target.startYearHelveticaEditText = null;
        target.amountRequiredHelveticaEditText = null;
        target.errorMessage = null;
        target.vacationLayout = null;

        // Detaching the listeners means the views no longer reference the dialog through them.
        view7f0a036e.setOnClickListener(null);
        view7f0a036e = null;
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
        ((AdapterView<?>) view7f0a0489).setOnItemSelectedListener(null);
        view7f0a0489 = null;
        ((AdapterView<?>) view7f0a0488).setOnItemSelectedListener(null);
        view7f0a0488 = null;
        view7f0a03bb.setOnClickListener(null);
        view7f0a03bb = null;
    }
}
