/*
 * Declares the support chat's network calls and one callback interface for each kind of reply:
 * message lists, a sent message, an upload's new message id, and a download's raw body. Every call
 * takes the user's credential map first and reports through its listener.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import com.cylalia.investyadnya.model.Comments;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface SupportChatInteractor {
    interface SupportChatInterface{
        void onSuccess(List<Comments> messageList);
        void onFailure(Throwable t);
    }

    interface UploadAttachmentInterface{
        void onSuccess(Long sentMessageId);
        void onFailure(Throwable t);
        /**
         * A third outcome that uploads can report, apart from onSuccess and onFailure.
         */
        void invalidFileAttachement();
    }

    interface AttachmentDownloadInterface{
        void onSuccess(ResponseBody sentResponse);
        void onFailure(Throwable t);
    }

    interface SendMessageInterface{
        void onSuccess(Comments sentMessage);
        void onFailure(Throwable t);
    }

    void getAllMessages(Map<String, String> myCredentials, String date, Long lastCommentTime, SupportChatInterface supportChatInterface);

    /**
     * lastId is the cursor: only messages after it are wanted.
     */
    void getNewMessages(Map<String, String> myCredentials, Long lastId, Long lastCommentTime, SupportChatInterface supportChatInterface);

    void sendMessage(Map<String, String> myCredentials, Comments comments, SendMessageInterface sendMessageInterface);

    void uploadAttachment(Map<String, String> myCredentials, File readyFile, Long lastCommentTime, String sendTo, UploadAttachmentInterface uploadAttachmentInterface);

    void downloadAttachment(Map<String, String> myCredentials, String fileUrl, AttachmentDownloadInterface attachmentDownloadInterface);
}
