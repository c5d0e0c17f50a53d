/*
 * Connects an IncomeFragment's layout views to its fields and forwards their events to the
 * fragment's handler methods through ButterKnife helpers. The constructor finds each required view
 * in the source view, casts it, stores it on the fragment, and attaches a listener that forwards
 * to onTextChanged, onClick or onCheckedChanged. Each view that gets a listener is also kept in a
 * field here, along with its TextWatcher where it has one. That lets unbind detach the exact
 * listener it attached. unbind works once after construction, and a second call throws.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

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
 * Holds the fragment and every view that carries a listener, so that unbind can undo the
 * constructor's work. The view fields are named by resource id and are each paired with the
 * listener attached to them.
 */
public class IncomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where null means the bindings were already
   * released.
   */
  private IncomeFragment target;

  /**
   * Salary input view, kept only so that unbind can remove salaryWatcher from it.
   */
  private View view7f0a036d;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added, and a new
   * watcher would not match it.
   */
  private TextWatcher salaryWatcher;

  private View view7f0a007f;

  private TextWatcher businessIncomeWatcher;

  private View view7f0a0356;

  private TextWatcher rentalWatcher;

  private View view7f0a021e;

  private TextWatcher interestWatcher;

  private View view7f0a010e;

  private TextWatcher dividendWatcher;

  private View view7f0a0075;

  private TextWatcher bonusIncomeWatcher;

  private View view7f0a02df;

  private TextWatcher otherWatcher;

  private View view7f0a0370;

  private View view7f0a0129;

  private View view7f0a028e;

  private View view7f0a04b1;

  /**
   * The fragment must already declare every field assigned here, and source must contain every
   * listed id. Each lookup fails at once if one is absent.
   */
  public IncomeFragment_ViewBinding(final IncomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, and it names both
    // the field and the handler bound to it.
    view = Utils.findRequiredView(source, R.id.salaryHelveticaEditText, "field 'salaryHelveticaEditText' and method 'onTextChanged'");
    target.salaryHelveticaEditText = Utils.castView(view, R.id.salaryHelveticaEditText, "field 'salaryHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a036d = view;
    // Only onTextChanged is forwarded, and the before and after hooks do nothing. All seven income
    // fields call the same fragment method with the changed text only, so the call never says
    // which field changed.
    salaryWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(salaryWatcher);
    view = Utils.findRequiredView(source, R.id.businessIncomeHelveticaEditText, "field 'businessIncomeHelveticaEditText' and method 'onTextChanged'");
    target.businessIncomeHelveticaEditText = Utils.castView(view, R.id.businessIncomeHelveticaEditText, "field 'businessIncomeHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a007f = view;
    businessIncomeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(businessIncomeWatcher);
    view = Utils.findRequiredView(source, R.id.rentalHelveticaEditText, "field 'rentalHelveticaEditText' and method 'onTextChanged'");
    target.rentalHelveticaEditText = Utils.castView(view, R.id.rentalHelveticaEditText, "field 'rentalHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a0356 = view;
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
    view = Utils.findRequiredView(source, R.id.interestHelveticaEditText, "field 'interestHelveticaEditText' and method 'onTextChanged'");
    target.interestHelveticaEditText = Utils.castView(view, R.id.interestHelveticaEditText, "field 'interestHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a021e = view;
    interestWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(interestWatcher);
    view = Utils.findRequiredView(source, R.id.dividendHelveticaEditText, "field 'dividendHelveticaEditText' and method 'onTextChanged'");
    target.dividendHelveticaEditText = Utils.castView(view, R.id.dividendHelveticaEditText, "field 'dividendHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a010e = view;
    dividendWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(dividendWatcher);
    view = Utils.findRequiredView(source, R.id.bonusIncomeHelveticaEditText, "field 'bonusIncomeHelveticaEditText' and method 'onTextChanged'");
    target.bonusIncomeHelveticaEditText = Utils.castView(view, R.id.bonusIncomeHelveticaEditText, "field 'bonusIncomeHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a0075 = view;
    bonusIncomeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(bonusIncomeWatcher);
    view = Utils.findRequiredView(source, R.id.otherHelveticaEditText, "field 'otherHelveticaEditText' and method 'onTextChanged'");
    target.otherHelveticaEditText = Utils.castView(view, R.id.otherHelveticaEditText, "field 'otherHelveticaEditText'", HelveticaNumberEditText.class);
    view7f0a02df = view;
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
    // The total field is bound as a number edit text but gets no watcher, so changing it does not
    // call onTextChanged.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", HelveticaNumberEditText.class);
    // Bound for display only, with no listener and no stored view field, so unbind only clears the
    // fragment's reference to it.
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", HelveticaTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.saveIncomeBtn, "field 'saveIncomeBtn' and method 'onClick'");
    target.saveIncomeBtn = Utils.castView(view, R.id.saveIncomeBtn, "field 'saveIncomeBtn'", Button.class);
    view7f0a0370 = view;
    // The debouncing listener drops further clicks until the main thread has handled the pending
    // one, which keeps a quick double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editIncomeIV, "field 'editIncomeIV' and method 'onClick'");
    target.editIncomeIV = Utils.castView(view, R.id.editIncomeIV, "field 'editIncomeIV'", ImageView.class);
    view7f0a0129 = view;
    // The save button and the edit icon share target.onClick, so the fragment has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.incomeTypeLbl = Utils.findRequiredViewAsType(source, R.id.incomeTypeLbl, "field 'incomeTypeLbl'", HelveticaTextView.class);
    view = Utils.findRequiredView(source, R.id.monthlyRB, "field 'monthlyRB' and method 'onCheckedChanged'");
    target.monthlyRB = Utils.castView(view, R.id.monthlyRB, "field 'monthlyRB'", RadioButton.class);
    view7f0a028e = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearlyRB, "field 'yearlyRB' and method 'onCheckedChanged'");
    target.yearlyRB = Utils.castView(view, R.id.yearlyRB, "field 'yearlyRB'", RadioButton.class);
    view7f0a04b1 = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // Reading target into a local and nulling the field first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views that belong to the old layout.
    target.salaryHelveticaEditText = null;
    target.businessIncomeHelveticaEditText = null;
    target.rentalHelveticaEditText = null;
    target.interestHelveticaEditText = null;
    target.dividendHelveticaEditText = null;
    target.bonusIncomeHelveticaEditText = null;
    target.otherHelveticaEditText = null;
    target.totalTextView = null;
    target.totalIncome = null;
    target.saveIncomeBtn = null;
    target.editIncomeIV = null;
    target.incomeTypeLbl = null;
    target.monthlyRB = null;
    target.yearlyRB = null;

    ((TextView) view7f0a036d).removeTextChangedListener(salaryWatcher);
    salaryWatcher = null;
    view7f0a036d = null;
    ((TextView) view7f0a007f).removeTextChangedListener(businessIncomeWatcher);
    businessIncomeWatcher = null;
    view7f0a007f = null;
    ((TextView) view7f0a0356).removeTextChangedListener(rentalWatcher);
    rentalWatcher = null;
    view7f0a0356 = null;
    ((TextView) view7f0a021e).removeTextChangedListener(interestWatcher);
    interestWatcher = null;
    view7f0a021e = null;
    ((TextView) view7f0a010e).removeTextChangedListener(dividendWatcher);
    dividendWatcher = null;
    view7f0a010e = null;
    ((TextView) view7f0a0075).removeTextChangedListener(bonusIncomeWatcher);
    bonusIncomeWatcher = null;
    view7f0a0075 = null;
    ((TextView) view7f0a02df).removeTextChangedListener(otherWatcher);
    otherWatcher = null;
    view7f0a02df = null;
    // Setting the click listener to null drops the debouncing listener and its reference to the
    // fragment.
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    ((CompoundButton)view7f0a028e).setOnCheckedChangeListener(null);
    view7f0a028e = null;
    ((CompoundButton)view7f0a04b1).setOnCheckedChangeListener(null);
    view7f0a04b1 = null;
  }
}
