/*
 * Relays each support-chat action from the screen to a SupportChatInteractor and routes the
 * asynchronous result back to a SupportChatView. Every request first reads the login header map
 * from SharedPreferenceController using the stored context, then passes a callback whose success
 * and failure paths hide progress before forwarding any data. The view reference is the shared
 * mutable state: onDestroy hides progress and sets it to null, and each callback checks for null
 * first, so replies arriving after teardown are dropped.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.content.Context;

import com.cylalia.investyadnya.model.Comments;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class SupportChatPresenterImpl implements SupportChatPresenter {


    /**
     * Used only to read the login headers attached to each request.
     */
    Context context;
    /**
     * Cleared by onDestroy; every callback tests it for null because a network reply can arrive
     * after the screen is gone.
     */
    SupportChatView SupportChatView;
    SupportChatInteractor SupportChatInteractor;

    public SupportChatPresenterImpl(Context context, SupportChatView SupportChatView, SupportChatInteractor SupportChatInteractor) {
        this.context = context;
        this.SupportChatView = SupportChatView;
        this.SupportChatInteractor = SupportChatInteractor;
    }

    @Override
    public void loadAllMessage(String datePosted, Long lastCommentTime, boolean showProgress) {
        HashMap<String, String> headerMap = SharedPreferenceController.getInstance().getLoginHeader(context);

        if (showProgress)
            SupportChatView.showProgress();


        SupportChatInteractor.getAllMessages(headerMap, datePosted, lastCommentTime, new SupportChatInteractor.SupportChatInterface() {
            @Override
            public void onSuccess(List<Comments> commentsList) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                    SupportChatView.onAllMessageLoaded(commentsList);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                }
            }
        });
    }

    @Override
    public void loadNewMessage(Long lastId, Long lastCommentTime) {
        HashMap<String, String> headerMap = SharedPreferenceController.getInstance().getLoginHeader(context);
        SupportChatInteractor.getNewMessages(headerMap, lastId, lastCommentTime, new SupportChatInteractor.SupportChatInterface() {
            @Override
            public void onSuccess(List<Comments> commentsList) {
                if (SupportChatView != null && commentsList != null && commentsList.size() > 0)
                    SupportChatView.onNewMessageLoaded(commentsList);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void sendMessage(Comments comments) {
        HashMap<String, String> headerMap = SharedPreferenceController.getInstance().getLoginHeader(context);
        SupportChatView.showProgress();
        SupportChatInteractor.sendMessage(headerMap, comments, new SupportChatInteractor.SendMessageInterface() {
            @Override
            public void onSuccess(Comments comments) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                    SupportChatView.onNewMessageSent(comments);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                }
            }
        });
    }

    @Override
    public void uploadAttachment(File file, Long lastCommentTime, String sendTo) {
        HashMap<String, String> headerMap = SharedPreferenceController.getInstance().getLoginHeader(context);
        SupportChatView.showProgress();
        SupportChatInteractor.uploadAttachment(headerMap, file, lastCommentTime, sendTo, new SupportChatInteractor.UploadAttachmentInterface() {
            @Override
            public void onSuccess(Long fileID) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                    SupportChatView.onFileUploaded(fileID);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                }
            }

            @Override
            public void invalidFileAttachement() {
                // Outcome for a file the interactor rejects: the view is told about the invalid
                // attachment before progress is hidden.
                if (SupportChatView != null) {
                    SupportChatView.invalidFileAttachement();
                    SupportChatView.hideProgress();
                }

            }
        });

    }

    @Override
    public void downloadAttachment(String invisvadeUrl) {
        HashMap<String, String> headerMap = SharedPreferenceController.getInstance().getLoginHeader(context);
        SupportChatView.showProgress();

        SupportChatInteractor.downloadAttachment(headerMap, invisvadeUrl, new SupportChatInteractor.AttachmentDownloadInterface() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                    SupportChatView.onFileDownloaded(responseBody);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (SupportChatView != null) {
                    SupportChatView.hideProgress();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (SupportChatView != null){
            SupportChatView.hideProgress();
            SupportChatView = null;
        }
    }


}
