/*
 * Connects the views of a CarHomeDialog's layout to its fields and routes their events to the
 * dialog's handlers, then undoes both in unbind. The two-argument constructor looks up each
 * required view in the source view, casts it and stores it on the dialog. For the interactive
 * views it also attaches a listener that forwards clicks to onClick, spinner selections to
 * onPurchaseTypeSelected or onModelTypeSelected, and focus changes to onFocusChange. The views
 * that got listeners are also kept here so unbind can detach them. Binding needs the dialog's
 * layout already inflated, and unbind may run only once.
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

public class CarHomeDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private CarHomeDialog target;
    /**
     * These eight views are the ones given listeners, kept in binding order: save, cancel,
     * purchase type, model type, down payment percent, down payment amount, amount required and
     * year of purchase; unbind removes the listener from each.
     */
    private View view7f0a036e;
    private View view7f0a0098;
    private View view7f0a032c;
    private View view7f0a0284;
    private View view7f0a0111;
    private View view7f0a0052;
    private View view7f0a0057;
    private View view7f0a04ad;

    /**
     * Uses the dialog window's decor view as the root, so every id is searched across the whole
     * window; the window must already hold the inflated layout.
     */
    public CarHomeDialog_ViewBinding(CarHomeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarHomeDialog_ViewBinding(final CarHomeDialog target, View source) {
        this.target = target;

        // Shared temporary: each lookup assigns it inside the castView call, so the same raw view
        // can be stored in a field below and given a listener.
        View view;
        // findRequiredView fails with the description text if the id is absent, and castView fails
        // if the view is not a Button; either one aborts the whole binding.
        target.saveButton = Utils.castView(view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'"), R.id.saveButton, "field 'saveButton'", Button.class);
        this.view7f0a036e = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap on Save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Save, cancel and year of purchase all feed the same onClick handler, so the dialog must
        // tell them apart by the clicked view it receives.
        target.cancelButton = Utils.castView(view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'"), R.id.cancelButton, "field 'cancelButton'", Button.class);
        this.view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.purchaseTypeSpinner = Utils.castView(view = Utils.findRequiredView(source, R.id.purchaseTypeSpinner, "field 'purchaseTypeSpinner' and method 'onPurchaseTypeSelected'"), R.id.purchaseTypeSpinner, "field 'purchaseTypeSpinner'", AppCompatSpinner.class);
        this.view7f0a032c = view;
        ((AdapterView) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onPurchaseTypeSelected(parent, itemView, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        target.modelTypeSpinner = Utils.castView(view = Utils.findRequiredView(source, R.id.modelTypeSpinner, "field 'modelTypeSpinner' and method 'onModelTypeSelected'"), R.id.modelTypeSpinner, "field 'modelTypeSpinner'", AppCompatSpinner.class);
        this.view7f0a0284 = view;
        ((AdapterView) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.onModelTypeSelected(parent, itemView, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        target.downPaymentPercentHelveticaEditText = Utils.castView(view = Utils.findRequiredView(source, R.id.downPaymentPercentHelveticaEditText, "field 'downPaymentPercentHelveticaEditText' and method 'onFocusChange'"), R.id.downPaymentPercentHelveticaEditText, "field 'downPaymentPercentHelveticaEditText'", HelveticaEditText.class);
        this.view7f0a0111 = view;
        // All three edit fields below share one onFocusChange handler, which is called both when
        // focus is gained and when it is lost.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onFocusChange(focused, hasFocus);
            }
        });
        target.amountDownPaymentHelveticaEditText = Utils.castView(view = Utils.findRequiredView(source, R.id.amountDownPaymentHelveticaEditText, "field 'amountDownPaymentHelveticaEditText' and method 'onFocusChange'"), R.id.amountDownPaymentHelveticaEditText, "field 'amountDownPaymentHelveticaEditText'", HelveticaNumberEditText.class);
        this.view7f0a0052 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onFocusChange(focused, hasFocus);
            }
        });
        target.amountRequiredHelveticaEditText = Utils.castView(view = Utils.findRequiredView(source, R.id.amountRequiredHelveticaEditText, "field 'amountRequiredHelveticaEditText' and method 'onFocusChange'"), R.id.amountRequiredHelveticaEditText, "field 'amountRequiredHelveticaEditText'", HelveticaNumberEditText.class);
        this.view7f0a0057 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onFocusChange(focused, hasFocus);
            }
        });
        // Year of purchase is an edit text bound for clicks rather than focus, routed to the same
        // onClick as the buttons.
        target.yearOfPurchaseHelveticaEditText = Utils.castView(view = Utils.findRequiredView(source, R.id.yearOfPurchaseHelveticaEditText, "field 'yearOfPurchaseHelveticaEditText' and method 'onClick'"), R.id.yearOfPurchaseHelveticaEditText, "field 'yearOfPurchaseHelveticaEditText'", HelveticaEditText.class);
        this.view7f0a04ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views: bound to fields with a type check but given no listener, so they are
        // not kept for unbind.
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
        target.modelLayout = Utils.findRequiredViewAsType(source, R.id.modelLayout, "field 'modelLayout'", LinearLayout.class);
        target.percentDownPayment = Utils.findRequiredViewAsType(source, R.id.percentDownPayment, "field 'percentDownPayment'", LinearLayout.class);
        target.amountDownPayment = Utils.findRequiredViewAsType(source, R.id.amountDownPayment, "field 'amountDownPayment'", LinearLayout.class);
        target.layoutYearOfPurchase = Utils.findRequiredViewAsType(source, R.id.layoutYearOfPurchase, "field 'layoutYearOfPurchase'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CarHomeDialog target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The dialog's fields are nulled so it no longer holds references to the views.
        this.target = null;
        target.saveButton = null;
        target.cancelButton = null;
        target.purchaseTypeSpinner = null;
        target.modelTypeSpinner = null;
        target.downPaymentPercentHelveticaEditText = null;
        target.amountDownPaymentHelveticaEditText = null;
        target.amountRequiredHelveticaEditText = null;
        target.yearOfPurchaseHelveticaEditText = null;
        target.errorMessage = null;
        target.modelLayout = null;
        target.percentDownPayment = null;
        target.amountDownPayment = null;
        target.layoutYearOfPurchase = null;
        // Each anonymous listener holds the dialog, so removing them stops the kept views from
        // keeping the dialog reachable.
        this.view7f0a036e.setOnClickListener(null);
        this.view7f0a036e = null;
        this.view7f0a0098.setOnClickListener(null);
        this.view7f0a0098 = null;
        ((AdapterView) this.view7f0a032c).setOnItemSelectedListener(null);
        this.view7f0a032c = null;
        ((AdapterView) this.view7f0a0284).setOnItemSelectedListener(null);
        this.view7f0a0284 = null;
        this.view7f0a0111.setOnFocusChangeListener(null);
        this.view7f0a0111 = null;
        this.view7f0a0052.setOnFocusChangeListener(null);
        this.view7f0a0052 = null;
        this.view7f0a0057.setOnFocusChangeListener(null);
        this.view7f0a0057 = null;
        this.view7f0a04ad.setOnClickListener(null);
        this.view7f0a04ad = null;
    }
}
