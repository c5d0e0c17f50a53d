/*
 * Shows the support chat in a reversed RecyclerView, sends typed messages and picked files through
 * a SupportChatPresenter, and downloads attachments through HomeActivity. onCreateView starts a
 * full load, and a Handler task posted from onResume then polls every TIME_INTERVAL ms for
 * messages newer than lastId until onStop or onDestroy removes it. The result callbacks keep
 * lastId and lastCommentTime at the newest message, which sits at index 0. These two fields are
 * the cursor for polling, sending and uploading. Older pages come through onLoadMore, and
 * isOlderLoading makes onAllMessageLoaded append them rather than replace the adapter.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.ChatListAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.OnLoadMoreListener;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.Comments;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

public class SupportChatFragment extends Fragment implements SupportChatView, View.OnClickListener, OnLoadMoreListener {
    SupportChatPresenter supportChatPresenter;
    /**
     * Holds the first loaded page and is shared with the adapter. It starts as an empty list, so a
     * sent message can build an adapter before any page arrives.
     */
    List<Comments> messageList;
    @BindView(R.id.messageHelveticaEditText)
    EditText messageHelveticaEditText;
    @BindView(R.id.chatList)
    RecyclerView chatList;
    @BindView(R.id.sendMessageRL)
    RelativeLayout sendMessageRL;
    @BindView(R.id.layoutChatBk)
    RelativeLayout layoutChatBk;
    ChatListAdapter chatListAdapter;
    LinearLayoutManager linearLayoutManager;

    String MY_EMAIL;
    Context context;

    ImageView attachmentIV;
    /**
     * Request code for the storage prompt; onRequestPermissionsResult only acts on this code.
     */
    int MY_PERMISSIONS_FILES = 11190;
    /**
     * Polling period in milliseconds, 10 seconds.
     */
    int TIME_INTERVAL = 10000;
    final int PICKFILE_REQUEST_CODE = 125;

    String fileUrl;
    String fileName;

    Handler handler = new Handler();
    /**
     * Id and creation time of the newest known message. Polling asks for messages after lastId,
     * and sends and uploads carry lastCommentTime.
     */
    Long lastId;
    Long lastCommentTime;
    /**
     * While isNewMessageLoading is set, a poll is skipped. isOlderLoading marks the next
     * onAllMessageLoaded as an older page to append.
     */
    boolean isNewMessageLoading = false;
    boolean isOlderLoading = false;
    /**
     * Set by getFileNameFromUri for the latest pick; invalidFileAttachement also shows
     * fileExtension.
     */
    String displayName = null;
    String fileExtension = null;

    /**
     * With a list already shown it asks only for messages after lastId; otherwise it repeats a
     * full load up to now, without the progress overlay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if(!isNewMessageLoading){
                if(messageList != null && messageList.size() > 0){
                    supportChatPresenter.loadNewMessage(lastId, null);
                } else {
                    supportChatPresenter.loadAllMessage(CommonUtil.getChatDateStr(new Date()), null, false);
                }
            }

            // Reposts itself. Once onDestroy sets handler to null, the loop ends even if a run is
            // under way.
            if (handler != null) handler.postDelayed(runnable, TIME_INTERVAL);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        View view = inflater.inflate(R.layout.fragment_support_chat, container, false);

        ButterKnife.bind(this, view);

        // The window shrinks when the soft keyboard opens, so the input row stays visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The presenter must exist before refresh() runs at the end, since refresh uses it.
        supportChatPresenter = new SupportChatPresenterImpl(getActivity(), this, new SupportChatInteractorImpl());

        MY_EMAIL = SharedPreferenceController.getInstance().getUser(getContext()).getEmail();

        // These lookups replace the views ButterKnife just bound, using the same ids.
        chatList = (RecyclerView) view.findViewById(R.id.chatList);
        messageHelveticaEditText = (EditText) view.findViewById(R.id.messageHelveticaEditText);
        sendMessageRL = (RelativeLayout) view.findViewById(R.id.sendMessageRL);
        attachmentIV = (ImageView) view.findViewById(R.id.attachmentIV);

        attachmentIV.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(context);
        // Reversed, index 0 shows at the bottom. The list keeps the newest message there: lastId
        // is read from index 0 and sent messages are inserted at the front.
        linearLayoutManager.setReverseLayout(true);
        chatList.setLayoutManager(linearLayoutManager);

        messageList = new LinkedList<>();

        sendMessageRL.setOnClickListener(this);

        layoutChatBk = (RelativeLayout) view.findViewById(R.id.layoutChatBk);

        refresh();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Started in onResume but stopped in onStop; any pending copy is removed first so a pause
        // without a stop followed by a resume keeps a single task.
        handler.removeCallbacks(runnable);
        // The first poll comes one interval after resume, not at once.
        handler.postDelayed(runnable, TIME_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();

        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(runnable);
        // A null handler stops the runnable from reposting itself.
        handler = null;
        supportChatPresenter.onDestroy();
    }

    @Override
    public void onLoadMore(Comments oldest) {
        isOlderLoading = true;
        // Asks for the page dated at the oldest shown message's creation time, without the
        // progress overlay.
        supportChatPresenter.loadAllMessage(CommonUtil.getChatDateStr(new Date(oldest.getDateCreated())), null, false);
    }

    @Override
    public void onAllMessageLoaded(List<Comments> messageList) {
        // An older page goes after the oldest shown; a page that adds nothing ends the paging.
        if (isOlderLoading) {
            isOlderLoading = false;
            int shown = chatListAdapter.getItemCount();
            chatListAdapter.addMoreItems(messageList);
            chatListAdapter.setLoading(false);
            if (chatListAdapter.getItemCount() == shown) chatListAdapter.setLastMessage();
            return;
        }
        // An empty first page leaves the adapter unset, so polling keeps doing full loads until a
        // message exists.
        if(messageList.size() != 0){
            // Index 0 is the newest message, so it becomes the cursor.
            lastId = messageList.get(0).getId();
            lastCommentTime = messageList.get(0).getDateCreated();

            this.messageList = messageList;

            // Each full load builds a new adapter, so refresh and onFileUploaded replace the whole
            // list.
            chatListAdapter = new ChatListAdapter(getContext(), chatList, this.messageList, MY_EMAIL, this);
            chatListAdapter.setOnLoadMoreListener(this);

            chatList.setAdapter(chatListAdapter);
        }
    }

    @Override
    public void onNewMessageLoaded(List<Comments> newMessageList) {
        // An empty poll reply changes nothing.
        if(newMessageList.size() != 0){
            lastId = newMessageList.get(0).getId();
            lastCommentTime = newMessageList.get(0).getDateCreated();

            // New messages go in at the newest end before the duplicate scan below.
            chatListAdapter.addMoreItemsAtLast(newMessageList);

            boolean isDuplicateKey = false;
            //check and remove duplicate
            if(newMessageList != null && newMessageList.size() > 0){
                // The inner loop also meets the same entry, so the flag is set as soon as any new
                // message has a non-null attachment name.
                for(Comments newCom1 : newMessageList){
                    for(Comments eachCom2 : newMessageList){
                        if(eachCom2.getAttachmentName() != null && newCom1.getAttachmentName() != null){
                            if(eachCom2.getAttachmentName().equals(newCom1.getAttachmentName())){
                                isDuplicateKey = true;
                                break;
                            }
                        }
                    }
                }
            }

            if(isDuplicateKey){
                // Only runs when the adapter holds more than five items. It checks positions 1 to
                // 4 and removes each one whose attachment name equals that of the newest new
                // message, stopping at the first that differs. Entries with a null name are passed
                // over.
                if(chatListAdapter.messageList.size() > 5){
                    for(int i = 1; i < 5; i++){
                        if(chatListAdapter.messageList.get(i).getAttachmentName() != null &&
                                newMessageList.get(0).getAttachmentName() != null){
                            if(chatListAdapter.messageList.get(i).getAttachmentName().equals(newMessageList.get(0).getAttachmentName())){
                                chatListAdapter.messageList.remove(i);
                            } else {
                                break;
                            }
                        }
                    }
                }

                // The whole list is redrawn because items may have been removed by position.
                chatListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNewMessageSent(Comments sentMessage) {
        // A null reply changes nothing.
        if(sentMessage != null){
            lastId = sentMessage.getId();
            lastCommentTime = sentMessage.getDateCreated();

            // No page has loaded yet, so the adapter is built over the empty messageList and the
            // sent message can still be shown.
            if(chatListAdapter == null){
                chatListAdapter = new ChatListAdapter(getContext(), chatList, messageList, MY_EMAIL, this);
                chatListAdapter.setOnLoadMoreListener(this);
                chatList.setAdapter(chatListAdapter);
            }

            // The sent message goes in at index 0, the newest end.
            chatListAdapter.addMoreItemAtFirst(sentMessage);
        }
    }

    @Override
    public void refresh() {
        // Full load up to now with the progress overlay; onAllMessageLoaded rebuilds the adapter.
        supportChatPresenter.loadAllMessage(CommonUtil.getChatDateStr(new Date()), null,true);
    }

    @Override
    public void onFileUploaded(Long sentMessageId) {
        // The returned id becomes the cursor and the time comes from the device clock. A full
        // reload then brings in the uploaded attachment.
        if(sentMessageId != null){
            lastId = sentMessageId;
            lastCommentTime = new Date().getTime();
        }
        refresh();
    }

    @Override
    public void downloadFile(String fileUrl, String fileName) {
        // Stored so permissionlistener can retry with them after a grant, and so onFileDownloaded
        // can name the file.
        this.fileUrl = fileUrl;
        this.fileName = fileName;

        // When this is false, the download only resumes through permissionlistener, which this
        // call passes to the helper.
        boolean isPermissionGranted = CommonUtil.isWriteStoragePermissionGranted(getActivity(), permissionlistener);
        if (isPermissionGranted) { //External storage permission granted
            ((HomeActivity) getActivity()).downloadFile(this.fileUrl, this.fileName);
        }
    }

    @Override
    public void onFileDownloaded(ResponseBody sentResponse) {
        // Uses fileName from the latest downloadFile call, so a newer request changes the name
        // used for an earlier response.
        CommonUtil.writeResponseBodyToDisk(getContext(), sentResponse, this.fileName, true);
    }

    @Override
    public void invalidFileAttachement() {
        // fileExtension comes from the latest pick in onActivityResult.
        Util.showMessage(getContext(), "Warning", "We do not support file with extension - " + fileExtension);
    }

    @Override
    public void showProgress() {
        // Outside HomeActivity, the progress calls do nothing.
        if(getActivity() instanceof HomeActivity){
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if(getActivity() instanceof HomeActivity){
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendMessageRL:
                String message = messageHelveticaEditText.getText().toString().trim();
                // Blank or whitespace-only input is ignored.
                if (message.length() == 0) return;

                Comments comments = new Comments();

                String encodedMessage = CommonUtil.encodeMessage(message);

                comments.setMessage(encodedMessage);
                comments.setSendTo(null);
                // Before any message is known, the device time is used and kept for later sends
                // and uploads.
                if(lastCommentTime == null){
                    lastCommentTime = new Date().getTime();
                }
                comments.setLastCommentTime(lastCommentTime);

                supportChatPresenter.sendMessage(comments);

                // The box is cleared at once, before the server replies; the message appears
                // through onNewMessageSent.
                messageHelveticaEditText.setText("");
                break;

            case R.id.attachmentIV:
                // true means a permission prompt was just shown, so the picker is not opened this
                // time.
                boolean isPermissionMissing = requestPermission();
                if (isPermissionMissing) { //External storage permission not granted
                    Util.showMessage(getActivity(), "Alert", "Need file read/write permission");
                } else { //External storage permission granted
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any MIME type may be picked; the result comes back in onActivityResult.
                    intent.setType("*/*");
                    startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every OK result that carries data is handled as a file pick, whatever the request code;
        // a cancelled pick does nothing.
        if(resultCode == Activity.RESULT_OK && data != null){
            try {
                data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Uri uri = data.getData();

                // Also resets and sets the fileExtension field.
                String fileName = getFileNameFromUri(uri);

                // No extension in the display name: derive it from the MIME type
                if(!Util.checkForNullAndEmptyString(fileExtension)){
                    // A type such as image/png gives png. If the type is unknown, requireNonNull
                    // throws and the outer catch shows the alert.
                    fileExtension = Objects.requireNonNull(context.getContentResolver().getType(uri)).split("/")[1];
                }

                File cacheDir = context.getCacheDir();
                File baseFile = new File(cacheDir, fileName + "." + fileExtension);
                // The canonical path must lie inside the cache directory. A path that resolves
                // anywhere else throws into the outer catch.
                if (!baseFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }

                // Copies the picked content into the cache so it can be uploaded as a File. A copy
                // error is only logged, and the size check still runs on what was written.
                try (final InputStream in = context.getContentResolver().openInputStream(uri);
                     final OutputStream out = new FileOutputStream(baseFile)) {
                    final byte[] buffer = new byte[4 * 1024];
                    int read;

                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }

                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The file must be under 5 MiB. For example, 5,000,000 bytes is about 4.77 and
                // passes, while 5,242,880 bytes is exactly 5.0 and is refused.
                if (baseFile.length() / 1024.0 / 1024.0 < 5){
                    supportChatPresenter.uploadAttachment(baseFile, lastCommentTime, null);
                } else {
                    Util.showMessage(getActivity(), "Alert", "The file cannot be greater than 5 MB");
                }
            } catch (Exception e){
                e.printStackTrace();
                Util.showMessage(getActivity(), "Alert", "Unable to upload file. Please upload the file using browser on investyadnya.in website.");

            }
        }
    }


    private String getFileNameFromUri(Uri contentURI) {
        String fileName;
        String uriString = contentURI.toString();
        File myFile = new File(uriString);
        // Reset so values from a previous pick do not carry over.
        displayName = null;
        fileExtension = null;

        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            try {
                // Only DISPLAY_NAME from the first row is read, and finally closes the cursor even
                // if reading fails.
                cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uriString.startsWith("file://")) {
            // For a file URI, the last path segment serves as the name.
            displayName = myFile.getName();
        }

        if (displayName != null) {
            // Keeps only the last path segment, so the name carries no directory parts into the
            // cache path.
            displayName = new File(displayName).getName();
        }

        if (Util.checkForNullAndEmptyString(displayName)) {
            // For "report.final.pdf" this gives extension "pdf" and name "report.final". With no
            // dot, the name is kept whole and the extension stays null.
            if (displayName.lastIndexOf(".") >= 0) {
                fileExtension = displayName.substring(displayName.lastIndexOf(".") + 1, displayName.length());
                displayName = displayName.substring(0, displayName.lastIndexOf("."));
            }
        } else {
            // With no usable name the file is called temp; the extension stays null for the
            // caller's MIME fallback.
            displayName = "temp";
        }

        fileName = displayName;

        return fileName;
    }

    public boolean requestPermission() {
        // Requests both permissions only when read and write are both missing, and returns true in
        // that case. If either one is granted, it asks nothing and returns false.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_FILES);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_FILES) {
            // Only the first result is checked, which belongs to read storage.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The explanation dialog only appears when the system says write access should be
                // explained.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This request goes through the activity with code 123, so its result
                            // reaches the activity, not this method.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }

    /**
     * Passed to CommonUtil in downloadFile; a grant retries the stored download.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            downloadFile(fileUrl, fileName);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }
    };

}
