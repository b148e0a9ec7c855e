/*
 * Provides the base view for ad adapters: a RelativeLayout that stores the ad data and
 * configuration passed to initAd, then calls the subclass's initialize hook. Listener registration
 * and event dispatch go to one EventDispatcher owned by each instance. Each final entry point
 * logs, asks DexBridge whether the library is enabled, and returns a default (nothing, false, 0 or
 * a generated empty string) when it is not. Otherwise it times the matching Impl method between
 * StartTimeStats startMeasure and stopMeasure calls. Subclasses supply playback control, timing
 * and feature queries, and initAd must run before getThirdPartyParameter or the timeout getters,
 * since those read adData and config.
 */
package com.misavo.library.adapters;

import android.content.Context;
import android.widget.RelativeLayout;

import com.misavo.library.config.AdConfig2;
import com.misavo.library.dto.AdData;
import com.misavo.library.events.AdEventSource;
import com.misavo.library.events.EventDispatcher;
import com.misavo.library.events.VPAIDAdErrorEvent;
import com.misavo.library.events.VPAIDEvent;
import com.misavo.library.events.VPAIDEventListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class AbstractAdapter extends RelativeLayout implements AdEventSource {
	/**
	 * Created with this adapter as the event source, so every event goes through this instance's
	 * own listener registry; the field is assigned once and never replaced.
	 */
	private EventDispatcher eventDispatcher = new EventDispatcher(this); 
	
	/**
	 * Both this and config stay null until initAdImpl assigns them, and the parameter and timeout
	 * lookups dereference them without a null check.
	 */
	protected AdData adData;
	protected AdConfig2 config;
	
	/**
	 * Java allows no statements before super(...), so the work that must happen first is done
	 * inside argument expressions, which are evaluated before the superclass constructor runs.
	 */
	public AbstractAdapter(Context context) {
		this(context, beginConstructorMeasure());
	}

	private AbstractAdapter(Context context, StartTimeStats stats) {
		// startConstructorMeasure returns the context unchanged after starting the measurement, so
		// the timing covers RelativeLayout's constructor; stopMeasure runs once that constructor
		// has returned.
		super(startConstructorMeasure(context));
		stats.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;-><init>(Landroid/content/Context;)V");
	}

	// Logs and fetches the stats instance before delegating to the private constructor.
	private static StartTimeStats beginConstructorMeasure() {
		Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;-><init>(Landroid/content/Context;)V");
		return StartTimeStats.getInstance();
	}

	// Logs and starts the measurement before the superclass constructor runs.
	private static Context startConstructorMeasure(Context context) {
		Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;-><init>(Landroid/content/Context;)V");
		DexBridge.startMeasureIfSDKEnabled("com.misavo.library|Lcom/misavo/library/adapters/AbstractAdapter;-><init>(Landroid/content/Context;)V");
		return context;
	}
	
	public abstract String getTAG();
	
	protected abstract void initialize();
	
	public abstract void destroy();

	public abstract boolean getAdSkippableState();

	public abstract void pauseAd();

	public abstract void resumeAd();

	public abstract void skipAd();

	public abstract void startAd();

	public abstract void stopAd();

	public abstract float getAdDuration();

	public abstract float getAdRemainingTime();

	public abstract float getAdSkippableRemainingTime();
	
	public abstract boolean supportsFeature(AdapterFeature feature);

	/**
	 * When the library is disabled this returns without storing anything, so adData and config
	 * remain null and initialize is never called.
	 */
	public final void initAd(AdData adData, AdConfig2 config) {
		Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->initAd(Lcom/misavo/library/dto/a;Lcom/misavo/library/config/d;)V");
		if (!DexBridge.isSDKEnabled("com.misavo.library")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.misavo.library",
				"Lcom/misavo/library/adapters/AbstractAdapter;->initAd(Lcom/misavo/library/dto/a;Lcom/misavo/library/config/d;)V");
		initAdImpl(adData, config);
		instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->initAd(Lcom/misavo/library/dto/a;Lcom/misavo/library/config/d;)V");
	}

	/**
	 * The fields are assigned before initialize so the subclass hook can already read them, for
	 * example through getTimeoutInit or getThirdPartyParameter.
	 */
	public void initAdImpl(AdData adData, AdConfig2 config) {
		this.config = config;
		this.adData = adData;

		initialize();
	}
	
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When disabled, the view reports a size of 0 by 0 whatever the incoming specs, so it
		// takes no layout space; otherwise RelativeLayout measures it normally.
		if(!DexBridge.isSDKEnabled("com.misavo.library")) {
			setMeasuredDimension(0, 0);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
    
    protected final String getThirdPartyParameter(String key) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->getThirdPartyParameter(Ljava/lang/String;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            // In the disabled case the return value is built by DexBridge from the String type
            // descriptor rather than being a literal null.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->getThirdPartyParameter(Ljava/lang/String;)Ljava/lang/String;");
        String value = getThirdPartyParameterImpl(key);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->getThirdPartyParameter(Ljava/lang/String;)Ljava/lang/String;");
        return value;
    }

    protected String getThirdPartyParameterImpl(String key) {
    	// A missing parameter map yields null, and so does a key absent from the map; the cast
    	// means a non-String value stored under the key throws ClassCastException.
    	if(null == adData.thirdPartyParameters) return null;
    	return (String)adData.thirdPartyParameters.get(key);
    }
    
    protected final int getTimeoutInit() {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutInit()I");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            // A return of 0 happens both when the library is disabled and when config holds 0, so
            // callers cannot tell the two cases apart.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutInit()I");
        int timeout = getTimeoutInitImpl();
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutInit()I");
        return timeout;
    }

    protected int getTimeoutInitImpl() {
    	// This throws NullPointerException if initAd has not yet stored a config, for example when
    	// the library was disabled at init time.
    	return config.initTimeout;
    }
    
    protected final int getTimeoutStart() {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutStart()I");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutStart()I");
        int timeout = getTimeoutStartImpl();
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->getTimeoutStart()I");
        return timeout;
    }

    protected int getTimeoutStartImpl() {
    	// Like the init timeout, this depends on config having been set by initAdImpl and throws
    	// NullPointerException otherwise.
    	return config.startTimeout;
    }
	
    public final void addEventListener(String type, VPAIDEventListener listener) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->addEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->addEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
        addEventListenerImpl(type, listener);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->addEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
    }

    /**
     * The Impl variants are not final, so subclasses can override them while the final wrappers
     * keep the enablement check and the timing.
     */
    public void addEventListenerImpl(String type, VPAIDEventListener listener) {
        eventDispatcher.addEventListener(type, listener);
    }
    
    public final boolean hasEventListener(String type, VPAIDEventListener listener) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->hasEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)Z");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            // This returns false while the library is disabled, even for a listener that was
            // registered earlier while it was enabled.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->hasEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)Z");
        boolean hasListener = hasEventListenerImpl(type, listener);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->hasEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)Z");
        return hasListener;
    }

    public boolean hasEventListenerImpl(String type, VPAIDEventListener listener) {
        return eventDispatcher.hasEventListener(type, listener);
    }
    
    public final void removeEventListener(String type, VPAIDEventListener listener) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->removeEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
        // While the library is disabled, removal is skipped, so a listener registered earlier
        // stays in the dispatcher.
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->removeEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
        removeEventListenerImpl(type, listener);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->removeEventListener(Ljava/lang/String;Lcom/misavo/library/events/VPAIDEventListener;)V");
    }

    public void removeEventListenerImpl(String type, VPAIDEventListener listener) {
        eventDispatcher.removeEventListener(type, listener);
    }
    
    protected final void dispatchErrorEvent(int code, String message) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->dispatchErrorEvent(ILjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->dispatchErrorEvent(ILjava/lang/String;)V");
        dispatchErrorEventImpl(code, message);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->dispatchErrorEvent(ILjava/lang/String;)V");
    }

    protected void dispatchErrorEventImpl(int code, String message) {
        // The code and message are wrapped in a VPAIDAdErrorEvent, so failures reach the same
        // listeners as every other event sent through eventDispatcher.
        eventDispatcher.dispatchEvent(new VPAIDAdErrorEvent(code, message));
    }
    
    public final void dispatchEvent(VPAIDEvent event) {
        Logger.d("MisaVo|SafeDK: Execution> Lcom/misavo/library/adapters/AbstractAdapter;->dispatchEvent(Lcom/misavo/library/events/VPAIDEvent;)V");
        // Events dispatched while the library is disabled are dropped, not queued for later
        // delivery.
        if (!DexBridge.isSDKEnabled("com.misavo.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.misavo.library",
                "Lcom/misavo/library/adapters/AbstractAdapter;->dispatchEvent(Lcom/misavo/library/events/VPAIDEvent;)V");
        dispatchEventImpl(event);
        instance.stopMeasure("Lcom/misavo/library/adapters/AbstractAdapter;->dispatchEvent(Lcom/misavo/library/events/VPAIDEvent;)V");
    }

    public void dispatchEventImpl(VPAIDEvent event) {
        eventDispatcher.dispatchEvent(event);
    }
}
