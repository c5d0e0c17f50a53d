/*
 * Renders a support-chat conversation in a RecyclerView, choosing a "me" or "other" bubble layout
 * by comparing each Comments sender email with MY_EMAIL. Binding shows plain text (with tappable
 * links when the whole text is a URL), an attachment name, or a Base64 thumbnail; tapping an
 * attachment asks SupportChatFragment to download it by attachment id. A scroll listener installed
 * in the constructor requests older pages through OnLoadMoreListener. That request is gated by
 * isLoading and isLastMessage, which the owner must reset with setLoading and setLastMessage. The
 * add methods merge new pages into messageList after filtering out messages already present via
 * removeDuplicateMessage.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.OnLoadMoreListener;
import com.cylalia.investyadnya.fragments.SupportChat.SupportChatFragment;
import com.cylalia.investyadnya.model.Comments;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

import me.himanshusoni.chatmessageview.ChatMessageView;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MessageHolder> {

    private static final int MY_MESSAGE = 0;
    private static final int OTHER_MESSAGE = 1;
    /**
     * Page number derived from the item count when more messages are requested (items per page is
     * 20).
     */
    int count=1;
    String MY_EMAIL="";
    public List<Comments> messageList=new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading,isLastMessage;
    Context context;
    /**
     * How many items from the end the last visible item may be before the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    RecyclerView mRecyclerView;
    final LinearLayoutManager linearLayoutManager;
    SupportChatFragment supportChatFragment;


    public ChatListAdapter(Context context, RecyclerView recyclerView, List<Comments> messageList,String MY_EMAIL, SupportChatFragment supportChatFragment) {
        this.context = context;
        this.messageList = messageList;
        this.MY_EMAIL = MY_EMAIL;
        mRecyclerView=recyclerView;
        // The RecyclerView must already have a LinearLayoutManager attached, or this cast fails.
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.supportChatFragment=supportChatFragment;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                Log.i("adapter","isLoading"+isLoading);
                // Requests more only when no request is pending, this is not the last page, at
                // least one full page of 20 is loaded, and the last visible item is within 5 of
                // the end. For example, 20 items with item 15 visible gives 20 <= 20, so the
                // request fires.
                if (!isLoading && totalItemCount<=(lastVisibleItem + visibleThreshold) && totalItemCount>=20 && !isLastMessage) {
                    Log.i("adapter","lastVisibleItem"+lastVisibleItem);
                     Log.i("adapter","visibleThreshold"+visibleThreshold);
                    Log.i("adapter","totalItemCount"+totalItemCount);
                    // Set before the listener check, so it stays true until the owner calls
                    // setLoading(false), blocking further requests.
                    isLoading = true;
                    if (mOnLoadMoreListener != null) {
                        count=totalItemCount/20;
                        // The last element of messageList is passed as the anchor for the next
                        // page; count becomes totalItemCount / 20, e.g. 40 items gives 2.
                        mOnLoadMoreListener.onLoadMore(messageList.get(messageList.size()-1));
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Check user id for message view type
        String senderEmail = messageList.get(position).getUserEmail();

        // Exact, case-sensitive comparison, so an email differing only in case uses the other
        // layout.
        if (senderEmail.equals(MY_EMAIL)) {
            // If the current user is the sender of the message
            return MY_MESSAGE;
        } else {
            // If some other user sent the message
            return OTHER_MESSAGE;
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Check view type of the View to show

        if (viewType == MY_MESSAGE) {

            return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.layout_chat_me, parent, false));

        } else {

            return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.layout_chat_other, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
         try {
             Comments message = messageList.get(position);
             // Holders are recycled, so text, thumbnail visibility, icons and click handler are
             // cleared before rebinding.
             holder.tvMessage.setText("");
             holder.attachedIV.setVisibility(View.GONE);
             holder.tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
             holder.tvMessage.setOnClickListener(null);
             if (message.getIsAttachmentAvailable().equalsIgnoreCase("YES")) {
                 // Without a thumbnail but with a name, the attachment shows as a tappable file
                 // name with an attach icon coloured for the bubble side; with a thumbnail, the
                 // decoded image is shown and tapping it downloads instead.
                 if (message.getThumbnailAttachmentBase64() == null && message.getAttachmentName() != null) {
                     holder.tvMessage.setText(CommonUtil.decodeMessage(message.getAttachmentName()) + "");
                     if (!message.getUserEmail().equals(MY_EMAIL)) {
                         holder.tvMessage.setTextColor(context.getResources().getColor(R.color.SlateBlue));
                         holder.tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attach_grey, 0, 0, 0);
                     }else{
                         holder.tvMessage.setTextColor(context.getResources().getColor(R.color.White));
                         holder.tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attach_white, 0, 0, 0);
                     }
                     holder.tvMessage.setOnClickListener(view ->
                             supportChatFragment.downloadFile("https://files.example/rest/downloadCommentAttachment-" + message.getAttachmentId().intValue(), message.getAttachmentName()));
                 } else {
                     holder.attachedIV.setVisibility(View.VISIBLE);
                     // Decodes the Base64 thumbnail to bytes and then to a Bitmap.
                     byte[] decodedString = Base64.decode(message.getThumbnailAttachmentBase64(), Base64.DEFAULT);
                     Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                     holder.attachedIV.setImageBitmap(decodedByte);
                     holder.attachedIV.setOnClickListener(view ->
                             supportChatFragment.downloadFile("https://files.example/rest/downloadCommentAttachment-" + message.getAttachmentId().intValue(), message.getAttachmentName()));
                 }
             }else {
                 holder.tvMessage.setText(CommonUtil.decodeMessage(message.getMessage())+"");
                 if (!message.getUserEmail().equals(MY_EMAIL)) {
                    holder.tvMessage.setTextColor(context.getResources().getColor(R.color.Black));
                 }else{
                     holder.tvMessage.setTextColor(context.getResources().getColor(R.color.White));
                 }
                 // matches() requires the whole lowercased message to be a URL; text merely
                 // containing a link gets no link handling here.
                 if (Patterns.WEB_URL.matcher(message.getMessage().toLowerCase()).matches()) {
                     holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                     if (!message.getUserEmail().equals(MY_EMAIL)) {
                         holder.tvMessage.setLinkTextColor(context.getResources().getColor(R.color.SlateBlue));
                     }else{
                         holder.tvMessage.setLinkTextColor(context.getResources().getColor(R.color.White));
                     }
                 }
             }

             // Case-insensitive here, unlike getItemViewType. The name is only set when a first
             // name exists and is never cleared, so a recycled holder may keep a previous sender's
             // name.
             if(!message.getUserEmail().equalsIgnoreCase(MY_EMAIL)) {
                 if (message.getSendToUserFirstName()!=null)
                    holder.nameTV.setText(message.getSendToUserFirstName()+" "+message.getSendToUserLastName()+":");
             }
             String date = Util.getDateFromTimeStamp(message.getDateCreated());
             holder.tvTime.setText(date+"");

         }catch (Exception e){
             e.printStackTrace();
         }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }
    /**
     * Once set there is no way to clear it, so no more pages are requested for this adapter.
     */
    public void setLastMessage() {
        this.isLastMessage = true;
    }
    /**
     * Appends only messages not already in messageList, then redraws the whole list.
     */
    public void addMoreItems(List<Comments> messages){
        messageList.addAll(removeDuplicateMessage(messages));
        notifyDataSetChanged();
    }
    /**
     * Also appends at the end of messageList, just like addMoreItems.
     */
    public void addMoreItemsAtFirst(List<Comments> messages){

        List<Comments> finalmessages = removeDuplicateMessage(messages);
        messageList.addAll(finalmessages);
        notifyDataSetChanged();
    }
    /**
     * Inserts the filtered messages at index 0, ahead of the existing ones.
     */
    public void addMoreItemsAtLast(List<Comments> messages){
        List<Comments> finalmessages = removeDuplicateMessage(messages);
        messageList.addAll(0,finalmessages);
        notifyDataSetChanged();
    }
    public void addMoreItemAtFirst(Comments message){
        // Uses Comments.equals, so an equal message already present is not inserted again, though
        // the list is still redrawn.
        if (!messageList.contains(message))
            messageList.add(0,message);
        notifyDataSetChanged();
    }
    /**
     * Returns the element at index 0, or null when the list is empty.
     */
    public Comments getLastMessage(){
        if (messageList != null && messageList.size()==0)
            return null;
        return messageList.get(0);
    }
    class MessageHolder extends RecyclerView.ViewHolder{

        ChatMessageView chatMessageView;
        TextView tvMessage, tvTime,nameTV;
        ImageView attachedIV;
        MessageHolder(View itemView) {
            super(itemView);
            chatMessageView = (ChatMessageView) itemView.findViewById(R.id.chatMessageView);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            nameTV = (TextView) itemView.findViewById(R.id.nameTV);
            attachedIV = (ImageView) itemView.findViewById(R.id.attachedIV);

        }
    }

    /**
     * Keeps each incoming message that has no equal in messageList. Each message is compared
     * against the whole list. Duplicates inside the incoming list itself survive: incoming [A, B,
     * B] with A already present returns [B, B].
     */
    public List<Comments> removeDuplicateMessage(List<Comments> listToFindDups) {

        boolean addElementFlag;
        List<Comments> listWithoutDups = new ArrayList<Comments>();

        for (Comments e : listToFindDups) {
            addElementFlag = true;
            for (Comments comment : messageList) {
                if (e.equals(comment)) {
                    addElementFlag = false;
                    break;
                }
            }
            if (addElementFlag)
                listWithoutDups.add(e);
        }

        return listWithoutDups;
    }



}
