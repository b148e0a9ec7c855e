/*
 * Hosts a streamed app advertisement in a dialog that moves through the states STOPPED, PREROLL,
 * SESSION and POSTROLL. showInterstitial stores the campaign and app data, picks PREROLL or
 * SESSION, and calls show(). show() saves and overrides the activity's orientation and volume
 * stream, registers lifecycle callbacks, and starts either a preroll video or the streamed
 * session. Session callbacks from the voxel view, the countdown AdTimer, button clicks and
 * backgrounding all lead through showPostroll and stopWithEvent to close(). close() slides the
 * view out and runs onStop() once to restore the activity, send metrics and notify the AdListener.
 * A static currentDialog field tracks the instance last shown.
 */
package com.belriza.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;
import com.belriza.api.model.DeviceInfo;
import com.belriza.sdk.ad.CampaignBasicInfo;
import com.belriza.sdk.ad.VoxelAppDialog;
import com.belriza.sdk.view.CornerTextOverlay;
import com.belriza.sdk.view.VoxelInterstitialView;
import com.belriza.util.LogHelper;
import com.belriza.util.OrientationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows an app advertisement {@link android.app.Dialog} containing a streaming app session.
 */
@TargetApi(14)
public class VoxelAppDialogImpl extends Dialog implements SessionListener, VoxelAppDialog {
    public static final String TAG = VoxelAppDialogImpl.class.getSimpleName();

    /**
     * Close reasons are stored in mCloseMethod, logged when stopping with CLOSE, and sent as
     * "close_method" in preroll and postroll reports whose user action is USER_ACTION_CLOSE.
     */
    protected static final String CLOSE_REASON_CLOSE_BUTTON = "button";
    protected static final String CLOSE_REASON_BACK = "back";
    protected static final String CLOSE_REASON_BACKGROUND = "backgrounded";
    /**
     * User action values for reportPrerollEvent and reportPostrollEvent; only USER_ACTION_CLOSE
     * causes the close method to be added to the report.
     */
    protected static final String USER_ACTION_CLICK = "click";
    protected static final String USER_ACTION_CLOSE = "close";

    /** Whether an ad dialog is currently showing; clears a stale reference otherwise. */
    public static synchronized boolean isDialogShowing() {
        boolean showing = false;
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                showing = true;
            } else {
                currentDialog = null;
            }
        }
        return showing;
    }

    /**
     * Clears the reference whichever instance it points to; onStop calls this once a dialog that
     * left STOPPED has finished.
     */
    public static synchronized void resetDialog() {
        currentDialog = null;
    }

    /**
     * Only the constructor sets STOPPED, and show() always leaves PREROLL or SESSION behind, so
     * STOPPED in onStop means the dialog was never shown, for example after onDisplayFailed.
     */
    private enum State {
        STOPPED,
        PREROLL,
        SESSION,
        POSTROLL
    }

    /**
     * Written at the end of show() and cleared by resetDialog or by isDialogShowing when the
     * dialog is no longer showing.
     */
    private static VoxelAppDialogImpl currentDialog = null;

    private Activity mActivity;
    private State mState;
    private VoxelInterstitialView mAppView;
    private AdListener mAdListener;

    private AppInfo mAppInfo;
    private CampaignInfo mCampaignInfo;
    private AdTimer mAdTimer;

    /**
     * Both values are captured in show() before being overridden and written back in onStop().
     */
    private int mSavedOrientation;
    private int mSavedControlStream;
    /**
     * Decided once in the constructor and passed to the preroll, postroll and corner-text
     * overlays.
     */
    private boolean mLandscape;
    /**
     * Set by the enable and disable runnables and forced true when the postroll appears; only
     * onBackPressed reads it, since the close buttons rely on their own enabled state.
     */
    private boolean mCloseEnabled;

    /**
     * Guards onStop() so its cleanup runs once.
     */
    private boolean mHasStopped;
    /**
     * Set by stopWithEvent for an INSTALL outside the preroll; close() reads it to trigger
     * onInstallRequested before sliding out.
     */
    private boolean mHasRequestedInstall;
    /**
     * Suppresses onAdClosed in onStop, because the listener already received onDisplayFailed.
     */
    private boolean mDisplayFailed;

    // Session Metrics
    private long mPrerollStartTime;
    /**
     * Milliseconds from the preroll start to its first display, sent as "load_time" in preroll
     * reports.
     */
    private long mPrerollLoadTime;
    /**
     * Stays 0 until startSession runs, so it also works as a flag: startSession runs only once,
     * audio comes back on restart only after the session began, and logSessionMetrics skips
     * unstarted sessions.
     */
    private long mSessionStartTime;
    /**
     * Set when the stream fails or finishes; it is the base for postroll time_to_action and the
     * metrics duration, and tells onPrerollClicked the session already ended.
     */
    private long mSessionFinishTime;
    private String mCloseMethod;
    /**
     * Recorded only for failures that arrive in SESSION state; both are added to the session stats
     * when the message is non-null.
     */
    private int mFailureCode;
    private String mFailureMessage;

    /**
     * True when the preroll plays a video creative; stopWithEvent then stops the video rather than
     * the session, and onPrerollClicked starts the stream under a fading overlay.
     */
    private boolean mBlurredVideo;

    // Views for overlays
    PrerollOverlayView mPrerollOverlay;
    CornerTextOverlay mTextOverlay;

    /**
     * Only the started and stopped callbacks act, and only for this dialog's activity; show()
     * registers the callbacks and onStop() unregisters them.
     */
    private Application.ActivityLifecycleCallbacks mLifecycleCallback =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Audio is restored only once the session has started, so a preroll whose
                    // activity returns to the foreground keeps its audio off.
                    if (activity == getActivity() && mSessionStartTime > 0) {
                        getVoxelView().setAudioEnabled(true);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity == getActivity()) {
                        getVoxelView().setAudioEnabled(false);
                        // Backgrounding during a live session counts as a user close and goes to
                        // the postroll path; in preroll or postroll the audio is only muted.
                        if (mState == State.SESSION) {
                            onCloseRequested(CLOSE_REASON_BACKGROUND);
                        }
                    }
                }
            };

    /**
     * Create an app advertisement dialog.
     *
     * @param activity with which the dialog will be associated.
     */
    public VoxelAppDialogImpl(Activity activity) {
        super(activity);
        mActivity = activity;
        mBlurredVideo = false;
        mState = State.STOPPED;

        // The dialog is fullscreen when the host activity is fullscreen, and always on tablets.
        boolean isFullscreen = (getActivity().getWindow().getAttributes().flags 
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        DeviceInfo currentDevice = DeviceInfo.getCurrentDevice(activity);
        if (currentDevice.getFormFactor() == DeviceInfo.FormFactor.TABLET) {
            isFullscreen = true;
        }

        // Window features must be requested before content is added, which is why this comes
        // before setContentView at the end of the constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window dim is cleared; dimming is instead asked for through the dim argument of
        // setInterstitialMode when the dialog is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (isFullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
        getWindow().setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(false);

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Compares the visible frame's sides, so for example a 1920 by 1080 frame gives landscape.
        mLandscape = rect.width() > rect.height();

        mAppView = new VoxelInterstitialView(activity, getWindow(), isFullscreen);
        mAppView.getButtonDownload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is reported complete before stopping; stopWithEvent then sets
                // mHasRequestedInstall outside the preroll, so close() starts the install flow.
                onSessionComplete(VoxelEvent.INSTALL);
                stopWithEvent(VoxelEvent.INSTALL);
            }
        });
        // The finish and hotspot buttons share this listener and both close with the close-button
        // reason.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseRequested(CLOSE_REASON_CLOSE_BUTTON);
            }
        };
        mAppView.getButtonFinish().setOnClickListener(closeListener);
        mAppView.getButtonHotspot().setOnClickListener(closeListener);
        // Registers this dialog for the stream callbacks handled at the end of the class.
        getVoxelView().addSessionListener(this);
        setContentView(mAppView);
    }

    public void setAppConfig(VoxelAppConfig config) {
        // The config must be set before showInterstitial for campaign overrides to be applied,
        // since that method skips them when the view has no config.
        getVoxelView().setAppConfig(config);
    }

    /** Set an {@link AdListener} to be notified of ad lifecycle events. */
    @Override
    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing until the close delay expires or a postroll is shown.
        if (mCloseEnabled) {
            onCloseRequested(CLOSE_REASON_BACK);
        }
    }

    @Override
    public void show() {
        Activity a = getActivity();
        if (a != null) {
            // Activity settings are saved before overriding so onStop can restore them.
            mSavedOrientation = a.getRequestedOrientation();
            OrientationUtils orientationUtils = new OrientationUtils(getWindow().getWindowManager());
            // Requests the orientation OrientationUtils reports for the current screen.
            a.setRequestedOrientation(orientationUtils.getScreenOrientation());
            mSavedControlStream = a.getVolumeControlStream();
            // Volume keys control the system stream while the ad is up.
            a.setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        }

        // Only set when the campaign came through showInterstitial or was already present.
        if (mCampaignInfo != null && mAppInfo != null) {
            mAppView.setContentInfo(mAppInfo.isLandscape(), mAppInfo.getContentAspect());
            mAppView.getButtonDownload().setText(mCampaignInfo.getDownloadButtonText());
        }

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Preroll shows as an interstitial that dims by default when no campaign is set;
                // other states go full screen.
                if (mState == State.PREROLL) {
                    CampaignInfo ci = mCampaignInfo;
                    boolean dimBackground = ci != null ? ci.shouldDimBackground() : true;
                    mAppView.setInterstitialMode(true, dimBackground);
                } else {
                    mAppView.setFullScreenMode(true);
                }
            }
        });
        // Registered before showing so a stopped activity is seen; onStop unregisters it, because
        // after show() the state is never STOPPED.
        getActivity().getApplication().registerActivityLifecycleCallbacks(mLifecycleCallback);
        super.show();
        if(mState == State.PREROLL && mCampaignInfo != null) {
            // A "video_preroll" creative plays as a blurred video; otherwise the live session
            // starts blurred behind the preroll overlay.
            CampaignInfo.Creative prerollVideo = mCampaignInfo.getCreativeByType("video_preroll");
            if(prerollVideo != null) {
                mBlurredVideo = true;
                getVoxelView().startVideo(mCampaignInfo, prerollVideo);
            } else {
                getVoxelView().setBlurEnabled(true);
                getVoxelView().startSession();
            }
            configureCloseButtonWithDelay(mCampaignInfo.getPrerollCloseDelay());
            // The start time is taken after starting playback, and onPrerollDisplayed measures the
            // load time from it.
            mPrerollStartTime = System.currentTimeMillis();
        } else {
            // Calling show() without a preroll, including a direct call while STOPPED, goes
            // straight to the session.
            mState = State.SESSION;
            getVoxelView().startSession();
        }

        if (mAdListener != null) {
            mAdListener.onAdDisplayed(this);
        }
        currentDialog = this;
    }

    /** show ad with preset CampaignInfo and AppInfo */
    public void showInterstitial(CampaignInfo campaignInfo) {
        // A null campaign leaves mAppInfo null, which leads to onDisplayFailed below.
        mCampaignInfo = campaignInfo;
        mAppInfo = mCampaignInfo != null ? mCampaignInfo.getAppInfo() : null;

        if (mAppInfo != null && mCampaignInfo != null) {
            VoxelAppConfig config = getVoxelView().getAppConfig();
            if (config != null) {
                // Overrides go into the config before setAppInfo hands the app to the view.
                config.setCampaignOverrides(mCampaignInfo.getOverrides());
            }
            getVoxelView().setAppInfo(mAppInfo, mCampaignInfo);
            mAppView.setUIRotation(getVoxelView().getControlRotation());
            // Rewarded campaigns keep the view's default close position.
            if (!mCampaignInfo.isRewarded()) {
                mAppView.setClosePosition(mCampaignInfo.getSessionClosePosition());
            }
            mAppView.getButtonHotspot()
                    .setVisibility(mCampaignInfo.hasHotspot() ? View.VISIBLE : View.GONE);
            if (!mCampaignInfo.shouldDisplayStoreButton()) {
                mAppView.getButtonDownload().setVisibility(View.INVISIBLE);
            }

            if (mCampaignInfo.hasPreroll()) {
                // The state must be PREROLL before show() so show() starts the preroll flow and
                // the onShow listener picks interstitial mode.
                mState = State.PREROLL;
                mPrerollOverlay = new PrerollOverlayView(getContext(), campaignInfo, mLandscape);
                mPrerollOverlay.setOnButtonClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPrerollClicked();
                    }
                });
                mPrerollOverlay.getButtonDismiss().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCloseRequested(CLOSE_REASON_CLOSE_BUTTON);
                    }
                });
                // Preroll audio follows the campaign setting until startSession turns audio on.
                getVoxelView().setAudioEnabled(mCampaignInfo.getPrerollAudioEnabled());
                mAppView.setOverlay(mPrerollOverlay);
            } else {
                mState = State.SESSION;
            }
            show();
        } else {
            onDisplayFailed();
        }
    }

    @Override
    public CampaignBasicInfo getCampaignInfo() {
        return mCampaignInfo;
    }

    @Override
    public void onStop() {
        // Prevent onStop from running twice.
        if (mHasStopped) {
            return;
        }
        mHasStopped = true;

        super.onStop();
        // STOPPED means the dialog was never shown, so no callbacks were registered and no
        // settings were saved.
        if (mState != State.STOPPED) {
            Activity a = getActivity();
            if (a != null) {
                a.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallback);
                a.setRequestedOrientation(mSavedOrientation);
                a.setVolumeControlStream(mSavedControlStream);
            }
            // Drops a pending close-enable so it cannot run after the dialog has stopped.
            mAppView.removeCallbacks(mEnableCloseRunnable);
            logSessionMetrics();
            if (mAdListener != null && !mDisplayFailed) {
                mAdListener.onAdClosed();
            }
            resetDialog();
        }
    }

    protected VoxelAppView getVoxelView() {
        return mAppView.getVoxelView();
    }

    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * Called both from onSessionStarted and onPrerollClicked; the start-time check makes any later
     * call do nothing, and nothing happens without a campaign.
     */
    protected void startSession() {
        if (mCampaignInfo != null && mSessionStartTime <= 0) {
            mPrerollOverlay = null;
            // Rewarded campaigns get a corner countdown overlay sized to the voxel view; otherwise
            // the preroll overlay is removed.
            if (mCampaignInfo.isRewarded()) {
                mTextOverlay =
                        new CornerTextOverlay(getContext(), mLandscape, getVoxelView().getControlRotation());
                mTextOverlay.setSize(getVoxelView().getWidth(), getVoxelView().getHeight());
                mAppView.setOverlay(mTextOverlay);
            } else {
                mAppView.setOverlay(null);
            }

            mSessionStartTime = System.currentTimeMillis();
            getVoxelView().setBlurEnabled(false);
            getVoxelView().setAudioEnabled(true);

            // A zero duration means no timer and hidden progress; otherwise, for example, 30
            // seconds gives an AdTimer of 30000 ms ticking every 100 ms.
            if (mCampaignInfo.getDuration() == 0) {
                mAppView.getProgressText().setVisibility(View.GONE);
            } else {
                mAppView.setProgress(0f, Integer.toString(mCampaignInfo.getDuration()));
                mAppView.getProgressText().setVisibility(View.VISIBLE);
                mAdTimer = new AdTimer(mCampaignInfo.getDuration() * 1000, 100);
                mAdTimer.start();
            }
            // Replaces any preroll close delay with the session close delay.
            configureCloseButtonWithDelay(mCampaignInfo.getCloseDelay());
            int rotation = getVoxelView().getControlRotation();
            mAppView.setUIRotation(rotation);
            mAppView.setFullScreenMode(true);
            if (mAdListener != null) {
                mAdListener.onSessionStarted();
            }
        }
    }

    /**
     * The delay is in seconds: 0 enables close now, a positive value such as 5 disables it and
     * re-enables it after 5000 ms, and a negative value keeps it disabled; the pending runnable is
     * removed first so an older delay cannot fire.
     */
    private void configureCloseButtonWithDelay(int delay) {
        mAppView.removeCallbacks(mEnableCloseRunnable);
        if(delay == 0) {
            mEnableCloseRunnable.run(); // Show immediately
        } else if(delay > 0) {
            mDisableCloseRunnable.run();
            mAppView.postDelayed(mEnableCloseRunnable, delay * 1000);
        } else {
            mDisableCloseRunnable.run(); // Don't show close button
        }
    }

    private void launchAppStore() {
        if (mAppInfo != null) {
            String url = null;

            try {
                if (mCampaignInfo != null) {
                    if (mCampaignInfo.getSuccessURL() != null
                            && mCampaignInfo.getSuccessURL().length() > 0) {
                        url = mCampaignInfo.getSuccessURL();
                    } else if (mCampaignInfo.getStoreId() != null) {
                        url = "market://details?id=" + mCampaignInfo.getStoreId();
                    }
                }
                if (url == null) {
                    url = "market://details?id=" + mAppInfo.getBundleId();
                }

                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                getContext().startActivity(storeIntent);
            } catch (ActivityNotFoundException e) {
                // No activity can open the store link; ignored.
            }
        }
    }

    /**
     * Cancels the timer and stops the video or stream; in PREROLL it reports a preroll close
     * whatever the event, otherwise it logs the event to the session and records an install
     * request, then closes.
     */
    protected void stopWithEvent(VoxelEvent event) {
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }
        LogHelper.i(TAG, "Stopping session with event: " + event);
        if (event == VoxelEvent.CLOSE) {
            LogHelper.i(TAG, "close method: " + mCloseMethod);
        }
        if(mBlurredVideo && mState == State.PREROLL) {
            getVoxelView().stopVideo();
        } else {
            getVoxelView().stop();
        }
        if (mState == State.PREROLL) {
            onPrerollClosed();
        } else {
            getVoxelView()
                    .logSessionEvent(String.format("session finished with %s", event.toString()));
            if (event == VoxelEvent.INSTALL) {
                mHasRequestedInstall = true;
            }
        }
        close();
    }

    /**
     * Reports the session as complete, then shows a postroll overlay when the campaign has a
     * postroll type and app info; otherwise it stops at once, with CLOSE only for CLOSE and
     * INSTALL for every other event, so a finished timer with no postroll leads to the store.
     */
    protected void showPostroll(VoxelEvent event) {
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }
        VoxelAppView view = getVoxelView();
        CampaignInfo.PostrollType postrollType = CampaignInfo.PostrollType.NONE;
        onSessionComplete(event);
        if (mCampaignInfo != null) {
            postrollType = mCampaignInfo.getPostrollType();
        }
        if (!postrollType.equals(CampaignInfo.PostrollType.NONE) && mAppInfo != null
                && mCampaignInfo != null) {
            mState = State.POSTROLL;
            // Back is allowed right away in the postroll.
            mCloseEnabled = true;
            PostrollOverlayView overlay = new PostrollOverlayView(getContext(), mCampaignInfo, mAppInfo,
                    mLandscape, view.getControlRotation());
            // adjust postroll message if error
            if (event == VoxelEvent.OTHER) {
                overlay.setUseErrorMessage();
            }
            overlay.setOnButtonClickedListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportPostrollEvent(USER_ACTION_CLICK);
                    onPostrollClicked(VoxelEvent.INSTALL);
                }
            });
            overlay.getButtonDismiss().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportPostrollEvent(USER_ACTION_CLOSE);
                    onCloseRequested(CLOSE_REASON_CLOSE_BUTTON);
                }
            });
            overlay.setSize(getVoxelView().getWidth(), getVoxelView().getHeight());
            overlay.setDismissVisible(true, false);

            // The stream stays blurred behind the postroll overlay in dimmed interstitial mode.
            view.setBlurEnabled(true);
            mAppView.setOverlay(overlay);
            mAppView.setInterstitialMode(true, true);
            if (mAdListener != null) {
                mAdListener.onPostrollDisplayed();
            }
        } else {
            VoxelEvent finalEvent = VoxelEvent.INSTALL;
            if (event == VoxelEvent.CLOSE) {
                finalEvent = VoxelEvent.CLOSE;
            }
            stopWithEvent(finalEvent);
        }
    }

    @Override
    public void close() {
        if (!isShowing()) {
            onStop();
            dismiss();
        } else {
            if (mHasRequestedInstall) {
                onInstallRequested();
            }
            mAppView.slideOut(new Runnable() {
                @Override
                public void run() {
                    try {
                        onStop();
                        dismiss();
                    } catch (IllegalArgumentException e) {
                        LogHelper.e(TAG, "Exception during dismiss", e);
                    }
                }
            });
        }
    }

    protected void reportPrerollEvent(String userAction) {
        // Time is measured from the preroll start, and the load time measured by
        // onPrerollDisplayed is sent with it.
        long timeToAction = System.currentTimeMillis() - mPrerollStartTime;
        final Map<String, Object> data = new HashMap<>();
        data.put("user_action", userAction);
        data.put("time_to_action", timeToAction);
        data.put("load_time", mPrerollLoadTime);
        if (USER_ACTION_CLOSE.equals(userAction) && mCloseMethod != null) {
            data.put("close_method", mCloseMethod);
        }
        VoxelSDK.reportEvent("preroll", mCampaignInfo, data);
    }

    protected void reportPlayEvent(VoxelEvent event) {
        // Maps the event to a user action, with "other" for any event not listed, and sends the
        // remaining timer time in whole seconds, for example 12500 ms as 12.
        long timeToAction = System.currentTimeMillis() - mSessionStartTime;
        final Map<String, Object> data = new HashMap<>();
        String userAction = "other";
        switch (event) {
            case INSTALL:
                userAction = "install_requested";
                break;
            case CLOSE:
                userAction = "user_closed";
                break;
            case TIMER_FINISHED:
                userAction = "timer_finished";
                break;
            default:
        }
        data.put("user_action", userAction);
        data.put("time_to_action", timeToAction);
        if (mAdTimer != null) {
            data.put("time_remaining", mAdTimer.timeRemaining / 1000);
        }
        VoxelSDK.reportEvent("play", mCampaignInfo, data);
    }

    protected void reportPostrollEvent(String userAction) {
        // Reports 0 when the stream has not finished yet, since there is no end time to measure
        // from.
        long timeToAction = mSessionFinishTime > 0 ? System.currentTimeMillis() - mSessionFinishTime : 0;
        final Map<String, Object> data = new HashMap<>();
        data.put("user_action", userAction);
        data.put("time_to_action", timeToAction);
        if (USER_ACTION_CLOSE.equals(userAction) && mCloseMethod != null) {
            data.put("close_method", mCloseMethod);
        }
        VoxelSDK.reportEvent("postroll", mCampaignInfo, data);
    }

    protected void logSessionMetrics() {
        // Runs only for a session that started; the duration is whole seconds, for example a start
        // at 1000 and finish at 31500 gives 30, and stays 0 if no finish was seen.
        if (mSessionStartTime != 0) {
            int duration = 0;
            if (mSessionFinishTime > 0) {
                duration = (int) (mSessionFinishTime - mSessionStartTime) / 1000;
            }
            SessionStats stats = getVoxelView().getSessionStats();
            stats.put("duration", duration);
            if (mFailureMessage != null) {
                stats.put("failure_code", mFailureCode);
                stats.put("failure_message", mFailureMessage);
            }
            // Sends the stats off the main thread with completed set to true.
            new UpdateMetricsTask().execute(true);
        }
    }

    protected void onPrerollDisplayed() {
        // Called on the first preroll display, from a video start or a session start while in
        // PREROLL.
        mPrerollLoadTime = System.currentTimeMillis() - mPrerollStartTime;
        if (mAdListener != null) {
            mAdListener.onPrerollDisplayed();
        }
    }

    /**
     * Marks the failure so onStop skips onAdClosed, notifies the listener, and dismisses, ignoring
     * IllegalArgumentException.
     */
    protected void onDisplayFailed() {
        mDisplayFailed = true;
        if (mAdListener != null) {
            mAdListener.onDisplayFailed();
        }
        try {
            dismiss();
        } catch (IllegalArgumentException e) {
            // The dialog may not be attached to a window yet.
        }
    }

    protected void onPrerollClicked() {
        // Switching to SESSION first makes a following stopWithEvent log a session event instead
        // of a preroll close, and lets onSessionStarted call startSession.
        mState = State.SESSION;
        reportPrerollEvent(USER_ACTION_CLICK);
        // With zero duration the click goes straight to install; with a finished stream it goes to
        // the error postroll.
        if (mCampaignInfo.getDuration() == 0) {
            stopWithEvent(VoxelEvent.INSTALL);
        } else if (mSessionFinishTime > 0) {
            // The session already ended while the preroll was showing.
            showPostroll(VoxelEvent.OTHER);
        } else {
            mAppView.setProgress(0f, Integer.toString(mCampaignInfo.getDuration()));
            // For a video preroll the stream starts only now, so startSession runs later from
            // onSessionStarted while the overlay fades; otherwise the stream is already running
            // and the session starts here.
            if (mBlurredVideo) {
                mPrerollOverlay.hideButtons();
                getVoxelView().startSession();
                mAppView.setFullScreenMode(true);
                mPrerollOverlay.animate().setDuration(500).alpha(0f);
            } else {
                startSession();
            }
        }
    }

    protected void onPrerollClosed() {
        reportPrerollEvent(USER_ACTION_CLOSE);
    }

    protected void onCloseRequested(String reason) {
        // Preroll and postroll close at once; a live session goes through showPostroll, which may
        // itself stop when no postroll is set.
        mCloseMethod = reason;
        if (mState == State.PREROLL || mState == State.POSTROLL) {
            stopWithEvent(VoxelEvent.CLOSE);
        } else {
            showPostroll(VoxelEvent.CLOSE);
        }
    }

    protected void onSessionComplete(VoxelEvent event) {
        // Reports the play event and gives the listener the elapsed milliseconds, or 0 if the
        // session never started.
        reportPlayEvent(event);
        long duration = 0;
        if (mSessionStartTime > 0) {
            duration = System.currentTimeMillis() - mSessionStartTime;
        }
        if (mAdListener != null) {
            mAdListener.onSessionFinished(event, duration);
        }
    }

    protected void onPostrollClicked(VoxelEvent event) {
        // Stops the session with the postroll button's event, INSTALL from its click handler.
        stopWithEvent(event);
    }

    protected void onInstallRequested() {
        // Posted to the view's queue; when a listener is set it takes over the install and the
        // store is not opened here.
        mAppView.post(new Runnable() {
            @Override
            public void run() {
                LogHelper.i(TAG, "Install requested, launching store");

                boolean launchStore = true;
                if (mAdListener != null) {
                    mAdListener.onInstallRequested();
                    launchStore = false;
                }

                if (launchStore) {
                    launchAppStore();
                }
            }
        });
    }

    /**
     * Counts down the session, updating progress on each tick and showing the postroll with
     * TIMER_FINISHED when it ends.
     */
    protected class AdTimer extends CountDownTimer {
        private static final int LISTENER_UPDATE_FREQUENCY = 1000;

        protected long timeRemaining;
        private long lastListenerUpdate;
        private long duration;

        public AdTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            duration = millisInFuture;
        }

        @Override
        public void onFinish() {
            updateTimer(0L);
            showPostroll(VoxelEvent.TIMER_FINISHED);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            timeRemaining = millisUntilFinished;
            updateTimer(millisUntilFinished);

            long currentTime = System.currentTimeMillis();
            // Throttles the listener to about once per second; with 100 ms ticks the first tick
            // fires because lastListenerUpdate starts at 0, then about every tenth tick.
            if (currentTime - LISTENER_UPDATE_FREQUENCY >= lastListenerUpdate && mAdListener != null) {
                lastListenerUpdate = currentTime;
                mAdListener.onTimerElapsed(duration - millisUntilFinished, duration);
            }
        }

        public void updateTimer(long millisUntilFinished) {
            // Rounds to whole seconds, for example 12450 ms remaining of 30000 gives "12" and
            // progress (30000 - 12450) / 30000, about 0.585.
            int seconds = (int) Math.round(millisUntilFinished * 0.001);
            mAppView.setProgress((duration - millisUntilFinished) * 1.0f / duration, Integer
                    .toString(seconds));
            if (mTextOverlay != null) {
                mTextOverlay.setText(Integer.toString(seconds));
            }
        }
    }

    /**
     * Sets the flag in every state, but shows controls only in PREROLL, the overlay dismiss
     * button, and in SESSION, the finish button at full opacity.
     */
    private Runnable mEnableCloseRunnable =
            new Runnable() {
                @Override
                public void run() {
                    mCloseEnabled = true;
                    switch (mState) {
                        case PREROLL:
                            if (mPrerollOverlay != null) {
                                mPrerollOverlay.setDismissVisible(true, true);
                            }
                            break;
                        case SESSION:
                            if (mAppView != null && mAppView.getButtonFinishGroup() != null) {
                                mAppView.getButtonFinish().setEnabled(true);
                                mAppView.getButtonFinishGroup().setAlpha(1.0f);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Disables close in every state, hiding the preroll dismiss and graying the finish button to
     * half opacity.
     */
    private Runnable mDisableCloseRunnable =
            new Runnable() {
                @Override
                public void run() {
                    mCloseEnabled = false;
                    if (mPrerollOverlay != null) {
                        mPrerollOverlay.setDismissVisible(false, false);
                    }
                    if (mAppView != null && mAppView.getButtonFinish() != null) {
                        mAppView.getButtonFinish().setEnabled(false);
                        mAppView.getButtonFinishGroup().setAlpha(0.5f);
                    }
                }
            };

    /**
     * Sends the view's session id, token, completion flag and stats to the API client off the main
     * thread; every failure is logged and not rethrown.
     */
    protected class UpdateMetricsTask extends AsyncTask<Boolean, Void, Void> {
        @Override
        protected Void doInBackground(Boolean... completed) {
            VoxelAppView view = getVoxelView();
            try {
                VoxelSDK.getApiClient()
                        .updateSessionMetrics(view.mSessionId, view.mSessionToken, completed[0],
                                view.getSessionStats().getStats());
            } catch (IOException e) {
                LogHelper.w(TAG, "Could not log session stats");
            } catch (Exception e) {
                LogHelper.w(TAG, "Exception while recording session data");
            }
            return null;
        }
    }

    @Override
    public void onVideoStarted() {
        // Load time for a video preroll is taken when the video starts.
        onPrerollDisplayed();
    }

    @Override
    public void onSessionStarted(AppInfo info, CampaignInfo campaign) {
        // Ignored once the postroll is up; missing app or campaign info is filled from the
        // callback, and nothing starts without app info.
        if(mState != State.POSTROLL) {
            boolean newAppInfo = false;
            if (mAppInfo == null) {
                mAppInfo = info;
                newAppInfo = true;
            }
            if (mCampaignInfo == null) {
                mCampaignInfo = campaign;
            }
            if (mAppInfo != null) {
                // During the preroll a started stream only counts as the preroll being displayed;
                // otherwise the session starts and applies the new content info.
                if (mState == State.PREROLL) {
                    onPrerollDisplayed();
                } else {
                    startSession();
                    if (newAppInfo) {
                        mAppView.setContentInfo(mAppInfo.isLandscape(), mAppInfo.getContentAspect());
                    }
                }
                new UpdateMetricsTask().execute(true); // This records that we have started a session.
            }
        }
    }

    @Override
    public void onSessionFailed(int code, String message) {
        LogHelper.w(TAG, "streaming session disconnected with code: " + code + ", message: " + message);
        // The finish time is recorded in every state, but failure details and the error postroll
        // apply only to a live session.
        mSessionFinishTime = System.currentTimeMillis();
        if (mState == State.SESSION) {
            mFailureCode = code;
            mFailureMessage = message;
            showPostroll(VoxelEvent.OTHER);
        }
    }

    @Override
    public void onSessionFinished(long duration) {
        LogHelper.i(TAG, "streaming session finished after " + duration);
        // Only the time is recorded; the timer or a close request drives what happens next.
        mSessionFinishTime = System.currentTimeMillis();
    }
}
