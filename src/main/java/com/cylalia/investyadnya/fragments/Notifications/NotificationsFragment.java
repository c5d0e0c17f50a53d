/*
 * Shows the user's notifications in a paged list and opens the screen that matches each
 * notification's type. onResume, and scrolling to the end, call getNotifications, which sets
 * loadingMore and asks the presenter for the page that starts at count. onGetNotificationData
 * appends that page, advances count by the page size and resets loadingMore. Tapping an item marks
 * it read through the presenter, clears the local list and navigates through redirectBaseOnType
 * via the hosting HomeActivity.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.NotificationAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.Notification;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends Fragment implements NotificationView {
    @BindView(R.id.listNotifications)
    ListView listNotifications;
    @BindView(R.id.noNotification)
    TextView noNotifications;

    NotificationPresenter notificationPresenter;
    /**
     * Offset for the next page request, equal to the number of notifications received since the
     * last reset; zero means the next page is the first one.
     */
    int count=0;
    List<Notification> notificationList=new ArrayList<>();
    NotificationAdapter adapter;
    /**
     * Set while a page request is outstanding, so the scroll listener does not ask for the same
     * page again.
     */
    boolean loadingMore=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notifications, container, false);
        notificationPresenter=new NotificationPresenterImpl(getContext(),this,new NotificationInteractorImpl());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this,v);
        adapter=new NotificationAdapter(getContext(),notificationList);
        listNotifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting count makes the next request start at offset zero and causes the
                // adapter to be reattached when that page arrives.
                count=0;
                Notification notification=notificationList.get(position);
                // The item is marked read locally before the server update, which reports back
                // only through the view callbacks.
                notification.setRead(true);
                notificationPresenter.updateReadStatus(notification);
                // For Stock, eBook and StockSubscription the list is cleared and reloaded from
                // offset zero straight away; other types only clear it and wait for a later load.
                if("Stock".equalsIgnoreCase(notification.getType()) || "eBook".equalsIgnoreCase(notification.getType()) || "StockSubscription".equalsIgnoreCase(notification.getType())){
                    redirectBaseOnType(notification);
                    notificationList.clear();
                    getNotifications();
                }else if("Custom".equalsIgnoreCase(notification.getType())){
                    redirectBaseOnType(notification);
                    notificationList.clear();
                }
                else{
                    redirectBaseOnType(notification);
                    notificationList.clear();
                }
            }
        });
        listNotifications.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll can fire before any data has loaded, so a missing or empty adapter must
                // not trigger a fetch.
                if (listNotifications.getAdapter() == null)
                    return;
                if (listNotifications.getAdapter().getCount() == 0)
                    return;

                // Load the next page once the end of the list is reached
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount && !loadingMore) {
                    // Example: with 20 rows, first visible item 14 and 6 rows visible, 14 + 6 = 20
                    // reaches the total, so the page at offset count is requested.
                    getNotifications();
                }
            }
        });
        return v;
    }

    @Override
    public void onGetNotificationData(List<Notification> notifications) {
        try {
            notificationList.addAll(notifications);
            // The adapter is set again for the first page after a reset, or when a different
            // adapter is installed; later pages only notify the existing adapter.
            if(count==0 || listNotifications.getAdapter()!=adapter)
            {
                listNotifications.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else{
                adapter.notifyDataSetChanged();
            }
            loadingMore=false;
            // count grows only while the list has items. For example, a page of 10 arriving on an
            // empty list makes count 10, so the next request starts at offset 10.
            if(!notificationList.isEmpty()){
                noNotifications.setVisibility(View.GONE);
                listNotifications.setVisibility(View.VISIBLE);
                count+=notifications.size();
            }
            ((HomeActivity)getActivity()).setCounterValue(notifications);
        } catch (Exception e) {

        }
    }

    @Override
    public void onIsReadNotificationSuccess() {
    }


    @Override
    public void getNotifications() {
        loadingMore=true;
        notificationPresenter.getNotifications(count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the page at the current count, so returning from a redirect after a
        // reset reloads the list from offset zero.
        getNotifications();
    }

    /**
     * Matches the type without regard to case. A null, empty, Custom or unrecognised type opens
     * the dashboard. Every branch goes through the hosting HomeActivity except freevideo, which
     * starts VideoFullScreenActivity with the video id.
     */
    void redirectBaseOnType(Notification notification) {
        String type = notification.getType();
        if(type==null || type.isEmpty()){
            ((HomeActivity) getActivity()).openDashBoard();
        }else if(type.equalsIgnoreCase("Chat")){
            ((HomeActivity) getActivity()).openContactUs();
        }else if(type.equalsIgnoreCase("StockSubscription")) {
            ((HomeActivity) getActivity()).openStockFragment(CommonConstants.stockDashboardUrl,null);
        }else if( type.equalsIgnoreCase("eBook")){
            redirecttoStockForEbooks();
        }else if( type.equalsIgnoreCase("Custom")){
            ((HomeActivity) getActivity()).openDashBoard();
        }
        else if(type.equalsIgnoreCase("ModelPortfolio")){
            redirectToModelPortfolio(notification.getUrl());
        } else if (type.equalsIgnoreCase("planExpiry")){
            ((HomeActivity) getActivity()).openPaymentfragment(CommonUtil.createUrl(notification.getExpiredPlans()));
        } else if (type.equalsIgnoreCase("freevideo")) {
            Intent intent = new Intent(getContext(), VideoFullScreenActivity.class);
            intent.putExtra("videoId", notification.getFreeVideoId());
            startActivity(intent);
        } else if (type.equalsIgnoreCase("Stock")) {
            ((HomeActivity) getActivity()).openStockFragment(null,notification.getUrl());
        } else if (type.equalsIgnoreCase("MF")) {
            ((HomeActivity) getActivity()).openFundoMeter(null,notification.getUrl());
        } else {
            ((HomeActivity) getActivity()).openDashBoard();
        }
    }

    private void redirecttoStockForEbooks() {
        // Users whose stored plans include the video subscription plan get the attachments page
        // filtered to ebooks; everyone else, including users with no stored plans, gets the stock
        // dashboard.
        if(SharedPreferenceController.getInstance().getUserPlans(getContext())!=null && SharedPreferenceController.getInstance().getUserPlans(getContext()).contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name()))
            ((HomeActivity) getActivity()).openStockFragment(CommonConstants.stockAttachmentsURL+ "?containsEbook=true",null);
        else
            ((HomeActivity) getActivity()).openStockFragment(CommonConstants.stockDashboardUrl,null);

    }

    private void redirectToModelPortfolio(String url){
        // A URL carried by the notification takes precedence; without one, the paid model
        // portfolio URL is used.
        if(url!=null)
            ((HomeActivity) getActivity()).openModelPortfolio(null,url);
        else
            ((HomeActivity) getActivity()).openModelPortfolio(CommonConstants.paidModelPortfolioURL,null);
    }

    @Override
    public void onFailed() {
        // The empty message appears only when nothing is listed, so a failed later page, including
        // an empty last page, leaves the existing rows visible.
        if(adapter.getCount()==0) {
            noNotifications.setVisibility(View.VISIBLE);
            listNotifications.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProgress() {
        if(getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        if(getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).hideProgress();
    }


}
