/*
 * Turns LeanplumHelper callbacks into tracker events sent through the EventHandler singleton. When
 * variables change, it also applies the current Leanplum variables to app state: the per-network
 * ad enabled and cache flags, the dashboard layout and a stored SSL pin value. Both the
 * variables-changed and timeout paths send a variables JSON to LabelsAPI. The variables-changed
 * path sends the fresh JSON and only when a profile exists; the timeout path sends the cached JSON
 * unconditionally.
 */
package com.melbevo.garrolin.core.core.analytics;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.api.LabelsAPI;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.DashboardViewHolder;

import java.util.HashMap;
import java.util.Map;

import java8.util.function.Consumer;

public class LeanplumEventTrackerListener implements LeanplumHelper.LeanplumEventListener {
    @Override
    public void leanplumMessageDisplayed(String messageID, String body) {
        // Keys are passed unchanged as property names of the generic tracker event; the message ID
        // and body are stored as given, including null.
        Map<String, Object> map = new HashMap<>();
        map.put("message_id", messageID);
        map.put("message_body", body);

        EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.LEANPLUM_MESSAGE_DISPLAYED.toString(), map);
    }

    @Override
    public void leanplumNoDownloadsPending() {
        // A null property map is passed, so this event carries only its type.
        EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.LEANPLUM_NO_DOWNLOADS_PENDING.toString(), null);
    }

    @Override
    public void leanplumVariablesChanged(String varsJson, Map<String, Object> newMap, Map<String, HashMapUtils.ChangedObject> changedMap) {
        // Labels are requested only when LeanplumHelper reports a profile. The asynchronous result
        // string is ignored and the callback just logs, so nothing after this block waits for it.
        if (LeanplumHelper.getInstance().hasProfile()) {
            LabelsAPI labelsAPI = new LabelsAPI();
            labelsAPI.getLeanplumVars(varsJson).thenAccept(new Consumer<String>() {
                @Override
                public void accept(String varsString) {
                    JRGLog.d(LeanplumHelper.TAG, "Labels sent from LeanplumEventTrackerListener");
                }
            });
        }

        JRGLog.d("AdManager", "initializing leanplum ad variables");

        // Every ad network's enabled flag is recomputed from its own variable on each change
        // notification, not only for variables listed in changedMap.
        AdManager.getAdInitConfigAdColony().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_ADCOLONY_ENABLED.value()));
        AdManager.getAdInitConfigAppLovin().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_APPLOVIN_ENABLED.value()));
        AdManager.getAdInitConfigDisplayIO().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_DISPLAY_IO_ENABLED.value()));
        AdManager.getAdInitConfigExoPlayer().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_EXOPLAYER_ENABLED.value()));
        AdManager.getAdInitConfigFyber().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_FYBER_ENABLED.value()));
        AdManager.getAdInitConfigFyberMarketplace().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_FYBER_MARKETPLACE_ENABLED.value()));
        AdManager.getAdInitConfigMWX().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_MWX_ENABLED.value()));
        AdManager.getAdInitConfigNimbus().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_NIMBUS_ENABLED.value()));
        AdManager.getAdInitConfigOgury().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_OGURY_ENABLED.value()));
        AdManager.getAdInitConfigUnityAds().setFeAdEnabled(LeanplumVariables.getAdEnabled(LeanplumVariables.FE_AD_UNITYADS_ENABLED.value()));

        // Cache flags follow the same pattern as the enabled flags, converted through
        // getAdCacheEnabled instead of getAdEnabled.
        AdManager.setCacheAdColony(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_ADCOLONY_CACHE_ENABLED.value()));
        AdManager.setCacheAppLovin(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_APPLOVIN_CACHE_ENABLED.value()));
        AdManager.setCacheDisplayIO(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_DISPLAY_IO_CACHE_ENABLED.value()));
        AdManager.setCacheExoPlayer(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_EXOPLAYER_CACHE_ENABLED.value()));
        AdManager.setCacheFyber(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_FYBER_CACHE_ENABLED.value()));
        AdManager.setCacheFyberMarketplace(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_FYBER_MARKETPLACE_CACHE_ENABLED.value()));
        AdManager.setCacheMWX(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_MWX_CACHE_ENABLED.value()));
        AdManager.setCacheNimbus(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_NIMBUS_CACHE_ENABLED.value()));
        AdManager.setCacheOgury(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_OGURY_CACHE_ENABLED.value()));
        AdManager.setCacheUnityAds(LeanplumVariables.getAdCacheEnabled(LeanplumVariables.FE_AD_UNITYADS_CACHE_ENABLED.value()));

        // Called on every variables change, so the dashboard setting tracks the latest variable
        // values.
        DashboardViewHolder.setFeHomeRedesign();

        // The changed-variables event fires only when changedMap is non-null and has at least one
        // entry. For example, one changed variable yields one entry in the values map returned by
        // getChangedValuesMap.
        if (null != changedMap && changedMap.size() > 0) {
            Map<String, Object> map = HashMapUtils.getChangedValuesMap(changedMap);
            // After a timeout, the event gets an extra cause property carrying the timeout
            // message. This marks values that arrived late.
            if (LeanplumHelper.getInstance().hasTimedOut()) {
                JRGLog.d(LeanplumHelper.TAG, "LeanplumEventTrackerListener.changedVariables: " + changedMap.toString());
                map.put(JrgTrackerHelper.EventProperty.CAUSE.toString(), LeanplumHelper.getInstance().getTimeoutMessage());
            }

            EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.LEANPLUM_VARIABLES_CHANGED.toString(), map);
        }

        // The SSL pin variable is stored on every change, after the ad settings, whether or not it
        // was among the changed variables.
        SharedPreferencesHelper.putLeanplumVarSslPin(LeanplumVariables.FE_SSL_PIN.value());
    }

    @Override
    public void leanplumStart(Map<String, Object> map) {
        EventHandler.getInstance().tagLeanplumStartEvent(map);
    }

    @Override
    public void leanplumFailure(String cause) {
        EventHandler.getInstance().tagLeanplumFailureEvent(cause);
    }

    @Override
    public void leanplumTimeout(String cause) {
        Map<String, Object> params = new HashMap<>();

        // Only causes whose text contains "onAttributesChanged" add invalid_variables=true. Any
        // other cause sends an empty map, not null.
        if (cause.contains("onAttributesChanged")) {
            params.put("invalid_variables", true);
        }

        EventHandler.getInstance().tagLeanplumTimeoutEvent(cause, params);

        // The cached backend variables JSON is sent on timeout, so LabelsAPI still receives the
        // last known values. The result is only logged.
        LabelsAPI labelsAPI = new LabelsAPI();
        labelsAPI.getLeanplumVars(LeanplumHelper.getInstance().getCachedBeVariablesJson()).thenAccept(new Consumer<String>() {
            @Override
            public void accept(String varsString) {
                JRGLog.d(LeanplumHelper.TAG, "Cached Labels sent from LeanplumEventTrackerListener");
            }
        });
    }
}
