/*
 * Contract the presenter calls back into for page data, failure and read-status success, plus
 * inherited progress methods and a trigger to load a page.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.Notification;

import java.util.List;

public interface NotificationView extends ProgressInterface
{
    void getNotifications();

    void onGetNotificationData(List<Notification> notifications);
    void onFailed();
    void onIsReadNotificationSuccess();
}
