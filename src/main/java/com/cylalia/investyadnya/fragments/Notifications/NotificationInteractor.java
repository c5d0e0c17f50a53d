/*
 * Contract for the two network operations of the notifications screen: fetching one page of
 * notifications from an offset, and marking one notification as read.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import com.cylalia.investyadnya.model.Notification;

import java.util.Map;

public interface  NotificationInteractor{
    void updateIsReadNotifiction(Map<String, String> header, Notification notification, NotificationPresenter.NotificationIsRead notificationIsRead);

    void getNotifications(Map<String, String> header, int offset, NotificationPresenter.NotificationInterface notificationInterface);
}
