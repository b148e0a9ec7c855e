package com.longtailvideo.jwplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.longtailvideo.jwplayer.b.c;
import com.longtailvideo.jwplayer.b.i;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.Skin;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.a.d;
import com.longtailvideo.jwplayer.core.d.b;
import com.longtailvideo.jwplayer.core.e_2;
import com.longtailvideo.jwplayer.core.g;
import com.longtailvideo.jwplayer.core.h;
import com.longtailvideo.jwplayer.d.e;
import com.longtailvideo.jwplayer.e.n;
import com.longtailvideo.jwplayer.e.p;
import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.license.LicenseUtil;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.VisualQuality;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.JWPlayerThreadBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

/**
 * FrameLayout that hosts the player WebView and, when controls are on, a centred progress bar.
 * Getters read fields of model; most commands go to core.a as script strings such as
 * "playerInstance.play();".
 */
public class JWPlayerView extends FrameLayout {

    private WebView webView;
    private h core;
    private e_2 model;
    private d controller;
    private com.longtailvideo.jwplayer.fullscreen.a fullscreenController;
    
    private com.longtailvideo.jwplayer.core.c.d.b eventHandler;
    private com.longtailvideo.jwplayer.core.c.d sharedCore;

    private PlayerConfig config;

    private ProgressBar progressBar;

    /**
     * Copy-on-write, so listeners can be added while the set is being iterated, and adding the
     * same callbacks twice keeps one entry.
     */
    private CopyOnWriteArraySet<FullscreenCallbacks> listeners = new CopyOnWriteArraySet<FullscreenCallbacks>();

    static void callInitialize(JWPlayerView playerView) {
        playerView.initialize();
    }

    /**
     * If startMeasureIfSDKEnabled returns false, the constructor returns before setUp, so core,
     * model and fullscreenController stay null and the Impl methods that use them must not be
     * called on such a view.
     */
    private JWPlayerView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.longtailvideo.jwplayer|Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        //Check to see if view is used in layout editor
        if (!isInEditMode()) {
            c sharedCore = createCore(context);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JWPlayerView);
            PlayerConfig playerConfig = new PlayerConfig.Builder(typedArray).build();
            // The attributes are read into the PlayerConfig before the TypedArray is recycled; it
            // must not be used after this.
            typedArray.recycle();
            setUp(context, playerConfig, sharedCore);
        } else {
            //Adds a simple image for render in the designer preview
            setPreviewLayout(context);
        }
    }

    private JWPlayerView(Context context, PlayerConfig playerConfig, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.longtailvideo.jwplayer|Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V")) {
            return;
        }
        c sharedCore = createCore(context);
        setUp(context, playerConfig, sharedCore);
    }

    private void setPreviewLayoutImpl(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.BLACK);
        ImageView playButton = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        playButton.setLayoutParams(params);
        playButton.setImageResource(R.drawable.jw_play_button);
        if (playButton != null) {
            layout.addView(playButton);
            if (layout == null) {
                return;
            }
        }
        addView(layout);
    }

    private void setUpImpl(Context context, PlayerConfig playerConfig, c callbacks) {
        config = playerConfig;
        // config keeps the caller's instance, which getConfig returns; core gets a new
        // PlayerConfig built from it.
        PlayerConfig mPlayerConfig = new PlayerConfig(playerConfig);
        setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        WebView view = new b(context);
        view.setLayoutParams(params);
        if (view != null) {
            addView(view);
        }
        webView = view;
        core = g.a(context, mPlayerConfig, this, view, callbacks);
        controller = core.b_3;
        model = core.h_3;
        fullscreenController = core.i;
        // A default fullscreen handler is only installed for an Activity context. Otherwise
        // fullscreenController.a stays null until setFullscreenHandler is called, which is why
        // later code checks it.
        if (context instanceof Activity) {
            fullscreenController.a(new DefaultFullscreenHandler((Activity) getContext(), this));
        }
        // The progress bar is only added when both the config and model.o have controls on.
        if (mPlayerConfig.getControls() && model.o) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getContext());
            }
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ProgressBar bar = progressBar;
            if (bar != null) {
                addView(bar, progressParams);
            }
        }
        // sharedCore holds this handler only through a WeakReference, so this field is what keeps
        // it from being collected.
        eventHandler = new com.longtailvideo.jwplayer.core.c.d.b() {
            @Override
            public void a() {
                callInitialize(JWPlayerView.this);
            }
        };
        String versionCode = n.a(context);
        // One shared instance per process, created on first use
        if (com.longtailvideo.jwplayer.core.c.d.a == null) {
            com.longtailvideo.jwplayer.core.c.d.a = new com.longtailvideo.jwplayer.core.c.d(context.getApplicationContext(),
                    versionCode);
        }
        sharedCore = com.longtailvideo.jwplayer.core.c.d.a;
        core.q.a.add(sharedCore);
        // Weak references let destroyed players be collected even though the shared instance
        // outlives them.
        sharedCore.e.add(new WeakReference(core));
        sharedCore.f.add(new WeakReference(controller));
        sharedCore.g_3.add(new WeakReference(eventHandler));
        sharedCore.h.add(new WeakReference(callbacks));
        // Start the background task only once
        if (sharedCore.i == null) {
            sharedCore.i = new com.longtailvideo.jwplayer.core.c.b(sharedCore.b, sharedCore.d, sharedCore.k,
                    sharedCore.c, sharedCore);
            JWPlayerThreadBridge.asyncTaskExecute(sharedCore.i, new Void[0]);
        }
    }

    private void removeProgressBar() {
        if (progressBar != null) {
            removeView(progressBar);
        }
    }

    /**
     * Gets the version information
     *
     * @return Returns the version string
     */
    public String getVersionCodeImpl() {
        return n.a(getContext());
    }

    public void setupImpl(PlayerConfig playerConfig) {
        config = playerConfig;
        PlayerConfig mPlayerConfig = new PlayerConfig(playerConfig);
        core.a(mPlayerConfig);
    }

    public void loadImpl(List<PlaylistItem> playlist, AdvertisingBase advertising) {
        // Both config and core.e get the playlist, so getConfig reflects what was loaded.
        config.setPlaylist(playlist);
        config.setAdvertising(advertising);
        core.e.setPlaylist(playlist);
        core.e.setAdvertising(advertising);
        core.a(core.e);
    }

    /**
     * Wraps a new PlaylistItem built from item in a one-element list and loads it without
     * advertising.
     */
    public void loadImpl(PlaylistItem item) {
        List<PlaylistItem> playlist = new ArrayList<>();
        playlist.add(new PlaylistItem(item));
        load(playlist);
    }

    public void loadImpl(List<PlaylistItem> playlist) {
        load(playlist, null);
    }

    public PlayerConfig getConfigImpl() {
        return config;
    }

    public PlayerState getStateImpl() {
        return model.b;
    }

    public void playImpl() {
        core.a("playerInstance.play();");
    }

    public void playImpl(boolean withControls) {
        core.c(withControls);
    }

    public void pauseImpl() {
        core.a("playerInstance.pause();");
    }

    public void pauseImpl(boolean showControls) {
        core.d(showControls);
    }

    public void stopImpl() {
        core.a("playerInstance.stop();");
    }

    public long getPositionImpl() {
        return model.h;
    }

    public long getDurationImpl() {
        return model.i;
    }

    public void seekImpl(long milliseconds) {
        core.a(milliseconds);
    }

    @Deprecated
    public void seekImpl(int position) {
        core.a((long) position);
    }

    public boolean getFullscreenImpl() {
        return model.e;
    }

    /**
     * showControls goes only to the handler's onAllowRotationChanged; the script call carries only
     * fullscreen.
     */
    public void setFullscreenImpl(boolean fullscreen, boolean showControls) {
        if (fullscreenController.a != null) {
            fullscreenController.a.onAllowRotationChanged(showControls);
        }
        core.a("playerInstance.setFullscreen(" + fullscreen + ");");
    }

    /**
     * Toggles the visibility of the player controls.
     *
     * @param on {@code true} if the controls should be displayed; otherwise {@code false}.
     */
    public void setControlsImpl(boolean on) {
        // Turning controls off runs initialize() before model.o is updated.
        if (!on) {
            initialize();
        }

        core.h_3.o = on;
        core.a(on);
    }

    public void playAdImpl(String tag[]) {
        this.core.a(AdSource.VAST, tag);
    }

    public void playAdImpl(AdSource adSource, String tag[]) {
        this.core.a(adSource, tag);
    }

    public void setWindowOpenHandlerImpl(WindowOpenHandler handler) {
        this.core.q.b = handler;
    }

    public void openRelatedOverlayImpl() {
        core.e(true);
    }

    public void closeRelatedOverlayImpl() {
        core.e(false);
    }

    public List<PlaylistItem> getPlaylistImpl() {
        return model.c;
    }

    public int getPlaylistIndexImpl() {
        return model.d;
    }

    public PlaylistItem getPlaylistItemImpl(int index) {
        return model.a(index);
    }

    public void playlistItemImpl(int index) {
        core.a("playerInstance.playlistItem(" + index + ");");
    }

    // -- Quality level functions --

    public List<QualityLevel> getQualityLevelsImpl() {
        return model.g;
    }

    public int getCurrentQualityImpl() {
        return model.f;
    }

    public void setCurrentQualityImpl(int qualityIndex) {
        core.a("playerInstance.setCurrentQuality(" + qualityIndex + ");");
    }

    public VisualQuality getVisualQualityImpl() {
        return model.q;
    }

    // --- Caption/Subtitle Functions --

    public List<Caption> getCaptionsListImpl() {
        return model.k;
    }

    public int getCurrentCaptionsImpl() {
        return model.j;
    }

    public void setCurrentCaptionsImpl(int captionsIndex) {
        core.a("playerInstance.setCurrentCaptions(" + captionsIndex + ");");
    }

    // -- Audio Functions --

    public void setCurrentAudioTrackImpl(int audioIndex) {
        core.a("playerInstance.setCurrentAudioTrack(" + audioIndex + ");");
    }

    public int getCurrentAudioTrackImpl() {
        return model.m;
    }

    public List<AudioTrack> getAudioTracksImpl() {
        return model.n;
    }

    public boolean getMuteImpl() {
        return model.p;
    }

    public boolean getControlsImpl() {
        return model.o;
    }

    /**
     * config and core.e each flip their own current value, so if they ever differ they stay
     * different; the script call has no argument.
     */
    public void setMuteImpl() {
        config.setMute(!config.getMute());
        core.e.setMute(!core.e.getMute());
        core.a("playerInstance.setMute();");
    }

    public void setMuteImpl(boolean mute) {
        config.setMute(mute);
        core.e.setMute(mute);
        core.a("playerInstance.setMute(" + mute + ");");
    }

    // -- Theming Functions --

    public void setSkinImpl(Skin skin) {
        String cssClassname = skin.getCssClassname();
        // Built with the old core.d_3 before it is replaced by the new class name, so this order
        // must stay.
        core.a(h.a("container", core.d_3, cssClassname));
        core.d_3 = cssClassname;
        new StringBuilder().append(core.d_3).append(" skin has been set.");
        core.e.clearSkinConfig();
        core.e.setSkinName(skin.toString().toLowerCase(Locale.US));
    }

    public void setSkinImpl(String url) {
        // Every call gets a new latch with count 1.
        core.m = new CountDownLatch(1);
        // Only one skin download runs at a time
        if (core.f != null) {
            core.f.cancel(true);
        }
        core.b(false);
        core.f = (AsyncTask<String, Void, String>) JWPlayerThreadBridge.asyncTaskExecute(
                new com.longtailvideo.jwplayer.e.d(core.a_4, core), new String[]{url});
    }

    // -- Fullscreen mode --
    public void setFullscreenHandlerImpl(FullscreenHandler handler) {
        fullscreenController.a(handler);
    }

    protected void setUseFullscreenLayoutFlagsImpl(boolean useFullscreenLayoutFlags) {
        fullscreenController.c = useFullscreenLayoutFlags;
        if (fullscreenController.a != null) {
            fullscreenController.a.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
        }
    }

    // -- License key management --
    public static void setLicenseKeyImpl(Context c, String key) {
        LicenseUtil.setLicenseKey(c, key);
    }

    // -- Lifecycle management --

    public void onPauseImpl() {
        if (core.g_3 != null) {
            e player = core.g_3;
            // Pauses only while player.b() reports true.
            if (player.b != null && player.b()) {
                player.b.pause();
            }
        }
        // Applies only when l_3.b is 0 and no g_3 player is active; then the first entry of l_3.a
        // is handled.
        if (core.l_3.b == 0 && (core.g_3 == null || !core.g_3.b())) {
            com.longtailvideo.jwplayer.core.b.c provider = (com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0];
            // o is the flag set by setBackgroundAudio. With it on, playback is not paused here.
            if (provider.o) {
                provider.h.a(true);
                provider.a.d();
            } else if (provider.h != null) {
                provider.m_2 = provider.j.l;
                // The position is saved in k, and l marks it as saved, unless n is set.
                if (!provider.n) {
                    provider.k = provider.h.getCurrentPosition();
                    provider.l = true;
                }
                provider.c(false);
            }
            // core.d(true) is the same call pauseImpl(true) makes, so controls show after pausing.
            if (!provider.o) {
                core.d(true);
            }
        }
        // The stored mute value is cleared from the page's localStorage on every pause.
        p.a(core.c_3, "localStorage.removeItem('jwplayer.mute');");
        if (core.r != null) {
            core.r.decrementUiCounter();
        }
        if (fullscreenController.a != null) {
            fullscreenController.a.onPause();
        }
        for (FullscreenCallbacks listener : listeners) {
            listener.onPause2();
        }
    }

    public void onResumeImpl() {
        if (core.g_3 != null) {
            e player = core.g_3;
            if (player.b != null && player.b()) {
                player.b.resume();
            }
        }
        // Same condition as in onPauseImpl, so only what was paused there is resumed.
        if (core.l_3.b == 0 && (core.g_3 == null || !core.g_3.b())) {
            ((com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0]).k();
        }
        if (fullscreenController.a != null) {
            fullscreenController.a.onResume();
        }
        for (FullscreenCallbacks listener : listeners) {
            // Resume notifies listeners through onComplete.
            listener.onComplete();
        }
    }

    public void onDestroyImpl() {
        if (fullscreenController.a != null) {
            fullscreenController.a.onDestroy();
        }
        // sharedCore is shared by the process, so destroying one view cancels the background task
        // for all views.
        if (sharedCore.i != null) {
            sharedCore.i.cancel(true);
            sharedCore.i = null;
        }
        if (sharedCore.j != null) {
            sharedCore.j.cancel(true);
        }
        if (core.l_3.b == 0) {
            com.longtailvideo.jwplayer.c.e renderer = ((com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0]).a;
            renderer.e_3 = true;
            unregisterAudioCapabilitiesReceiver(renderer.d);
            renderer.a(true);
        }
        if (core.k != null) {
            com.longtailvideo.jwplayer.cast.a castListener = core.k;
            castListener.a.removeApplicationListener(castListener);
            castListener.a.removeConnectionListener(castListener);
            castListener.a.removeDeviceListener(castListener);
            castListener.a.removeErrorListener(castListener);
            castListener.a.removePlayerListener(castListener);
        }
        if (core.o != null) {
            core.o.d.disable();
        }

        // The WebView is removed from the layout before destroy() is called on it.
        removeView(webView);
        if (webView != null) {
            webView.destroy();
        }
    }

    protected void onAttachedToWindowImpl() {
        super.onAttachedToWindow();
        // fullscreenController is null in edit mode or when the constructor returned early.
        if (fullscreenController != null)
            fullscreenController.a(getLayoutParams());
    }

    public void setLayoutParamsImpl(ViewGroup.LayoutParams params) {
        // The controller sees the new params before the view applies them.
        if (fullscreenController != null) fullscreenController.a(params);
        super.setLayoutParams(params);
    }

    /**
     * @hide
     */
    public void initializeSurfaceImpl() {
        core.p_2.c();
    }

    /**
     * @hide
     */
    public void destroySurfaceImpl() {
        core.p_2.d();
    }

    /**
     * @hide
     */
    public void setBackgroundAudioImpl(boolean enabled) {
        ((com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0]).o = enabled;
    }

    private c createCoreImpl(Context context) {
        // Callbacks are posted on the main looper, so they run on the UI thread whatever thread
        // raises them.
        Handler handler = new Handler(context.getMainLooper());
        com.longtailvideo.jwplayer.b.g wrappedHandler = new com.longtailvideo.jwplayer.b.g(handler);
        i forwarder = new i(wrappedHandler);
        c callbacks = new c(forwarder);
        // The callbacks are registered before dispatchEnterFullscreen runs, so they are already in
        // listeners.
        listeners.add(callbacks);
        dispatchEnterFullscreen();
        return callbacks;
    }

    private void notifyEnterFullscreen() {
        for (FullscreenCallbacks listener : listeners) {
            listener.enterFullscreen();
        }
    }

    public interface FullscreenCallbacks {

        public void enterFullscreen();

        public void onPause2();

        public void onComplete();

    }

}
