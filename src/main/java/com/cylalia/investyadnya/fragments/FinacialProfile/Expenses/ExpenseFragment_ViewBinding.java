/*
 * Binds ExpenseFragment's eight amount inputs, its total views, its save and edit controls and its
 * monthly and yearly radio buttons, all looked up under a root view the caller supplies. Each
 * amount input gets its own TextWatcher that passes only onTextChanged on to the fragment. Save
 * and edit use debounced click listeners calling OnClick(View), and both radio buttons report to
 * onCheckedChanged. Every view that carries a listener is kept, along with its watcher where it
 * has one, so unbind() can detach exactly those instances after nulling the fragment's fields.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HelveticaTextView;
import com.cylalia.investyadnya.common.HelveticaTextViewBold;

/**
 * Wires the expense form views of ExpenseFragment to its fields and handlers, and undoes every
 * wiring in unbind(). Each amount field forwards onTextChanged to the fragment, which is the
 * TextWatcher that keeps the typed amounts and the running total.
 */
public class ExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null here is how a repeated unbind() is detected.
   */
  private ExpenseFragment target;

  /**
   * Each amount view is paired with its watcher field, because removeTextChangedListener needs the
   * very instance that was added; both are kept until unbind().
   */
  private View houseHoldView;

  private TextWatcher houseHoldWatcher;

  private View rentalView;

  private TextWatcher rentalWatcher;

  private View lifeStyleView;

  private TextWatcher lifeStyleWatcher;

  private View travelView;

  private TextWatcher travelWatcher;

  private View childParentView;

  private TextWatcher childParentWatcher;

  private View holidayView;

  private TextWatcher holidayWatcher;

  private View medicalView;

  private TextWatcher medicalWatcher;

  private View otherView;

  private TextWatcher otherWatcher;

  /**
   * The save, edit and radio views are kept only so unbind() can set their listeners to null; no
   * listener object has to be kept, since setting null replaces whatever is there.
   */
  private View saveExpensesBtnView;

  private View editExpensesIVView;

  private View monthlyRBView;

  private View yearlyRBView;

  /**
   * There is no single-argument form; the caller passes the root to search, and it must already
   * contain every id below or the required lookups fail.
   */
  public ExpenseFragment_ViewBinding(final ExpenseFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the watcher, so the description names both uses in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.houseHoldExpenseHelveticaEditText, "field 'houseHoldExpenseHelveticaEditText' and method 'onTextChanged'");
    target.houseHoldExpenseHelveticaEditText = Utils.castView(view, R.id.houseHoldExpenseHelveticaEditText, "field 'houseHoldExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    houseHoldView = view;
    // Each field gets its own watcher, and all of them call the same fragment method. The EditText
    // is not passed on, so the fragment receives only the new text with start, before and count.
    // For example, typing 5 after "120" gives p0 "1205", p1 3, p2 0 and p3 1.
    houseHoldWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The anonymous watcher holds the final target, so the fragment stays referenced from the
        // view until unbind() removes the watcher.
        target.onTextChanged(p0, p1, p2, p3);
      }

      // TextWatcher requires all three callbacks; only onTextChanged is forwarded, so the before
      // and after events reach nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(houseHoldWatcher);
    // The rental, lifestyle, travel, child-parent, holiday, medical and other inputs below repeat
    // the household pattern exactly, each with its own view and watcher fields.
    view = Utils.findRequiredView(source, R.id.rentalExpenseHelveticaEditText, "field 'rentalExpenseHelveticaEditText' and method 'onTextChanged'");
    target.rentalExpenseHelveticaEditText = Utils.castView(view, R.id.rentalExpenseHelveticaEditText, "field 'rentalExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    rentalView = view;
    rentalWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(rentalWatcher);
    view = Utils.findRequiredView(source, R.id.lifeStyleExpenseHelveticaEditText, "field 'lifeStyleExpenseHelveticaEditText' and method 'onTextChanged'");
    target.lifeStyleExpenseHelveticaEditText = Utils.castView(view, R.id.lifeStyleExpenseHelveticaEditText, "field 'lifeStyleExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    lifeStyleView = view;
    lifeStyleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(lifeStyleWatcher);
    view = Utils.findRequiredView(source, R.id.travelExpenseHelveticaEditText, "field 'travelExpenseHelveticaEditText' and method 'onTextChanged'");
    target.travelExpenseHelveticaEditText = Utils.castView(view, R.id.travelExpenseHelveticaEditText, "field 'travelExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    travelView = view;
    travelWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(travelWatcher);
    view = Utils.findRequiredView(source, R.id.childParentExpenseHelveticaEditText, "field 'childParentExpenseHelveticaEditText' and method 'onTextChanged'");
    target.childParentExpenseHelveticaEditText = Utils.castView(view, R.id.childParentExpenseHelveticaEditText, "field 'childParentExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    childParentView = view;
    childParentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(childParentWatcher);
    view = Utils.findRequiredView(source, R.id.holidayExpenseHelveticaEditText, "field 'holidayExpenseHelveticaEditText' and method 'onTextChanged'");
    target.holidayExpenseHelveticaEditText = Utils.castView(view, R.id.holidayExpenseHelveticaEditText, "field 'holidayExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    holidayView = view;
    holidayWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(holidayWatcher);
    view = Utils.findRequiredView(source, R.id.medicalExpenseHelveticaEditText, "field 'medicalExpenseHelveticaEditText' and method 'onTextChanged'");
    target.medicalExpenseHelveticaEditText = Utils.castView(view, R.id.medicalExpenseHelveticaEditText, "field 'medicalExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    medicalView = view;
    medicalWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(medicalWatcher);
    view = Utils.findRequiredView(source, R.id.otherExpenseHelveticaEditText, "field 'otherExpenseHelveticaEditText' and method 'onTextChanged'");
    target.otherExpenseHelveticaEditText = Utils.castView(view, R.id.otherExpenseHelveticaEditText, "field 'otherExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    otherView = view;
    otherWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otherWatcher);
    // totalTextView is typed as a number input but gets no watcher here, unlike the eight amount
    // fields, so edits to it do not reach onTextChanged.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", HelveticaNumberEditText.class);
    target.totalExpense = Utils.findRequiredViewAsType(source, R.id.totalExpense, "field 'totalExpense'", HelveticaTextViewBold.class);
    // OnClick is the fragment's handler as it is named; the edit icon below uses it too, and the
    // tapped view is passed so the two can be told apart by id.
    view = Utils.findRequiredView(source, R.id.saveExpensesBtn, "field 'saveExpensesBtn' and method 'OnClick'");
    target.saveExpensesBtn = Utils.castView(view, R.id.saveExpensesBtn, "field 'saveExpensesBtn'", Button.class);
    saveExpensesBtnView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap on save reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editExpensesIV, "field 'editExpensesIV' and method 'OnClick'");
    target.editExpensesIV = Utils.castView(view, R.id.editExpensesIV, "field 'editExpensesIV'", ImageView.class);
    editExpensesIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.expensesTypeLbl = Utils.findRequiredViewAsType(source, R.id.expensesTypeLbl, "field 'expensesTypeLbl'", HelveticaTextView.class);
    // The checked-change listener fires on both checking and unchecking. p0 is the button and p1
    // its new state, which lets one fragment method serve both monthly and yearly.
    view = Utils.findRequiredView(source, R.id.monthlyRB, "field 'monthlyRB' and method 'onCheckedChanged'");
    target.monthlyRB = Utils.castView(view, R.id.monthlyRB, "field 'monthlyRB'", RadioButton.class);
    // Kept only so unbind() can clear this button's checked-change listener.
    monthlyRBView = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearlyRB, "field 'yearlyRB' and method 'onCheckedChanged'");
    target.yearlyRB = Utils.castView(view, R.id.yearlyRB, "field 'yearlyRB'", RadioButton.class);
    yearlyRBView = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup below, so a repeated unbind() fails at the check instead of
    // touching fields already cleared.
    this.target = null;

    // The fragment's fields are cleared first; listeners are then removed through the views held
    // in this object, which stay reachable after those fields are null.
    target.houseHoldExpenseHelveticaEditText = null;
    target.rentalExpenseHelveticaEditText = null;
    target.lifeStyleExpenseHelveticaEditText = null;
    target.travelExpenseHelveticaEditText = null;
    target.childParentExpenseHelveticaEditText = null;
    target.holidayExpenseHelveticaEditText = null;
    target.medicalExpenseHelveticaEditText = null;
    target.otherExpenseHelveticaEditText = null;
    target.totalTextView = null;
    target.totalExpense = null;
    target.saveExpensesBtn = null;
    target.editExpensesIV = null;
    target.expensesTypeLbl = null;
    target.monthlyRB = null;
    target.yearlyRB = null;

    ((TextView) houseHoldView).removeTextChangedListener(houseHoldWatcher);
    houseHoldWatcher = null;
    houseHoldView = null;
    ((TextView) rentalView).removeTextChangedListener(rentalWatcher);
    rentalWatcher = null;
    rentalView = null;
    ((TextView) lifeStyleView).removeTextChangedListener(lifeStyleWatcher);
    lifeStyleWatcher = null;
    lifeStyleView = null;
    ((TextView) travelView).removeTextChangedListener(travelWatcher);
    travelWatcher = null;
    travelView = null;
    ((TextView) childParentView).removeTextChangedListener(childParentWatcher);
    childParentWatcher = null;
    childParentView = null;
    ((TextView) holidayView).removeTextChangedListener(holidayWatcher);
    holidayWatcher = null;
    holidayView = null;
    ((TextView) medicalView).removeTextChangedListener(medicalWatcher);
    medicalWatcher = null;
    medicalView = null;
    ((TextView) otherView).removeTextChangedListener(otherWatcher);
    otherWatcher = null;
    otherView = null;
    // Setting the click listener to null means a tap after unbind() no longer reaches the
    // fragment.
    saveExpensesBtnView.setOnClickListener(null);
    saveExpensesBtnView = null;
    editExpensesIVView.setOnClickListener(null);
    editExpensesIVView = null;
    ((CompoundButton)monthlyRBView).setOnCheckedChangeListener(null);
    // With its checked-change listener cleared, a later toggle of either radio button no longer
    // calls onCheckedChanged.
    monthlyRBView = null;
    ((CompoundButton)yearlyRBView).setOnCheckedChangeListener(null);
    yearlyRBView = null;
  }
}
