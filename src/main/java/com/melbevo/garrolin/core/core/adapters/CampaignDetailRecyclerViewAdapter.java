/*
 * Shows a campaign's media in a RecyclerView, one row per entry whose Type is "image" or "video"
 * in any letter case; every other type is dropped when the adapter is built. Image rows load their
 * URL through GlideUtils. Video rows show either a still frame, grabbed once per URL and kept in a
 * map, or a PlayerView. All video rows share one SimpleExoPlayer fed from a cache-backed
 * progressive source. The setters are read at bind time, so they affect only rows bound after the
 * call. Row taps go to an optional OnItemClickListener with the item and its index.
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

import androidx.recyclerview.widget.RecyclerView;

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

public class CampaignDetailRecyclerViewAdapter extends RecyclerView.Adapter<CampaignDetailRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds only the image and video entries kept by the constructor, in their original order; it
     * is never null once the constructor returns.
     */
    private final List<CpiWallContent.CpiCampaign.Media> data;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    /**
     * Resize mode handed to each PlayerView; it stays at this default unless
     * setVideoConfigurations replaces it.
     */
    private int ep_resize_mode = 2;
    private boolean ep_use_artwork = true;
    private boolean ep_use_controller = true;
    /**
     * When true, video rows show a still frame in place of a playing PlayerView.
     */
    private boolean thumbnailMode = false;
    /**
     * One player shared by every video row; it is either supplied through setVideoConfigurations
     * or built on the first video bind.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Remembers which player already has the logging listeners, so rebinding does not stack
     * copies; a player swapped in later gets its own set on its next video bind.
     */
    private SimpleExoPlayer listenedPlayer;
    private OnItemClickListener onItemClickListener;
    /**
     * Frames cached by URL. A read that throws stores nothing, so the next bind of that URL tries
     * again; a null frame is stored and is not retried.
     */
    private Map<String, Bitmap> thumbnailMap = new HashMap<>();

    /**
     * The list and each entry's Type must be non-null, or the loop throws. Example: entries
     * [image, audio, video] become [image, video], and the video is index 1.
     */
    public CampaignDetailRecyclerViewAdapter(final Context context, final List<CpiWallContent.CpiCampaign.Media> data) {
        this.context = context;
        List<CpiWallContent.CpiCampaign.Media> media = new ArrayList<>();
        for (CpiWallContent.CpiCampaign.Media m : data) {
            if(m.Type.equalsIgnoreCase("image") || m.Type.equalsIgnoreCase("video")) {
                media.add(m);
            }
        }
        this.data = media;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JRGLog.log(holder, position);
        // Wraps the position into the list; for positions inside the range it is unchanged.
        // Example: with 5 items, position 7 gives index 2. This wrapped index is also what the
        // click listener receives.
        int p = position % getItemCount();
        final CpiWallContent.CpiCampaign.Media item = data.get(p);

        // Exactly one of the two branches runs, because the constructor kept only these two types.
        if (item.Type.equalsIgnoreCase("image")) {
            holder.view.findViewById(R.id.detail_image_view).setVisibility(View.VISIBLE);
            holder.view.findViewById(R.id.detail_video_view).setVisibility(View.GONE);
            holder.view.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.GONE);

            holder.imageView.setScaleType(this.scaleType);

            // Failure events for this load are tagged with the adapter's class name.
            GlideUtils.loadImage(
                    GlideUtils.getRequestManager(context),
                    item.Url,
                    holder.imageView,
                    GlideUtils.getImageLoadingFailedEventMetaData(
                            CampaignDetailRecyclerViewAdapter.class.getSimpleName(),
                            null
                    )
            );
        }
        if (item.Type.equalsIgnoreCase("video")) {

            if (thumbnailMode) {
                holder.view.findViewById(R.id.detail_image_view).setVisibility(View.GONE);
                holder.view.findViewById(R.id.detail_video_view).setVisibility(View.GONE);
                holder.view.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.VISIBLE);

                holder.thumbnailImageView.setScaleType(this.scaleType);

                // Grab a frame from the video once and cache it per URL
                if(!thumbnailMap.containsKey(item.Url)) {
                    // Builds a new retriever on each cache miss and frees it in the finally block
                    // below.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(item.Url,new HashMap<String, String>());
                        // getFrameAtTime takes microseconds, so this asks for a frame about 1 ms
                        // into the video.
                        thumbnailMap.put(item.Url, retriever.getFrameAtTime(1000));
                    } catch (IllegalArgumentException e) {
                        // A source that can't be read, such as an unreachable URL, leaves the row
                        // without a thumbnail.
                        JRGLog.log(e);
                    } finally {
                        try {
                            // Runs on success and failure alike, and its own errors are only
                            // logged, so a release failure cannot escape the bind.
                            retriever.release();
                        } catch (Exception e) {
                            JRGLog.log(e);
                        }
                    }
                }

                // For a URL with no stored frame this sets null, which clears the view, so a
                // recycled row does not keep the previous video's frame.
                holder.thumbnailImageView.setImageBitmap(thumbnailMap.get(item.Url));
            } else {
                holder.view.findViewById(R.id.detail_image_view).setVisibility(View.GONE);
                holder.view.findViewById(R.id.detail_video_view).setVisibility(View.VISIBLE);
                holder.view.findViewById(R.id.detail_video_thumbnail_view).setVisibility(View.GONE);

                if (simpleExoPlayer == null) {
                    // The player is built with the adapter's context.
                    simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
                    // A player the adapter built is released when its screen is destroyed.
                    SimpleExoPlayerUtil.releaseWhenDestroyed(context, simpleExoPlayer);
                }
                // Attaches the shared player to this row's view; each video bind points it at the
                // newest row.
                holder.playerView.setPlayer(simpleExoPlayer);
                holder.playerView.setResizeMode(this.ep_resize_mode);
                holder.playerView.setUseArtwork(this.ep_use_artwork);
                holder.playerView.setUseController(this.ep_use_controller);

                // Built anew on every video bind; it reads through the app-wide download cache and
                // uses a user agent derived from the package name.
                CacheDataSourceFactory cacheDataSourceFactory =
                        new CacheDataSourceFactory(
                                ExoPlayerApplication.INSTANCE.getDownloadCache(),
                                new DefaultDataSourceFactory(
                                        this.context,
                                        Util.getUserAgent(this.context, this.context.getPackageName())
                                ));

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(item.Url));

                // Preparing a new source replaces whatever the shared player had loaded, so the
                // last bound video row decides what plays.
                simpleExoPlayer.prepare(mediaSource);

                // These listeners only log. They are added once per player.
                if (listenedPlayer != simpleExoPlayer) {
                // Recorded before the listeners are added, which keeps the check above from
                // passing again for this player.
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

        // The lambda captures this bind's item and wrapped index. The listener is read when the
        // tap happens, so a listener set after binding still receives it.
        holder.view.setOnClickListener(view -> {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemClick(this, item, p);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JRGLog.log(parent, viewType);
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_detail_recycler, parent, false));
    }

    /**
     * Applies to image rows and to video thumbnails alike.
     */
    public void setImageConfigurations(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
    /**
     * A null player makes the next video bind build one. A new player also gets the logging
     * listeners on its next video bind, because it differs from listenedPlayer.
     */
    public void setVideoConfigurations(SimpleExoPlayer simpleExoPlayer, int ep_resize_mode, boolean ep_use_artwork, boolean ep_use_controller, boolean thumbnailMode) {
        this.simpleExoPlayer = simpleExoPlayer;
        this.ep_resize_mode = ep_resize_mode;
        this.ep_use_artwork = ep_use_artwork;
        this.ep_use_controller = ep_use_controller;
        this.thumbnailMode = thumbnailMode;
    }

    /**
     * Caches the row's views once per inflation; thumbnailImageView sits inside the thumbnail
     * container whose visibility the bind toggles.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView imageView;
        private PlayerView playerView;
        private ImageView thumbnailImageView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            imageView = (ImageView) view.findViewById(R.id.detail_image_view);
            playerView = (PlayerView) view.findViewById(R.id.detail_video_view);
            thumbnailImageView = (ImageView) view.findViewById(R.id.detail_video_thumbnail_image_view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The index passed here is the wrapped position, not necessarily the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(CampaignDetailRecyclerViewAdapter campaignDetailRecyclerViewAdapter, CpiWallContent.CpiCampaign.Media item, int index);
    }

}
