/*
 * Renders subscription video posts stored as Object[] rows. Each card shows a decoded title, a
 * time-ago date, an expandable HTML description, and an embedded YouTube or Vimeo player chosen
 * from the video link. An optional attachment block has a download icon that hands the request to
 * the owning fragment. Both players are registered with the hosting activity's lifecycle when each
 * holder is created. Because the YouTube player starts asynchronously, the holder stores the video
 * id and cues it either immediately or once the player reports ready.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.fragments.Subscription.StockSubscriptionFragment;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.Util;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.skyhope.showmoretextview.ShowMoreTextView;

import java.util.List;

public class StockSubscriptionRVAdapter extends RecyclerView.Adapter<StockSubscriptionRVAdapter.DataObjectHolder> {
    /**
     * Each row is read by position: index 1 is the description, 2 the video link, 3 the posted
     * time as a Double, 4 the title, 6 a numeric attachment id, 7 the attachment title or null,
     * and 8 the attachment description.
     */
    List<Object[]> subscriptionVideoList;
    Context context;
    StockSubscriptionFragment stockSubscriptionFragment;
    private Lifecycle lifecycle;
    public StockSubscriptionRVAdapter(Context ctx, List<Object[]> subscriptionVideoList, StockSubscriptionFragment stockSubscriptionFragment) {
        this.context = ctx;
        this.subscriptionVideoList = subscriptionVideoList;
        this.stockSubscriptionFragment = stockSubscriptionFragment;
        // ctx must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) ctx;
        lifecycle = appCompatActivity.getLifecycle();
    }


    /**
     * Starts VideoFullScreenActivity with the id in the "videoId" extra. The holder's YouTube
     * full-screen listener calls this.
     */
    public void openFullScreen(String videoId) {

        Intent videoFullScreenIntent = new Intent(context, VideoFullScreenActivity.class);
        videoFullScreenIntent.putExtra("videoId", videoId);
        context.startActivity(videoFullScreenIntent);
    }
    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create a new view
        View rowOfView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_video_subscription, parent, false);
        // From here on the adapter uses the row's own context for resource lookups, intents and
        // the Vimeo full-screen launch.
        context = rowOfView.getContext();

        // Observers are added once per created holder, not per bind, so a recycled player is
        // registered only once.
        if (lifecycle != null) {

            YouTubePlayerView youTubePlayerView = rowOfView.findViewById(R.id.youTubePlayerView);
            lifecycle.addObserver(youTubePlayerView);

            VimeoPlayerView vimeoPlayer = rowOfView.findViewById(R.id.vimeoPlayer);
            lifecycle.addObserver(vimeoPlayer);


        }

        return new DataObjectHolder(rowOfView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // Guards against a stale position beyond the current list size.
        if (position < getItemCount()) {
            Object[] object = subscriptionVideoList.get(position);
            // A null row is skipped, so the holder keeps whatever it last displayed.
            if (object != null) {
                // The title is decoded through CommonUtil; the empty-string prefix makes the
                // result a String.
                holder.titleTV.setText("" + CommonUtil.decodeMessage((String) object[4]));
                // The Double is truncated to a long before formatting: 1.5E12 becomes
                // 1500000000000, which getTimeAgo turns into relative text after the "Posted on "
                // prefix.
                holder.postedDateTV.setText("Posted on " + CommonUtil.getTimeAgo(((Double)object[3]).longValue()));
                // The description is decoded first and then parsed as HTML, so markup in the
                // decoded text is rendered as formatting.
                holder.descriptionTV.setText(Html.fromHtml(CommonUtil.decodeMessage(object[1].toString())));
                holder.descriptionTV.setShowingLine(2);
                holder.descriptionTV.setShowMoreColor(context.getResources().getColor(R.color.MediumPurple));
                holder.descriptionTV.setShowLessTextColor(context.getResources().getColor(R.color.MediumPurple));
                // The link decides which player is shown and the other is hidden. Vimeo is
                // initialized with the id, the hash key and the full link, all derived from index
                // 2.
                if(Util.isVimeoVideo(object[2].toString())){
                    holder.youTubePlayerView.setVisibility(View.GONE);
                    holder.vimeoPlayer.setVisibility(View.VISIBLE);
                    holder.vimeoPlayer.initialize(Util.getVimeoId(object[2].toString()),
                            Util.getVimeoHashKey(object[2].toString()),object[2].toString());
                }else{
                    holder.youTubePlayerView.setVisibility(View.VISIBLE);
                    holder.vimeoPlayer.setVisibility(View.GONE);
                    // Goes through holder.cueVideo so the id survives when the YouTube player is
                    // not ready yet.
                    holder.cueVideo(Util.getYouTubeId(object[2].toString()));
                }
                // Whether a row has an attachment is decided only by index 7 being non-null; index
                // 8 is then assumed to be present.
                if(object[7]!=null) {
                    holder.attachmentLayout.setVisibility(View.VISIBLE);
                    holder.pptTitleTV.setText(object[7].toString());
                    holder.pptDescriptionTV.setText(Html.fromHtml(object[8].toString()));
                    holder.pptDescriptionTV.setShowingLine(2);
                    // The more and less labels are set only on the attachment description, not on
                    // the main description.
                    holder.pptDescriptionTV.addShowMoreText("more");
                    holder.pptDescriptionTV.addShowLessText("less");
                    holder.pptDescriptionTV.setShowMoreColor(context.getResources().getColor(R.color.MediumPurple));
                    holder.pptDescriptionTV.setShowLessTextColor(context.getResources().getColor(R.color.MediumPurple));
                    holder.downloadIV.setOnClickListener(view -> {
                        // Index 6 is parsed as a double and truncated, so "42.0" becomes 42 and is
                        // appended to the download path. Index 7 is passed as the second argument.
                        // The listener is recreated on every bind so it always refers to the
                        // current row.
                        stockSubscriptionFragment.downloadFile("https://app.example/rest/downloadCommentAttachment-"+
                                (int)Double.parseDouble(object[6].toString()),object[7].toString());
                    });
                }else{
                    // Hiding the block is required because reused holders may still show a
                    // previous row's attachment.
                    holder.attachmentLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return subscriptionVideoList.size();
    }

    public interface MyClickListener{
        void onItemClick(int position, View view);
    }

    /**
     * Non-static so its callbacks can call openFullScreen and use the adapter's context.
     */
    class DataObjectHolder extends RecyclerView.ViewHolder{
        TextView titleTV,postedDateTV;
        /**
         * Null until the YouTube player fires onReady; cueVideo checks it before use.
         */
        YouTubePlayer youTubePlayer;
        YouTubePlayerView youTubePlayerView;
        VimeoPlayerView vimeoPlayer;
        /**
         * The id last handed to cueVideo, read by both the ready callback and the full-screen
         * listener.
         */
        String videoId;
        ShowMoreTextView descriptionTV,pptDescriptionTV;
        ImageView downloadIV;
        LinearLayout attachmentLayout;
        TextView pptTitleTV;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            downloadIV = itemView.findViewById(R.id.downloadIV);
            youTubePlayerView = itemView.findViewById(R.id.youTubePlayerView);
            vimeoPlayer = itemView.findViewById(R.id.vimeoPlayer);
            postedDateTV = itemView.findViewById(R.id.postedDateTV);
            titleTV = itemView.findViewById(R.id.titleTV);
            descriptionTV = itemView.findViewById(R.id.descriptionTV);
            pptTitleTV = itemView.findViewById(R.id.pptTitleTV);
            pptDescriptionTV = itemView.findViewById(R.id.pptDescriptionTV);
            attachmentLayout = itemView.findViewById(R.id.attachmentLayout);

            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // Opens the separate full-screen activity with the current videoId rather
                    // than expanding in place.
                    openFullScreen(videoId);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                }
            });
            // Vimeo full screen starts VimeoPlayerActivity through its createIntent helper,
            // passing the current player view.
            vimeoPlayer.setFullscreenClickListener(view -> context.startActivity(VimeoPlayerActivity.createIntent(context,"REQUEST_ORIENTATION_AUTO",vimeoPlayer)));

            // The YouTube player is initialized once per holder at creation, not on each bind.
            youTubePlayerView.initialize(new YouTubePlayerInitListener() {
                @Override
                public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                    initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            youTubePlayer = initializedYouTubePlayer;
                            // Cues whatever videoId was stored before the player became ready, so
                            // an early bind is not lost.
                            youTubePlayer.cueVideo(videoId, 0f);
                        }
                    });
                }
            }, true);
        }

        /**
         * Rebinding a recycled holder overwrites videoId, so whichever path runs, ready callback
         * or direct cue, loads the newest row's video at time 0.
         */
        void cueVideo(String videoId) {

            this.videoId = videoId;

            if (youTubePlayer == null)
                return;

            youTubePlayer.cueVideo(videoId, 0f);
        }
    }

}
