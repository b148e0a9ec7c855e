/*
 * Wraps an IMA AdsManager and its display container behind AdController. It turns IMA events into
 * numeric event codes and an integer playback state. Once setAdsManager registers this object,
 * each mapped IMA event updates state and passes a code to onAdEvent(int). start and stop act on
 * that state. A start that comes before loading registers a one-shot listener that starts playback
 * on code 1. destroy tears everything down once and then pins state at 4.
 */
package com.valtator.provider;

import android.view.View;

import com.valtator.AdController;
import com.valtator.AdEventListener;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ImaVideoAdController implements AdController, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    // 0 idle, 1 loaded, 2 playing, 3 paused, 4 ended or released
    public int state;

    public final AdDisplayContainer container;

    public AdsManager adsManager;

    public final ArrayList<AdEventListener> listeners;

    /**
     * Makes the teardown and the code 12 dispatch happen at most once.
     */
    public boolean isDestroyed;

    public boolean didRender;

    /**
     * Set only while a start waits for the loaded event, which also stops start from adding a
     * second waiter.
     */
    public AdEventListener pendingListener;

    public ImaVideoAdController(AdDisplayContainer container) {
        this.container = container;
        listeners = new ArrayList<>();
        state = 0;
        isDestroyed = false;
        didRender = false;
    }

    @Override
    public void render() {
        didRender = true;
    }

    /**
     * Must come before getDuration or a deferred start, which use adsManager without a null check.
     */
    public void setAdsManager(AdsManager manager) {
        adsManager = manager;
        adsManager.addAdEventListener(this);
        adsManager.addAdErrorListener(this);
    }

    @Override
    public List<AdEventListener> listeners() {
        return listeners;
    }

    @Override
    public float getDuration() {
        return (float) adsManager.getCurrentAd().getDuration();
    }

    @Override
    public int getVolume() {
        return container.getPlayer() == null ? 100 : container.getPlayer().getVolume();
    }

    @Override
    public View adView() {
        return container.getAdContainer();
    }

    @Override
    public void start() {
        if (state == 1) {
            adsManager.start();
        } else if (state == 3) {
            adsManager.resume();
        } else if (state == 0 && pendingListener == null) {
            // Not loaded yet: start playback once the loaded event arrives
            pendingListener = this::onStateChanged;
            listeners.add(pendingListener);
        }
    }

    @Override
    public void stop() {
        if (state == 2) {
            adsManager.pause();
        } else if (pendingListener != null) {
            listeners.remove(pendingListener);
            pendingListener = null;
        }
    }

    @Override
    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
            if (adsManager != null) {
                adsManager.removeAdErrorListener(this);
                adsManager.removeAdEventListener(this);
                adsManager.destroy();
            }
            adsManager = null;
            container.destroy();
            onAdEvent(12);
        }
        // Runs even on repeated calls, so state ends at 4.
        state = 4;
    }

    @Override
    public void onAdEvent(AdEvent event) {
        int _event = 0;

        switch (event.getType()) {
            case LOADED:
                state = 1;
                _event = 1;
                break;
            // destroy dispatches code 12 itself, so this event sends no other code.
            case ALL_ADS_COMPLETED:
                 destroy();
                 return;
            case COMPLETED:
                state = 4;
                _event = 9;
                break;
            case THIRD_QUARTILE:
                _event = 8;
                break;
            case MIDPOINT:
                _event = 7;
                break;
            case FIRST_QUARTILE:
                _event = 6;
                break;
            case PAUSED:
                state = 3;
                _event = 4;
                break;
            case RESUMED:
                state = 2;
                _event = 5;
                break;
            case TAPPED:
            case CLICKED:
                _event = 3;
                break;
            case STARTED:
                // Listeners still see the loaded state when the impression is dispatched
                if (state == 1) {
                    onAdEvent(2);
                }
                state = 2;
                // Returning skips the generic dispatch, so code 2 is sent only when playback
                // leaves the loaded state.
                return;
            default:
                break;
        }
        
        if (_event != 0) onAdEvent(_event);
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // Every IMA error is reported with the same code, -3.
        onAdError(-3, event.getError());
    }

    private void onStateChanged(int event) {
        // Only code 1, which the LOADED branch sends after setting state 1, triggers playback. The
        // waiter then removes itself.
        if (event == 1) {
            listeners.remove(pendingListener);
            pendingListener = null;
            adsManager.start();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImaAdState {
    }
}
