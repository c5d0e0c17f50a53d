/*
 * Runs the app's main screen: a navigation drawer holding an expandable menu, a bottom tab bar,
 * and one content frame (R.id.frame) into which the open* methods place fragments. On creation it
 * picks the first screen from launch-intent extras, the first-login flag or the stored preference
 * choice, then asks HomePresenter and NotificationPresenter for side-menu items, plan amounts,
 * active products and notifications. Presenter callbacks store results through
 * SharedPreferenceController and rebuild the drawer menu, so the menu's header order changes with
 * server data and plans. Click positions in the drawer are mapped to screens by index, so
 * prepareListData and the click handlers must agree on that order. Back presses go to the current
 * fragment's WebView history before the fragment back stack.
 */
package com.cylalia.investyadnya.investyadnya;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.ExpandableListAdapter;
import com.cylalia.investyadnya.common.BaseActivity;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.fragments.DashBoard.DashBoardFragment;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.ChoicePreferenceDialog;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.IncompleteProfileDialog;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.UserPlanExpireDialog;
import com.cylalia.investyadnya.fragments.Ebooks.EBookFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs.WelcomeDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Main.FinancialFragment;
import com.cylalia.investyadnya.fragments.FreeVideos.FreeVideosFragment;
import com.cylalia.investyadnya.fragments.ModelPortfolio.ModelPortfolioFragment;
import com.cylalia.investyadnya.fragments.ModelPortfolio.ModelPortfolioNewFragment;
import com.cylalia.investyadnya.fragments.Notifications.NotificationInteractorImpl;
import com.cylalia.investyadnya.fragments.Notifications.NotificationPresenter;
import com.cylalia.investyadnya.fragments.Notifications.NotificationPresenterImpl;
import com.cylalia.investyadnya.fragments.Notifications.NotificationView;
import com.cylalia.investyadnya.fragments.Notifications.NotificationsFragment;
import com.cylalia.investyadnya.fragments.Others.OthersFragment;
import com.cylalia.investyadnya.fragments.PortfolioTracker.PortfolioTrackerFragment;
import com.cylalia.investyadnya.fragments.Setting.assumption.AssumptionFragment;
import com.cylalia.investyadnya.fragments.Stock.StockFragment;
import com.cylalia.investyadnya.fragments.Subscription.StockSubscriptionFragment;
import com.cylalia.investyadnya.fragments.SubscriptionDetail.StockSubscriptionDetailFragment;
import com.cylalia.investyadnya.fragments.SupportChat.SupportChatFragment;
import com.cylalia.investyadnya.fragments.advice.AdviceFragment;
import com.cylalia.investyadnya.fragments.eLearning.ELearningFragment;
import com.cylalia.investyadnya.fragments.fundometer.FundoMeterFragment;
import com.cylalia.investyadnya.fragments.report.PaymentFragment;
import com.cylalia.investyadnya.fragments.report.ReportFragment;
import com.cylalia.investyadnya.model.ExpandedMenuModel;
import com.cylalia.investyadnya.model.Notification;
import com.cylalia.investyadnya.model.NotificationTokens;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;

/**
 * Acts as the view for HomePresenter and NotificationPresenter, so their network results come back
 * through the overridden callbacks below. It also listens for drawer item selection, tab clicks
 * and connectivity changes.
 */
public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        ProgressInterface, HomeView, NotificationView, InternetConnectivityListener {

    DrawerLayout drawer;
    Toolbar toolbar;
    ExpandableListView expandableList;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Header rows of the drawer menu, rebuilt in place by prepareListData; a header's index is
     * what the group and child click handlers switch on.
     */
    List<ExpandedMenuModel> listDataHeader;
    /**
     * Child rows keyed by the header object they belong to; only a few headers get an entry, and
     * the rest have no children and act as direct links.
     */
    HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> listDataChild;
    NavigationView navigationView;
    /**
     * Reassigned by each open* method and null until the first of them runs; onBackPressed treats
     * null as "no fragment history yet" and falls back to default back handling.
     */
    public FragmentManager mFragmentManager;

    FragmentTransaction mFragmentTransaction;
    TextView mUserNameTextView;

    UserModel userModel;
    /**
     * Holds the launch notification type. While it is non-null, showNoDataMessage skips the
     * incomplete-profile dialog once and then clears it, so that dialog does not cover a screen
     * opened from a notification.
     */
    String NotificationType = null;
    /**
     * Kept so showNoDataMessage can check whether an incomplete-profile dialog is already showing
     * before it creates another.
     */
    public IncompleteProfileDialog incompleteProfileDialog = null;
    ChoicePreferenceDialog choicePreferenceDialog = null;
    public UserPlanExpireDialog userPlanExpireDialog = null;
    TextView counter;
    RelativeLayout badge;
    ImageView notification;
    /**
     * Last notification id seen, read back from preferences on every notification response and
     * compared with the newest id to decide whether to light the badge.
     */
    String recentNotificationId = null;
    DownloadManager downloadManager;
    LinearLayout stockLL, homeLL, mfLL, moreLL, model_LL;
    TextView txt_stock, txt_home, txt_mf, txt_more, txt_model;
    InternetAvailabilityChecker mInternetAvailabilityChecker;
    Snackbar snackbar;
    /**
     * Server-driven menu entries; null until onGetSideMenuItems runs. Whether the "Portfolio
     * Tracker" and "Mutual Fund" entries exist and are showing decides which extra headers appear
     * and how drawer positions map to screens.
     */
    List<SideMenuItem> sideMenuItems = null;
    /**
     * These fragment instances are created once and reused by the open* methods, which lets
     * onBackPressed reach each one's WebView through these fields.
     */
    ModelPortfolioFragment modelPortFragment;
    FundoMeterFragment fundoMeterFragment;
    StockFragment stockFragment;
    StockSubscriptionFragment stockSubscriptionFragment;
    EBookFragment eBookFragment;
    /**
     * Unlike the others, replaced with a new instance on every openeLearning call, so this field
     * always points at the most recently opened eLearning screen.
     */
    ELearningFragment eLearningFragment;
    String currentVErsion, latestVersion;
    /**
     * Set when the activity was opened from a notification that leads to a content screen; the
     * next notification response then marks the newest notification read, and the read-status
     * callbacks clear it again.
     */
    boolean isFromNotification = false;
    private HomePresenter homePresenter;
    NotificationPresenter notificationPresenter;

    /**
     * Set to true just before the model-portfolio transaction-history entry is opened; nothing in
     * this class sets it back to false.
     */
    public static boolean transUrlValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        // The shared fragment instances must exist before checkIntentMessage runs, since it may
        // open one of them straight away.
        modelPortFragment = new ModelPortfolioFragment();
        fundoMeterFragment = new FundoMeterFragment();
        stockSubscriptionFragment = new StockSubscriptionFragment();
        eBookFragment = new EBookFragment();
        stockFragment = new StockFragment();

        setSupportActionBar(toolbar);

        setTitle("");

        // Both presenters call back into this activity, which is why it implements HomeView and
        // NotificationView.
        homePresenter = new HomePresenterImpl(this, this, new HomeInteractorImpl());
        notificationPresenter = new NotificationPresenterImpl(getApplicationContext(), this, new NotificationInteractorImpl());
        // IS_PROF_INC_SHOWN works as a gate between two dialogs: while true, showNoDataMessage
        // will not show the incomplete-profile dialog, and onUserExpirePlanFailure may show the
        // choice dialog. redirectAsPerPreferenceChoice and the choice dialog's dismissal set it to
        // false.
        SharedPreferenceController.getInstance().setBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN", true);

        // Built once and reused by openChoicePrefDialog; its dismiss listener is attached further
        // down, after the intent has been handled.
        choicePreferenceDialog = new ChoicePreferenceDialog(this, homePresenter);
        getSupportActionBar().setIcon(R.drawable.ic_logo_home);

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // From here on, onInternetConnectivityChanged shows or hides the offline snackbar.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        drawer = findViewById(R.id.drawer_layout);
        stockLL = findViewById(R.id.stockLL);
        homeLL = findViewById(R.id.homeLL);
        model_LL = findViewById(R.id.model_LL);
        mfLL = findViewById(R.id.mfLL);
        moreLL = findViewById(R.id.moreLL);

        txt_home = findViewById(R.id.txt_home);
        txt_stock = findViewById(R.id.txt_stock);
        txt_model = findViewById(R.id.txt_model);
        txt_mf = findViewById(R.id.txt_mf);
        txt_more = findViewById(R.id.txt_more);

        homeLL.setOnClickListener(this);
        stockLL.setOnClickListener(this);
        model_LL.setOnClickListener(this);
        mfLL.setOnClickListener(this);
        moreLL.setOnClickListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) ;

        drawer.addDrawerListener(toggle);

        toggle.syncState();
        // The default hamburger indicator is turned off and replaced by a custom icon, so opening
        // the drawer depends on the navigation click listener below rather than the toggle's own
        // handling.
        toggle.setDrawerIndicatorEnabled(false);
        // Tapping the toolbar icon opens the drawer and hides the soft keyboard so it does not
        // stay over the menu.
        toggle.setToolbarNavigationClickListener(view -> {
            drawer.openDrawer(Gravity.START);
            hideKeyboard();
        });
        toggle.setHomeAsUpIndicator(R.drawable.navigation_icon);

        navigationView = findViewById(R.id.nav_view);

        // get the listview
        expandableList = findViewById(R.id.navigationmenu);

        // preparing list data
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // On this first pass sideMenuItems is still null, so no tracker or mutual-fund header is
        // built; the menu is rebuilt once the side-menu response or failure arrives.
        prepareListData();

        // The adapter receives the same list and map objects that prepareListData fills, so later
        // in-place rebuilds change what it shows.
        expandableListAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild, expandableList, sideMenuItems);
        // setting list adapter
        expandableList.setAdapter(expandableListAdapter);
        expandableListAdapter.notifyDataSetChanged();

        navigationView.setNavigationItemSelectedListener(this);


        mUserNameTextView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.mUserNameTextView);
        notification = navigationView.getHeaderView(0).findViewById(R.id.notification);
        badge = navigationView.getHeaderView(0).findViewById(R.id.badge);
        counter = navigationView.getHeaderView(0).findViewById(R.id.counter);

        // Listview Group click listener
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

                // The header layout depends on the tracker entry, so the set of positions that
                // expand is chosen from it on every click rather than once.
                SideMenuItem portfolioTrackerItem = getPortfolioTrackerObject(sideMenuItems);

                // With the tracker showing, headers 0, 3, 4 and 5 (planner, stock, model
                // portfolio, fund-o-meter) expand or collapse, and every other position opens a
                // screen; the position-2 branch and the final branch do the same thing.
                if (HomeActivity.this.sideMenuItems != null && HomeActivity.this.sideMenuItems.size() > 0 && portfolioTrackerItem != null && portfolioTrackerItem.getShowing()) {
                    if (groupPosition == 0 || groupPosition == 3 || groupPosition == 4 || groupPosition == 5) {
                        handleCollapsingIcons(parent, view, groupPosition);
                        return true;
                    } else if (groupPosition == 2) {
                        onDrawerGroupItemClick(groupPosition);
                        return true;
                    } else {
                        onDrawerGroupItemClick(groupPosition);
                        return true;
                    }

                } else {

                    // Without the tracker, only the planner (0) and stock (2) headers expand.
                    // Every other position, including 3 and 4, goes to onDrawerGroupItemClick and
                    // opens a screen directly.
                    if (groupPosition == 0 || groupPosition == 2) {
                        // Returning true consumes the click so the list's built-in expand handling
                        // does not toggle the group a second time.
                        handleCollapsingIcons(parent, view, groupPosition);
                        return true;
                    } else {
                        onDrawerGroupItemClick(groupPosition);
                        return true;
                    }
                }

            }
        });

        // Listview on child click listener
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // All child rows are routed by group and child index; returning true tells the
                // list the click was handled.
                onDrawerChildItemClick(groupPosition, childPosition);
                return true;
            }
        });

        // The bell icon in the drawer header closes the drawer before it opens the notifications
        // screen.
        notification.setOnClickListener(v -> {
            drawer.closeDrawer(Gravity.START);
            openNotifications();
        });

        // May be null when no user is stored; the name label and token update below are skipped in
        // that case.
        userModel = SharedPreferenceController.getInstance().getUser(this);

        // Runs before the presenter calls below, so the first screen is committed before any
        // network callback reads the current fragment.
        checkIntentMessage();

        if (userModel != null) {
            mUserNameTextView.setText(userModel.getFirstName() + " " + userModel.getLastName());
            // updateFirebaseToken sets FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED itself when it
            // fetches a token, so this call only runs once that flag has been stored as true.
            if (SharedPreferenceController.getInstance().getBooleanValue(this, "FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED"))
                updateFirebaseToken();


        }

        // Dismissing the preference dialog clears the gate flag and then requests the
        // profile-completion status, so the incomplete-profile dialog can follow it.
        choicePreferenceDialog.setOnDismissListener(dialog -> {
            SharedPreferenceController.getInstance().setBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN", false);
            getUserProfileCompleteStatus();

        });


        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Starts a callback chain: onGetSideMenuItems or onSideMenuItemsFailure rebuild the menu
        // and call refreshUserPlans, whose result arrives in getUserPlanData and rebuilds it again
        // with the stored plans.
        getSideMenuItems();

        refreshPlanAmounts();
        getNotifications();

        // The active products stored by onUserActiveProductLoaded decide whether the
        // model-portfolio menu gets its Dashboard child on the next rebuild.
        homePresenter.getUserActiveProducts();
        // Runs the store-page version check off the main thread; its onPostExecute may show the
        // update dialog.
        new GetLatestVersion().execute();

    }

    @Override
    public void onClick(View v) {

        // Each tab colors its own label blue and the other four grey, then opens its screen. The
        // stock tab opens the stock dashboard, home opens the dashboard, and the model, mf and
        // more tabs all call openModelPortfolio with the paid portfolio URL.
        switch (v.getId()) {
            case R.id.stockLL:
                txt_stock.setTextColor(Color.parseColor("#6495ED"));
                txt_home.setTextColor(Color.parseColor("#c9ccd0"));
                txt_model.setTextColor(Color.parseColor("#c9ccd0"));
                txt_mf.setTextColor(Color.parseColor("#c9ccd0"));
                txt_more.setTextColor(Color.parseColor("#c9ccd0"));
                openStockFragment(CommonConstants.stockDashboardUrl, null);

                break;
            case R.id.homeLL:
                txt_home.setTextColor(Color.parseColor("#6495ED"));
                txt_stock.setTextColor(Color.parseColor("#c9ccd0"));
                txt_model.setTextColor(Color.parseColor("#c9ccd0"));
                txt_mf.setTextColor(Color.parseColor("#c9ccd0"));
                txt_more.setTextColor(Color.parseColor("#c9ccd0"));
                openDashBoard();

                break;

            case R.id.model_LL:
                txt_model.setTextColor(Color.parseColor("#6495ED"));
                txt_home.setTextColor(Color.parseColor("#c9ccd0"));
                txt_stock.setTextColor(Color.parseColor("#c9ccd0"));
                txt_mf.setTextColor(Color.parseColor("#c9ccd0"));
                txt_more.setTextColor(Color.parseColor("#c9ccd0"));
                openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);

                break;
            case R.id.mfLL:
                txt_mf.setTextColor(Color.parseColor("#6495ED"));
                txt_model.setTextColor(Color.parseColor("#c9ccd0"));
                txt_home.setTextColor(Color.parseColor("#c9ccd0"));
                txt_stock.setTextColor(Color.parseColor("#c9ccd0"));
                txt_more.setTextColor(Color.parseColor("#c9ccd0"));
                openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);


                break;
            case R.id.moreLL:
                txt_more.setTextColor(Color.parseColor("#6495ED"));
                txt_mf.setTextColor(Color.parseColor("#c9ccd0"));
                txt_model.setTextColor(Color.parseColor("#c9ccd0"));
                txt_home.setTextColor(Color.parseColor("#c9ccd0"));
                txt_stock.setTextColor(Color.parseColor("#c9ccd0"));
                openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);


                break;

            default:
                break;
        }

    }

    /**
     * The header row must contain an ImageView with id iconEx. The arrow shows ic_drop when
     * collapsed and ic_up when expanded, and it is updated here because the click is consumed
     * before the list's own handling runs.
     */
    private void handleCollapsingIcons(ExpandableListView parent, View view, int groupPosition) {

        ImageView ivExpandableIcon = view.findViewById(R.id.iconEx);
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
            ivExpandableIcon.setImageResource(R.drawable.ic_drop);
        } else {
            parent.expandGroup(groupPosition);
            ivExpandableIcon.setImageResource(R.drawable.ic_up);
        }
    }


    /**
     * Only a non-empty notificationType extra leads to a specific screen; names are matched
     * ignoring case. Stock, eBook, ModelPortfolio, freevideo and StockSubscription also set
     * isFromNotification, while Chat, planExpiry and Custom do not.
     */
    void checkIntentMessage() {

        if (getIntent().getExtras() != null) {
            String notificationType = getIntent().getExtras().getString("notificationType");
            String userExpPlan = getIntent().getExtras().getString("userExpPlan");
            // Stored separately from the local copy so showNoDataMessage can later skip one
            // incomplete-profile dialog for this launch.
            NotificationType = getIntent().getExtras().getString("notificationType");
            String blogUrl = getIntent().getExtras().getString("blogURL");
            String freeVideoId = getIntent().getExtras().getString("freeVideoId");

            if (notificationType != null && !notificationType.isEmpty()) {
                if (notificationType.equalsIgnoreCase("Chat")) {
                    openContactUs();

                } else if (notificationType.equalsIgnoreCase("StockSubscription")) {
                    openStockFragment(CommonConstants.stockDashboardUrl, null);
                    isFromNotification = true;


                } else if (notificationType.equalsIgnoreCase("eBook")) {

                    // Users with the video subscription plan land on the attachments page with
                    // containsEbook=true appended; everyone else gets the stock dashboard.
                    if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {

                        openStockFragment(CommonConstants.stockAttachmentsURL + "?containsEbook=true", null);

                    } else {
                        openStockFragment(CommonConstants.stockDashboardUrl, null);

                    }
                    isFromNotification = true;

                } else if (notificationType.equalsIgnoreCase("ModelPortfolio")) {
                    // A null portfolio URL with a blog URL makes openModelPortfolio pass only the
                    // article address to the fragment.
                    openModelPortfolio(null, blogUrl);
                    isFromNotification = true;

                } else if (notificationType.equalsIgnoreCase("planExpiry")) {
                    // The extra userExpPlan is turned into a query fragment by
                    // CommonUtil.createUrl and appended to the buy-plan address built in
                    // openPaymentfragment.
                    openPaymentfragment(CommonUtil.createUrl(userExpPlan));
                } else if (notificationType.equalsIgnoreCase("Custom")) {
                    openNotifications();
                } else if (notificationType.equalsIgnoreCase("freevideo")) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // The free video plays in a separate full-screen activity, which receives the
                    // id from the freeVideoId extra.
                    Intent intent = new Intent(getApplicationContext(), VideoFullScreenActivity.class);
                    intent.putExtra("videoId", freeVideoId);
                    startActivity(intent);
                    isFromNotification = true;

                } else if (notificationType.equalsIgnoreCase("Stock")) {
                    openStockFragment(null, blogUrl);
                    isFromNotification = true;

                } else {

                    // An unknown type falls back to the stored preference choice, the same as a
                    // launch with no type.
                    redirectAsPerPreferenceChoice();
                }

            } else {
                redirectAsPerPreferenceChoice();


            }
        } else {
            // FIRST_LOGIN is cleared before anything opens, so the financial profile and welcome
            // dialog appear only once. The profile fragment is added without a back-stack entry.
            if (SharedPreferenceController.getInstance().getBooleanValue(this, "FIRST_LOGIN")) {
                SharedPreferenceController.getInstance().setBooleanValue(this, "FIRST_LOGIN", false);
                openFinancialFirstTimeProfile();
                openWelComeDialog();


            } else {
                redirectAsPerPreferenceChoice();
            }
        }
    }

    void openWelComeDialog() {
        // The message is HTML, so Html.fromHtml renders its bold and colored font tags inside the
        // dialog.
        WelcomeDialog welcomeDialog = new WelcomeDialog(HomeActivity.this);
        welcomeDialog.setMessage(Html.fromHtml("Welcome to <b><font color=\"#07518F\" style=\"font-weight:bold\">Acme</font><font color=\"#E92424\" style=\"font-weight:bold\">Money</font></b>. " +
                "Please complete your financial profile to get better advice."
        ));
        welcomeDialog.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closing the drawer does not end the back handling; the same press still goes on to the
        // current fragment below.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (mFragmentManager != null) {
            // Only the fragment types with a stored instance route back presses into their
            // WebView, using the activity's field rather than the found fragment; all others use
            // default back-stack handling.
            Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
            if (currentFragment instanceof StockFragment) {
                WebView mStockWebView = stockFragment.stockWebView;
                handleWebViewBackPress(mStockWebView);
            } else if (currentFragment instanceof ModelPortfolioFragment) {
                WebView modelPortfolioWebView = modelPortFragment.modelPortfolioWebview;
                handleWebViewBackPress(modelPortfolioWebView);
            } else if (currentFragment instanceof FundoMeterFragment) {
                WebView fundometerWebView = fundoMeterFragment.fundometer_Webview;
                handleWebViewBackPress(fundometerWebView);
            } else if (currentFragment instanceof EBookFragment) {
                WebView eBookWebView = eBookFragment.eBookWebView;
                handleWebViewBackPress(eBookWebView);
            } else if (currentFragment instanceof StockSubscriptionFragment) {
                WebView subscriptionWebView = stockSubscriptionFragment.subscriptionWebView;
                handleWebViewBackPress(subscriptionWebView);
            } else if (currentFragment instanceof ELearningFragment) {
                WebView eLearningWebView = eLearningFragment.freeVideosWebview;
                handleWebViewBackPress(eLearningWebView);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Header positions shift with the tracker and mutual-fund entries, so three switch tables are
     * kept: tracker only, mutual fund showing (with or without tracker), and neither. Position 0,
     * and the stock header, are left to the group click handler and do nothing here.
     */
    private void onDrawerGroupItemClick(int groupPosition) {
        drawer.closeDrawer(GravityCompat.START);

        // Mutual Fund follows Fund-O-Meter: index 6 with the tracker, 5 without.
        SideMenuItem portfolioTrackerItem = getPortfolioTrackerObject(sideMenuItems);
        SideMenuItem mutualFundItem = getMutualFundObject(sideMenuItems);
        if (sideMenuItems != null && sideMenuItems.size() > 0 && portfolioTrackerItem != null && portfolioTrackerItem.getShowing() && (mutualFundItem == null || !mutualFundItem.getShowing())) {
            // Tracker-only layout: 0 planner, 1 report, 2 tracker, 3 stock, 4 model portfolio, 5
            // fund-o-meter, 6 eLearning, 7 eBooks, 8 free videos, 9 contact, 10 settings, which
            // opens OthersFragment.
            switch (groupPosition) {

                case 1:
                    openReport();
                    break;
                case 2:
                    if (portfolioTrackerItem.getShowing()) openPortfolioTrackerFragment(portfolioTrackerItem.getUrl());
                    break;
                case 4:
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                    break;
                case 5:
                    openFundoMeter(CommonConstants.paidFundoMeterURL, null);
                    break;
                case 6:
                    openeLearning();
                    break;
                case 7:
                    openE_Books();
                    break;
                case 8:
                    openFreeVideos();
                    break;
                case 9:
                    openContactUs();
                    break;
                case 10:
                    openOthers();
                    break;
                case 11:
                    openeLearning();
                    break;
            }
        } else if (sideMenuItems != null && sideMenuItems.size() > 0 && mutualFundItem != null && mutualFundItem.getShowing()) {
            // Without the tracker, every header from Stock on sits one place higher.
            if ((portfolioTrackerItem == null || !portfolioTrackerItem.getShowing()) && groupPosition > 1) groupPosition++;
            switch (groupPosition) {

                case 1:
                    openReport();
                    break;
                case 2:
                    if (portfolioTrackerItem != null && portfolioTrackerItem.getShowing()) openPortfolioTrackerFragment(portfolioTrackerItem.getUrl());
                    break;
                case 4:
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                    break;
                case 5:
                    openFundoMeter(CommonConstants.paidFundoMeterURL, null);
                    break;
                case 6:
                    // The mutual-fund entry reuses PortfolioTrackerFragment, which loads whatever
                    // URL the server entry provides.
                    if (mutualFundItem.getShowing()) openPortfolioTrackerFragment(mutualFundItem.getUrl());
                    break;
                case 7:
                    openeLearning();
                    break;
                case 8:
                    openE_Books();
                    break;
                case 9:
                    openFreeVideos();
                    break;
                case 10:
                    openContactUs();
                    break;
                case 11:
                    openOthers();
                    break;
                case 12:
                    openeLearning();
                    break;
            }
        } else {
            // Plain layout: 0 planner, 1 report, 2 stock, 3 model portfolio, 4 fund-o-meter, 5
            // eLearning, 6 eBooks, 7 free videos, 8 contact, 9 settings.
            switch (groupPosition) {
                case 1:
                    openReport();
                    break;
                case 3:
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                    break;
                case 4:
                    openFundoMeter(CommonConstants.paidFundoMeterURL, null);
                    break;
                case 5:
                    openeLearning();
                    break;
                case 6:
                    openE_Books();
                    break;
                case 7:
                    openFreeVideos();
                    break;
                case 8:
                    openContactUs();
                    break;
                case 9:
                    openOthers();
                    break;
            }
        }


    }

    /**
     * Child indices must match the child lists built in prepareListData and trimmed by the
     * adapter, since each case picks a screen by position alone.
     */
    void onDrawerChildItemClick(int groupPosition, int childPosition) {
        drawer.closeDrawer(GravityCompat.START);

        switch (groupPosition) {

            case 0://finplanner
                switch (childPosition) {
                    case 0:
                        openDashBoard();
                        break;
                    case 1:
                        openFinancialProfile();
                        break;
                    case 2:
                        // Position 2 of the planner group is the "Advice" row; it may open the
                        // server's Calculator page instead, depending on the side-menu response.
                        openItemBasedOnResponse(childPosition);
                        break;
                    case 3:
                        openAdvice();
                        break;
                }
                break;
            case 2:
            // Groups 2 and 3 both lead to stock children because the stock header sits at 2
            // without the tracker and at 3 with it.
            case 3://Stock-O-Meter
                // Which child table is used depends on the stored plans, since subscribers see a
                // longer stock list with Watchlist and Business Houses.
                ArrayList<String> userPlans = SharedPreferenceController.getInstance().getUserPlans(getApplicationContext());
                if (userPlans != null && userPlans.size() > 0 && userPlans.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                    openStockOMeterChilds(childPosition);
                } else {
                    openStockOmeterChildsWhenNotSubscribed(childPosition);
                }

                break;
            case 4: //model portfolio
                openModelPortfolioChilds(childPosition);
                break;
            case 5://Fund - O - Meter
                userPlans = SharedPreferenceController.getInstance().getUserPlans(getApplicationContext());
                // Either the mutual-fund plan or the combined tax-plus-mutual-fund plan string
                // gives the full list; these are the same two checks prepareListData uses to add
                // the extra fund rows.
                if (userPlans != null && userPlans.size() > 0 && userPlans.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
                    openfundoMeterChilds(childPosition);
                } else if (userPlans != null && userPlans.size() > 0 && userPlans.contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
                    openfundoMeterChilds(childPosition);
                } else {
                    openfundoMeterNotSubscribredChilds(childPosition);
                }
                break;
        }
    }


    /**
     * Matches the seven rows without a plan: All Categories, Fund Manager, Screens, SIP
     * Calculator, AMCs, Portfolio Overlap and Articles.
     */
    private void openfundoMeterNotSubscribredChilds(int childPosition) {
        switch (childPosition) {
            case 0:

                openFundoMeter(CommonConstants.fundometerMutualFundReturns, null);

                break;
            case 1:
                openFundoMeter(CommonConstants.fundometerFundManager, null);
                break;
            case 2:
                openFundoMeter(CommonConstants.fundometerFundScreens, null);
                break;
            case 3:
                openFundoMeter(CommonConstants.fundometermutualsipcalculator, null);
                break;
            case 4:
                openFundoMeter(CommonConstants.fundometerAmc, null);
                break;
            case 5:
                openFundoMeter(CommonConstants.fundometermutualportfoliooverlap, null);
                break;
            case 6:
                openFundoMeter(CommonConstants.fundometerMutualFundArticles, null);
                break;
        }
    }

    /**
     * Matches the eleven rows built for a mutual-fund plan. Example: index 6 is "Step-Up SIP
     * Calculator", which exists only with the plan, so the same index in the unsubscribed table is
     * Articles instead.
     */
    private void openfundoMeterChilds(int childPosition) {
        switch (childPosition) {
            case 0:

                openFundoMeter(CommonConstants.fundometerDashboardURL, null);

                break;
            case 1:
                openFundoMeter(CommonConstants.fundometerWatchlist, null);
                break;
            case 2:
                openFundoMeter(CommonConstants.fundometerMutualFundReturns, null);
                break;
            case 3:
                openFundoMeter(CommonConstants.fundometerFundManager, null);
                break;
            case 4:
                openFundoMeter(CommonConstants.fundometerFundScreens, null);
                break;
            case 5:
                openFundoMeter(CommonConstants.fundometermutualsipcalculator, null);
                break;
            case 6:
                openFundoMeter(CommonConstants.fundometermutualsipclEnhancement, null);
                break;
            case 7:
                openFundoMeter(CommonConstants.fundometerAmc, null);
                break;
            case 8:
                openFundoMeter(CommonConstants.fundometermutualportfoliooverlap, null);
                break;
            case 9:
                openFundoMeter(CommonConstants.fundometerStockHeldbymf, null);
                break;
            case 10:
                openFundoMeter(CommonConstants.fundometerMutualFundArticles, null);
                break;
        }
    }

    /**
     * With a model-portfolio subscription a Dashboard row is prepended, so every other row moves
     * down one. Example: "Articles" is child 2 when subscribed and child 1 when not.
     */
    private void openModelPortfolioChilds(int childPosition) {
        if (CommonUtil.checkIsModelPortfolioSubscribed(SharedPreferenceController.getInstance().getUserActiveProduct(this))) //if user have dashboard... then 0 th index is used for dashboard
        {
            switch (childPosition) {
                case 0:
                    openModelPortfolio(CommonConstants.modelPortfolioDashboardURL, null);
                    break;
                case 1:
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                    break;
                case 2:
                    // Clearing blogURL on the shared instance, together with a null URL and an
                    // empty blog string, opens the articles view without a leftover article
                    // address.
                    modelPortFragment.blogURL=null;
                    openModelPortfolio(null, "");
                    break;
                case 3:
                    openModelPortfolio(CommonConstants.modelPortfolioAttachments, "");
                    break;
                case 4:
                    // The static flag is set before the fragment opens.
                    transUrlValue= true;
                    openModelPortfolio(CommonConstants.modelPortfoliotransactionhistoryURL, "");
                    break;
            }
        } else {
            switch (childPosition) {
                case 0:
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                    break;
                case 1:
                    modelPortFragment.blogURL=null;
                    openModelPortfolio(null, "");
                    break;
                case 2:
                    openModelPortfolio(CommonConstants.modelPortfolioAttachments, "");
                    break;
                case 3:
                    transUrlValue= true;
                    openModelPortfolio(CommonConstants.modelPortfoliotransactionhistoryURL, "");
                    break;
            }
        }
    }

    /**
     * Seven rows for video-plan subscribers, in the same order as the stock children in
     * prepareListData.
     */
    private void openStockOMeterChilds(int childPosition) {

        switch (childPosition) {
            case 0:
                openStockFragment(CommonConstants.stockDashboardUrl, null);
                break;
            case 1:
                openStockFragment(CommonConstants.watchlistListUrl, null);
                break;
            case 2:
                openStockFragment(CommonConstants.companyListUrl, null);
                break;
            case 3:
                openStockFragment(CommonConstants.sectorsListUrl, null);
                break;
            case 4:
                openStockFragment(CommonConstants.stockArticleURL, null);
                break;
            case 5:
                openStockFragment(CommonConstants.stockAttachmentsURL, null);
                break;
            case 6:
                openStockFragment(CommonConstants.business_houses_URL, null);
                break;

        }
    }

    /**
     * Five rows without the plan. Position 1 goes to the company list, where the subscribed table
     * has the watchlist, because Watchlist and Business Houses are not in this list.
     */
    private void openStockOmeterChildsWhenNotSubscribed(int childPosition) {

        switch (childPosition) {
            case 0:
                openStockFragment(CommonConstants.stockDashboardUrl, null);
                break;
            case 1:
                openStockFragment(CommonConstants.companyListUrl, null);
                break;
            case 2:
                openStockFragment(CommonConstants.sectorsListUrl, null);
                break;
            case 3:
                openStockFragment(CommonConstants.stockArticleURL, null);
                break;
            case 4:
                openStockFragment(CommonConstants.stockAttachmentsURL, null);
                break;
        }
    }

    /**
     * Only child position 2 is handled. When the server sent a showing "Calculator" entry, its URL
     * opens in the web fragment; with no side-menu data, or when that entry is missing or hidden,
     * the Advice screen opens instead.
     */
    private void openItemBasedOnResponse(int childPosition)
    {
        switch (childPosition) {

            case 2:
                List<SideMenuItem> sideMenuItems = HomeActivity.this.sideMenuItems;
                if (sideMenuItems == null || sideMenuItems.isEmpty())
                    openAdvice(); else {
                    SideMenuItem calculatorItem = getCalcultorObject(sideMenuItems);
                    if (calculatorItem != null && calculatorItem.getShowing())
                    {
                        openPortfolioTrackerFragment(calculatorItem.getUrl());
                    } else {
                        openAdvice();
                    }
                }
                break;
        }
    }

    /**
     * A new fragment is made on every call and receives the target address in its "url" argument,
     * so the same fragment type serves the tracker, calculator and mutual-fund entries.
     */
    public void openPortfolioTrackerFragment(String portfolioURL) {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            PortfolioTrackerFragment portfolioTrackerFragment = new PortfolioTrackerFragment();

            Bundle bundle=new Bundle();
            bundle.putString("url",portfolioURL);
            portfolioTrackerFragment.setArguments(bundle);

            mFragmentTransaction.replace(R.id.frame, portfolioTrackerFragment);
            mFragmentTransaction.addToBackStack("tag");
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved; the catch only prints, so a failed open leaves the current screen in
            // place.
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openStockFragment(String stockUrl, String blogUrl) {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            // If the stock screen is already showing, its URL is changed in place and the fragment
            // reloads, instead of stacking a second copy; the transaction begun above is not
            // committed in that case.
            Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
            if (currentFragment instanceof StockFragment) {
                stockFragment.stockUrl = stockUrl;
                stockFragment.redirectToStockScreen();
            } else {
                // With both arguments null, the instance keeps whatever arguments it had before,
                // so it reopens the last stock page it was given.
                if (stockUrl != null || blogUrl != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stockUrl", stockUrl);
                    bundle.putString("articleUrl", blogUrl);
                    stockFragment.setArguments(bundle);
                }
                // Uses add rather than replace, so the previous fragment stays underneath;
                // findFragmentById then returns the stock fragment as the latest one added to the
                // frame.
                mFragmentTransaction.add(R.id.frame, stockFragment);
                mFragmentTransaction.addToBackStack("tag");
                mFragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openAdvice() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new AdviceFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openOthers() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new OthersFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSettings() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new AssumptionFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Added without a back-stack entry, so pressing back from this first profile screen does not
     * return to an empty frame.
     */
    public void openFinancialFirstTimeProfile() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.frame, new FinancialFragment());
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFinancialProfile() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new FinancialFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openReport() {
        try {
            // Starts the expiry-plan request before the report opens. Its result in
            // onUserExpirePlanSuccess picks plans based on whichever fragment is in the frame by
            // then, normally ReportFragment.
            getUserExpiredPlanStatus();
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new ReportFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDashBoard() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            // The dashboard replaces the frame without a back-stack entry; it is the screen other
            // back paths fall back to.
            mFragmentTransaction.replace(R.id.frame, new DashBoardFragment());
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openContactUs() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new SupportChatFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSubscriptionDetail(Object[] obj) {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            // Expects at least three elements and uses only the first and third, converted to
            // strings; a shorter array or a null element ends in the catch below.
            mFragmentTransaction.replace(R.id.frame, StockSubscriptionDetailFragment.newInstance(obj[0].toString(), obj[2].toString()));
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openModelPortfolio(String modelPortfolioURL, String blogURL) {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
            // Same reuse pattern as the stock screen: an already visible model-portfolio fragment
            // gets the new URL and reloads. Here a null URL is also passed on, as the fragment's
            // new portfolioUrl.
            if (currentFragment instanceof ModelPortfolioFragment) {
                modelPortFragment.portfolioUrl = modelPortfolioURL;
                modelPortFragment.openModelPortfolioScreen();
            } else {
                if (modelPortfolioURL != null || blogURL != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("portfolioUrl", modelPortfolioURL);
                    bundle.putString("blogURL", blogURL);
                    modelPortFragment.setArguments(bundle);
                }
                //else default paid url will be loaded
                mFragmentManager = getSupportFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();


                mFragmentTransaction.replace(R.id.frame, modelPortFragment);
                mFragmentTransaction.addToBackStack("tag");
                mFragmentTransaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openFundoMeter(String fundometerUrl, String blogUrl) {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
            // Same reuse pattern for Fund-O-Meter: the visible instance is pointed at the new URL,
            // and otherwise arguments are set only when a URL or blog address is given.
            if (currentFragment instanceof FundoMeterFragment) {
                fundoMeterFragment.fundometerUrl = fundometerUrl;
                fundoMeterFragment.openFundoMeterScreen();
            } else {
                if (fundometerUrl != null || blogUrl != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fundometerUrl", fundometerUrl);
                    bundle.putString("blogURL", blogUrl);
                    fundoMeterFragment.setArguments(bundle);
                }
                //else default paid url will be loaded
                mFragmentManager = getSupportFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();


                mFragmentTransaction.replace(R.id.frame, fundoMeterFragment);
                mFragmentTransaction.addToBackStack("tag");
                mFragmentTransaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openNotifications() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new NotificationsFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void openModelport() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new ModelPortfolioNewFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openE_Books() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, eBookFragment);
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void openFreeVideos() {
        try {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, new FreeVideosFragment());
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void openeLearning() {
        try {
            // A fresh instance each time means the WebView that onBackPressed reads always belongs
            // to the eLearning screen now shown.
            eLearningFragment = new ELearningFragment();
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, eLearningFragment);
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openPaymentfragment(String planURL) {
        try {
            // The buy-plan address is the service base with its "/rest" segment removed, plus the
            // stored user's name, email and phone, each passed through Uri.encode; for example a
            // space in the name becomes %20. A missing stored user ends in the catch and nothing
            // opens.
            String URL = "https://app.example/rest/".replace("/rest", "") + "buyPlan?name=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getApplicationContext()).getFullName()) +
                    "&email=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getApplicationContext()).getEmail()) +
                    "&mobileNumber=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getApplicationContext()).getPhoneNumber()) +
                    "&client=mobileapp";
            // planURL is appended as given, so it has to start with its own "&" separator to form
            // valid extra parameters.
            if (planURL != null) {
                URL = URL + planURL;
            }
            PaymentFragment paymentFragment = new PaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("buyPlanUrl", URL);
            paymentFragment.setArguments(bundle);
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();


            mFragmentTransaction.replace(R.id.frame, paymentFragment);
            mFragmentTransaction.addToBackStack("tag");
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void getUserPlanData(List<String> plans) {
        // Plans are stored before the menu rebuild because prepareListData reads them back from
        // preferences to name the stock header and build the fund children.
        if (plans != null) {
            SharedPreferenceController.getInstance().storeUserPlans(this, (ArrayList) plans);
        }
        // When the side-menu response has not arrived yet, the rebuild is treated as a failure so
        // no server entries are applied to the headers.
        setSideMenuListOnSideMenuReponse(sideMenuItems == null);
        // Without the video plan, the adapter trims the stock children; without either mutual-fund
        // plan it trims the fund children. Both calls receive the freshly rebuilt headers.
        if (!plans.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
            expandableListAdapter.updateItems(listDataHeader, sideMenuItems);

        }
        if (!plans.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name()) && !plans.contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
            expandableListAdapter.updateFundoItems(listDataHeader, sideMenuItems);

        }


    }

    @Override
    public void getPlanAmountHashMap(ResponseBody response) {

        if (response != null) {
            try {
                // The body is read once into a string and stored as is; any read failure is logged
                // with details to Crashlytics rather than thrown.
                String result = response.string();
                SharedPreferenceController.getInstance().storePlansAmount(this, result);

            } catch (Exception e) {
                e.printStackTrace();
                Util.recordDetailsOnException(getApplicationContext());

                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }

    public void getUserExpiredPlanStatus() {
        homePresenter.getUserExpiredPlanStatus();
    }


    @Override
    public void updateFirebaseToken() {

        try {
            // A token is fetched only when none is stored. Fetching also sets the NEW_UPDATED
            // flag, which makes onCreate call this method on later launches.
            if (!Util.checkForNullAndEmptyString(SharedPreferenceController.getInstance().getValue(this, "FIREBASE_KEY_ACCESS_TOKEN"))) {
                String fireBaseToken = FirebaseInstanceId.getInstance().getToken();
                SharedPreferenceController.getInstance().setValue(this, "FIREBASE_KEY_ACCESS_TOKEN", fireBaseToken);
                SharedPreferenceController.getInstance().setBooleanValue(this, "FIREBASE_KEY_ACCESS_TOKEN_NEW_UPDATED", true);
            }
        } catch (Exception e) {
            Util.recordDetailsOnException(getApplicationContext());

            e.printStackTrace();
        }

        // The stored token is sent to the server, tagged as an Android device, on every call that
        // has one. An empty value only shows a short toast.
        if (Util.checkForNullAndEmptyString(SharedPreferenceController.getInstance().getValue(this, "FIREBASE_KEY_ACCESS_TOKEN"))) {
            NotificationTokens notificationTokens = new NotificationTokens();
            notificationTokens.setDevice(CommonConstants.DEVICE_TYPES.Android.toString());
            notificationTokens.setToken(SharedPreferenceController.getInstance().getValue(this, "FIREBASE_KEY_ACCESS_TOKEN"));
            homePresenter.saveNotificationTokens(notificationTokens);
        } else {
            Toast.makeText(this, "Firebase token is empty", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // The offline bar stays until dismissed, and the connected branch dismisses it. Retry
        // passes true to the checker's onNetworkChange.
        if (!isConnected) {
            snackbar = Snackbar
                    .make(toolbar, "Please check internet connection.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInternetAvailabilityChecker.onNetworkChange(true);
                }
            });

            snackbar.show();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    public void refreshUserPlans() {
        homePresenter.getUserPlansData();
    }

    public void refreshPlanAmounts() {
        homePresenter.getPlanAmountHashMap();
    }

    public void getSideMenuItems() {
        homePresenter.getSideMenuItems();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false means no item selection is handled here; the drawer's expandable list
        // has its own listeners.
        return false;
    }

    @Override
    public void onUserPlanFailure() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void downloadFile(String url, String fileName) {
        // The Authorization value from the stored login header is attached to the request, so the
        // download goes through with the user's session.
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Allowed on Wi-Fi or mobile data but not while roaming. The file is saved under the
        // public Downloads folder with the given name and shows in the system downloads list and
        // notification bar.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription("Downloading " + fileName);
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
        request.addRequestHeader("Authorization", header.get("Authorization"));
        downloadManager.enqueue(request);
        Toast.makeText(this, "Downloading file. Please check notification bar.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetUserProfileCompleteStatus(UserProfileCompleteStatus userProfileCompleteStatus) {

        // The response can arrive after the activity is gone, and showing a dialog then would
        // fail.
        if (isDestroyed()) return;

        StringBuilder things = new StringBuilder();
        int count = 0;
        // Each missing section adds one HTML bullet line and raises the count. Example: only basic
        // profile and goals missing gives count 2 and the text "• Basic Profile<br/>• Goals<br/>".
        if (!userProfileCompleteStatus.basicProfile) {
            things.append("• Basic Profile").append("<br/>");
            count += 1;
        }

        if (!userProfileCompleteStatus.riskProfile) {
            count += 1;
            things.append("• Risk Profile").append("<br/>");

        }

        if (!userProfileCompleteStatus.assetProfile) {
            count += 1;
            things.append("• Assets").append("<br/>");

        }

        if (!userProfileCompleteStatus.goalsProfile) {
            count += 1;
            things.append("• Goals").append("<br/>");

        }
        if (!userProfileCompleteStatus.incomeProfile) {
            count += 1;
            things.append("• Income").append("<br/>");

        }

        if (!userProfileCompleteStatus.expenseProfile) {
            count += 1;
            things.append("• Expense").append("<br/>");

        }

        if (count > 0) {
            UserModel userModel = SharedPreferenceController.getInstance().getUser(getApplicationContext());
            // The dialog shows only when the user's hide flag is explicitly false (null counts as
            // hidden) and the gate flag IS_PROF_INC_SHOWN is false.
            if (userModel != null && userModel.getHideIncompleteProfilePopup() != null && userModel.getHideIncompleteProfilePopup() == false && !SharedPreferenceController.getInstance().getBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN")) {
                showNoDataMessage(things.toString());


            }
        }

    }

    @Override
    public void getUserProfileCompleteStatus() {
        homePresenter.getUserProfileCompleteStatus();
    }

    @Override
    public void onUserExpirePlanSuccess(List<String> plans) {
        List<String> advPlans = new ArrayList<>();
        List<String> investPlans = new ArrayList<>();
        // Portfolio review and gold plans are advisory plans and are passed separately, so the
        // dialog can show them apart from the investment plans.
        for (String plan : plans) {
            if (plan.equals(CommonConstants.PLANS.PORTFOLIO_REVIEW_PLAN.name()) || plan.equals(CommonConstants.PLANS.GOLD_PLAN.name())) {
                advPlans.add(plan);
            }
        }

        for (String plan : plans) {
            if (plan.equals(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name()) || plan.equals(CommonConstants.PLANS.PREMIUM_PLAN) || plan.equals(CommonConstants.PLANS.TAX_YADNYA.name()) ||
                    plan.equals(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name()) || plan.equals(CommonConstants.PLANS.FINPLAN_YADNYA.name()) ||
                    plan.equals(CommonConstants.PLANS.PREMIUM_PLAN.name()) || plan.equals(CommonConstants.PLANS.PORTFOLIO_PLAN.name()) || plan.equals(CommonConstants.PLANS.SILVER_PLAN.name())
            ) {
                investPlans.add(plan);
            }
        }

        // Setting the gate flag here stops the incomplete-profile dialog from appearing on top of
        // the expiry dialog.
        SharedPreferenceController.getInstance().setBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN", true);

        Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
        // On the stock screen only the video plan matters. The incoming list is cleared and
        // refilled with that single plan, and nothing shows when it is absent.
        if (currentFragment instanceof StockFragment) {
            if (plans.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                plans.clear();
                plans.add(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name());
                openUserPlanExpireDialog(plans, advPlans);

            }
        } else if (currentFragment instanceof ReportFragment) {
            // On the report screen, only premium, gold, silver and portfolio plans are offered, in
            // that fixed order.
            List<String> adviceYadnyaPlans = new ArrayList<>();
            if (plans.contains(CommonConstants.PLANS.PREMIUM_PLAN.name()))
                adviceYadnyaPlans.add(CommonConstants.PLANS.PREMIUM_PLAN.name());
            if (plans.contains(CommonConstants.PLANS.GOLD_PLAN.name())) adviceYadnyaPlans.add(CommonConstants.PLANS.GOLD_PLAN.name());
            if (plans.contains(CommonConstants.PLANS.SILVER_PLAN.name()))
                adviceYadnyaPlans.add(CommonConstants.PLANS.SILVER_PLAN.name());
            if (plans.contains(CommonConstants.PLANS.PORTFOLIO_PLAN.name()))
                adviceYadnyaPlans.add(CommonConstants.PLANS.PORTFOLIO_PLAN.name());

            if (adviceYadnyaPlans.size() > 0) {
                openUserPlanExpireDialog(adviceYadnyaPlans, advPlans);
            }
        } else if (currentFragment instanceof NotificationsFragment || currentFragment instanceof PaymentFragment) {
            // no expiry dialog on these screens
        } else {
            // Anywhere else the investment list is used. Example: plans [GOLD_PLAN, TAX_YADNYA] on
            // the dashboard give advPlans [GOLD_PLAN] and investPlans [TAX_YADNYA], and both reach
            // the dialog.
            openUserPlanExpireDialog(investPlans, advPlans);
        }
    }

    private void openUserPlanExpireDialog(List<String> plans, List<String> advPlans) {
        try {
            if (!isFinishing()) {
                // A new dialog is made for each result. The isFinishing guard and the catch keep a
                // late callback from showing it on a closing activity; full width is set after
                // show, once the window exists.
                userPlanExpireDialog = new UserPlanExpireDialog(HomeActivity.this, homePresenter, plans, advPlans);
                userPlanExpireDialog.show();
                userPlanExpireDialog.setCancelable(true);
                userPlanExpireDialog.setCanceledOnTouchOutside(true);
                userPlanExpireDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            Util.recordDetailsOnException(getApplicationContext());

        }
    }

    @Override
    public void onUserExpirePlanFailure() {
        // A failed expiry check is the path that may offer the preference choice, and only on the
        // dashboard to users with no stored preference.
        Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);
        if (currentFragment instanceof DashBoardFragment) {
            UserModel userModel = SharedPreferenceController.getInstance().getUser(getApplicationContext());
            if (userModel != null) {

                if (userModel.getPreferences() == null || userModel.getPreferences().equals("")) {
                    if (incompleteProfileDialog == null || (incompleteProfileDialog != null && !incompleteProfileDialog.isShowing())) {
                        // The gate flag is read after the 500 ms delay, so anything that clears it
                        // in that time stops the choice dialog from opening.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (SharedPreferenceController.getInstance().getBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN")) {
                                    openChoicePrefDialog();
                                }
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    public void openChoicePrefDialog() {
        try {
            if (!isFinishing()) {
                // The same dialog instance is reused; its layout is set after show, once its
                // window exists.
                choicePreferenceDialog.show();
                choicePreferenceDialog.setCancelable(true);
                choicePreferenceDialog.setCanceledOnTouchOutside(true);
                choicePreferenceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            Util.recordDetailsOnException(getApplicationContext());
        }
    }

    @Override
    public void onDontShowPropfilePopupSuccess() {
        // The server has already accepted the choice; the local copy of the user is updated so
        // later checks in showNoDataMessage see the hide flag.
        UserModel userModel = SharedPreferenceController.getInstance().getUser(getApplicationContext());
        if (userModel != null) {
            userModel.setHideIncompleteProfilePopup(true);
            SharedPreferenceController.getInstance().storeUser(getApplicationContext(), userModel);
        }
    }

    @Override
    public void onDontShowPlanExpirePopupSuccess() {
        UserModel userModel = SharedPreferenceController.getInstance().getUser(getApplicationContext());
        if (userModel != null) {
            userModel.setHideUserExpiryPopup(true);
            SharedPreferenceController.getInstance().storeUser(getApplicationContext(), userModel);
        }
        // Dismissing the expiry popup for good leads straight to the preference-choice dialog.
        openChoicePrefDialog();
    }

    @Override
    public void onGetSideMenuItems(List<SideMenuItem> sideMenuItems) {
        // Stored before the rebuild because prepareListData and the click handlers look up the
        // tracker, mutual-fund and calculator entries in this list.
        this.sideMenuItems = sideMenuItems;

        setSideMenuListOnSideMenuReponse(false);
        // The plan request runs after the side menu, so getUserPlanData's rebuild sees the stored
        // side-menu items.
        refreshUserPlans();

    }


    @Override
    public void onSideMenuItemsFailure() {
        // On failure the menu is rebuilt from local data only, and the plan request still runs.
        setSideMenuListOnSideMenuReponse(true);
        refreshUserPlans();

    }

    @Override
    public void updateRememberChoice() {
    }

    @Override
    public void onUserActiveProductLoaded(List<Product> products) {
        // Stored for the next rebuild and for openModelPortfolioChilds, which both check it for a
        // model-portfolio subscription.
        SharedPreferenceController.getInstance().storeUserActiveProduct(getApplicationContext(), products);
    }

    private void setSideMenuListOnSideMenuReponse(boolean isFailure) {
        // The adapter is detached before the shared lists are cleared, so the list view never
        // draws from half-emptied data.
        expandableList.setAdapter((BaseExpandableListAdapter) null);
        listDataHeader.clear();
        listDataChild.clear();
        prepareListData();
        if (!isFailure)
            expandableListAdapter.updateBasedOnSideMenuResponse(listDataHeader, true, sideMenuItems);
        expandableListAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild, expandableList, sideMenuItems);
        expandableList.setAdapter(expandableListAdapter);
    }

    //For notification
    @Override
    public void onGetNotificationData(List<Notification> notifications) {


        if (notifications != null && !notifications.isEmpty()) {
            // The first notification is treated as the newest. Its id is compared with the one
            // saved last time, and a new id is saved and lights the blue bell and badge.
            String newNotificationId = String.valueOf(notifications.get(0).getId());

            recentNotificationId = SharedPreferenceController.getInstance().getRecentNotificationId(getApplicationContext());
            if (newNotificationId!=null) {

                if (newNotificationId!=null && !newNotificationId.equals(recentNotificationId)) {

                    SharedPreferenceController.getInstance().saveNewNotificationId(getApplicationContext(), newNotificationId);
                    notification.setImageResource(R.drawable.ic_notification_blue);
                    badge.setVisibility(View.VISIBLE);
                    setCounterValue(notifications);

                }
               else setCounterValue(notifications);
            }

            // Only after a launch from a notification is the newest one marked read; the
            // read-status callbacks clear the flag, so later responses do not mark again.
            if(isFromNotification){

                if(notifications!=null && notifications.get(0)!=null) {
                    Notification notification = notifications.get(0);
                    notification.setRead(true);
                    notificationPresenter.updateReadStatus(notification);
                }
            }
        }
    }

    public void setCounterValue(List<Notification> notifications) {
        if (notifications != null && notifications.size() > 0) {
            // The unread total comes from the first notification. Example: 11 shows "10+", 10
            // shows "10", and 0 hides the badge and restores the grey bell.
            long unreadCount = notifications.get(0).getUnreadCount();
            if (unreadCount > 0) {
                badge.setVisibility(View.VISIBLE);
                if (unreadCount > 10)
                    counter.setText("10+");
                else
                    counter.setText(String.valueOf(unreadCount));
                notification.setImageResource(R.drawable.ic_notification_blue);
            } else {
                notification.setImageResource(R.drawable.ic_notification);
                badge.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getNotifications() {
        // Always asks for the first page; myReceiver calls this again whenever the notification
        // broadcast arrives.
        notificationPresenter.getNotifications(0);
    }

    @Override
    public void onIsReadNotificationSuccess() {
        isFromNotification=false;

    }

    @Override
    public void onFailed() {
        isFromNotification=false;

    }

    void showNoDataMessage(String things) {
        // The first call after a notification launch only clears NotificationType and shows
        // nothing; later calls may show the dialog.
        if (NotificationType == null) {
            if (incompleteProfileDialog == null || (incompleteProfileDialog != null && !incompleteProfileDialog.isShowing())) {
                Fragment currentFragment = mFragmentManager.findFragmentById(R.id.frame);

                // The dialog is not shown over the stock, model-portfolio, payment or free-video
                // screens.
                if (currentFragment instanceof StockFragment ||
                        currentFragment instanceof ModelPortfolioFragment || currentFragment instanceof PaymentFragment
                        || currentFragment instanceof FreeVideosFragment
                ) return;

                incompleteProfileDialog = new IncompleteProfileDialog(HomeActivity.this, homePresenter);
                incompleteProfileDialog.setMessage(Html.fromHtml("Your profile is <font color=\"#E92424\">incomplete</font>. Please fill following " +
                        "details to get better advice, it will take only a few minutes." + "<br/>" + things));
                incompleteProfileDialog.show();
            }
        } else NotificationType = null;

    }

    /**
     * Builds headers in this order: planner, report, optional tracker, stock, model portfolio,
     * fund-o-meter, optional mutual fund, eLearning, eBooks, free videos, contact, settings. The
     * click handlers depend on these positions.
     */
    private void prepareListData() {

        // Planner children are DashBoard, Financial Profile and Advice, which
        // onDrawerChildItemClick reaches as child positions 0, 1 and 2.
        ExpandedMenuModel menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Finance Planner");
        menuModel.setIconImg(R.drawable.ic_fin_planner);
        listDataHeader.add(menuModel);

        // Adding child data
        List<ExpandedMenuModel> financialPlanner = new ArrayList<ExpandedMenuModel>();
        ExpandedMenuModel dashBoard = new ExpandedMenuModel();
        dashBoard.setItemName("DashBoard");
        dashBoard.setIconImg(R.drawable.ic_dashboard_grey);
        financialPlanner.add(dashBoard);


        ExpandedMenuModel financial_Profile = new ExpandedMenuModel();
        financial_Profile.setItemName("Financial Profile");
        financial_Profile.setIconImg(R.drawable.ic_financialprofile_grey);
        financialPlanner.add(financial_Profile);


        ExpandedMenuModel advice = new ExpandedMenuModel();
        advice.setItemName("Advice");
        advice.setIconImg(R.drawable.advice);
        financialPlanner.add(advice);



        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Report And Pricing");
        menuModel.setIconImg(R.drawable.ic_graph_grey);
        listDataHeader.add(menuModel);

        SideMenuItem portfolioTrackerItem = null;
        if (sideMenuItems != null && !sideMenuItems.isEmpty()) {
            portfolioTrackerItem = getPortfolioTrackerObject(sideMenuItems);
        }
        // The tracker header exists only when the server entry is present and showing; adding it
        // moves every later header down by one.
        if (portfolioTrackerItem != null && portfolioTrackerItem.getShowing()) {
            menuModel = new ExpandedMenuModel();
            menuModel.setItemName(portfolioTrackerItem.getName());
            menuModel.setIconImg(R.drawable.ic_portfolio);
            listDataHeader.add(menuModel);
        }




        menuModel = new ExpandedMenuModel();
        // The stock header is named by the video plan, and its seven children are always built
        // here; getUserPlanData trims them through the adapter when the plan is absent.
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
            menuModel.setItemName("Stock-O-Meter Plus");

        } else {
            menuModel.setItemName("Stock-O-Meter");
        }

        menuModel.setIconImg(R.drawable.ic_stock_grey);
        listDataHeader.add(menuModel);

        ExpandedMenuModel stockDashboard = new ExpandedMenuModel();
        stockDashboard.setItemName("Stock Dashboard");
        stockDashboard.setIconImg(R.drawable.advice);


        List<ExpandedMenuModel> stockMenuModels = new ArrayList<ExpandedMenuModel>();
        stockMenuModels.add(stockDashboard);


        /*************************************Watchlist Screen Start Here*******************************/

        ExpandedMenuModel watchlist = new ExpandedMenuModel();
        watchlist.setItemName("Watchlist");
        watchlist.setIconImg(R.drawable.ic_financialprofile_grey);
        stockMenuModels.add(watchlist);

        /*************************************Watchlist Screen End Here*******************************/
/*************************************Screens Screen Start Here*******************************/

        ExpandedMenuModel stockScreens = new ExpandedMenuModel();
        stockScreens.setItemName("Screens");
        stockScreens.setIconImg(R.drawable.ic_dashboard_grey);
        stockMenuModels.add(stockScreens);
        /*************************************Screens Screen End Here*******************************/


/*************************************Sectors Screen Start Here*******************************/

        ExpandedMenuModel sectors = new ExpandedMenuModel();
        sectors.setItemName("Sectors");
        sectors.setIconImg(R.drawable.ic_financialprofile_grey);
        stockMenuModels.add(sectors);

        /*************************************Sectors Screen End Here*******************************/



/*************************************Articles Screen Start Here*******************************/

        ExpandedMenuModel articles = new ExpandedMenuModel();
        articles.setItemName("Articles");
        articles.setIconImg(R.drawable.ic_financialprofile_grey);
        stockMenuModels.add(articles);

        /*************************************Articles Screen End Here*******************************/



/*************************************Attachment and ebook Screen Start Here*******************************/

        ExpandedMenuModel attachment = new ExpandedMenuModel();
        attachment.setItemName("Attachments & free eBooks");
        attachment.setIconImg(R.drawable.ic_financialprofile_grey);
        stockMenuModels.add(attachment);

        /*************************************Attachment and ebook Screen End Here*******************************/



        /*************************************Business Houses Here*******************************/

        ExpandedMenuModel businessHouse = new ExpandedMenuModel();
        businessHouse.setItemName("Business Houses");
        businessHouse.setIconImg(R.drawable.ic_financialprofile_grey);
        stockMenuModels.add(businessHouse);

        /*************************************Business Houses Here*******************************/



        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Model Portfolio Subscription");
        menuModel.setIconImg(R.drawable.ic_breifcase);
        listDataHeader.add(menuModel);

        List<ExpandedMenuModel> modelPortfolioMenuModels = new ArrayList<ExpandedMenuModel>();


        // The Dashboard child comes first only with a model-portfolio subscription, which is why
        // openModelPortfolioChilds has two tables.
        if (CommonUtil.checkIsModelPortfolioSubscribed(SharedPreferenceController.getInstance().getUserActiveProduct(this))) {
            //showing dashboard if user have Model Portfolio subscribtion
            ExpandedMenuModel modelPortfolioDashboard = new ExpandedMenuModel();
            modelPortfolioDashboard.setItemName("Dashboard");
            modelPortfolioDashboard.setIconImg(R.drawable.ic_financialprofile_grey);
            modelPortfolioMenuModels.add(modelPortfolioDashboard);
        }


        ExpandedMenuModel portfolios = new ExpandedMenuModel();
        portfolios.setItemName("Model Portfolios");
        portfolios.setIconImg(R.drawable.ic_financialprofile_grey);
        modelPortfolioMenuModels.add(portfolios);



        /*************************************ARTICLES Screen Here*******************************/

        ExpandedMenuModel articlesMP = new ExpandedMenuModel();
        articlesMP.setItemName("Articles");
        articlesMP.setIconImg(R.drawable.ic_financialprofile_grey);
        modelPortfolioMenuModels.add(articlesMP);

        /*************************************ARTICLES Screen Here*******************************/



        /*************************************Reports Screen Here*******************************/

        ExpandedMenuModel modelPortfolioReports = new ExpandedMenuModel();
        modelPortfolioReports.setItemName("Reports");
        modelPortfolioReports.setIconImg(R.drawable.ic_financialprofile_grey);
        modelPortfolioMenuModels.add(modelPortfolioReports);

        /*************************************Reports Screen here*******************************/


        /*************************************Transaction History Screen here*******************************/

        ExpandedMenuModel transactionHistory = new ExpandedMenuModel();
        transactionHistory.setItemName("Transaction History");
        transactionHistory.setIconImg(R.drawable.ic_financialprofile_grey);
        modelPortfolioMenuModels.add(transactionHistory);



        /*************************************Transaction History Screen Here*******************************/

        SideMenuItem mutualFundItem = null;
        if (sideMenuItems != null && !sideMenuItems.isEmpty()) {
            mutualFundItem = getMutualFundObject(sideMenuItems);
        }
        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Fund-O-Meter (New)");
        menuModel.setIconImg(R.drawable.ic_mutualfund);


        listDataHeader.add(menuModel);
        // The mutual-fund header goes right after Fund-O-Meter when its server entry is showing.
        if (mutualFundItem != null && mutualFundItem.getShowing()) {
            menuModel = new ExpandedMenuModel();
            menuModel.setItemName(mutualFundItem.getName());
            menuModel.setIconImg(R.drawable.ic_mutual_fund);
            listDataHeader.add(menuModel);
        }

        List<ExpandedMenuModel> otherMenuModels = new ArrayList<ExpandedMenuModel>();

        // The Dashboard, Watchlist, Step-Up SIP Calculator and Stock's MF Holding rows are added
        // for either mutual-fund plan string, giving the eleven-row list that openfundoMeterChilds
        // expects.
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            /***********************Dashboard Screen here***********************************/
            ExpandedMenuModel dashBoard1 = new ExpandedMenuModel();
            dashBoard1.setItemName("Dashboard");
            dashBoard1.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(dashBoard1);

             /**************************Dashboard Screen Here********************************************/
        }

        /*********************Watchlist Screen here****************************/
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            ExpandedMenuModel watchlistMF = new ExpandedMenuModel();
            watchlistMF.setItemName("Watchlist");
            watchlistMF.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(watchlistMF);
        }
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
            ExpandedMenuModel dashBoard2 = new ExpandedMenuModel();
            dashBoard2.setItemName("Dashboard");
            dashBoard2.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(dashBoard2);
        }

        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
            ExpandedMenuModel watchlistMF1 = new ExpandedMenuModel();
            watchlistMF1.setItemName("Watchlist");
            watchlistMF1.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(watchlistMF1);
        }


        ExpandedMenuModel allCategories = new ExpandedMenuModel();
        allCategories.setItemName("All Categories");
        allCategories.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(allCategories);


        ExpandedMenuModel fundManager = new ExpandedMenuModel();
        fundManager.setItemName("Fund Manager");
        fundManager.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(fundManager);


        ExpandedMenuModel fundScreens = new ExpandedMenuModel();
        fundScreens.setItemName("Screens");
        fundScreens.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(fundScreens);


        ExpandedMenuModel fundCalculator = new ExpandedMenuModel();
        fundCalculator.setItemName("SIP Calculator");
        fundCalculator.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(fundCalculator);

        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            ExpandedMenuModel stepUpSipCalculator = new ExpandedMenuModel();
            stepUpSipCalculator.setItemName("Step-Up SIP Calculator");
            stepUpSipCalculator.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(stepUpSipCalculator);
        }
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
            ExpandedMenuModel stepUpSipCalculator = new ExpandedMenuModel();
            stepUpSipCalculator.setItemName("Step-Up SIP Calculator");
            stepUpSipCalculator.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(stepUpSipCalculator);
        }



        ExpandedMenuModel fundAmc = new ExpandedMenuModel();
        fundAmc.setItemName("AMCs");
        fundAmc.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(fundAmc);

        ExpandedMenuModel portfolioOverlap = new ExpandedMenuModel();
        portfolioOverlap.setItemName("Portfolio Overlap");
        portfolioOverlap.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(portfolioOverlap);


        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            ExpandedMenuModel stockMFHolding = new ExpandedMenuModel();
            stockMFHolding.setItemName("Stock's MF Holding");
            stockMFHolding.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(stockMFHolding);
        }
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()).contains("TAX_YADNYA + MUTUAL_FUND_YADNYA")) {
            ExpandedMenuModel stockMFHolding = new ExpandedMenuModel();
            stockMFHolding.setItemName("Stock's MF Holding");
            stockMFHolding.setIconImg(R.drawable.ic_financialprofile_grey);
            otherMenuModels.add(stockMFHolding);
        }
        /*************************************Articles Screen here*******************************/




        ExpandedMenuModel fundArticles = new ExpandedMenuModel();
        fundArticles.setItemName("Articles");
        fundArticles.setIconImg(R.drawable.ic_financialprofile_grey);
        otherMenuModels.add(fundArticles);





        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("eLearning");
        menuModel.setIconImg(R.drawable.ic_elearning);
        listDataHeader.add(menuModel);

        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("eBooks");
        menuModel.setIconImg(R.drawable.ic_ebook_grey);
        listDataHeader.add(menuModel);

        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Free Videos");
        menuModel.setIconImg(R.drawable.ic_free_videos);
        listDataHeader.add(menuModel);

        menuModel = new ExpandedMenuModel();
        // The contact header reads "Connect to Advisor" for gold-plan users and "Talk To Us"
        // otherwise; both open the support chat.
        if (SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()) != null && CommonUtil.checkUserPlanIsPresent(SharedPreferenceController.getInstance().getUserPlans(getApplicationContext()), CommonConstants.PLANS.GOLD_PLAN.toString()))
            menuModel.setItemName("Connect to Advisor");
        else menuModel.setItemName("Talk To Us");
        menuModel.setIconImg(R.drawable.ic_connect_grey);
        listDataHeader.add(menuModel);

        menuModel = new ExpandedMenuModel();
        menuModel.setItemName("Settings");
        menuModel.setIconImg(R.drawable.ic_setting_grey);
        listDataHeader.add(menuModel);



        // Only three headers get children: the planner at 0, the stock header, and whichever
        // headers sit at indices 4 and 5.
        listDataChild.put(listDataHeader.get(0), financialPlanner);
        // Both tracker branches attach the stock children at index 3; without a showing tracker
        // they go to index 2.
        if (portfolioTrackerItem != null && portfolioTrackerItem.getShowing() && (mutualFundItem != null && !mutualFundItem.getShowing() || mutualFundItem == null)) {
            listDataChild.put(listDataHeader.get(3), stockMenuModels);
        } else if (portfolioTrackerItem != null && portfolioTrackerItem.getShowing()) {
            listDataChild.put(listDataHeader.get(3), stockMenuModels);
        } else {
            listDataChild.put(listDataHeader.get(2), stockMenuModels);
        }
        // These indices are fixed regardless of the tracker; with the tracker they are Model
        // Portfolio and Fund-O-Meter, matching the groups that expand in the click handler.
        listDataChild.put(listDataHeader.get(4), modelPortfolioMenuModels);
        listDataChild.put(listDataHeader.get(5), otherMenuModels);

    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only while an input field is taking text. With no focused view, a new view is used,
        // so the call still runs when focus is missing.
        if (inputManager.isAcceptingText()) {
            View view = getCurrentFocus();
            if (view == null) {
                view = new View(this);
            }
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    void redirectAsPerPreferenceChoice() {
        // With no stored user nothing is opened, and the frame stays as it was.
        if (SharedPreferenceController.getInstance().getUser(getApplicationContext()) != null) {
            UserModel userModel = SharedPreferenceController.getInstance().getUser(getApplicationContext());
            // A preference counts only if it contains a lowercase letter. A valid one clears the
            // gate flag and opens the matching screen; unknown names and missing preferences open
            // the dashboard.
            if (userModel != null && userModel.getPreferences() != null && userModel.getPreferences().matches(".*[a-z].*")) {
                SharedPreferenceController.getInstance().setBooleanValue(getApplicationContext(), "IS_PROF_INC_SHOWN", false);
                if (userModel.getPreferences().equals(CommonConstants.CHOICES.dashboard.name())) {
                    openDashBoard();
                } else if (userModel.getPreferences().equals(CommonConstants.CHOICES.stock.name())) {
                    openStockFragment(CommonConstants.stockDashboardUrl, null);
                } else if (userModel.getPreferences().equals(CommonConstants.CHOICES.mps.name())) {
                    openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                } else if (userModel.getPreferences().equals(CommonConstants.CHOICES.fundometer.name())) {
                    openFundoMeter(CommonConstants.paidFundoMeterURL, null);
                } else {
                    openDashBoard();
                }
            } else {
                openDashBoard();
            }
        }
    }


    void handleWebViewBackPress(WebView webView) {
        if (webView != null) {
            // Back first walks the page history inside the WebView. Only when that is empty does
            // it pop the fragment back stack, and an empty frame afterwards gets the dashboard
            // instead of a blank screen.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
                if (mFragmentManager.findFragmentById(R.id.frame) == null)
                    openDashBoard();


            }
        } else {
            // A fragment whose WebView is not yet created falls back to default back handling.
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on each resume and unregistered in onPause, so notification
        // broadcasts refresh the badge only while this screen is in front.
        if (myReceiver != null) {
            registerReceiver(myReceiver,
                    new IntentFilter("NOTIFICATION_RECEIVED"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver( myReceiver);
    }

    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each "NOTIFICATION_RECEIVED" broadcast refetches the first page of notifications,
            // which updates the badge and counter.
            getNotifications();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the toolbar is hidden to give the content more room, and it comes back
            // in portrait.
            toolbar.setVisibility(View.GONE);

        } else {
            toolbar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the first entry named exactly "Portfolio Tracker", or null for a null or empty list
     * or no match. The two lookups below do the same for "Calculator" and "Mutual Fund".
     */
    private SideMenuItem getPortfolioTrackerObject(List<SideMenuItem> sideMenuItems) {
        SideMenuItem sideMenuItem = null;
        if (sideMenuItems != null && sideMenuItems.size() > 0) {
            for (SideMenuItem sideMenuItemObj : sideMenuItems) {
                if (sideMenuItemObj.getName().equals("Portfolio Tracker")) {
                    return sideMenuItemObj;
                }
            }
        }
        return sideMenuItem;
    }

    private SideMenuItem getCalcultorObject(List<SideMenuItem> sideMenuItems) {
        SideMenuItem sideMenuItem = null;
        if (sideMenuItems != null && sideMenuItems.size() > 0) {
            for (SideMenuItem sideMenuItemObj : sideMenuItems) {
                if (sideMenuItemObj.getName().equals("Calculator")) {
                    return sideMenuItemObj;
                }
            }
        }
        return sideMenuItem;
    }

    private SideMenuItem getMutualFundObject(List<SideMenuItem> sideMenuItems) {
        SideMenuItem sideMenuItem = null;
        if (sideMenuItems != null && sideMenuItems.size() > 0) {
            for (SideMenuItem sideMenuItemObj : sideMenuItems) {
                if (sideMenuItemObj.getName().equals("Mutual Fund")) {
                    return sideMenuItemObj;
                }
            }
        }
        return sideMenuItem;
    }

    private class GetLatestVersion extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            try {
                // Loads the store details page for this package with a 30-second timeout and reads
                // the own text of the first element matching the selector. Any failure is logged,
                // leaving latestVersion as it was.
                latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName()).timeout(30000).get().
                        select("div.hAyfc:nth-child(4)>span:nth-child(2)> div:nth-child(1)> span:nth-child(1)").first().ownText();

            } catch (IOException e) {
                Util.recordDetailsOnException(getApplicationContext());

                e.printStackTrace();

            } catch (Exception e) {
                Util.recordDetailsOnException(getApplicationContext());

                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Versions are compared as floats against this fixed current value. Example: "1.25"
            // parses to 1.25, which is greater than 1.24, so the update dialog appears; a null
            // result skips the check.
            currentVErsion = "1.24";
            if (latestVersion != null) {
                float currentVersion = Float.parseFloat(currentVErsion);
                float latestVersion1 = Float.parseFloat(latestVersion);
                if (latestVersion1 > currentVersion) {

                    CommonUtil.updateAlertDialog(HomeActivity.this);


                }
            }
        }
    }

}
