/*
 * Shows notifications in a list, with styling based on read state. Unread items get a blue icon, a
 * bold header and the background color, while read items get the plain icon, normal weight and the
 * read color. The header is passed through CommonUtil.decodeMessage. The description is decoded
 * the same way, then run through Html.fromHtml and turned back into a String, so markup is dropped
 * and only text is shown.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.model.Notification;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    List<Notification> notifications;

    public NotificationAdapter(Context applicationContext, List<Notification> notifications) {
        this.context = applicationContext;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, but getItem and getView still index the list directly.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflter;
        inflter = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Each call inflates a fresh row and never reuses the recycled view, so the ViewHolder
        // below lives for one call only and is not stored on the view.
        view = inflter.inflate(R.layout.layout_notification, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView) view.findViewById(R.id.notiImage);
        viewHolder.header = (TextView) view.findViewById(R.id.header);
        viewHolder.desc = (TextView) view.findViewById(R.id.description);
        viewHolder.layout = (LinearLayout) view.findViewById(R.id.layout);
        TextView timeTv = (TextView) view.findViewById(R.id.time);

        Notification notification = notifications.get(i);
        // Both branches set icon, header weight and background, so every row gets a full style.
        // Passing the current typeface with a style keeps its family and changes only the weight.
        if (notification.getRead()) {
            viewHolder.imageView.setImageResource(R.drawable.ic_notification);
            viewHolder.header.setTypeface(viewHolder.header.getTypeface(), Typeface.NORMAL);
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.notificationRead));
        } else {
            viewHolder.imageView.setImageResource(R.drawable.ic_notification_blue);
            viewHolder.header.setTypeface(viewHolder.header.getTypeface(), Typeface.BOLD);
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.background));
        }

        //get header
        viewHolder.header.setText(CommonUtil.decodeMessage(notification.getHeader()));

        //get description

        viewHolder.desc.setText(Html.fromHtml(String.valueOf(CommonUtil.decodeMessage(notification.getDescription()))).toString());

        //get time
        timeTv.setText(notification.getTime());
        return view;
    }

    /**
     * Groups the row's views while one row is bound; timeTv is looked up separately.
     */
    public class ViewHolder {
        TextView header;
        TextView desc;
        ImageView imageView;
        LinearLayout layout;
    }
}
