/*
 * Shows one subscription item, either a video or an e-book, chosen by the type argument.
 * onCreateView inflates the matching layout into a container and asks the presenter to fetch the
 * item by id. The presenter answers through the view interface methods: on success they look up
 * the widgets (initVideo or initBook) and then fill them (refreshVideo or refreshBook). Videos
 * play in an embedded YouTube or Vimeo player depending on the URL, and full-screen viewing moves
 * to a separate activity. A failed load replaces the container's contents with a not-available
 * message, and downloads go through the hosting HomeActivity after a storage permission check.
 */
package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.gun0912.tedpermission.PermissionListener;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.SubscriptionVideo;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.Util;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StockSubscriptionDetailFragment extends Fragment
        implements StockSubscriptionDetailFragmentView {

    LinearLayout attachmentLayout;
    ImageView stockSubscriptionCoverIV;
    TextView titleTV, bookDescriptionTV, bookPptDescriptionTV, contentNotAvailable;
    ShowMoreTextView descriptionTV, pptDescriptionTV;
    LinearLayout linearLayout;
    TextView postedDateTV;
    TextView pptTitleTV;
    YouTubePlayerView youTubePlayerView;
    VimeoPlayerView vimeoPlayer;
    ImageView downloadIV;

    /**
     * Stays null until the YouTube player reports ready; until then cueVideo only records the id.
     */
    YouTubePlayer youTubePlayer;

    /**
     * Set by onVideoLoaded and onBooksLoaded, and read later by the download click handlers and by
     * permissionlistener.
     */
    SubscriptionVideo subscriptionVideo;
    Book book;
    View bookvideoNotAvailable;
    /**
     * The last YouTube id given to cueVideo; onReady and the full-screen handoff both read it.
     */
    String videoId;


    private static final String ARG_ID = "id";
    private static final String ARG_TYPE = "type";

    private String id;
    private String type;

    StockSubscriptionDetailFragmentPresenter stockDetailPresenter;

    public StockSubscriptionDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id and type stay null and onCreateView would throw on type, so the
        // fragment has to be built through newInstance.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            type = getArguments().getString(ARG_TYPE);
        }
    }

    /**
     * The arguments bundle is restored by the framework when it recreates the fragment, so
     * onCreate can always read id and type back.
     */
    public static StockSubscriptionDetailFragment newInstance(String id, String type) {
        StockSubscriptionDetailFragment fragment = new StockSubscriptionDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_stock_subscription_detail, container, false);

        linearLayout = view.findViewById(R.id.layoutLinear);

        // A new presenter is made for each view, and it reports back to this fragment through
        // StockSubscriptionDetailFragmentView.
        stockDetailPresenter = new StockSubscriptionDetailPresenterImpl(getActivity(),this,
                new StockSubscriptionDetailFragmentInteractorImpl());

        View layoutView;

        // Any type other than "video", compared without case, is treated as a book.
        if (type.equalsIgnoreCase("video")) {

            layoutView = getLayoutInflater().inflate(R.layout.layout_stock_video_subscription, null);

            // The fetch is enqueued, so its result normally arrives after this method has returned
            // the view, when getView() in initVideo or initBook already yields this layout.
            stockDetailPresenter.loadVideo(id);

        } else {
            layoutView = getLayoutInflater().inflate(R.layout.layout_stock_subscription, null);
            stockDetailPresenter.loadBooks(id);
        }

        linearLayout.addView(layoutView);

        // Inflated without attaching it to the container and kept aside; only contentNotAvailable
        // adds it, after a failed load.
        bookvideoNotAvailable = inflater.inflate(R.layout.layout_video_ebook_not_found,container, false);

        contentNotAvailable = bookvideoNotAvailable.findViewById(R.id.bookVideoNotFoundText);
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();


    }


    /**
     * When getView() is null nothing is looked up, so on a first load titleTV stays null and
     * refreshVideo binds nothing.
     */
    void initVideo(){

        View view = getView();

        if (view != null){

            downloadIV = (ImageView) view.findViewById(R.id.downloadIV);

            postedDateTV = view.findViewById(R.id.postedDateTV);

            descriptionTV = view.findViewById(R.id.descriptionTV);

            pptTitleTV = view.findViewById(R.id.pptTitleTV);

            pptDescriptionTV = view.findViewById(R.id.pptDescriptionTV);

            attachmentLayout = view.findViewById(R.id.attachmentLayout);

            youTubePlayerView = (YouTubePlayerView)
                    view.findViewById(R.id.youTubePlayerView);

            vimeoPlayer = (VimeoPlayerView) view.findViewById(R.id.vimeoPlayer);

            // The players release their web views and network receivers when this view goes.
            getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);
            getViewLifecycleOwner().getLifecycle().addObserver(vimeoPlayer);

            titleTV = view.findViewById(R.id.titleTV);
        }

    }

    /**
     * The book layout reuses the descriptionTV and pptDescriptionTV ids, but here they go into
     * plain TextView fields, while initVideo puts them into ShowMoreTextView fields, so each
     * refresh method must use its own set.
     */
    void initBook(){

        View view = getView();

        if (view != null) {

            downloadIV = (ImageView) view.findViewById(R.id.downloadIV);

            stockSubscriptionCoverIV = view.findViewById(R.id.stockSubscriptionCoverIV);

            postedDateTV = view.findViewById(R.id.postedDateTV);

            titleTV = view.findViewById(R.id.titleTV);

            bookDescriptionTV = view.findViewById(R.id.descriptionTV);

            pptTitleTV = view.findViewById(R.id.pptTitleTV);

            bookPptDescriptionTV = view.findViewById(R.id.pptDescriptionTV);
        }

    }

    /**
     * titleTV, assigned last by initVideo, acts as the sign that the widgets were found.
     */
    void refreshVideo(){

        if (titleTV != null) {

            titleTV.setText(CommonUtil.decodeMessage(subscriptionVideo.getTitle()));

            descriptionTV.setText(Html.fromHtml(CommonUtil.decodeMessage(subscriptionVideo.getDescription())));

            postedDateTV.setText(CommonUtil.getTimeAgo(subscriptionVideo.getDateCreated()));

            pptTitleTV.setText(CommonUtil.decodeMessage(subscriptionVideo.getAttachmentTitle()) == null ? "" :
                    CommonUtil.decodeMessage(subscriptionVideo.getAttachmentTitle()));

            pptDescriptionTV.setText(Html.fromHtml(CommonUtil.decodeMessage(subscriptionVideo.getAttachmentDescription()) == null ?
                    "" : CommonUtil.decodeMessage(subscriptionVideo.getAttachmentDescription())));

            // Visibility follows the raw attachment title, not the decoded text shown above.
            if (subscriptionVideo.getAttachmentTitle() == null) {

                attachmentLayout.setVisibility(View.GONE);
            } else {

                attachmentLayout.setVisibility(View.VISIBLE);
            }

            // A Vimeo URL starts the Vimeo view with its id and hash key; any other URL is treated
            // as YouTube and is only cued.
            if (Util.isVimeoVideo(subscriptionVideo.getUrl())) {

                youTubePlayerView.setVisibility(View.GONE);

                vimeoPlayer.setVisibility(View.VISIBLE);

                vimeoPlayer.initialize(Util.getVimeoId(subscriptionVideo.getUrl()),
                        Util.getVimeoHashKey(subscriptionVideo.getUrl()),
                        subscriptionVideo.getUrl());

            } else {

                youTubePlayerView.setVisibility(View.VISIBLE);

                vimeoPlayer.setVisibility(View.GONE);

                // If the player is not ready yet, this just stores the id and onReady below cues
                // it later.
                cueVideo(Util.getYouTubeId(subscriptionVideo.getUrl()));
            }

            // The description collapses to three lines and the attachment description to two, each
            // with more/less toggles in the same colour.
            descriptionTV.setShowingLine(3);

            descriptionTV.addShowMoreText("more");

            descriptionTV.addShowLessText("less");

            descriptionTV.setShowMoreColor(getActivity().getResources().getColor(R.color.MediumPurple));

            descriptionTV.setShowLessTextColor(getActivity().getResources().getColor(R.color.MediumPurple));

            pptDescriptionTV.setShowingLine(2);

            pptDescriptionTV.addShowMoreText("more");

            pptDescriptionTV.addShowLessText("less");

            pptDescriptionTV.setShowMoreColor(getActivity().getResources().getColor(R.color.MediumPurple));

            pptDescriptionTV.setShowLessTextColor(getActivity().getResources().getColor(R.color.MediumPurple));

            downloadIV.setOnClickListener(view -> {

                // When the check returns true the PDF downloads at once, named after the
                // attachment title plus ".pdf"; permissionlistener, passed to the check, has its
                // own download path for a later grant.
                if(CommonUtil.isWriteStoragePermissionGranted(getActivity(), permissionlistener)) {

                    ((HomeActivity) getActivity()).downloadFile("https://app.example/rest/downloadCommentAttachment-" + subscriptionVideo.getAttachmentId(),
                            subscriptionVideo.getAttachmentTitle() + ".pdf");
                }
            });

            // Entering full screen is cancelled at once and playback moves to
            // VideoFullScreenActivity with the stored videoId.
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {

                    // Full screen playback happens in a separate activity
                    youTubePlayerView.exitFullScreen();

                    openFullScreen(videoId);

                }

                @Override
                public void onYouTubePlayerExitFullScreen() {


                }
            });
            // The player is initialised even when the Vimeo branch was taken. onReady cues
            // whatever videoId holds at that point.
            youTubePlayerView.initialize(new YouTubePlayerInitListener() {
                @Override
                public void onInitSuccess(YouTubePlayer initializedYouTubePlayer) {

                    initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {


                            // Once the player is stored here, later cueVideo calls cue it directly
                            // instead of only saving the id.
                            youTubePlayer = initializedYouTubePlayer;

                            // Example: refreshVideo calls cueVideo("X") before the player is
                            // ready, so only videoId is set; when onReady fires, "X" is cued here
                            // from zero seconds.
                            youTubePlayer.cueVideo(videoId, 0);

                        }
                    });
                }
            }, true);


            // Vimeo full screen hands the player view itself to VimeoPlayerActivity instead of
            // passing an id.
            vimeoPlayer.setFullscreenClickListener(v -> startActivity(VimeoPlayerActivity.createIntent(getActivity(),
                    "REQUEST_ORIENTATION_AUTO", vimeoPlayer)));

        }


    }

    /**
     * The YouTube id travels under the extra key "videoId", which the receiving activity has to
     * read.
     */
    public void openFullScreen(String videoId) {

        Intent intent = new Intent(getActivity(), VideoFullScreenActivity.class);

        intent.putExtra("videoId", videoId);

        startActivity(intent);

    }

    /**
     * The id is recorded before the readiness check, so onReady and openFullScreen use it even
     * when the player is not ready yet.
     */
    void cueVideo(String videoId) {


        this.videoId = videoId;

        if (youTubePlayer == null) {
            return;
        }

        youTubePlayer.cueVideo(videoId, 0);
    }

    /**
     * The book name fills both the heading and the attachment heading.
     */
    void refreshBook() {

        if(titleTV != null) {

            titleTV.setText(""+CommonUtil.decodeMessage(book.getBookName()));

            postedDateTV.setText("Posted on "+CommonUtil.getTimeAgo(book.getDateCreated()));

            loadImage(book.getThumbnailImageLink(), stockSubscriptionCoverIV);

            pptTitleTV.setText(""+CommonUtil.decodeMessage(book.getBookName()));

            bookDescriptionTV.setText(Html.fromHtml(CommonUtil.decodeMessage(book.getDescription()) == null ? "" :
                    CommonUtil.decodeMessage(book.getDescription())));

            downloadIV.setOnClickListener(view -> {

                // The id is turned into text and parsed back as an int, so it must print as a
                // plain integer such as 42; text like 42.0 makes parseInt throw
                // NumberFormatException.
                if(CommonUtil.isWriteStoragePermissionGranted(getActivity(), permissionlistener)) {

                    ((HomeActivity) getActivity()).downloadFile("https://app.example/rest/downloadeBook-" + Integer.parseInt(book.getId() + ""),
                            book.getBookName() + ".pdf");

                }

            });
        }

    }

    /**
     * Picasso shows the logo drawable while loading and logo_name if the image cannot be loaded.
     */
    public void loadImage(String thumbNailPath, ImageView imageView) {

        Picasso.get()
                .load(thumbNailPath)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo_name)
                .into(imageView);
    }

    /**
     * Created with the fragment; at grant time it checks type to choose between the video
     * attachment and the e-book, using the item stored by the load callbacks.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();

            if (type.equalsIgnoreCase("video")) {

                ((HomeActivity) getActivity()).downloadFile("https://app.example/rest/downloadCommentAttachment-" +
                                subscriptionVideo.getAttachmentId(),
                                subscriptionVideo.getAttachmentTitle());
            } else {

                ((HomeActivity) getActivity()).downloadFile("https://app.example/rest/downloadeBook-" + Integer.parseInt(book.getId() + ""),
                        book.getBookName()+ "");
            }

        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    public void showProgress() {

        // Only a HomeActivity host shows progress; with any other host, or when detached and
        // getActivity() is null, the call does nothing.
        if (getActivity() instanceof HomeActivity) {

            ((HomeActivity) getActivity()).showProgress();
        }

    }

    @Override
    public void hideProgress() {

        if (getActivity() instanceof HomeActivity) {

            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    /**
     * The book is stored even when null, but widgets are only looked up and filled for a non-null
     * book.
     */
    @Override
    public void onBooksLoaded(Book book) {

        this.book = book;

        if (book != null) {

            initBook();

            refreshBook();
        }
    }

    @Override
    public void onVideoLoaded(SubscriptionVideo subscriptionVideo) {

        this.subscriptionVideo = subscriptionVideo;

        if (subscriptionVideo != null) {

            initVideo();

            refreshVideo();

        }
    }

    @Override
    public void onBooksLoadFailure() {

        // The message text is set before contentNotAvailable swaps the view in.
        contentNotAvailable.setText("This book is not available for now");

        contentNotAvailable();
    }

    @Override
    public void onVideoLoadFailure() {

        contentNotAvailable.setText("This video is not available for now");

        contentNotAvailable();

    }

    /**
     * Clearing the container first also detaches the not-available view if an earlier failure
     * added it, so it can be added again without Android's already-has-a-parent error.
     */
    private void contentNotAvailable(){

        linearLayout.removeAllViews();

        linearLayout.addView(bookvideoNotAvailable);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
    }
}
