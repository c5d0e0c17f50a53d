/*
 * Displays a user's financial goals in seven sections: child education, child marriage,
 * retirement, car and home purchase, vacation, parent support and other goals. Each section is a
 * list of cards under a total. The fragment is the view for a presenter: refresh asks the
 * presenter for all goals, and the presenter answers through onGoalsLoaded, which keeps the
 * AllGoals snapshot and rebuilds every section. Add buttons and each card's edit menu open a goal
 * dialog whose callback passes the entered goal to a presenter save method. The delete menu asks
 * for confirmation and then calls the matching delete method.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.custom.OnDeleteListener;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.CarHomeDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.ChildEducationDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.ChildMarriageDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.OtherGoalDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.ParentSupportDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.RetirementDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog.VacationDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.goalsModels.AllGoals;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the GoalsView for GoalsPresenter. The bound fields follow one pattern per section: a
 * LinearLayout that holds the cards, a "no data" label shown when the section is empty, and a
 * TextView for the section total. Some sections also bind an add icon whose visibility depends on
 * the loaded goals.
 */
public class GoalsFragment extends BaseFragment implements GoalsView {
    /**
     * Collapsible panel for the other-goals section, toggled from the expansionLayoutOther click
     * in onClick.
     */
    @BindView(R.id.expansionLayoutOthersGoal)
    ExpansionLayout expansionLayoutOthersGoal;
    @BindView(R.id.totalChildEducation)
    TextView totalChildEducation;
    @BindView(R.id.childEducationLayout)
    LinearLayout childEducationLayout;
    @BindView(R.id.childEducationNoData)
    TextView childEducationNoData;
    @BindView(R.id.retirementLayout)
    LinearLayout retirementLayout;
    @BindView(R.id.retirementNoData)
    TextView retirementNoData;
    /**
     * Add icon for retirement goals. onGoalsLoaded hides it once any retirement goal exists.
     */
    @BindView(R.id.retirementImageView)
    ImageView retirementImageView;
    @BindView(R.id.totalRetirement)
    TextView totalRetirement;
    @BindView(R.id.childMarriageLayout)
    LinearLayout childMarriageLayout;
    @BindView(R.id.childMarriageNoData)
    TextView childMarriageNoData;
    /**
     * Add icon for child marriage goals. onGoalsLoaded hides it when every child already has a
     * marriage goal.
     */
    @BindView(R.id.childMarriageImageView)
    ImageView childMarriageImageView;
    @BindView(R.id.totalChildMarriage)
    TextView totalChildMarriage;
    @BindView(R.id.carAndHomeLayout)
    LinearLayout carAndHomeLayout;
    @BindView(R.id.carAndHomeNoData)
    TextView carAndHomeNoData;
    @BindView(R.id.totalCarAndHome)
    TextView totalCarAndHome;
    @BindView(R.id.vacationLayout)
    LinearLayout vacationLayout;
    @BindView(R.id.vacationNoData)
    TextView vacationNoData;
    @BindView(R.id.totalVacation)
    TextView totalVacation;
    @BindView(R.id.parentSupportLayout)
    LinearLayout parentSupportLayout;
    @BindView(R.id.parentSupportNoData)
    TextView parentSupportNoData;
    @BindView(R.id.totalParentSupport)
    TextView totalParentSupport;
    @BindView(R.id.otherGoalsLayout)
    LinearLayout otherGoalsLayout;
    @BindView(R.id.othersGoalNoData)
    TextView othersGoalNoData;
    @BindView(R.id.totalOthersGoal)
    TextView totalOthersGoal;

    /**
     * Outer scroller, scrolled to the bottom after the other-goals panel is toggled.
     */
    @BindView(R.id.scrollViewGoal)
    ScrollView scrollViewGoal;


    /**
     * Created in onCreateView and used by every load, save and delete call, so none of those paths
     * work before the view exists.
     */
    GoalsPresenter goalsPresenter;
    /**
     * Latest snapshot delivered by onGoalsLoaded. It stays null until the first load finishes, and
     * the click handlers and the child dialogs read their child and parent lists from it.
     */
    AllGoals allGoals;


    public GoalsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_goals, container, false);
        // Binding must happen before any bound field is touched, including by the presenter's
        // callbacks into this view.
        ButterKnife.bind(this, view);
        // The presenter receives this fragment as its view and a fresh interactor, and it is
        // rebuilt each time the view is created.
        goalsPresenter = new GoalsPresenterImpl(getActivity(), this, new GoalsInteractorImpl());
        return view;
    }


    /**
     * Reloads goals each time the fragment resumes, so changes made elsewhere show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Handles fragments shown in a pager, where becoming visible does not always cause a resume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check keeps refresh from running before onCreateView has created the
        // presenter. It also avoids a second load when onResume has already refreshed.
        if (isVisibleToUser && isResumed()) {
            refresh();
        }
    }

    /**
     * One handler serves every add icon and the other-goals header. Each add icon passes null to
     * its dialog, while the card menus pass an existing goal for editing.
     */
    @OnClick({R.id.retirementImageView, R.id.childEducationImageView,
            R.id.childMarriageImageView, R.id.carAndHomeImageView,
            R.id.parentSupportImageView, R.id.othersGoalImageView, R.id.vacationImageView,
            R.id.expansionLayoutOther})
    public void onClick(final View view) {
        switch (view.getId()) {
            // Flips the other-goals panel between expanded and collapsed.
            case R.id.expansionLayoutOther:
                if (expansionLayoutOthersGoal.isExpanded()) {
                    expansionLayoutOthersGoal.toggle(false);
                } else {
                    expansionLayoutOthersGoal.toggle(true);
                }

                // The scroll waits 500 ms so it runs after the panel has had time to expand.
                // Scrolling at once would use the old content height and fall short of the new
                // bottom.
                scrollViewGoal.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewGoal.fullScroll(View.FOCUS_DOWN);

                    }
                }, 500);

                break;
            case R.id.retirementImageView:
                showRetirementGoalDialog(null);
                break;
            case R.id.childEducationImageView:
                // Child education and child marriage goals need at least one child in the
                // snapshot. If the goals have not loaded yet (allGoals is null) or no children
                // were added, a message is shown instead of the dialog.
                if (allGoals != null && allGoals.getUserChildList() != null && allGoals.getUserChildList().size() > 0) {
                    showChildEducationDialog(null);
                } else {
                    Util.showMessage(getContext(), "Field Required", "No children were added. Please add children to create new goal");
                }
                break;
            case R.id.childMarriageImageView:
                if (allGoals != null && allGoals.getUserChildList() != null && allGoals.getUserChildList().size() > 0) {
                    showChildMarriageDialog(null);
                } else {
                    Util.showMessage(getContext(), "Field Required", "No children were added. Please add children to create new goal");
                }
                break;
            case R.id.carAndHomeImageView:
                showPurchaseGoalDialog(null);
                break;
            case R.id.parentSupportImageView:
                // Parent support goals likewise need at least one parent in the loaded snapshot.
                if (allGoals != null && allGoals.getUserParentList() != null && allGoals.getUserParentList().size() > 0) {
                    showParentSupportDialog(null);
                } else {
                    Util.showMessage(getContext(), "Field Required", "No parents were added. Please add parents to create new goal");
                }

                break;
            case R.id.vacationImageView:
                showVacationsGoalDialog(null);
                break;
            case R.id.othersGoalImageView:
                showOtherGoalDialog(null);
                break;

        }
    }


    /**
     * A null model opens the dialog for a new purchase goal, and a non-null model opens it with
     * that goal for editing. In both cases the result goes to the presenter's saveCarHome.
     */
    void showPurchaseGoalDialog(PurchaseGoal model) {
        final CarHomeDialog carHomeDialog = new CarHomeDialog(getActivity());
        // Every goal dialog here is made non-cancelable, so it can only be closed through its own
        // controls.
        carHomeDialog.setCancelable(false);
        carHomeDialog.setCallBack(new CarHomeDialog.CarHomeCallBack() {
            @Override
            public void onDataReceived(PurchaseGoal model) {
                goalsPresenter.saveCarHome(model);
            }
        }, model);
        carHomeDialog.show();
    }


    /**
     * Same add-or-edit pattern as the purchase dialog. The result is routed to saveVacation.
     */
    void showVacationsGoalDialog(VacationsGoal model) {
        VacationDialog vacationDialog = new VacationDialog(getActivity());
        vacationDialog.setCancelable(false);
        vacationDialog.setCallBack(model, new VacationDialog.VacationCallBack() {
            @Override
            public void onDataReceived(VacationsGoal model) {
                goalsPresenter.saveVacation(model);
            }
        });
        vacationDialog.show();
    }

    /**
     * Builds the list of children the marriage dialog may offer, then opens it in add or edit mode
     * depending on whether model is null. It expects allGoals to be loaded: callers either check
     * it first or reach here from a card drawn from the snapshot.
     */
    void showChildMarriageDialog(ChildMarriageGoal model) {
        final ChildMarriageDialog childMarriageDialog = new ChildMarriageDialog(getActivity());
        childMarriageDialog.setCancelable(false);
        // Starts empty and collects only the children that have no marriage goal yet.
        List<UserFamilyProfile> childList = new ArrayList<>();
        // A child is excluded when its profile id equals the family-profile id of any existing
        // marriage goal. For example, with children A, B and C and marriage goals for A and C,
        // only B is offered. The check also applies when editing, so the edited goal's own child
        // is not in the list.
        if (allGoals.getUserChildList() != null && allGoals.getUserChildList().size() > 0) {
            for (UserFamilyProfile userChildProfile : allGoals.getUserChildList()) {
                boolean isAdded = false;
                // The scan continues after a match, so the result is the same whether one goal or
                // several point at the same child.
                for (ChildMarriageGoal childMarriageGoal : allGoals.getChildMarriageGoal()) {
                    if (userChildProfile.getId().equals(childMarriageGoal.getUserFamilyProfile().getId())) {
                        isAdded = true;
                    }
                }

                if (!isAdded) {
                    childList.add(userChildProfile);
                }
            }
        } else {
            // When the child list is null or empty, it is passed through unchanged rather than
            // replaced by the empty list.
            childList = allGoals.getUserChildList();
        }
        childMarriageDialog.setCallBack(model, childList, new ChildMarriageDialog.ChildMarriageCallBack() {
            @Override
            public void onDataReceived(ChildMarriageGoal model) {
                goalsPresenter.saveChildMarriage(model);
            }
        });
        childMarriageDialog.show();
    }

    /**
     * Add-or-edit dialog for free-form goals. The result is routed to saveOtherGoal.
     */
    void showOtherGoalDialog(OtherGoal model) {
        final OtherGoalDialog otherGoalDialog = new OtherGoalDialog(getActivity());
        otherGoalDialog.setCancelable(false);
        otherGoalDialog.setCallBack(new OtherGoalDialog.OtherGoalCallBack() {
            @Override
            public void onDataReceived(OtherGoal otherGoal) {
                goalsPresenter.saveOtherGoal(otherGoal);
            }
        }, model);
        otherGoalDialog.show();
    }

    /**
     * Add-or-edit dialog for parent support goals. The result is routed to saveParentSupportGoal.
     */
    void showParentSupportDialog(ParentSupportGoal model) {
        final ParentSupportDialog parentSupportDialog = new ParentSupportDialog(getActivity());
        parentSupportDialog.setCancelable(false);
        parentSupportDialog.setCallBack(model, new ParentSupportDialog.ParentSupportCallBack() {
            @Override
            public void onDataReceived(ParentSupportGoal model) {
                goalsPresenter.saveParentSupportGoal(model);
            }
        });
        parentSupportDialog.show();
    }


    /**
     * Presenter callback with the full goal set. It saves the snapshot for the click handlers and
     * then rebuilds the seven sections in a fixed order. A section with a non-empty list hides its
     * "no data" label and redraws its cards. An empty or null list clears the cards, shows the
     * label and resets the total to zero.
     */
    @Override
    public void onGoalsLoaded(AllGoals allGoals) {
        // Saved before rendering, so the dialogs and click checks see the new data even if drawing
        // a section fails below.
        this.allGoals = allGoals;
        // Any exception while rendering is caught, so a failing section leaves it and every later
        // section showing its previous content.
        try {
            if (allGoals.getChildEducationGoalList() != null && allGoals.getChildEducationGoalList().size() > 0) {
                childEducationNoData.setVisibility(View.GONE);
                refreshChildEducationGoals();
            } else {
                childEducationLayout.removeAllViews();
                childEducationNoData.setVisibility(View.VISIBLE);
                totalChildEducation.setText("Total Amount (₹) : 0");
            }

            if (allGoals.getChildMarriageGoal() != null && allGoals.getChildMarriageGoal().size() > 0) {
                childMarriageNoData.setVisibility(View.GONE);
                // Hides the add icon when the number of marriage goals equals the number of
                // children. For example, with 2 children and 2 goals the icon becomes invisible,
                // and with 2 children and 1 goal it stays visible. INVISIBLE keeps the icon's
                // space, so the header layout does not shift.
                if (allGoals.getChildMarriageGoal().size() == allGoals.getUserChildList().size()) {
                    childMarriageImageView.setVisibility(View.INVISIBLE);
                } else {
                    childMarriageImageView.setVisibility(View.VISIBLE);
                }
                refreshMarriageGoals();
            } else {
                childMarriageLayout.removeAllViews();
                childMarriageNoData.setVisibility(View.VISIBLE);
                totalChildMarriage.setText("Total Amount (₹) : 0");
            }

            if (allGoals.getRetirementGoalList() != null && allGoals.getRetirementGoalList().size() > 0) {
                // Only one retirement goal can be added from this screen: the add icon disappears
                // as soon as one exists and comes back once the list is empty.
                retirementImageView.setVisibility(View.INVISIBLE);
                retirementNoData.setVisibility(View.GONE);
                refreshRetirementGoals();
            } else {
                retirementImageView.setVisibility(View.VISIBLE);
                retirementLayout.removeAllViews();
                retirementNoData.setVisibility(View.VISIBLE);
                totalRetirement.setText("Total Amount(Yearly)(₹) : 0");
            }

            if (allGoals.getPurchaseGoalList() != null && allGoals.getPurchaseGoalList().size() > 0) {
                carAndHomeNoData.setVisibility(View.GONE);
                refreshPurchaseGoals();
            } else {
                carAndHomeLayout.removeAllViews();
                carAndHomeNoData.setVisibility(View.VISIBLE);
                totalCarAndHome.setText("Total Amount (₹) : 0");
            }

            if (allGoals.getVacationsGoalList() != null && allGoals.getVacationsGoalList().size() > 0) {
                vacationNoData.setVisibility(View.GONE);
                refreshVacationGoals();
            } else {
                vacationLayout.removeAllViews();
                vacationNoData.setVisibility(View.VISIBLE);
                totalVacation.setText("Total Amount (₹) : 0");
            }

            if (allGoals.getParentSupportGoalList() != null && allGoals.getParentSupportGoalList().size() > 0) {
                parentSupportNoData.setVisibility(View.GONE);
                refreshParentSupportGoals();
            } else {
                parentSupportLayout.removeAllViews();
                parentSupportNoData.setVisibility(View.VISIBLE);
                totalParentSupport.setText("Total Amount (₹) : 0");
            }

            if (allGoals.getOtherGoalList() != null && allGoals.getOtherGoalList().size() > 0) {
                othersGoalNoData.setVisibility(View.GONE);
                refreshOtherGoals();
            } else {
                otherGoalsLayout.removeAllViews();
                othersGoalNoData.setVisibility(View.VISIBLE);
                totalOthersGoal.setText("Total Amount (₹) : 0");
            }

        } catch (Exception ex) {
            // The failure is printed, extra details are recorded through Util, and the exception
            // is reported to Crashlytics. The user sees no error.
            ex.printStackTrace();
            Util.recordDetailsOnException(getContext());
            FirebaseCrashlytics.getInstance().recordException(ex);

        }

    }

    /**
     * Only asks the presenter to load. The screen changes later, when the presenter calls
     * onGoalsLoaded.
     */
    @Override
    public void refresh() {
        goalsPresenter.getAllGoals();
    }


    /**
     * Add-or-edit dialog for child education goals. Unlike the marriage dialog, it offers every
     * child in the snapshot, so one child can have several education goals.
     */
    void showChildEducationDialog(ChildEducationGoal model) {
        final ChildEducationDialog childEducationDialog = new ChildEducationDialog(getActivity());
        childEducationDialog.setCancelable(false);
        // The dialog has already been created, but it is never shown when no goals have loaded.
        if (allGoals == null) return;
        childEducationDialog.setCallBack(model, allGoals.getUserChildList(), new ChildEducationDialog.ChildEducationCallBack() {
            @Override
            public void onDataReceived(ChildEducationGoal model) {
                goalsPresenter.saveChildEducation(model);
            }
        });
        childEducationDialog.show();
    }

    void showRetirementGoalDialog(RetirementGoal model) {
        RetirementDialog retirementDialog = new RetirementDialog(getActivity());
        retirementDialog.setCancelable(false);
        retirementDialog.setCallBack(model, new RetirementDialog.RetirementCallBack() {
            @Override
            public void onDataReceived(RetirementGoal retirementGoal) {
                goalsPresenter.saveRetirement(retirementGoal);
            }
        });
        retirementDialog.show();
    }

    /**
     * Progress is shown only when the host is HomeActivity. Under any other activity this and
     * hideProgress do nothing.
     */
    @Override
    public void showProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }


    boolean isDestroyed = false;

    /**
     * Rebuilds the child education cards from allGoals and sums their amounts into the section
     * total. For example, goals of 500000 and 250000 give a total of 750000, which is passed to
     * rupeeFormatFromLong for the label.
     */
    private void refreshChildEducationGoals() {
        // Clearing first keeps repeated loads from stacking duplicate cards.
        childEducationLayout.removeAllViews();
        // Display numbering starts at 1 and goes up by one per card in list order, so the labels
        // read "Item 1", "Item 2" and so on.
        int srNo = 1;
        long total = 0l;
        for (ChildEducationGoal model : allGoals.getChildEducationGoalList()) {
            // Inflating with a null parent drops the layout parameters declared in the item XML.
            // That is why explicit params are set before the card is added.
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goals_child_education_single_item, null);
            TextView childNameTextView = dynamicView.findViewById(R.id.childNameTextView);
            TextView educationTypeTextView = dynamicView.findViewById(R.id.educationTypeTextView);
            TextView educationPlaceTextView = dynamicView.findViewById(R.id.educationPlaceTextView);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView leftYearTextView = dynamicView.findViewById(R.id.leftYearTextView);

            // Appending an empty string turns null values into the text "null" instead of
            // throwing.
            childNameTextView.setText(model.getUserFamilyProfile().getName() + "");
            educationTypeTextView.setText(model.getGraduationType() + "");

            // Education place is filled only when a type is attached. Otherwise the view keeps
            // whatever text the item layout gives it.
            if (model.getChildEducationType() != null)
                educationPlaceTextView.setText(model.getChildEducationType().getName() + "");
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getAmount()) + "");
            leftYearTextView.setText(model.getYearLeft() + "");
            // The total uses the raw long amounts, not the formatted strings shown on each card.
            total = total + model.getAmount();

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            // The goal travels with its menu icon as a tag, and the click handler reads it back to
            // know which goal to edit or delete.
            moreImageView.setTag(model);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            // Each card's overflow icon opens a popup built from R.menu.options. Edit reopens the
            // matching dialog with this goal, and delete asks for confirmation first.
            moreImageView.setOnClickListener(v -> {
                ChildEducationGoal childEducationGoal = (ChildEducationGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                // The listener returns true for every item, marking the click handled whether or
                // not it matched edit or delete.
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showChildEducationDialog(childEducationGoal);
                    } else if (item.getItemId() == R.id.delete) {
                        // The presenter's delete runs only after the user confirms. Cancel does
                        // nothing, so the goal and the screen stay as they were.
                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteChildEducation(childEducationGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            // Cards fill the container's width, wrap their height and get a 10-pixel margin on
            // each side.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            childEducationLayout.addView(dynamicView);
        }
        totalChildEducation.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));
    }


    /**
     * Same card-building pattern as the education section, with a total of approxAmountRequired.
     * For example, 300000 plus 200000 gives 500000. Edit goes through showChildMarriageDialog,
     * which recomputes the children that may be offered.
     */
    private void refreshMarriageGoals() {
        childMarriageLayout.removeAllViews();
        int srNo = 1;
        long total = 0l;
        // allGoals.getChildMarriageGoal() is read directly here. onGoalsLoaded calls this method
        // only after checking that the list is non-null and not empty.
        for (ChildMarriageGoal model : allGoals.getChildMarriageGoal()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_child_marriage_single_item, null);
            TextView childNameTextView = dynamicView.findViewById(R.id.childNameTextView);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView expectedMarriageAgeTextView = dynamicView.findViewById(R.id.expectedMarriageAgeTextView);
            TextView childPresentAgeTextView = dynamicView.findViewById(R.id.childPresentAgeTextView);

            childNameTextView.setText(model.getUserFamilyProfile().getName() + "");
            childPresentAgeTextView.setText(model.getChildPresentAge() + "");
            expectedMarriageAgeTextView.setText(model.getExpectedMarriageAge() + "");
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getApproxAmountRequired()) + "");

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getApproxAmountRequired();
            moreImageView.setOnClickListener(v -> {
                ChildMarriageGoal marriageGoal = (ChildMarriageGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showChildMarriageDialog(marriageGoal);
                    } else if (item.getItemId() == R.id.delete) {
                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteChildMarriage(marriageGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            childMarriageLayout.addView(dynamicView);

        }
        totalChildMarriage.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));
    }


    /**
     * Builds retirement cards showing life expectancy, retirement age and expected yearly
     * expenses. The total is the sum of the yearly expenses.
     */
    private void refreshRetirementGoals() {
        retirementLayout.removeAllViews();
        int srNo = 1;
        long total = 0l;
        for (RetirementGoal model : allGoals.getRetirementGoalList()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_retirement_single_item, null);
            TextView lifeExpectancyTextView = dynamicView.findViewById(R.id.lifeExpectancyTextView);
            TextView yearOfExpenseTextView = dynamicView.findViewById(R.id.yearOfExpenseTextView);
            TextView retirementAgeTextView = dynamicView.findViewById(R.id.retirementAgeTextView);

            lifeExpectancyTextView.setText(model.getLifeExpectancy() + "");
            retirementAgeTextView.setText(model.getRetirementAge() + "");
            // The yearly expense figure is both shown on the card and added into the section total
            // below.
            yearOfExpenseTextView.setText(CommonUtil.rupeeFormatFromLong(model.getExpectedYearlyExpenses()) + "");
            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getExpectedYearlyExpenses();
            moreImageView.setOnClickListener(v -> {
                RetirementGoal retirementGoal = (RetirementGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showRetirementGoalDialog(retirementGoal);
                    } else if (item.getItemId() == R.id.delete) {
                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteRetirement(retirementGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            retirementLayout.addView(dynamicView);
        }
        totalRetirement.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));
    }


    /**
     * Builds car and home purchase cards with a total of approxAmountRequired. The title and the
     * down-payment row depend on how the purchase type compares with entries of
     * CommonConstants.purchaseTypes.
     */
    private void refreshPurchaseGoals() {
        carAndHomeLayout.removeAllViews();
        long total = 0l;
        int srNo = 1;
        for (PurchaseGoal model : allGoals.getPurchaseGoalList()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_purchase_single_item, null);
            TextView purchaseTypeTextView = dynamicView.findViewById(R.id.purchaseTypeTextView);
            TextView yearOfPurchaseTextView = dynamicView.findViewById(R.id.yearOfPurchaseTextView);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView downPaymentTextView = dynamicView.findViewById(R.id.downPaymentTextView);
            TextView downPaymentPercentLbl = dynamicView.findViewById(R.id.downPaymentPercentLbl);

            // When the type differs from purchaseTypes[0] and a dream-car type is attached, the
            // title becomes "type - name". In every other case only the type is shown.
            purchaseTypeTextView.setText("" + (!model.getPurchaseType().equals(CommonConstants.purchaseTypes[0]) && model.getDreamCarTypes() != null ? model.getPurchaseType() + " - " + model.getDreamCarTypes().getName() : model.getPurchaseType()));
            yearOfPurchaseTextView.setText(model.getYearOfPurchase() + "");
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getApproxAmountRequired()) + "");
            // A missing down-payment percentage is shown as "-".
            downPaymentTextView.setText("" + (model.getDownpaymentPercentage() == null ? "-" : model.getDownpaymentPercentage()));

            // For the purchaseTypes[1] type, the down-payment value and its label are hidden with
            // INVISIBLE, which keeps their space so the card layout stays aligned.
            if (model.getPurchaseType().equals(CommonConstants.purchaseTypes[1])) {
                downPaymentTextView.setVisibility(View.INVISIBLE);
                downPaymentPercentLbl.setVisibility(View.INVISIBLE);
            } else {
                downPaymentTextView.setVisibility(View.VISIBLE);
                downPaymentPercentLbl.setVisibility(View.VISIBLE);
            }

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getApproxAmountRequired();
            moreImageView.setOnClickListener(v -> {
                PurchaseGoal purchaseGoal = (PurchaseGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showPurchaseGoalDialog(purchaseGoal);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteCarHome(purchaseGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            carAndHomeLayout.addView(dynamicView);
        }
        totalCarAndHome.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));
    }


    /**
     * Builds vacation cards with start year and amount, summing amount into the section total.
     */
    private void refreshVacationGoals() {

        vacationLayout.removeAllViews();
        int srNo = 1;
        long total = 0l;
        for (VacationsGoal model : allGoals.getVacationsGoalList()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_vacation_single_item, null);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView startYearTextView = dynamicView.findViewById(R.id.startYearTextView);
            TextView vacationTypeTextView = dynamicView.findViewById(R.id.vacationTypeTextView);

            startYearTextView.setText(model.getStartYear() + "");
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getAmount()) + "");
            // A null vacation type leaves the label empty. Type VACATION_TYPE[0], or any type with
            // no international sub-type attached, shows just the type. Otherwise the label reads
            // "type - sub-type name".
            if (model.getVactaionType() != null)
                vacationTypeTextView.setText("" + (model.getVactaionType().equals(CommonConstants.VACATION_TYPE[0]) || model.getInternationalVacationTypes() == null ? model.getVactaionType() : model.getVactaionType() + " - " + model.getInternationalVacationTypes().getName()));
            else
                vacationTypeTextView.setText("");

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getAmount();
            moreImageView.setOnClickListener(v -> {
                VacationsGoal vacationsGoal = (VacationsGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showVacationsGoalDialog(vacationsGoal);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteVacation(vacationsGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            vacationLayout.addView(dynamicView);
        }
        totalVacation.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));
    }


    /**
     * Builds parent support cards with year of expense, amount and parent name, summing amount
     * into the section total.
     */
    private void refreshParentSupportGoals() {
        parentSupportLayout.removeAllViews();
        int srNo = 1;
        long total = 0l;
        for (ParentSupportGoal model : allGoals.getParentSupportGoalList()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_parent_support_single_item, null);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView yearOfExpenseTextView = dynamicView.findViewById(R.id.yearOfExpenseTextView);
            TextView parentNameTextView = dynamicView.findViewById(R.id.parentNameTextView);

            yearOfExpenseTextView.setText(model.getYearOfExpense() + "");
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getAmount()) + "");
            // A null parent name is shown as empty text instead of the string "null".
            parentNameTextView.setText("" + (model.getUserFamilyProfile().getName() != null ? model.getUserFamilyProfile().getName() : ""));

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getAmount();
            moreImageView.setOnClickListener(v -> {
                ParentSupportGoal parentSupportGoal = (ParentSupportGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showParentSupportDialog(parentSupportGoal);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteParentSupportGoal(parentSupportGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            parentSupportLayout.addView(dynamicView);
        }
        totalParentSupport.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));

    }


    /**
     * Builds free-form goal cards with name, amount required and target year, summing
     * amountRequired into the section total.
     */
    private void refreshOtherGoals() {
        otherGoalsLayout.removeAllViews();
        int srNo = 1;
        long total = 0l;
        for (OtherGoal model : allGoals.getOtherGoalList()) {
            CardView dynamicView = (CardView) getLayoutInflater().inflate(R.layout.layout_goal_other_single_item, null);
            TextView amountTextView = dynamicView.findViewById(R.id.amountTextView);
            TextView yearOfGoalTextView = dynamicView.findViewById(R.id.yearOfGoalTextView);
            TextView goalNameTextView = dynamicView.findViewById(R.id.goalNameTextView);

            // The name is concatenated with an empty string, so a null name appears as the text
            // "null".
            goalNameTextView.setText("" + model.getName());
            amountTextView.setText(CommonUtil.rupeeFormatFromLong(model.getAmountRequired()) + "");
            yearOfGoalTextView.setText(model.getYearOfGoal() + "");

            ImageView moreImageView = dynamicView.findViewById(R.id.moreImage);
            TextView itemNumber = dynamicView.findViewById(R.id.itemNumber);
            itemNumber.setText("Item " + (srNo++));
            moreImageView.setTag(model);
            total = total + model.getAmountRequired();
            moreImageView.setOnClickListener(v -> {
                OtherGoal otherGoal = (OtherGoal) v.getTag();
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.options, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.edit) {
                        showOtherGoalDialog(otherGoal);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                goalsPresenter.deleteOtherGoal(otherGoal);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    return true;
                });
                popup.show();
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            dynamicView.setLayoutParams(params);
            otherGoalsLayout.addView(dynamicView);
        }
        totalOthersGoal.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(total));

    }

    /**
     * Marks the fragment as destroyed and passes the teardown on to the presenter created in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Relies on onCreateView having run, because goalsPresenter is only assigned there.
        goalsPresenter.onDestroy();
    }
}
