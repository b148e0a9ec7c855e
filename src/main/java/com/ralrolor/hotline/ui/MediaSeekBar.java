/*
 * A seek bar for media playback whose every entry point is wrapped in SDK logging and timing. Each
 * public constructor logs first, then hands off to a private constructor that starts a measure
 * before the SeekBar constructor runs, and it stops that measure once the chain returns. The
 * progress methods and the static accessors of the enabled flag share one pattern: log, skip the
 * work when DexBridge reports the "com.demach" SDK disabled, and otherwise time the matching
 * internal method. Starting updates launches a ProgressUpdateThread given this bar, the player and
 * a view, while stopping only clears enabled.
 */
package com.ralrolor.hotline.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.HotlineioThreadBridge;
import com.safedk.android.utils.Logger;

public class MediaSeekBar extends SeekBar {

    /**
     * Starts true and is cleared by stopProgressUpdatesInternal; being a boxed Boolean it can also
     * be set to null through writeUpdatesEnabled, and readUpdatesEnabled would then return null.
     */
    private Boolean enabled = true;

    public Activity activity;

    public MediaSeekBar(Context context) {
        // logConstructorEntry is evaluated as an argument, so the entry log is written before any
        // superclass code runs; the extra StartTimeStats argument selects the private overload,
        // and stopMeasure runs only after that overload and SeekBar construction have both
        // finished.
        this(context, logConstructorEntry("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;)V");
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, logConstructorEntry("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, logConstructorEntry("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MediaSeekBar(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        // Java allows no statement before super, so the log and the measure start happen inside
        // the argument expression, and beginConstruction hands the context back unchanged for
        // SeekBar to use.
        super(beginConstruction(context,
                "Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "com.demach|Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attrs, defStyle);
    }

    private MediaSeekBar(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(beginConstruction(context,
                "Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.demach|Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    private MediaSeekBar(Context context, StartTimeStats stats) {
        super(beginConstruction(context,
                "Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;)V",
                "com.demach|Lcom/ralrolor/hotline/ui/MediaSeekBar;-><init>(Landroid/content/Context;)V"));
    }

    // Logs entry into a public constructor and hands out the shared timing stats
    private static StartTimeStats logConstructorEntry(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs entry and starts timing if the SDK is enabled, before the superclass constructor runs
    private static Context beginConstruction(Context context, String message, String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    static Boolean readUpdatesEnabled(MediaSeekBar bar) {
        Logger.d("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;)Ljava/lang/Boolean;");
        // When the SDK is disabled the field is never read; the caller instead gets whatever
        // DexBridge.generateEmptyObject produces for the Boolean type.
        if (!DexBridge.isSDKEnabled("com.demach")) {
            return (Boolean) DexBridge.generateEmptyObject("Ljava/lang/Boolean;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.demach",
                "Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;)Ljava/lang/Boolean;");
        Boolean b = readUpdatesEnabledInternal(bar);
        instance.stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;)Ljava/lang/Boolean;");
        return b;
    }

    static Boolean writeUpdatesEnabled(MediaSeekBar bar, Boolean b) {
        Logger.d("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;Ljava/lang/Boolean;)Ljava/lang/Boolean;");
        // Same gate as readUpdatesEnabled: when the SDK is disabled the field is left untouched
        // and the generated empty Boolean is returned in place of b.
        if (!DexBridge.isSDKEnabled("com.demach")) {
            return (Boolean) DexBridge.generateEmptyObject("Ljava/lang/Boolean;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.demach",
                "Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;Ljava/lang/Boolean;)Ljava/lang/Boolean;");
        Boolean result = writeUpdatesEnabledInternal(bar, b);
        instance.stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Lcom/ralrolor/hotline/ui/MediaSeekBar;Ljava/lang/Boolean;)Ljava/lang/Boolean;");
        return result;
    }

    /**
     * Returns the value just stored, so a write can be used as an expression; for example,
     * writeUpdatesEnabled(bar, false) with the SDK enabled sets the field and yields false.
     */
    static Boolean writeUpdatesEnabledInternal(MediaSeekBar bar, Boolean value) {
        bar.enabled = value;
        return value;
    }

    static Boolean readUpdatesEnabledInternal(MediaSeekBar bar) {
        return bar.enabled;
    }

    public void startProgressUpdates(final View v, final MediaPlayer player) {
        Logger.d("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Landroid/view/View;Landroid/media/MediaPlayer;)V");
        // With the SDK disabled, no thread is started and nothing is measured.
        if (!DexBridge.isSDKEnabled("com.demach")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.demach",
                "Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Landroid/view/View;Landroid/media/MediaPlayer;)V");
        startProgressUpdatesInternal(v, player);
        instance.stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;->a(Landroid/view/View;Landroid/media/MediaPlayer;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the SDK is disabled the bar measures as 0 by 0 and takes no space in the layout;
        // otherwise SeekBar measures itself from the given specs.
        if (!DexBridge.isSDKEnabled("com.demach")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void stopProgressUpdates() {
        Logger.d("Hotlineio|SafeDK: Execution> Lcom/ralrolor/hotline/ui/MediaSeekBar;->dy()V");
        // With the SDK disabled, enabled keeps its current value.
        if (!DexBridge.isSDKEnabled("com.demach"))
            return;

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.demach", "Lcom/ralrolor/hotline/ui/MediaSeekBar;->dy()V");
        stopProgressUpdatesInternal();
        instance.stopMeasure("Lcom/ralrolor/hotline/ui/MediaSeekBar;->dy()V");
    }

    public void startProgressUpdatesInternal(View v, MediaPlayer player) {
        // Every call starts a further ProgressUpdateThread through HotlineioThreadBridge. enabled
        // is not reset here, so once stopProgressUpdates has cleared it, only writeUpdatesEnabled
        // sets it true again.
        HotlineioThreadBridge.threadStart(new ProgressUpdateThread(this, player, v));
    }

    public void stopProgressUpdatesInternal() {
        // This is all that stopping does; no thread is joined or interrupted here.
        enabled = false;
    }

}
