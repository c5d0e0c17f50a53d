/*
 * Shows and edits the user's basic profile and the family members attached to it. A
 * ProfilePresenterImpl built in onCreateView fetches the data. Its callbacks getBasicProfileData
 * and onOccupationListLoaded fill the form, rebuild the spouse, parent and children card lists and
 * select the occupation, whichever of the two responses arrives first. The form starts read-only:
 * the profile image view switches it to edit mode, and the Save button or hiding the page
 * validates and pushes the edited UserModel back through the presenter. Family entries are added
 * or edited through dialogs, and deleted through confirmation dialogs whose listeners call
 * deleteFamily.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaTextView;
import com.cylalia.investyadnya.common.SelectDate;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs.ChildrenDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs.ParentDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs.SpouseDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BasicProfileFragment extends BaseFragment implements ProfileView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scrollViewProfile)
    ScrollView scrollViewProfile;

    @BindView(R.id.firstNameHelveticaEditText)
    HelveticaNormalEditText firstNameHelveticaEditText;

    @BindView(R.id.middleNameHelveticaEditText)
    HelveticaNormalEditText middleNameHelveticaEditText;

    @BindView(R.id.lastNameHelveticaEditText)
    HelveticaNormalEditText lastNameHelveticaEditText;

    @BindView(R.id.cityHelveticaEditText)
    HelveticaEditText cityHelveticaEditText;

    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    @BindView(R.id.maritalStatusRadioGroup)
    RadioGroup maritalStatusRadioGroup;

    @BindView(R.id.dateOfBirthHelveticaEditText)
    HelveticaEditText dateOfBirthHelveticaEditText;

    @BindView(R.id.phoneET)
    HelveticaEditText phoneET;

    @BindView(R.id.maleRadioButton)
    RadioButton maleRadioButton;

    @BindView(R.id.femaleRadioButton)
    RadioButton femaleRadioButton;

    @BindView(R.id.singleRadioButton)
    RadioButton singleRadioButton;

    @BindView(R.id.marriedRadioButton)
    RadioButton marriedRadioButton;

    @BindView(R.id.profileSaveBtn)
    Button profileSaveBtn;

    @BindView(R.id.profileImageView)
    ImageView profileImageView;

    @BindView(R.id.addSpouseImageView)
    ImageView addSpouseImageView;

    @BindView(R.id.addParentImageView)
    ImageView addParentImageView;

    @BindView(R.id.addChildrenImageView)
    ImageView addChildrenImageView;

    @BindView(R.id.selectedGenderTextView)
    HelveticaTextView selectedGenderTextView;

    @BindView(R.id.selectedMaritalStatusTextView)
    HelveticaTextView selectedMaritalStatusTextView;

    @BindView(R.id.refreshBasicProfile)
    SwipeRefreshLayout refreshBasicProfile;

    @BindView(R.id.expansionLayoutParent)
    ExpansionLayout expansionLayoutParent;

    @BindView(R.id.spouseLayout)
    LinearLayout spouseLayout;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.childrenLayout)
    LinearLayout childrenLayout;

    @BindView(R.id.spouseNoData)
    TextView spouseNoData;

    @BindView(R.id.parentNoData)
    TextView parentNoData;

    @BindView(R.id.childrenNoData)
    TextView childrenNoData;

    @BindView(R.id.occupationSpinner)
    Spinner occupationSpinner;

    /**
     * Holds the argument for the next enableProfileEdit call, not the current mode. After
     * enableProfileEdit(false) it is true, so the next click on profileImageView enters edit mode.
     * After enableProfileEdit(true) it is false, so the save path returns the form to read-only.
     */
    boolean isProfileEditing = false;

    /**
     * Assigned from getActivity in onCreateView and used for fonts, shared preferences and the
     * date picker, so it is null before the view is created.
     */
    Context context;
    /**
     * Built only when the occupation list arrives and null until then, which updateModel checks
     * and refreshOccupation tolerates.
     */
    SpinnerCommonAdapter occupationAdapter;
    ProfilePresenter profilePresenter;
    /**
     * Set by getBasicProfileData. userModel is the object that updateModel edits in place and that
     * is sent on save.
     */
    UserModel userModel;
    BasicProfileModel basicProfileModel;

    /**
     * Card counts per member type, reset and recomputed by each refreshFamily to decide whether
     * the add icons stay visible.
     */
    int childrenCount=0;
    int parentCount=0;
    int spouseCount=0;
    /**
     * Set in onDestroy so a profile response that arrives afterwards is dropped instead of
     * touching the views.
     */
    boolean isDestroyed=false;

    public BasicProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_basic_profile, container, false);
        // Views must be bound before initFont and enableProfileEdit touch them.
        ButterKnife.bind(this, view);
        initFont();
        profilePresenter = new ProfilePresenterImpl(context, this, new ProfileInteractorImpl());
        // isProfileEditing is still false here, so this shows the read-only state and flips the
        // flag to true.
        enableProfileEdit(isProfileEditing);
        // The occupation list is requested once per view creation, while the profile itself is
        // loaded by refresh in onResume.
        profilePresenter.getOccupationTypeList();
        refreshBasicProfile.setOnRefreshListener(this);
        return view;
    }

    void initFont(){
        try{
            // A missing or unreadable font asset is logged and reported, and the radio buttons
            // keep their default typeface.
            Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            maleRadioButton.setTypeface(robotoRegular);
            femaleRadioButton.setTypeface(robotoRegular);
            singleRadioButton.setTypeface(robotoRegular);
            marriedRadioButton.setTypeface(robotoRegular);
        }catch (Exception ex){
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile on every resume, so the form and the family lists are rebuilt from
        // the latest response.
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A call while visible and resumed refetches the profile, and any other call, including
        // becoming hidden, tries to save. saveProfileData only acts while the button reads Save
        // and validation passes, so hiding the page in read-only mode does nothing, while hiding
        // it mid-edit submits the edits or shows the first validation error. This can also run
        // before the views are bound, which is why saveProfileData checks profileSaveBtn for null.
        if (isVisibleToUser && isResumed()) {
            refresh();
        }else{
            saveProfileData();
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            // Also ends the swipe-refresh indicator, but only when the host is HomeActivity.
            refreshBasicProfile.setRefreshing(false);
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    @OnClick({R.id.profileImageView, R.id.profileSaveBtn, R.id.addSpouseImageView, R.id.addParentImageView, R.id.addChildrenImageView, R.id.parentHeaderText, R.id.dateOfBirthHelveticaEditText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profileImageView:
                // Switches to the mode stored in isProfileEditing, which is true while read-only,
                // so this enters edit mode.
                enableProfileEdit(isProfileEditing);
                break;
            case R.id.profileSaveBtn:
                // Validates and submits only while in edit mode; see saveProfileData.
                saveProfileData();
                break;
            case R.id.addSpouseImageView:
                // Null makes the dialog create a new entry, whereas the card popup menu passes an
                // existing entry for editing.
                openSpouseDialog(null);
                break;
            case R.id.addParentImageView:
                openParentDialog(null);
                break;
            case R.id.addChildrenImageView:
                openChildrenDialog(null);
                break;
            case R.id.parentHeaderText:
                if(expansionLayoutParent.isExpanded()){
                    expansionLayoutParent.toggle(false);
                }else{
                    expansionLayoutParent.toggle(true);
                }
                // The 500 ms delay lets the expansion change lay out before the scroll view jumps
                // to its bottom.
                scrollViewProfile.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewProfile.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                },500);

                break;
            case R.id.dateOfBirthHelveticaEditText:
                // Opens a Util date picker seeded with the field's current trimmed text and writes
                // the picked date string back into the field.
                Util.set18YearsBeforeDateTimeField(context, new SelectDate() {
                    @Override
                    public void onDateSelected(String date) {
                        dateOfBirthHelveticaEditText.setText("" + date);
                    }
                },dateOfBirthHelveticaEditText.getText().toString().trim());
                break;
        }
    }

    /**
     * Switches the form between edit (true) and read-only (false). Edit shows the Save button and
     * the radio groups, while read-only shows the profile image view and the plain gender and
     * marital status text. The individual radio buttons follow isEdit, but each radio group's own
     * enabled flag is flipped on every call. The method ends by storing !isEdit in
     * isProfileEditing, so the next call with that flag reverses this one.
     */
    public void enableProfileEdit(boolean isEdit) {
        if (isEdit) {
            profileSaveBtn.setText("Save");
            profileSaveBtn.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.GONE);
        } else {
            profileSaveBtn.setText("Edit");
            profileSaveBtn.setVisibility(View.GONE);
            profileImageView.setVisibility(View.VISIBLE);
        }
        firstNameHelveticaEditText.setEnabled(isEdit);
        middleNameHelveticaEditText.setEnabled(isEdit);
        lastNameHelveticaEditText.setEnabled(isEdit);
        cityHelveticaEditText.setEnabled(isEdit);
        dateOfBirthHelveticaEditText.setEnabled(isEdit);
        phoneET.setEnabled(isEdit);
        maleRadioButton.setEnabled(isEdit);
        femaleRadioButton.setEnabled(isEdit);
        marriedRadioButton.setEnabled(isEdit);
        singleRadioButton.setEnabled(isEdit);
        if(genderRadioGroup.isEnabled()){
            genderRadioGroup.setEnabled(false);
        }else{
            genderRadioGroup.setEnabled(true);
        }

        if(maritalStatusRadioGroup.isEnabled()){
            maritalStatusRadioGroup.setEnabled(false);
        }else{
            maritalStatusRadioGroup.setEnabled(true);
        }

        // setTextColor with a single colour replaces the state list, so the labels stay black
        // whether the buttons are enabled or disabled.
        femaleRadioButton.setTextColor(Color.BLACK);
        maleRadioButton.setTextColor(Color.BLACK);
        singleRadioButton.setTextColor(Color.BLACK);
        marriedRadioButton.setTextColor(Color.BLACK);

        occupationSpinner.setEnabled(isEdit);

        if(!isEdit){
            selectedMaritalStatusTextView.setVisibility(View.VISIBLE);
            selectedGenderTextView.setVisibility(View.VISIBLE);
            genderRadioGroup.setVisibility(View.GONE);
            maritalStatusRadioGroup.setVisibility(View.GONE);
        }else{
            selectedMaritalStatusTextView.setVisibility(View.GONE);
            selectedGenderTextView.setVisibility(View.GONE);
            genderRadioGroup.setVisibility(View.VISIBLE);
            maritalStatusRadioGroup.setVisibility(View.VISIBLE);
        }
        isProfileEditing = !isEdit;
    }

    /**
     * Copies userModel into the form and does nothing when no profile has loaded yet. Any
     * exception while filling the fields is logged and reported, leaving the fields partly filled.
     */
    private void init() {
        // Caps typed phone input at 10 characters, which pairs with the exact-length check in
        // validate.
        phoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        if (userModel != null) {
            try {
                firstNameHelveticaEditText.setText(userModel.getFirstName());
                middleNameHelveticaEditText.setText(userModel.getMiddleName());
                lastNameHelveticaEditText.setText(userModel.getLastName());
                cityHelveticaEditText.setText(userModel.getCity());
                dateOfBirthHelveticaEditText.setText(userModel.getDateOfBirth());
                phoneET.setText(userModel.getPhoneNumber()==null?"":userModel.getPhoneNumber());
                // Any gender other than a case-insensitive Male checks female, so both Female and
                // an unexpected value land there. A null gender defaults to male.
                if(userModel.getGender()!=null){
                    if(userModel.getGender().equalsIgnoreCase("Male")){
                        maleRadioButton.setChecked(true);
                    }else{
                        femaleRadioButton.setChecked(true);
                    }
                }else{
                    maleRadioButton.setChecked(true);
                }

                // Likewise, any status other than single checks married, and null defaults to
                // single.
                if(userModel.getMaritalStatus()!=null){
                    if(userModel.getMaritalStatus().equalsIgnoreCase("single")){
                        singleRadioButton.setChecked(true);
                    }else{
                        marriedRadioButton.setChecked(true);
                    }
                }else {
                    singleRadioButton.setChecked(true);
                }

                // The read-only text views show the raw stored strings, so a null gender leaves
                // the text empty even though male is checked.
                selectedGenderTextView.setText(userModel.getGender());
                selectedMaritalStatusTextView.setText(userModel.getMaritalStatus());

                // The groups and the spinner are left disabled after every load, whatever mode the
                // form is in.
                maritalStatusRadioGroup.setEnabled(false);
                genderRadioGroup.setEnabled(false);

                occupationSpinner.setEnabled(false);

                // Removes error markers left by an earlier failed validate.
                firstNameHelveticaEditText.setError(null);
                middleNameHelveticaEditText.setError(null);
                lastNameHelveticaEditText.setError(null);
                cityHelveticaEditText.setError(null);
                dateOfBirthHelveticaEditText.setError(null);
                phoneET.setError(null);
            }catch (Exception ex){
                ex.printStackTrace();
                Util.recordDetailsOnException(getContext());
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that field and
     * showing a toast. Middle name is never checked. The phone must be exactly 10 characters after
     * trimming, so 98765 gets the 10-digit message, while an empty field gets the earlier empty
     * message.
     */
    boolean validate(){
        if(firstNameHelveticaEditText.getText().toString().trim().isEmpty()){
            firstNameHelveticaEditText.setError("Please enter first name.");
            showToast("Please enter first name.");
            return false;
        }

        if(lastNameHelveticaEditText.getText().toString().trim().isEmpty()){
            lastNameHelveticaEditText.setError("Please enter last name.");
            showToast("Please enter last name");
            return false;
        }

        if(cityHelveticaEditText.getText().toString().trim().isEmpty()){
            cityHelveticaEditText.setError("Please enter city name.");
            showToast("Please enter city name");
            return false;
        }

        if(phoneET.getText().toString().trim().isEmpty()){
            phoneET.setError("Please enter mobile number.");
            showToast("Please enter mobile number");
            return false;
        }

        if(phoneET.getText().toString().trim().length()!=10){
            phoneET.setError("Please enter 10 digit mobile number.");
            showToast("Please enter 10 digit mobile number");
            return false;
        }

        if(dateOfBirthHelveticaEditText.getText().toString().trim().isEmpty()){
            dateOfBirthHelveticaEditText.setError("Please select date of birth.");
            showToast("Please select date of birth");
            return false;
        }
        return true;
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the form back into userModel in place and does nothing until a profile has loaded.
     * Gender and marital status are rebuilt from the radio buttons as Male/Female and
     * Single/Married, so a stored value of single comes back as Single.
     */
    public void updateModel() {
        if (userModel != null) {
            userModel.setFirstName(firstNameHelveticaEditText.getText().toString().trim());
            userModel.setLastName(lastNameHelveticaEditText.getText().toString().trim());
            userModel.setMiddleName(middleNameHelveticaEditText.getText().toString().trim());
            userModel.setCity(cityHelveticaEditText.getText().toString().trim());
            userModel.setGender((maleRadioButton.isChecked() ? "Male" : "Female"));
            userModel.setMaritalStatus(singleRadioButton.isChecked() ? "Single" : "Married");
            userModel.setDateOfBirth(dateOfBirthHelveticaEditText.getText().toString().trim());
            userModel.setPhoneNumber(phoneET.getText().toString().trim());
            // The occupation is taken from the selected spinner row only after the occupation list
            // has loaded; otherwise the stored occupation is kept.
            if(occupationAdapter!=null){
                userModel.setOccupation(((SpinnerModel) occupationAdapter.getItem(occupationSpinner.getSelectedItemPosition())).getOptionName());
            }
        }
    }

    /**
     * Rebuilds the three family lists from basicProfileModel, so getBasicProfileData must have run
     * first. It clears everything and shows the no-data labels, then gives each profile a card
     * placed by its member type, and finally hides any add icon whose list is full.
     */
    private void refreshFamily(){
        spouseLayout.removeAllViews();
        parentLayout.removeAllViews();
        childrenLayout.removeAllViews();

        spouseCount = 0;
        childrenCount = 0;
        parentCount = 0;

        spouseNoData.setVisibility(View.VISIBLE);
        childrenNoData.setVisibility(View.VISIBLE);
        parentNoData.setVisibility(View.VISIBLE);

        // Types are matched case-insensitively against FAMILY_MEMBER_TYPE_ARR: index 0 goes to the
        // spouse list, 1 to children and 2 to parents. A profile matching none of them is neither
        // shown nor counted.
        for(UserFamilyProfile profile: basicProfileModel.getUserFamilyProfiles()){
            CardView view = (CardView) getLayoutInflater().inflate(R.layout.layout_single_realtive_item,null);
            TextView nameTextView = view.findViewById(R.id.nameTextView);
            TextView dateOfBirthTextView = view.findViewById(R.id.dateOfBirthTextView);
            TextView genderTextView = view.findViewById(R.id.genderTextView);
            ImageView deleteImageView = view.findViewById(R.id.deleteImageView);
            ImageView moreImageView = view.findViewById(R.id.moreImageView);
            TextView genderLblTV = view.findViewById(R.id.genderLblTV);
            nameTextView.setText(profile.getName());
            // The profile is stored as the tag so the click handler reads it back from the view
            // that was tapped.
            moreImageView.setTag(profile);
            deleteImageView.setTag(profile);
            dateOfBirthTextView.setText(profile.getDateOfBirth());
            if(profile.getGender()!=null&&!profile.getGender().isEmpty()){
                // Capitalises only the first letter, so female becomes Female.
                genderTextView.setText(profile.getGender().substring(0, 1).toUpperCase() + profile.getGender().substring(1));
            }

            moreImageView.setOnClickListener(moreImageViewView -> {
                // family is the tag set above and therefore the same object as profile, so the
                // parent branches that use profile act on the same entry.
                UserFamilyProfile family  = ((UserFamilyProfile) moreImageViewView.getTag());
                PopupMenu popup = new PopupMenu(getActivity(), moreImageViewView);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.options, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(item -> {
                    // Edit opens the matching dialog pre-filled. Delete first asks for
                    // confirmation, and the chosen listener then calls deleteFamily.
                    if (item.getItemId() == R.id.edit) {
                        if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[0])) {
                            openSpouseDialog(family);
                        } else if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[2])) {
                            openParentDialog(profile);
                        } else if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[1])) {
                            openChildrenDialog(family);
                        }
                    } else if (item.getItemId() == R.id.delete) {
                        if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[0])) {
                            Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new SpouseDeleteListener(this,family));
                        } else if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[2])) {
                            Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new ParentDeleteListener(this,profile));
                        } else if (family.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[1])) {
                            Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new ChildrenDeleteListener(this,family));
                        }
                    }
                    return true;
                });
                //displaying the popup
                popup.show();
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The margins are in pixels: 10 above and 10 below each card.
            params.setMargins(0,10,0,10);
            view.setLayoutParams(params);
            if(profile.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[0])){
                // Spouse cards hide the gender row, and a spouse entry hides the add-spouse icon
                // at once.
                genderLblTV.setVisibility(View.INVISIBLE);
                genderTextView.setVisibility(View.INVISIBLE);
                addSpouseImageView.setVisibility(View.INVISIBLE);
                spouseLayout.addView(view);
                spouseNoData.setVisibility(View.GONE);
                spouseCount++;
            }else if(profile.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[1])){
                genderLblTV.setVisibility(View.VISIBLE);
                genderTextView.setVisibility(View.VISIBLE);
                genderLblTV.setText("Gender");
                childrenLayout.addView(view);
                childrenNoData.setVisibility(View.GONE);
                childrenCount++;
            }else if(profile.getFamilyMemberType().equalsIgnoreCase(CommonConstants.FAMILY_MEMBER_TYPE_ARR[2])){
                genderLblTV.setVisibility(View.VISIBLE);
                genderTextView.setVisibility(View.VISIBLE);
                // Parent cards reuse the gender row to show the relationship instead.
                genderLblTV.setText("Relationship");
                genderTextView.setText(profile.getRelationship());
                parentLayout.addView(view);
                parentNoData.setVisibility(View.GONE);
                parentCount++;
            }
        }
        // Children and parents are capped at four: with 4 children the add icon becomes invisible,
        // and with 3 it stays visible.
        if(childrenCount>=4){
            addChildrenImageView.setVisibility(View.INVISIBLE);
        }else{
            addChildrenImageView.setVisibility(View.VISIBLE);
        }

        if(parentCount>=4){
            addParentImageView.setVisibility(View.INVISIBLE);
        }else{
            addParentImageView.setVisibility(View.VISIBLE);
        }

        // At most one spouse can be added, because any spouse card hides the add icon.
        if(spouseCount>0){
            addSpouseImageView.setVisibility(View.INVISIBLE);
        }else{
            addSpouseImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBasicProfileData(BasicProfileModel model) {
        // Responses that arrive after onDestroy are ignored.
        if(isDestroyed){
            return;
        }
        basicProfileModel = model;
        userModel = model.getUserModel();
        // Caches the user and the family profiles in shared preferences before filling the views.
        SharedPreferenceController.getInstance().storeUser(context, userModel);
        SharedPreferenceController.getInstance().storeFamilyProfiles(context,basicProfileModel.getUserFamilyProfiles());
        // init, refreshFamily and refreshOccupation all read the fields set just above, so they
        // must come after them.
        init();
        refreshFamily();
        refreshOccupation();
    }

    @Override
    public void onOccupationListLoaded(List<String> list) {
        // A null list leaves the spinner without an adapter. Each name becomes a SpinnerModel with
        // id 0.
        if(list!=null){
            List<SpinnerModel> spinnerModels = new ArrayList<>();
            for(String value : list) {
                SpinnerModel spinnerModel = new SpinnerModel(0,value);
                spinnerModels.add(spinnerModel);
            }
            occupationAdapter = new SpinnerCommonAdapter(getActivity(),spinnerModels);
            occupationSpinner.setAdapter(occupationAdapter);
            // This method and getBasicProfileData both call refreshOccupation, so whichever
            // response arrives second sets the selection.
            refreshOccupation();
        }
    }

    /**
     * Selects the user's stored occupation in the spinner. Any failure, such as the adapter or the
     * profile not having loaded yet, is swallowed and the current selection stays.
     */
    void refreshOccupation(){
        try{
            occupationSpinner.setSelection(occupationAdapter.getSelectedOptionPosition(basicProfileModel.getUserModel().getOccupation()));
        }catch (Exception e){}
    }

    /**
     * Opens the spouse dialog for a new entry (null) or for editing one. setCancelable(false)
     * stops the back key from dismissing it.
     */
    private void openSpouseDialog(UserFamilyProfile familyProfile) {
        SpouseDialog dialog = new SpouseDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCallBack(familyProfile, new SpouseDialog.SpouseDataCallBack() {
            @Override
            public void onDataReceived(UserFamilyProfile familyProfile) {
                // Pending basic-profile edits are submitted first, if the form is in edit mode and
                // valid, and then the spouse is sent to the presenter.
                saveProfileData();
                profilePresenter.addSpouse(familyProfile);
            }
        });
        dialog.show();
    }

    private void openChildrenDialog(UserFamilyProfile familyProfile) {
        ChildrenDialog dialog = new ChildrenDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCallBack(familyProfile, new ChildrenDialog.ChildrenDataCallBack() {
            @Override
            public void onDataReceived(UserFamilyProfile familyProfile) {
                // As with the spouse, pending profile edits go first and then the child is sent to
                // the presenter.
                saveProfileData();
                profilePresenter.addChildren(familyProfile);
            }
        });
        dialog.show();
    }

    private void openParentDialog(UserFamilyProfile familyProfile) {
        ParentDialog dialog = new ParentDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCallBack(familyProfile, new ParentDialog.ParentDataCallBack() {
            @Override
            public void onDataReceived(UserFamilyProfile familyProfile) {
                // As with the spouse, pending profile edits go first and then the parent is sent
                // to the presenter.
                saveProfileData();
                profilePresenter.addParent(familyProfile);
            }
        });
        dialog.show();
    }

    /**
     * Called by the three delete listeners once the user confirms a deletion.
     */
    final void deleteFamily(UserFamilyProfile profile){
        profilePresenter.deleteFamilyProfile(profile);
    }

    @Override
    public void refresh() {
        profilePresenter.getBasicProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the fragment so later presenter callbacks are ignored, then notifies the
        // presenter.
        isDestroyed=true;
        profilePresenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is stopped at once, and then the profile is refetched.
        refreshBasicProfile.setRefreshing(false);
        refresh();
    }

    /**
     * The button's text marks edit mode, since it reads Save only after enableProfileEdit(true).
     * The null check covers calls from setUserVisibleHint before the views are bound. On success
     * the model is updated and sent to the presenter, and the form returns to read-only, because
     * isProfileEditing is false while editing.
     */
    public void saveProfileData(){
        if(profileSaveBtn!=null){
            if(profileSaveBtn.getText().toString().equalsIgnoreCase("Save")){
                if(validate()){
                    updateModel();
                    profilePresenter.updateBasicProfile(userModel);
                    enableProfileEdit(isProfileEditing);
                }
            }
        }
    }
}
