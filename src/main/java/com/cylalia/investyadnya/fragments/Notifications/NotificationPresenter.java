/*
 * Presenter contract used by the notifications view, plus the two callback interfaces through
 * which the interactor reports a fetched page or the result of a read-status update.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import com.cylalia.investyadnya.model.Notification;

import java.util.List;

public interface NotificationPresenter{

    void getNotifications(int offset);

    void updateReadStatus(Notification notification);

    interface NotificationInterface {
        void onSuccess(List<Notification> notifications);

        void onFailed();
    }
    interface NotificationIsRead {
        void onSuccess();
        void onFailed();
    }
}
