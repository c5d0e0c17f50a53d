/*
 * Actions the support chat view asks of its presenter: full or incremental loads, sending,
 * attachment upload and download, and release when destroyed.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import com.cylalia.investyadnya.model.Comments;

import java.io.File;

public interface SupportChatPresenter {
    void loadAllMessage(String date, Long lastCommentTime, boolean showProgress);

    void loadNewMessage(Long lastId, Long lastCommentTime);

    void sendMessage(Comments messageToSend);

    void uploadAttachment(File readyFile, Long lastCommentTime, String sendTo);

    void downloadAttachment(String fileUrl);

    void onDestroy();
}
