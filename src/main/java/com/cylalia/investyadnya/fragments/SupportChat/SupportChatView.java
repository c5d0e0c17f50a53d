/*
 * Callbacks a support-chat screen implements so the presenter can deliver full, new and sent
 * messages, upload and download results, and progress changes inherited from ProgressInterface.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.Comments;

import java.util.List;

import okhttp3.ResponseBody;

public interface SupportChatView extends ProgressInterface {
    void onAllMessageLoaded(List<Comments> commentsList);
    void onNewMessageLoaded(List<Comments> commentsList);
    void onNewMessageSent(Comments comments);

    /**
     * Receives the ID returned for an uploaded attachment.
     */
    void onFileUploaded(Long fileID);
    void onFileDownloaded(ResponseBody responseBody);
    void invalidFileAttachement();
    void refresh();

    void downloadFile(String fileUrl, String fileName);
}
