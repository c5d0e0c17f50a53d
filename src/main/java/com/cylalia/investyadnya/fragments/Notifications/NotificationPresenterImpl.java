/*
 * Connects the fragment to the interactor. Each call reads the stored login header and passes it,
 * with the request, to the interactor. The asynchronous result is then forwarded to the view. The
 * view, interactor and context are supplied once in the constructor and kept for the presenter's
 * lifetime.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import android.content.Context;

import com.cylalia.investyadnya.model.Notification;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.List;

public class NotificationPresenterImpl implements NotificationPresenter
{
    NotificationView notificationView;
    NotificationInteractor notificationInteractor;
    Context context;

    public NotificationPresenterImpl(Context context,NotificationView notificationView,NotificationInteractor notificationInteractor){
        this.context=context;
        this.notificationView=notificationView;
        this.notificationInteractor=notificationInteractor;
    }

    @Override
    public void getNotifications(int offset)
    {
        // Progress is shown before the request and hidden in both callbacks, so each completed
        // fetch pairs one show with one hide.
        notificationView.showProgress();
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
        notificationInteractor.getNotifications(header,offset,new NotificationPresenter.NotificationInterface(){
            @Override
            public void onSuccess(List<Notification> notifications){
                notificationView.hideProgress();
                notificationView.onGetNotificationData(notifications);
            }
            @Override
            public void onFailed(){
                notificationView.hideProgress();
                notificationView.onFailed();
            }
        });
    }

    @Override
    public void updateReadStatus(Notification notification)
    {
        // No progress indicator is shown here, so marking a notification read runs silently,
        // though a failure still reaches the view's onFailed.
        HashMap<String, String> header=SharedPreferenceController.getInstance().getLoginHeader(context);
        notificationInteractor.updateIsReadNotifiction(header, notification, new NotificationPresenter.NotificationIsRead(){
            @Override
            public void onSuccess()
            {
                notificationView.onIsReadNotificationSuccess();
            }
            @Override
            public void onFailed()
            {
                notificationView.onFailed();
            }
        });
    }
}
