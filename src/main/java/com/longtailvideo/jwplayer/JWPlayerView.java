/*
 * Embeds a video player in an Android FrameLayout: setup adds a WebView child, builds the core
 * object h around it with g.a, and keeps that core's model, controller and fullscreen controller
 * in fields. Commands are mostly turned into script text such as playerInstance.pause(); and
 * handed to core.a, getters read model fields directly, and listener registration goes straight to
 * the controller. Each view also joins one process-wide shared object held in a static field,
 * through weak references, and starts that object's background task if none is running. Many
 * public entry points first check DexBridge.isSDKEnabled and bracket a matching Impl method with
 * StartTimeStats measurements; when the constructor's check fails, setup never runs and core stays
 * null.
 */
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
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;

/**
 * Every member below reaches the player through the objects captured in setUpImpl, so nearly all
 * instance methods assume setUpImpl has run; only onPause, onResume, onDestroy, onAttachedToWindow
 * and setLayoutParams tolerate a view whose setup was skipped.
 */
public class JWPlayerView extends FrameLayout {

    /**
     * Added as the first child in setUpImpl and handed to g.a; onDestroyImpl removes it from this
     * frame and then destroys it, so the view cannot play again after onDestroy.
     */
    private WebView webView;
    /**
     * Created by g.a in setUpImpl and left null when a constructor returns early or the view is in
     * edit mode; most Impl methods dereference it without a check, which is why the lifecycle
     * wrappers at the end test it first.
     */
    private h core;
    /**
     * Taken from core.h_3; getters return its fields as they stand at the moment of the call, so
     * values such as position or state are only as fresh as the core's last update.
     */
    private e_2 model;
    /**
     * Taken from core.b_3; every add and remove listener method delegates to it, and this class
     * keeps no list of player listeners of its own.
     */
    private d controller;
    /**
     * Taken from core.i; it is still null before setUpImpl finishes, which is why
     * onAttachedToWindowImpl and setLayoutParamsImpl check it before use.
     */
    private com.longtailvideo.jwplayer.fullscreen.a fullscreenController;
    
    /**
     * Registered with sharedCore only through a WeakReference, so this strong field is what keeps
     * the handler reachable for as long as the view lives; without it the handler could be garbage
     * collected and its a() callback, which removes the progress bar, would never run.
     */
    private com.longtailvideo.jwplayer.core.c.d.b eventHandler;
    /**
     * Points at the static instance in com.longtailvideo.jwplayer.core.c.d.a, so every view in the
     * process holds the same object here and lifecycle calls on one view act on state that other
     * views also use.
     */
    private com.longtailvideo.jwplayer.core.c.d sharedCore;

    /**
     * The caller's object itself, kept as passed; the core only ever receives copies, so loadImpl
     * and the setMute methods update this object and core.e separately to keep them in step.
     */
    private PlayerConfig config;

    /**
     * Created lazily in setUpImpl only when controls are enabled; removeProgressBar removes it
     * from the frame but does not clear this field.
     */
    private ProgressBar progressBar;

    /**
     * Holds the fullscreen callbacks created by createCoreImpl; CopyOnWriteArraySet iterates over
     * a snapshot, so a callback that adds or removes listeners while onPauseImpl or onResumeImpl
     * loop over it does not disturb that loop, and the same object is never held twice.
     */
    private CopyOnWriteArraySet<FullscreenCallbacks> listeners = new CopyOnWriteArraySet<FullscreenCallbacks>();

    /**
     * Static route into the private initialize; eventHandler.a() and accessFromInner both end
     * here, so the progress bar is removed whichever of them runs.
     */
    static void callInitialize(JWPlayerView playerView) {
        playerView.initialize();
    }

    /**
     * Layout-inflation constructor; when startMeasureIfSDKEnabled reports false it returns before
     * any child is created, leaving core, model and controller null, and the public constructor
     * that delegated here still calls stopMeasure afterwards.
     */
    private JWPlayerView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.longtailvideo.jwplayer|Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        //Check to see if view is used in layout editor
        if (!isInEditMode()) {
            // Must run before setUp because the callbacks it returns are passed into setUp and
            // from there registered with the core and the shared object; it returns null when the
            // SDK check fails.
            c sharedCore = createCore(context);
            // Reads the JWPlayerView attributes from the XML declaration so the layout can
            // configure the player without code.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JWPlayerView);
            PlayerConfig playerConfig = new PlayerConfig.Builder(typedArray).build();
            // The TypedArray is recycled only after build(), because the builder reads attribute
            // values out of it and a recycled array must not be read again.
            typedArray.recycle();
            setUp(context, playerConfig, sharedCore);
        } else {
            //Adds a simple image for render in the designer preview
            setPreviewLayout(context);
        }
    }

    /**
     * Code constructor: no edit-mode branch, because a view built from code is never inflated by
     * the layout editor; it follows the same createCore-then-setUp order as the XML constructor.
     */
    private JWPlayerView(Context context, PlayerConfig playerConfig, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.longtailvideo.jwplayer|Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V")) {
            return;
        }
        c sharedCore = createCore(context);
        setUp(context, playerConfig, sharedCore);
    }

    /**
     * Draws only a full-size black RelativeLayout with the jw_play_button drawable centred in it;
     * no core is built on this path, so player methods called on a preview view would meet a null
     * core.
     */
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

    /**
     * Builds the whole player; the order matters because the WebView must exist before g.a
     * receives it, and model, controller and fullscreen controller can only be read after g.a
     * returns the core.
     */
    private void setUpImpl(Context context, PlayerConfig playerConfig, c callbacks) {
        // Stores the caller's config unchanged and gives the core a separate copy, so later edits
        // to the caller's object do not reach the core unless a method such as loadImpl forwards
        // them explicitly.
        config = playerConfig;
        PlayerConfig coreConfig = new PlayerConfig(playerConfig);
        // Black background fills any area the WebView does not cover, matching the black preview
        // layout.
        setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // The WebView fills the frame and is centred; it is added to this view before g.a runs and
        // is kept in webView so onDestroyImpl can remove and destroy the same instance.
        WebView view = new b(context);
        view.setLayoutParams(params);
        if (view != null) {
            addView(view);
        }
        webView = view;
        // Passes the copied config, this view, the WebView and the callbacks to g.a; the fields
        // below are read from the returned core and are not refreshed if core changes them later.
        core = g.a(context, coreConfig, this, view, callbacks);
        controller = core.b_3;
        model = core.h_3;
        fullscreenController = core.i;
        // Only an Activity context gets a DefaultFullscreenHandler; with any other context no
        // handler is installed here, and the later fullscreenController.a != null checks skip
        // handler calls until setFullscreenHandler provides one.
        if (context instanceof Activity) {
            fullscreenController.a(new DefaultFullscreenHandler((Activity) getContext(), this));
        }
        // The spinner appears only when both the copied config and the model report controls on;
        // it stays centred until initialize removes it, which eventHandler.a() or
        // setControlsImpl(false) trigger.
        if (coreConfig.getControls() && model.o) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getContext());
            }
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            if (progressBar != null) {
                addView(progressBar, progressParams);
            }
        }
        // Its a() callback removes the progress bar through callInitialize; the shared object
        // receives it below in a WeakReference list.
        eventHandler = new com.longtailvideo.jwplayer.core.c.d.b() {
            @Override
            public void a() {
                callInitialize(JWPlayerView.this);
            }
        };
        // Version string read from the context, used only if this call has to create the shared
        // instance.
        String versionCode = n.a(context);
        // One shared instance per process, created on first use
        if (com.longtailvideo.jwplayer.core.c.d.a == null) {
            com.longtailvideo.jwplayer.core.c.d.a = new com.longtailvideo.jwplayer.core.c.d(context.getApplicationContext(),
                    versionCode);
        }
        sharedCore = com.longtailvideo.jwplayer.core.c.d.a;
        // The shared object is added to core.q.a, and the core, controller, eventHandler and
        // callbacks are added to its four lists as WeakReferences, so the process-wide object
        // never keeps a destroyed view's player reachable.
        core.q.a.add(sharedCore);
        sharedCore.e.add(new WeakReference(core));
        sharedCore.f.add(new WeakReference(controller));
        sharedCore.g_3.add(new WeakReference(eventHandler));
        sharedCore.h.add(new WeakReference(callbacks));
        // Start the background task only once
        if (sharedCore.i == null) {
            sharedCore.i = new com.longtailvideo.jwplayer.core.c.b(sharedCore.b, sharedCore.d, sharedCore.k,
                    sharedCore.c, sharedCore);
            // The task is constructed from four fields of the shared object plus the object itself
            // and runs through JWPlayerThreadBridge.asyncTaskExecute with no parameters.
            JWPlayerThreadBridge.asyncTaskExecute(sharedCore.i, new Void[0]);
        }
    }

    /**
     * The bar is removed only if it was ever created; the field is not cleared, so calling this
     * again after removal passes the same bar to removeView once more.
     */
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
        // Reads the same value that setUpImpl passes to the shared object when it creates it.
        return n.a(getContext());
    }

    /**
     * Replaces the stored caller config and hands the core a fresh copy of the new one; the
     * playlist and skin state already in core.e are not touched here.
     */
    public void setupImpl(PlayerConfig playerConfig) {
        config = playerConfig;
        core.a(new PlayerConfig(playerConfig));
    }

    /**
     * Updates the caller's config and the core's own config object core.e with the same playlist
     * and advertising, then hands core.e back to core.a; core.e is changed first so the call sees
     * the new values.
     */
    public void loadImpl(List<PlaylistItem> playlist, AdvertisingBase advertising) {
        config.setPlaylist(playlist);
        config.setAdvertising(advertising);
        core.e.setPlaylist(playlist);
        core.e.setAdvertising(advertising);
        core.a(core.e);
    }

    /**
     * Copies the item with the PlaylistItem copy constructor into a one-element list, then goes
     * through load(list), loadImpl(list), load(list, null) and loadImpl(list, null), so loading
     * one item always clears any advertising on both configs.
     */
    public void loadImpl(PlaylistItem item) {
        List<PlaylistItem> playlist = new ArrayList<>();
        playlist.add(new PlaylistItem(item));
        load(playlist);
    }

    /**
     * Passing null for advertising means a plain playlist load drops any previously loaded ad
     * configuration from both config and core.e.
     */
    public void loadImpl(List<PlaylistItem> playlist) {
        load(playlist, null);
    }

    /**
     * Returns the caller's original object, so it reflects updates made by loadImpl, setupImpl and
     * the setMute methods but not changes the core makes to its own copies.
     */
    public PlayerConfig getConfigImpl() {
        return config;
    }

    /**
     * State comes straight from model.b; no call into the core is made, so the value is whatever
     * the model last recorded.
     */
    public PlayerState getStateImpl() {
        return model.b;
    }

    /**
     * Sends the fixed script text playerInstance.play(); to core.a; the boolean overload below
     * goes through core.c instead.
     */
    public void playImpl() {
        core.a("playerInstance.play();");
    }

    /**
     * Unlike playImpl(), this calls core.c directly with the flag instead of building script text.
     */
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

    /**
     * Reads model.h directly; nothing here converts units, so the value is in whatever unit the
     * model stores.
     */
    public long getPositionImpl() {
        return model.h;
    }

    /**
     * Reads model.i directly, with the same freshness rule as the position getter.
     */
    public long getDurationImpl() {
        return model.i;
    }

    /**
     * Passes the long straight to core.a, the same target the deprecated int overload uses after
     * widening.
     */
    public void seekImpl(long milliseconds) {
        core.a(milliseconds);
    }

    /**
     * Widens the int to long, so 90000 becomes 90000L; an int cannot exceed 2147483647, about 24.8
     * days in milliseconds, which bounds what this overload can reach.
     */
    @Deprecated
    public void seekImpl(int position) {
        core.a((long) position);
    }

    /**
     * Reads model.e, so it reports the model's last recorded fullscreen flag rather than asking
     * the handler.
     */
    public boolean getFullscreenImpl() {
        return model.e;
    }

    /**
     * The second flag goes to the current fullscreen handler's onAllowRotationChanged before the
     * script runs; the first is concatenated into the script, so true yields
     * playerInstance.setFullscreen(true);.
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
        // Turning controls off removes the spinner through initialize; turning them on does not
        // add it back.
        if (!on) {
            initialize();
        }

        // model.o is written before core.a(on) so getControlsImpl reports the new value at once,
        // and a later setUpImpl-style check of model.o sees it too.
        core.h_3.o = on;
        core.a(on);
    }

    /**
     * Shorthand for the two-argument form with AdSource.VAST; the tag array is passed through
     * unchanged.
     */
    public void playAdImpl(String tag[]) {
        this.core.a(AdSource.VAST, tag);
    }

    public void playAdImpl(AdSource adSource, String tag[]) {
        this.core.a(adSource, tag);
    }

    /**
     * Stores the handler in core.q.b, replacing any earlier one; a null argument is stored as
     * given.
     */
    public void setWindowOpenHandlerImpl(WindowOpenHandler handler) {
        this.core.q.b = handler;
    }

    /**
     * Both overlay methods call core.e with a flag: true here, false in closeRelatedOverlayImpl.
     */
    public void openRelatedOverlayImpl() {
        core.e(true);
    }

    public void closeRelatedOverlayImpl() {
        core.e(false);
    }

    /**
     * Returns model.c itself, so the caller receives the model's list object rather than a copy
     * made here.
     */
    public List<PlaylistItem> getPlaylistImpl() {
        return model.c;
    }

    public int getPlaylistIndexImpl() {
        return model.d;
    }

    /**
     * Delegates the index lookup to model.a; range handling for a bad index is left to that
     * method.
     */
    public PlaylistItem getPlaylistItemImpl(int index) {
        return model.a(index);
    }

    /**
     * The index is concatenated into the script, so index 2 sends playerInstance.playlistItem(2);
     * no range check happens here.
     */
    public void playlistItemImpl(int index) {
        core.a("playerInstance.playlistItem(" + index + ");");
    }

    // -- Quality level functions --

    public List<QualityLevel> getQualityLevelsImpl() {
        // Quality getters read model.g, model.f and model.q directly; setCurrentQualityImpl
        // changes them only indirectly through the script it sends.
        return model.g;
    }

    public int getCurrentQualityImpl() {
        return model.f;
    }

    /**
     * Index 1 becomes playerInstance.setCurrentQuality(1); the model fields change only if the
     * core later updates them.
     */
    public void setCurrentQualityImpl(int qualityIndex) {
        core.a("playerInstance.setCurrentQuality(" + qualityIndex + ");");
    }

    public VisualQuality getVisualQualityImpl() {
        return model.q;
    }

    // --- Caption/Subtitle Functions --

    public List<Caption> getCaptionsListImpl() {
        // Caption list and current index come from model.k and model.j; setting a new index goes
        // through the script below.
        return model.k;
    }

    public int getCurrentCaptionsImpl() {
        return model.j;
    }

    /**
     * Index 0 becomes playerInstance.setCurrentCaptions(0); no range check is made before sending.
     */
    public void setCurrentCaptionsImpl(int captionsIndex) {
        core.a("playerInstance.setCurrentCaptions(" + captionsIndex + ");");
    }

    // -- Audio Functions --

    public void setCurrentAudioTrackImpl(int audioIndex) {
        // Index 3 becomes playerInstance.setCurrentAudioTrack(3); getCurrentAudioTrackImpl reads
        // model.m and reflects the change only once the model records it.
        core.a("playerInstance.setCurrentAudioTrack(" + audioIndex + ");");
    }

    public int getCurrentAudioTrackImpl() {
        return model.m;
    }

    public List<AudioTrack> getAudioTracksImpl() {
        return model.n;
    }

    /**
     * Reads model.p, which is separate from the mute flags on config and core.e that the setMute
     * methods write.
     */
    public boolean getMuteImpl() {
        return model.p;
    }

    public boolean getControlsImpl() {
        return model.o;
    }

    /**
     * Flips config and core.e each from their own current value, so if both are false both become
     * true; if they already differed they stay different. The script is sent with no argument.
     */
    public void setMuteImpl() {
        config.setMute(!config.getMute());
        core.e.setMute(!core.e.getMute());
        core.a("playerInstance.setMute();");
    }

    /**
     * Writes the same value to config and core.e, then sends it in the script, so true yields
     * playerInstance.setMute(true);.
     */
    public void setMuteImpl(boolean mute) {
        config.setMute(mute);
        core.e.setMute(mute);
        core.a("playerInstance.setMute(" + mute + ");");
    }

    // -- Theming Functions --

    public void setSkinImpl(Skin skin) {
        // The old class name in core.d_3 is passed to h.a together with the new one before d_3 is
        // overwritten, so the container switches from the previous skin class to the new one;
        // reversing the two steps would pass the new name twice.
        String cssClassname = skin.getCssClassname();
        core.a(h.a("container", core.d_3, cssClassname));
        core.d_3 = cssClassname;
        new StringBuilder().append(core.d_3).append(" skin has been set.");
        core.e.clearSkinConfig();
        core.e.setSkinName(skin.toString().toLowerCase(Locale.US));
    }

    /**
     * Each call replaces core.m with a new CountDownLatch of count 1, cancels a download still in
     * core.f, calls core.b(false) and starts e.d with the url, keeping the new task in core.f so
     * the next call can cancel it.
     */
    public void setSkinImpl(String url) {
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
        // Installs the handler on the fullscreen controller, replacing the
        // DefaultFullscreenHandler that setUpImpl installs for an Activity context.
        fullscreenController.a(handler);
    }

    /**
     * The flag is stored on the controller even when no handler is installed, and forwarded to the
     * current handler only if one exists.
     */
    protected void setUseFullscreenLayoutFlagsImpl(boolean useFullscreenLayoutFlags) {
        fullscreenController.c = useFullscreenLayoutFlags;
        if (fullscreenController.a != null) {
            fullscreenController.a.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
        }
    }

    // -- License key management --
    public static void setLicenseKeyImpl(Context c, String key) {
        // Static so the key can be stored before any view exists; it only needs a Context.
        LicenseUtil.setLicenseKey(c, key);
    }

    // -- Lifecycle management --

    public void onPauseImpl() {
        // First pauses the player in core.g_3 when its b() reports true and its b field is set.
        if (core.g_3 != null) {
            e player = core.g_3;
            if (player.b != null && player.b()) {
                player.b.pause();
            }
        }
        // Runs only when core.l_3.b is 0 and the core.g_3 player is absent or its b() is false;
        // the first entry of core.l_3.a is then cast to the provider type.
        if (core.l_3.b == 0 && (core.g_3 == null || !core.g_3.b())) {
            com.longtailvideo.jwplayer.core.b.c provider = (com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0];
            // provider.o is the flag setBackgroundAudioImpl writes: when true, h.a(true) and a.d()
            // are called and core.d(true) below is skipped; when false and h exists, j.l is saved
            // and c(false) is called.
            if (provider.o) {
                provider.h.a(true);
                provider.a.d();
            } else if (provider.h != null) {
                provider.m_2 = provider.j.l;
                // The position is captured from h.getCurrentPosition() and l set to true only
                // while provider.n is false; otherwise the previously stored position stays.
                if (!provider.n) {
                    provider.k = provider.h.getCurrentPosition();
                    provider.l = true;
                }
                provider.c(false);
            }
            if (!provider.o) {
                core.d(true);
            }
        }
        // Runs the script localStorage.removeItem('jwplayer.mute'); through p.a on every pause,
        // whether or not the provider branch above ran.
        p.a(core.c_3, "localStorage.removeItem('jwplayer.mute');");
        // Decrements the UI counter only when core.r is set.
        if (core.r != null) {
            core.r.decrementUiCounter();
        }
        // The fullscreen handler is paused before the fullscreen callbacks, and each callback in
        // listeners receives onPause.
        if (fullscreenController.a != null) {
            fullscreenController.a.onPause();
        }
        for (FullscreenCallbacks listener : listeners) {
            listener.onPause();
        }
    }

    /**
     * Mirrors onPauseImpl: resumes the core.g_3 player under the same test, then, under the same
     * l_3.b == 0 condition, calls k() on the provider without checking its background-audio flag.
     */
    public void onResumeImpl() {
        if (core.g_3 != null) {
            e player = core.g_3;
            if (player.b != null && player.b()) {
                player.b.resume();
            }
        }
        if (core.l_3.b == 0 && (core.g_3 == null || !core.g_3.b())) {
            ((com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0]).k();
        }
        // Resumes the fullscreen handler first, then calls onComplete on each callback in
        // listeners.
        if (fullscreenController.a != null) {
            fullscreenController.a.onResume();
        }
        for (FullscreenCallbacks listener : listeners) {
            listener.onComplete();
        }
    }

    /**
     * Tears down in order: fullscreen handler, shared background tasks, renderer, cast listener,
     * core.o, then the WebView.
     */
    public void onDestroyImpl() {
        if (fullscreenController.a != null) {
            fullscreenController.a.onDestroy();
        }
        // The task field is shared by every view, so cancelling it here stops the task for all
        // views until another setUpImpl starts a new one; setting it to null is what allows that
        // restart.
        if (sharedCore.i != null) {
            sharedCore.i.cancel(true);
            sharedCore.i = null;
        }
        // sharedCore.j is cancelled but the field is left as it is.
        if (sharedCore.j != null) {
            sharedCore.j.cancel(true);
        }
        // When l_3.b is 0, the provider's renderer gets e_3 set to true before its audio
        // capabilities receiver is unregistered and a(true) is called.
        if (core.l_3.b == 0) {
            com.longtailvideo.jwplayer.c.e renderer = ((com.longtailvideo.jwplayer.core.b.c) core.l_3.a[0]).a;
            renderer.e_3 = true;
            unregisterAudioCapabilitiesReceiver(renderer.d);
            renderer.a(true);
        }
        // The cast object is removed from all five listener lists on castListener.a so that object
        // no longer calls back into this player.
        if (core.k != null) {
            com.longtailvideo.jwplayer.cast.a castListener = core.k;
            castListener.a.removeApplicationListener(castListener);
            castListener.a.removeConnectionListener(castListener);
            castListener.a.removeDeviceListener(castListener);
            castListener.a.removeErrorListener(castListener);
            castListener.a.removePlayerListener(castListener);
        }
        // core.o.d is disabled only when core.o exists.
        if (core.o != null) {
            core.o.d.disable();
        }

        // The WebView is removed from this frame before destroy() is called on it.
        removeView(webView);
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * super.onAttachedToWindow runs first; the current layout params then go to the fullscreen
     * controller, and the null check covers a view whose setup was skipped.
     */
    protected void onAttachedToWindowImpl() {
        super.onAttachedToWindow();
        if (fullscreenController != null)
            fullscreenController.a(getLayoutParams());
    }

    /**
     * The fullscreen controller gets the params before the frame applies them; it is skipped while
     * the controller is still null.
     */
    public void setLayoutParamsImpl(ViewGroup.LayoutParams params) {
        if (fullscreenController != null) fullscreenController.a(params);
        super.setLayoutParams(params);
    }

    /**
     * @hide
     */
    public void initializeSurfaceImpl() {
        // Both surface methods call straight into core.p_2, c() here and d() in
        // destroySurfaceImpl, with no checks of their own.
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

    /**
     * Builds a Handler on the main looper of the given context and wraps it through g, i and c;
     * the resulting object goes into listeners and is returned so the constructor can pass it to
     * setUp.
     */
    private c createCoreImpl(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        com.longtailvideo.jwplayer.b.g wrappedHandler = new com.longtailvideo.jwplayer.b.g(handler);
        i forwarder = new i(wrappedHandler);
        c callbacks = new c(forwarder);
        // The callbacks are registered before notifyEnterFullscreen runs, so they are already in
        // listeners.
        listeners.add(callbacks);
        notifyEnterFullscreen();
        return callbacks;
    }

    /**
     * Calls enterFullscreen on every callback currently in listeners; createCoreImpl calls it
     * right after adding its new callbacks.
     */
    private void notifyEnterFullscreen() {
        for (FullscreenCallbacks listener : listeners) {
            listener.enterFullscreen();
        }
    }

    /**
     * Callback set held in listeners: enterFullscreen is called from notifyEnterFullscreen,
     * onPause from onPauseImpl, and onComplete from onResumeImpl.
     */
    public interface FullscreenCallbacks {

        public void enterFullscreen();

        public void onPause();

        public void onComplete();

    }

    // Add/Remove Listeners

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener setupErrorListener) {
        // Each listener method from here on hands the listener to controller unchanged; whether
        // duplicates are allowed and in which order listeners are called is up to controller.
        controller.addListener(setupErrorListener);
    }

    public boolean removeOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener setupErrorListener) {
        // Returns controller's own result, so false means controller did not remove the listener.
        return controller.removeListener(setupErrorListener);
    }

    public void addOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener playlistListener) {
        controller.addListener(playlistListener);
    }

    public boolean removeOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener playlistListener) {
        return controller.removeListener(playlistListener);
    }

    public void addOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener playlistItemListener) {
        controller.addListener(playlistItemListener);
    }

    public boolean removeOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener playlistItemListener) {
        return controller.removeListener(playlistItemListener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener playListener) {
        controller.addListener(playListener);
    }

    public boolean removeOnPlayListener(VideoPlayerEvents.OnPlayListener playListener) {
        return controller.removeListener(playListener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener pauseListener) {
        controller.addListener(pauseListener);
    }

    public boolean removeOnPauseListener(VideoPlayerEvents.OnPauseListener pauseListener) {
        return controller.removeListener(pauseListener);
    }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener bufferListener) {
        controller.addListener(bufferListener);
    }

    public boolean removeOnBufferListener(VideoPlayerEvents.OnBufferListener bufferListener) {
        return controller.removeListener(bufferListener);
    }

    public void addOnIdleListener(VideoPlayerEvents.OnIdleListener idleListener) {
        controller.addListener(idleListener);
    }

    public boolean removeOnIdleListener(VideoPlayerEvents.OnIdleListener idleListener) {
        return controller.removeListener(idleListener);
    }

    /**
     * Deprecated overload: which of the two error overloads runs is chosen at compile time from
     * the argument's static type, and an object implementing both interfaces would make the call
     * ambiguous unless cast.
     */
    @Deprecated
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener errorListener) {
        controller.addListener(errorListener);
    }

    @Deprecated
    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListener errorListener) {
        return controller.removeListener(errorListener);
    }

    /**
     * Overload for the V2 error interface; it reaches the same controller.addListener as the
     * deprecated one.
     */
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 errorListener) {
        controller.addListener(errorListener);
    }

    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 errorListener) {
        return controller.removeListener(errorListener);
    }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener seekListener) {
        controller.addListener(seekListener);
    }

    public boolean removeOnSeekListener(VideoPlayerEvents.OnSeekListener seekListener) {
        return controller.removeListener(seekListener);
    }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener timeListener) {
        controller.addListener(timeListener);
    }

    public boolean removeOnTimeListener(VideoPlayerEvents.OnTimeListener timeListener) {
        return controller.removeListener(timeListener);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        controller.addListener(fullscreenListener);
    }

    /**
     * Lower-case spelling kept alongside removeOnFullscreenListener below; both call
     * controller.removeListener with the same argument.
     */
    @Deprecated
    public boolean removeOnFullscreenlistener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        return controller.removeListener(fullscreenListener);
    }

    public boolean removeOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener fullscreenListener) {
        return controller.removeListener(fullscreenListener);
    }

    /**
     * Deprecated quality level and quality change listeners are registered through the same
     * controller as their replacements OnLevelsListener and OnLevelsChangedListener.
     */
    @Deprecated
    public void addOnQualityLevelsListener(VideoPlayerEvents.OnQualityLevelsListener qualityLevelsListener) {
        controller.addListener(qualityLevelsListener);
    }

    @Deprecated
    public boolean removeOnQualityLevelsListener(VideoPlayerEvents.OnQualityLevelsListener qualityLevelsListener) {
        return controller.removeListener(qualityLevelsListener);
    }

    @Deprecated
    public void addOnQualityChangeListener(VideoPlayerEvents.OnQualityChangeListener qualityChangeListener) {
        controller.addListener(qualityChangeListener);
    }

    @Deprecated
    public boolean removeOnQualityChangeListener(VideoPlayerEvents.OnQualityChangeListener qualityChangeListener) {
        return controller.removeListener(qualityChangeListener);
    }

    public void addOnLevelsListener(VideoPlayerEvents.OnLevelsListener levelsListener) {
        controller.addListener(levelsListener);
    }

    public boolean removeOnLevelsListener(VideoPlayerEvents.OnLevelsListener levelsListener) {
        return controller.removeListener(levelsListener);
    }

    public void addOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener levelsListener) {
        controller.addListener(levelsListener);
    }

    public boolean removeOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener levelsChangedListener) {
        return controller.removeListener(levelsChangedListener);
    }

    public void addOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener audioTracksListener) {
        controller.addListener(audioTracksListener);
    }

    public boolean removeOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener audioTracksListener) {
        return controller.removeListener(audioTracksListener);
    }

    /**
     * The deprecated change listener and the changed listener below are separate types; a caller
     * registered with one is not removed by the other's remove method.
     */
    @Deprecated
    public void addOnAudioTrackChangeListener(VideoPlayerEvents.OnAudioTrackChangeListener audioTrackChangeListener) {
        controller.addListener(audioTrackChangeListener);
    }

    @Deprecated
    public boolean removeOnAudioTrackChangeListener(VideoPlayerEvents.OnAudioTrackChangeListener audioTrackChangeListener) {
        return controller.removeListener(audioTrackChangeListener);
    }

    public void addOnAudioTrackChangedListener(VideoPlayerEvents.OnAudioTrackChangedListener audioTrackChangedListener) {
        controller.addListener(audioTrackChangedListener);
    }

    public boolean removeOnAudioTrackChangedListener(VideoPlayerEvents.OnAudioTrackChangedListener audioTrackChangedListener) {
        return controller.removeListener(audioTrackChangedListener);
    }

    public void addOnMuteListener(VideoPlayerEvents.OnMuteListener muteListener) {
        controller.addListener(muteListener);
    }

    public boolean removeOnMuteListener(VideoPlayerEvents.OnMuteListener muteListener) {
        return controller.removeListener(muteListener);
    }

    public void addOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener captionsListListener) {
        controller.addListener(captionsListListener);
    }

    public boolean removeOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener captionsListListener) {
        return controller.removeListener(captionsListListener);
    }

    @Deprecated
    public void addOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Ad Events Listeners
     */
    @Deprecated
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        // The deprecated ad listeners from here to the ad pause pair all go through the same
        // controller as their V2 counterparts further down.
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdTimeListener(AdvertisingEvents.OnAdTimeListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        controller.addListener(listener);
    }

    /**
     * Counterpart of addOnAdPauseListener for the deprecated ad pause interface, despite the
     * different spelling of its name.
     */
    @Deprecated
    public boolean removeOnAddPauseListener(AdvertisingEvents.OnAdPauseListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdPlayListener(AdvertisingEvents.OnAdPlayListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        return controller.removeListener(listener);
    }

    @Deprecated
    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        controller.addListener(listener);
    }

    @Deprecated
    public boolean removeOnAdRequestListener(AdvertisingEvents.OnAdRequestListener listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdStartedListener(AdvertisingEvents.OnAdStartedListener listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdStartedListener(AdvertisingEvents.OnAdStartedListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * V2 ad listener overloads share names with the deprecated ones above and are told apart only
     * by parameter type.
     */
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdClickListener(AdvertisingEvents.OnAdClickListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdRequestListener(AdvertisingEvents.OnAdRequestListenerV2 listener) {
        return controller.removeListener(listener);
    }

    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 listener) {
        controller.addListener(listener);
    }

    public boolean removeOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 listener) {
        return controller.removeListener(listener);
    }

    /**
     * Registers the V2 ad pause listener directly, without the measuring wrapper used by the
     * methods near the end.
     */
    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListenerV2 listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdPauseListenerV2} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdPauseListenerV2}
     * @return whether the provided {@link AdvertisingEvents.OnAdPauseListenerV2} has been removed successfully
     */
    public boolean removeOnAdPauseListenerImpl(AdvertisingEvents.OnAdPauseListenerV2 listener) {
        // Removal for the V2 ad pause listener is reached under this Impl name.
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link AdvertisingEvents.OnAdPlayListenerV2}.
     *
     * @param listener the listener to notify of ad playback events
     */
    public void addOnAdPlayListenerImpl(AdvertisingEvents.OnAdPlayListenerV2 listener) {
        // Called by addOnAdPlayListener after that wrapper has passed its SDK check.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdPlayListenerV2} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdPlayListenerV2}
     * @return whether the provided {@link AdvertisingEvents.OnAdPlayListenerV2} has been removed successfully
     */
    public boolean removeOnAdPlayListenerImpl(AdvertisingEvents.OnAdPlayListenerV2 listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnControlsListener}.
     *
     * @param listener the listener to notify of player control events
     */
    public void addOnControlsListenerImpl(VideoPlayerEvents.OnControlsListener listener) {
        // Called by addOnControlsListener; removal goes through removeOnControlsListenerImpl,
        // which removeOnControlsListener wraps.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnControlsListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnControlsListener}
     * @return whether the provided {@link VideoPlayerEvents.OnControlsListener} has been removed successfully
     */
    public boolean removeOnControlsListenerImpl(VideoPlayerEvents.OnControlsListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnBufferChangeListener}.
     *
     * @param listener the listener to notify of buffer change events
     */
    public void addOnBufferChangeListenerImpl(VideoPlayerEvents.OnBufferChangeListener listener) {
        // Called by addOnBufferChangeListener after its SDK check.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnBufferChangeListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnBufferChangeListener}
     * @return whether the provided {@link VideoPlayerEvents.OnBufferChangeListener} has been removed successfully
     */
    public boolean removeOnBufferChangeListenerImpl(VideoPlayerEvents.OnBufferChangeListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link AdvertisingEvents.OnAdCompanionsListener}.
     *
     * @param listener the listener to notify of companion events
     */
    public void addOnAdCompanionsListenerImpl(AdvertisingEvents.OnAdCompanionsListener listener) {
        // Called by addOnAdCompanionsListener after its SDK check.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdCompanionsListener} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdCompanionsListener}
     * @return whether the provided {@link AdvertisingEvents.OnAdCompanionsListener} has been removed successfully
     */
    public boolean removeOnAdCompanionsListenerImpl(AdvertisingEvents.OnAdCompanionsListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedOpenListener}.
     *
     * @param listener the listener for the related player's open event
     */
    public void addOnRelatedOpenListenerImpl(VideoPlayerEvents.OnRelatedOpenListener listener) {
        // The three related-overlay listener pairs follow the same pattern; their public remove
        // wrappers appear near the end of the class.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedOpenListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedOpenListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedOpenListener} has been removed successfully
     */
    public boolean removeOnRelatedOpenListenerImpl(VideoPlayerEvents.OnRelatedOpenListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedCloseListener}.
     *
     * @param listener the listener for the related player's close event
     */
    public void addOnRelatedCloseListenerImpl(VideoPlayerEvents.OnRelatedCloseListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedCloseListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedCloseListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedCloseListener} has been removed successfully
     */
    public boolean removeOnRelatedCloseListenerImpl(VideoPlayerEvents.OnRelatedCloseListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedPlayListener}.
     *
     * @param listener the listener for the related player's play event
     */
    public void addOnRelatedPlayListenerImpl(VideoPlayerEvents.OnRelatedPlayListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedPlayListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedPlayListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedPlayListener} has been removed successfully
     */
    public boolean removeOnRelatedPlayListenerImpl(VideoPlayerEvents.OnRelatedPlayListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Java requires this(...) to come first, so the log line is written inside the argument
     * expression through logExecution before the private constructor runs; stopMeasure runs
     * afterwards even when the private constructor returned early.
     */
    public JWPlayerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, logExecution("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Same logging order as the XML constructor; the config passes unchanged to the private
     * constructor, which hands it to setUp.
     */
    public JWPlayerView(final Context context, final PlayerConfig config) {
        this(context, config, logExecution("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
    }

    // Logs the constructor call before delegating and hands over the stats instance.
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Returns null without creating anything when the SDK check fails; setUp repeats that check
     * and returns as well, so the null is never handed to setUpImpl.
     */
    private c createCore(Context context) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        c created = createCoreImpl(context);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        return created;
    }

    /**
     * Removes the progress bar inside a measurement bracket; reached from callInitialize and from
     * setControlsImpl(false).
     */
    private void initialize() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
        removeProgressBar();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
    }

    /**
     * Measures setUpImpl under its own label and skips it entirely when the SDK check fails, which
     * is what leaves core null.
     */
    private void setUp(Context context, PlayerConfig config, c playerController) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
        setUpImpl(context, config, playerController);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
    }

    /**
     * Measures a call to callInitialize under its own label.
     */
    static void accessFromInner(JWPlayerView view) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
        callInitialize(view);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
    }

    /**
     * Same body as initialize, measured under a different label.
     */
    private void release() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
        removeProgressBar();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
    }

    /**
     * Unregisters the ExoPlayer receiver only when the ExoPlayer SDK check passes; otherwise it
     * returns and the receiver stays registered. No measurement closes if unregister throws, since
     * there is no finally block.
     */
    public static void unregisterAudioCapabilitiesReceiver(AudioCapabilitiesReceiver audioCapabilitiesReceiver) {
        Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
        audioCapabilitiesReceiver.unregister();
        instance.stopMeasure("Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
    }

    /**
     * Static entry that needs no view: checks the SDK, measures, then stores the key through
     * LicenseUtil.
     */
    public static void setLicenseKey(Context context, String key) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
        setLicenseKeyImpl(context, key);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
    }

    /**
     * Reached only from the XML constructor's edit-mode branch, and runs only when the SDK check
     * passes.
     */
    private void setPreviewLayout(Context context) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
        setPreviewLayoutImpl(context);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
    }

    /**
     * Wrappers from here on share one shape: log, return when the SDK check fails, start a
     * measurement, call the Impl method, stop the measurement.
     */
    public void addOnAdCompanionsListener(AdvertisingEvents.OnAdCompanionsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
        addOnAdCompanionsListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
    }

    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListenerV2 onAdPlayListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
        addOnAdPlayListenerImpl(onAdPlayListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
    }

    public void addOnBufferChangeListener(VideoPlayerEvents.OnBufferChangeListener onBufferChangeListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
        addOnBufferChangeListenerImpl(onBufferChangeListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
    }

    public void addOnControlsListener(VideoPlayerEvents.OnControlsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
        addOnControlsListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
    }

    /**
     * When the SDK check fails this returns false, the same value as a listener that was not
     * found.
     */
    public boolean removeOnControlsListener(VideoPlayerEvents.OnControlsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
            boolean result = removeOnControlsListenerImpl(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
            return result;
        }
        return false;
    }

    /**
     * Same shape as removeOnControlsListener: false either when the SDK check fails or when the
     * Impl call reports no removal.
     */
    public boolean removeOnRelatedOpenListener(VideoPlayerEvents.OnRelatedOpenListener onRelatedOpenListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
            boolean safedk_JWPlayerView_removeOnRelatedOpenListener_85dff9256283ebf33c2070358683a3dd = removeOnRelatedOpenListenerImpl(onRelatedOpenListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedOpenListener_85dff9256283ebf33c2070358683a3dd;
        }
        return false;
    }

    /**
     * Returns the Impl result only inside the enabled branch; the disabled path answers false
     * without touching controller.
     */
    public boolean removeOnRelatedCloseListener(VideoPlayerEvents.OnRelatedCloseListener onRelatedCloseListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
            boolean safedk_JWPlayerView_removeOnRelatedCloseListener_61337ca8b0aa7eefd487cdee8961a755 = removeOnRelatedCloseListenerImpl(onRelatedCloseListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedCloseListener_61337ca8b0aa7eefd487cdee8961a755;
        }
        return false;
    }

    /**
     * Last of the three related-overlay remove wrappers; it mirrors the two above.
     */
    public boolean removeOnRelatedPlayListener(VideoPlayerEvents.OnRelatedPlayListener onRelatedPlayListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
            boolean safedk_JWPlayerView_removeOnRelatedPlayListener_a7688d5217eeb1d3c29327c581f00cdc = removeOnRelatedPlayListenerImpl(onRelatedPlayListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedPlayListener_a7688d5217eeb1d3c29327c581f00cdc;
        }
        return false;
    }

    /**
     * Java picks this overload for an int argument such as seek(5), because an exact int match
     * beats widening to long.
     */
    @Deprecated
    public void seek(int position) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
        seekImpl(position);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
    }

    /**
     * Chosen for long arguments such as seek(5000L); both overloads end in core.a with a long.
     */
    public void seek(long position) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
        seekImpl(position);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
    }

    /**
     * The flag lands in provider.o, which onPauseImpl reads to decide whether playback is paused
     * or left running while the host is paused.
     */
    public void setBackgroundAudio(boolean enabled) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
        setBackgroundAudioImpl(enabled);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
    }

    /**
     * Passing false also removes the spinner through setControlsImpl.
     */
    public void setControls(boolean enabled) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
        setControlsImpl(enabled);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
    }

    /**
     * Builds the audio track script from the index, for example 3 gives
     * playerInstance.setCurrentAudioTrack(3);.
     */
    public void setCurrentAudioTrack(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
        setCurrentAudioTrackImpl(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
    }

    /**
     * Index 0 yields playerInstance.setCurrentCaptions(0); through setCurrentCaptionsImpl.
     */
    public void setCurrentCaptions(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
        setCurrentCaptionsImpl(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
    }

    /**
     * Index 1 yields playerInstance.setCurrentQuality(1); through setCurrentQualityImpl.
     */
    public void setCurrentQuality(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
        setCurrentQualityImpl(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
    }

    /**
     * The second argument arrives in setFullscreenImpl as showControls and is passed to the
     * handler's onAllowRotationChanged.
     */
    public void setFullscreen(boolean fullscreen, boolean allowSystemUi) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
        setFullscreenImpl(fullscreen, allowSystemUi);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
    }

    /**
     * Replaces whatever fullscreen handler the controller holds, including the default one from
     * setup.
     */
    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
        setFullscreenHandlerImpl(fullscreenHandler);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
    }

    /**
     * When the SDK check fails the params still reach super.setLayoutParams, so the view is laid
     * out normally even without a player.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            super.setLayoutParams(params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        setLayoutParamsImpl(params);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * The no-argument form toggles config and core.e separately, as setMuteImpl() does.
     */
    public void setMute() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
        setMuteImpl();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
    }

    /**
     * Writes the given value to both config objects and sends it in the script.
     */
    public void setMute(boolean muted) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
        setMuteImpl(muted);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
    }

    /**
     * Class-name skin: swaps the container class and records the skin name in core.e.
     */
    public void setSkin(Skin skin) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
        setSkinImpl(skin);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
    }

    /**
     * URL skin: replaces the latch and starts a new download, cancelling any download still
     * running.
     */
    public void setSkin(String url) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
        setSkinImpl(url);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
    }

    /**
     * Stores the flag on the fullscreen controller and forwards it to a handler if one is
     * installed.
     */
    protected void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
        setUseFullscreenLayoutFlagsImpl(useFullscreenLayoutFlags);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
    }

    /**
     * Stores the handler in core.q.b, replacing the previous one.
     */
    public void setWindowOpenHandler(WindowOpenHandler windowOpenHandler) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
        setWindowOpenHandlerImpl(windowOpenHandler);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
    }

    /**
     * Replaces the stored config and sends a fresh copy to the core.
     */
    public void setup(PlayerConfig config) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        setupImpl(config);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
    }

    /**
     * Sends the fixed script playerInstance.stop(); through stopImpl.
     */
    public void stop() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
        stopImpl();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
    }

    // Public entry points that callers use and that no piece held; each hands on to its Impl.
    public void load(PlaylistItem item) {
        loadImpl(item);
    }

    /**
     * Equivalent to load(playlist, null), so any advertising is cleared.
     */
    public void load(List<PlaylistItem> playlist) {
        loadImpl(playlist);
    }

    /**
     * Updates both configs and hands core.e to core.a.
     */
    public void load(List<PlaylistItem> playlist, AdvertisingBase advertising) {
        loadImpl(playlist, advertising);
    }

    /**
     * Goes through core.c directly, unlike playImpl() which sends script text.
     */
    public void play(boolean withControls) {
        playImpl(withControls);
    }

    /**
     * Reads model.h without any SDK check or measurement.
     */
    public long getPosition() {
        return getPositionImpl();
    }

    /**
     * The null check lets a host forward onPause to a view whose setup was skipped, with no effect
     * in that case.
     */
    public void onPause() {
        if (core != null) onPauseImpl();
    }

    /**
     * Same guard as onPause; the resume steps run only once a core exists.
     */
    public void onResume() {
        if (core != null) onResumeImpl();
    }

    /**
     * Same guard; without a core there is nothing to tear down.
     */
    public void onDestroy() {
        if (core != null) onDestroyImpl();
    }

    /**
     * super.onAttachedToWindow is called inside onAttachedToWindowImpl, before the fullscreen
     * controller gets the layout params.
     */
    @Override
    protected void onAttachedToWindow() {
        onAttachedToWindowImpl();
    }

}
