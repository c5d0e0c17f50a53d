/*
 * Connects BasicProfileFragment to the views of its layout, found under a root view that the
 * caller passes in. The constructor looks up each required view and stores it on the fragment. For
 * seven of these views (date of birth, add children, add parent, save, profile image, add spouse
 * and the parent header), it also installs a debouncing click listener that forwards to the
 * fragment's single onClick. Those seven views are also kept in private fields so that unbind can
 * remove their listeners after nulling every field it set on the fragment. unbind may run only
 * once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaTextView;

public class BasicProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and used there to detect a second call.
   */
  private BasicProfileFragment target;

  /**
   * Each bound view field below holds a view that got a click listener, so that unbind can take
   * that listener off again.
   */
  private View boundDateOfBirthView;

  private View boundAddChildrenView;

  private View boundAddParentView;

  private View boundProfileSaveView;

  private View boundProfileImageClickView;

  private View boundAddSpouseView;

  private View boundParentHeaderView;

  /**
   * source must be the inflated root that contains every listed id. Any id that is missing makes
   * the lookup fail with that field's description.
   */
  public BasicProfileFragment_ViewBinding(final BasicProfileFragment target, View source) {
    this.target = target;

    // Views that only need to be read or filled in are looked up and cast in one step, without any
    // listener.
    target.firstNameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.firstNameHelveticaEditText, "field 'firstNameHelveticaEditText'", HelveticaNormalEditText.class);
    target.lastNameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.lastNameHelveticaEditText, "field 'lastNameHelveticaEditText'", HelveticaNormalEditText.class);
    target.middleNameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.middleNameHelveticaEditText, "field 'middleNameHelveticaEditText'", HelveticaNormalEditText.class);
    View view;
    // The date of birth field is both stored and made clickable, so a tap goes to onClick instead
    // of only taking text input.
    view = Utils.findRequiredView(source, R.id.dateOfBirthHelveticaEditText, "field 'dateOfBirthHelveticaEditText' and method 'onClick'");
    target.dateOfBirthHelveticaEditText = Utils.castView(view, R.id.dateOfBirthHelveticaEditText, "field 'dateOfBirthHelveticaEditText'", HelveticaEditText.class);
    boundDateOfBirthView = view;
    // All click listeners call the same target.onClick, which has to tell the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.cityHelveticaEditText, "field 'cityHelveticaEditText'", HelveticaEditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", HelveticaEditText.class);
    target.selectedGenderTextView = Utils.findRequiredViewAsType(source, R.id.selectedGenderTextView, "field 'selectedGenderTextView'", HelveticaTextView.class);
    target.selectedMaritalStatusTextView = Utils.findRequiredViewAsType(source, R.id.selectedMaritalStatusTextView, "field 'selectedMaritalStatusTextView'", HelveticaTextView.class);
    target.maritalStatusRadioGroup = Utils.findRequiredViewAsType(source, R.id.maritalStatusRadioGroup, "field 'maritalStatusRadioGroup'", RadioGroup.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    // The occupation spinner is only stored here; its selection handling is left to the fragment.
    target.occupationSpinner = Utils.findRequiredViewAsType(source, R.id.occupationSpinner, "field 'occupationSpinner'", Spinner.class);
    // The add-children, add-parent and add-spouse images each forward to onClick, as the save
    // button and profile image below do.
    view = Utils.findRequiredView(source, R.id.addChildrenImageView, "field 'addChildrenImageView' and method 'onClick'");
    target.addChildrenImageView = Utils.castView(view, R.id.addChildrenImageView, "field 'addChildrenImageView'", ImageView.class);
    boundAddChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addParentImageView, "field 'addParentImageView' and method 'onClick'");
    target.addParentImageView = Utils.castView(view, R.id.addParentImageView, "field 'addParentImageView'", ImageView.class);
    boundAddParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is debounced like the other click targets, so a fast double tap reaches
    // onClick only once.
    view = Utils.findRequiredView(source, R.id.profileSaveBtn, "field 'profileSaveBtn' and method 'onClick'");
    target.profileSaveBtn = Utils.castView(view, R.id.profileSaveBtn, "field 'profileSaveBtn'", Button.class);
    boundProfileSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'onClick'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    boundProfileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSpouseImageView, "field 'addSpouseImageView' and method 'onClick'");
    target.addSpouseImageView = Utils.castView(view, R.id.addSpouseImageView, "field 'addSpouseImageView'", ImageView.class);
    boundAddSpouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons are stored one by one, besides their groups, so the fragment can check or
    // read each one directly.
    target.femaleRadioButton = Utils.findRequiredViewAsType(source, R.id.femaleRadioButton, "field 'femaleRadioButton'", RadioButton.class);
    target.maleRadioButton = Utils.findRequiredViewAsType(source, R.id.maleRadioButton, "field 'maleRadioButton'", RadioButton.class);
    target.marriedRadioButton = Utils.findRequiredViewAsType(source, R.id.marriedRadioButton, "field 'marriedRadioButton'", RadioButton.class);
    target.singleRadioButton = Utils.findRequiredViewAsType(source, R.id.singleRadioButton, "field 'singleRadioButton'", RadioButton.class);
    // The parent, children and spouse layouts and their no-data text views are stored as pairs,
    // one pair for each family group.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.childrenLayout = Utils.findRequiredViewAsType(source, R.id.childrenLayout, "field 'childrenLayout'", LinearLayout.class);
    target.spouseLayout = Utils.findRequiredViewAsType(source, R.id.spouseLayout, "field 'spouseLayout'", LinearLayout.class);
    target.parentNoData = Utils.findRequiredViewAsType(source, R.id.parentNoData, "field 'parentNoData'", TextView.class);
    target.spouseNoData = Utils.findRequiredViewAsType(source, R.id.spouseNoData, "field 'spouseNoData'", TextView.class);
    target.childrenNoData = Utils.findRequiredViewAsType(source, R.id.childrenNoData, "field 'childrenNoData'", TextView.class);
    // The expansion panel, scroll view and swipe-refresh layout are stored for the fragment's own
    // use. None of them gets a listener here.
    target.expansionLayoutParent = Utils.findRequiredViewAsType(source, R.id.expansionLayoutParent, "field 'expansionLayoutParent'", ExpansionLayout.class);
    target.scrollViewProfile = Utils.findRequiredViewAsType(source, R.id.scrollViewProfile, "field 'scrollViewProfile'", ScrollView.class);
    target.refreshBasicProfile = Utils.findRequiredViewAsType(source, R.id.refreshBasicProfile, "field 'refreshBasicProfile'", SwipeRefreshLayout.class);
    // The parent header gets a click handler but no field on the fragment, so this saved reference
    // is the only handle to it.
    view = Utils.findRequiredView(source, R.id.parentHeaderText, "method 'onClick'");
    boundParentHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasicProfileFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this binding assigned is reset to null, including the views that carry no
    // listener.
    target.firstNameHelveticaEditText = null;
    target.lastNameHelveticaEditText = null;
    target.middleNameHelveticaEditText = null;
    target.dateOfBirthHelveticaEditText = null;
    target.cityHelveticaEditText = null;
    target.phoneET = null;
    target.selectedGenderTextView = null;
    target.selectedMaritalStatusTextView = null;
    target.maritalStatusRadioGroup = null;
    target.genderRadioGroup = null;
    target.occupationSpinner = null;
    target.addChildrenImageView = null;
    target.addParentImageView = null;
    target.profileSaveBtn = null;
    target.profileImageView = null;
    target.addSpouseImageView = null;
    target.femaleRadioButton = null;
    target.maleRadioButton = null;
    target.marriedRadioButton = null;
    target.singleRadioButton = null;
    target.parentLayout = null;
    target.childrenLayout = null;
    target.spouseLayout = null;
    target.parentNoData = null;
    target.spouseNoData = null;
    target.childrenNoData = null;
    target.expansionLayoutParent = null;
    target.scrollViewProfile = null;
    target.refreshBasicProfile = null;

    // Each click listener is removed before its reference is dropped, so the views stop holding
    // the anonymous listeners, which point back to the fragment.
    boundDateOfBirthView.setOnClickListener(null);
    boundDateOfBirthView = null;
    boundAddChildrenView.setOnClickListener(null);
    boundAddChildrenView = null;
    boundAddParentView.setOnClickListener(null);
    boundAddParentView = null;
    boundProfileSaveView.setOnClickListener(null);
    boundProfileSaveView = null;
    boundProfileImageClickView.setOnClickListener(null);
    boundProfileImageClickView = null;
    boundAddSpouseView.setOnClickListener(null);
    boundAddSpouseView = null;
    // The parent header was never a fragment field, so it is released only here.
    boundParentHeaderView.setOnClickListener(null);
    boundParentHeaderView = null;
  }
}
