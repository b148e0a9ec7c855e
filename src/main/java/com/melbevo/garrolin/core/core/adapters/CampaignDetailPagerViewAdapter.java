/*
 * Pages through a campaign's media, keeping only entries whose type is image or video, ignoring
 * case. Image pages load through GlideUtils. Video pages show either a still frame taken from the
 * video and cached by URL, or a PlayerView backed by one SimpleExoPlayer shared by every video
 * page. Each video page stores its media source as the PlayerView's tag, and setPrimaryItem moves
 * the shared player onto the visible page and prepares it with that source, detaching it from the
 * previous page. setVideoConfigurations must run before pages are instantiated for its player and
 * flags to apply; otherwise the adapter builds its own player.
 */
package com.melbevo.garrolin.core.core.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.melbevo.garrolin.core.core.steps.contents.CpiWallContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.exoplayer.ExoPlayerApplication;
import com.melbevo.garrolin.sdk.exoplayer.SimpleExoPlayerUtil;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pager adapter showing the image and video media of a campaign.
 */
public class CampaignDetailPagerViewAdapter extends PagerAdapter {

    /**
     * Notified when a media page is clicked.
     */
    public interface OnItemClickListener {
        /**
         * Receives this adapter, the tapped media entry and the arrayPosition computed in
         * instantiateItem.
         */
        void onItemClick(
                CampaignDetailPagerViewAdapter adapter,
                CpiWallContent.CpiCampaign.Media item,
                int pos);
    }
    private final Context context;
    private final LayoutInflater inflater;
    private final List<CpiWallContent.CpiCampaign.Media> data;
    /**
     * These defaults are read each time a page is built, so setter changes affect only pages
     * instantiated afterwards.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    private int ep_resize_mode = 2;
    private boolean ep_use_artwork = true;
    private boolean ep_use_controller = true;
    private boolean thumbnailMode = false;
    /**
     * Thumbnail frames keyed by media URL. The map is filled lazily and kept for the adapter's
     * lifetime, so returning to a page does not read the video again.
     */
    private Map<String, Bitmap> thumbnailMap =  new HashMap<String, Bitmap>();
    private OnItemClickListener onItemClickListener;
    /**
     * The one player shared by all video pages. listenedPlayer records which player already has
     * the logging listeners, and primaryItem is the page view currently holding the player.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private SimpleExoPlayer listenedPlayer;
    private Object primaryItem;

    public CampaignDetailPagerViewAdapter(
            final Context context,
            final List<CpiWallContent.CpiCampaign.Media> data) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Filtering into a new list leaves the caller's list untouched. Entries of other types get
        // no page and are not counted by getCount.
        List<CpiWallContent.CpiCampaign.Media> tmp = new ArrayList<>();
        for(CpiWallContent.CpiCampaign.Media item : data){
            if(item.Type.equalsIgnoreCase("image") || item.Type.equalsIgnoreCase("video")){
                tmp.add(item);
            }
        }

        this.data = tmp;

    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly for the same page while scrolling, so an unchanged page
        // returns early and the player is not prepared again.
        if (object == primaryItem) {
            return;
        }
        // Clearing the previous page's PlayerView keeps the shared player attached to one page at
        // a time.
        if (primaryItem != null) {
            ((PlayerView) ((View) primaryItem).findViewById(R.id.detail_video_view)).setPlayer(null);
        }
        primaryItem = object;
        if (object == null) {
            return;
        }
        PlayerView videoView = (PlayerView) ((View) object).findViewById(R.id.detail_video_view);
        // Image and thumbnail pages carry no source tag, so they leave the player detached.
        // Nothing happens either while no player exists yet. Each time a video page becomes
        // primary, the player is prepared again from that page's source.
        if (simpleExoPlayer != null && videoView.getTag() instanceof ProgressiveMediaSource) {
            videoView.setPlayer(simpleExoPlayer);
            simpleExoPlayer.prepare((ProgressiveMediaSource) videoView.getTag());
        }
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping existing views.
        return POSITION_NONE;
    }
    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final View itemView = inflater.inflate(R.layout.campaign_detail_pager, container, false);

        // arrayPosition is the position wrapped by the list size (with 3 items, position 2 stays
        // 2). It is passed only to the click listener, while the item itself is read at position.
        int arrayPosition = position % data.size();
        final CpiWallContent.CpiCampaign.Media item = data.get(position);
        if(item.Type.equalsIgnoreCase("image")){
            itemView.findViewById(R.id.detail_image_view).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.detail_video_view).setVisibility(View.GONE);
            itemView.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.GONE);
            final ImageView image = (ImageView) itemView.findViewById(R.id.detail_image_view);
            image.setScaleType(this.scaleType);

            // Passes this adapter's class name as the event metadata attached to the load request.
            GlideUtils.loadImage(GlideUtils.getRequestManager(context), item.Url, image, GlideUtils.getImageLoadingFailedEventMetaData(CampaignDetailPagerViewAdapter.class.getSimpleName(),null));



        }

        if(item.Type.equalsIgnoreCase("video")){
            if(this.thumbnailMode){

                itemView.findViewById(R.id.detail_image_view).setVisibility(View.GONE);
                itemView.findViewById(R.id.detail_video_view).setVisibility(View.GONE);
                itemView.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.VISIBLE);

                ImageView image = (ImageView) itemView.findViewById(R.id.detail_video_thumbnail_image_view);
                image.setScaleType(this.scaleType);

                // Reading a frame opens the video on the calling thread, so each URL is read once
                // and then served from the map.
                if(!thumbnailMap.containsKey(item.Url))
                {
                    MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                    try {
                        metaRetriver.setDataSource(item.Url, new HashMap<String, String>());
                        // 1000 microseconds is 1 ms, so the frame is taken from the very start of
                        // the video. A null frame is stored as is, which leaves the image empty
                        // and also stops later reads for that URL.
                        thumbnailMap.put(item.Url, metaRetriver.getFrameAtTime(1000)); //unit in microsecond
                    } finally {
                        try {
                            // Release runs in finally so the retriever is freed even when
                            // setDataSource or frame extraction throws; that exception still
                            // leaves instantiateItem.
                            metaRetriver.release();
                        } catch (Exception e) {
                            JRGLog.log(e);
                        }
                    }
                }

                image.setImageBitmap(thumbnailMap.get(item.Url));


            }else{
                itemView.findViewById(R.id.detail_image_view).setVisibility(View.GONE);
                itemView.findViewById(R.id.detail_video_view).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.GONE);


                PlayerView videoView = (PlayerView) itemView.findViewById(R.id.detail_video_view);

                // Create a new SimpleExoPlayer
                if(simpleExoPlayer == null){
                    simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
                    // A player the adapter built is released when its screen is destroyed.
                    SimpleExoPlayerUtil.releaseWhenDestroyed(context, simpleExoPlayer);
                }

                videoView.setResizeMode(ep_resize_mode);
                videoView.setUseArtwork(this.ep_use_artwork);
                videoView.setUseController(this.ep_use_controller);

                // Prepare the MediaSource.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, this.context.getPackageName()));

                // Produces DataSource instances through which media data is loaded.
                CacheDataSourceFactory cacheDataSourceFactory =
                        new CacheDataSourceFactory(
                                ExoPlayerApplication.INSTANCE.getDownloadCache(),
                                dataSourceFactory);

                ProgressiveMediaSource mediaSource =
                        new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                                .createMediaSource(Uri.parse(item.Url));

                // The shared player is prepared with this page's source when the page becomes
                // the primary item, so the visible video page determines what plays.
                videoView.setTag(mediaSource);

                // These listeners only log. They are added once per player.
                if (listenedPlayer != simpleExoPlayer) {
                listenedPlayer = simpleExoPlayer;
                simpleExoPlayer.addAudioListener(new AudioListener() {
                    @Override
                    public void onAudioSessionIdChanged(int audioSessionId) {
                     JRGLog.log(audioSessionId);
                    }

                    @Override
                    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                        JRGLog.log(audioAttributes);
                    }

                    @Override
                    public void onVolumeChanged(float volume) {
                        JRGLog.log(volume);
                    }
                });

                simpleExoPlayer.addListener(new Player.EventListener() {
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                        JRGLog.log(timeline, manifest, reason);
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                        JRGLog.log(trackGroups, trackSelections);
                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                        JRGLog.log(isLoading);
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        JRGLog.log(playWhenReady, playbackState);
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {
                        JRGLog.log(repeatMode);
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                        JRGLog.log(shuffleModeEnabled);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        JRGLog.log(error);
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                        JRGLog.log(reason);
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                        JRGLog.log(playbackParameters);
                    }

                    @Override
                    public void onSeekProcessed() {
                        JRGLog.log();
                    }
                });

                simpleExoPlayer.addVideoListener(new VideoListener() {
                    @Override
                    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                        JRGLog.log(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                    }

                    @Override
                    public void onSurfaceSizeChanged(int width, int height) {
                        JRGLog.log(width, height);
                    }

                    @Override
                    public void onRenderedFirstFrame() {
                        JRGLog.log();
                    }
                });
                }
            }
        }

        // The listener field is read at click time, so a listener set after the pages exist still
        // receives clicks.
        itemView.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(this, item, arrayPosition);
            }
        });
        container.addView(itemView);

        return itemView;
    }

    public void setImageConfigurations(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Stores the player and flags for pages built afterwards. Pages already instantiated keep
     * their settings, and a player already attached to the primary page stays there until the
     * primary page changes.
     */
    public void setVideoConfigurations(SimpleExoPlayer simpleExoPlayer, int ep_resize_mode, boolean ep_use_artwork, boolean ep_use_controller, boolean thumbnailMode) {
        this.simpleExoPlayer = simpleExoPlayer;
        this.ep_resize_mode = ep_resize_mode;
        this.ep_use_artwork = ep_use_artwork;
        this.ep_use_controller = ep_use_controller;
        this.thumbnailMode = thumbnailMode;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
