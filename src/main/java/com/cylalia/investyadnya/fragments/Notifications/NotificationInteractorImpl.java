/*
 * Sends the notification requests through Retrofit and turns every outcome into a success or
 * failure callback on the listener the presenter supplies. Each method builds a call from
 * ApiClient with the caller's header map and enqueues it, so the result arrives asynchronously. An
 * HTTP 200 goes to onSuccess. Any other status, a transport failure, or an exception thrown while
 * building or enqueuing the call goes to onFailed.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.Notification;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationInteractorImpl implements NotificationInteractor
{
    @Override
    public void getNotifications(final Map<String, String> header, int offset, final NotificationPresenter.NotificationInterface notificationInterface)
    {
        try{
            Call<List<Notification>> call= ApiClient.get().getNotifications(header,offset);
            call.enqueue(new Callback<List<Notification>>(){
                @Override
                public void onResponse(Call<List<Notification>> call,Response<List<Notification>> response){
                    // A 200 with an empty list is reported through onFailed rather than as an
                    // empty onSuccess, so the caller cannot tell the end of the data from a failed
                    // load.
                    if(response.code()==(HttpStatusCode.OK.getCode())&& response.body().size() > 0){
                        notificationInterface.onSuccess(response.body());
                    }else {
                        notificationInterface.onFailed();
                    }
                }
                @Override
                public void onFailure(Call<List<Notification>> call,Throwable t){
                    notificationInterface.onFailed();
                }
            });}catch(Exception err){
            // This catch only covers errors raised synchronously while obtaining or enqueuing the
            // call; errors that happen later arrive in onFailure.
            notificationInterface.onFailed();
        }
    }

    @Override
    public void updateIsReadNotifiction(Map<String, String> header, Notification notification, final NotificationPresenter.NotificationIsRead notificationIsRead)
    {
        try{
            Call<ResponseBody> call= ApiClient.get().updateNotificationReadStatus(header,notification);
            call.enqueue(new Callback<ResponseBody>(){
                @Override
                public void onResponse(Call<ResponseBody> call,Response<ResponseBody> response){
                    // The response body is never read; the status code alone decides the outcome.
                    if(response.code()==(HttpStatusCode.OK.getCode())){
                        notificationIsRead.onSuccess();

                    }else {
                        notificationIsRead.onFailed();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call,Throwable t){
                    notificationIsRead.onFailed();
                }
            });}catch(Exception err){
            notificationIsRead.onFailed();
        }
    }
}
