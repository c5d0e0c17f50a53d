/*
 * Runs each support chat request asynchronously with Retrofit through ApiClient.get() and turns
 * the outcome into a listener call. HTTP 200 with a non-null body counts as success. Any other
 * status becomes a Throwable whose message comes from HttpStatusCode.checkStatusCode, and
 * transport failures are passed on. Retrofit on Android delivers these callbacks on the main
 * thread by default.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.Comments;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ApiInterface;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportChatInteractorImpl implements SupportChatInteractor {

    @Override
    public void getAllMessages(Map<String, String> myCredentials, String date, Long lastCommentTime, final SupportChatInterface listener) {
        // date and lastCommentTime are passed on unchanged as the page parameters.
        ApiClient.get().getUserComments(myCredentials, date, lastCommentTime).enqueue(new Callback<List<Comments>>() {
            @Override
            public void onResponse(Call<List<Comments>> call, Response<List<Comments>> response) {
                if(response.code() == HttpStatusCode.OK.getCode()){
                    // A null body on 200 calls neither onSuccess nor onFailure, so the caller gets
                    // no reply for this request.
                    if(response.body() != null){
                        listener.onSuccess(response.body());
                    }
                } else {
                    // Any status other than 200, other 2xx codes included, becomes a failure.
                    listener.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }
            }

            @Override
            public void onFailure(Call<List<Comments>> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    @Override
    public void getNewMessages(Map<String, String> myCredentials, Long lastId, Long lastCommentTime, final SupportChatInterface listener) {
        // Maps outcomes the same way as getAllMessages, with lastId as the cursor.
        ApiClient.get().getNewUserComments(myCredentials, lastId, lastCommentTime).enqueue(new Callback<List<Comments>>() {
            @Override
            public void onResponse(Call<List<Comments>> call, Response<List<Comments>> response) {
                if(response.code() == HttpStatusCode.OK.getCode()){
                    if(response.body() != null){
                        listener.onSuccess(response.body());
                    }
                } else {
                    listener.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }
            }

            @Override
            public void onFailure(Call<List<Comments>> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    @Override
    public void sendMessage(Map<String, String> myCredentials, Comments comments, final SendMessageInterface listener) {
        // On success the listener gets the server's returned Comments, not the object that was
        // passed in.
        ApiClient.get().sendMessage(myCredentials, comments).enqueue(new Callback<Comments>() {
            @Override
            public void onResponse(Call<Comments> call, Response<Comments> response) {
                if(response.code() == HttpStatusCode.OK.getCode()){
                    if(response.body() != null){
                        listener.onSuccess(response.body());
                    }
                } else {
                    listener.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }
            }

            @Override
            public void onFailure(Call<Comments> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    @Override
    public void uploadAttachment(Map<String, String> myCredentials, File readyFile, Long lastCommentTime, String sendTo, final UploadAttachmentInterface uploadAttachmentInterface) {
        ApiInterface apiService = ApiClient.get();

        // The whole file becomes the body of a single part, typed multipart/form-data.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), readyFile);
        // The form field is named image whatever the file type. The part carries the file's own
        // name, which is the cache copy's name plus extension.
        MultipartBody.Part file = MultipartBody.Part.createFormData("image", readyFile.getName(), filePart);

        // The third argument is always null here; sendTo is passed as given.
        apiService.uploadAttachement(myCredentials, lastCommentTime, null, sendTo, file).enqueue(new Callback<Long>() {
            @Override
            public void onResponse(Call<Long> call, Response<Long> response) {
                if(response.code() == HttpStatusCode.OK.getCode()){
                    if(response.body() != null){
                        uploadAttachmentInterface.onSuccess(response.body());
                    }
                } else {
                    uploadAttachmentInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }
            }

            @Override
            public void onFailure(Call<Long> call, Throwable t) {
                // A transport failure is reported as invalidFileAttachement, not onFailure, so the
                // view shows its unsupported-extension warning.
                uploadAttachmentInterface.invalidFileAttachement();
            }
        });
    }

    @Override
    public void downloadAttachment(Map<String, String> myCredentials, String fileUrl, final AttachmentDownloadInterface listener) {
        // The try covers only building and enqueueing the call. A caught error here reaches no
        // listener, and errors inside the callbacks are not caught.
        try {
            ApiClient.get().downloadFileWithDynamicUrlSync(myCredentials, fileUrl).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode()){
                        if(response.body() != null){
                            listener.onSuccess(response.body());
                        }
                    } else {
                        listener.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure(t);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
