/*
 * Builds one shared description of the device (name, screen size, form factor, platform and
 * locale) on the first getCurrentDevice call with a context, and caches it in a static field.
 * initializeDeviceId then fills the device id on that same cached instance, preferring the Google
 * Play advertising id and falling back to the Android id, so getDeviceId reads null until it has
 * run. getCurrentOrientation is separate and reads the display afresh on each call.
 */
package com.belriza.api.model;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings.Secure;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.FROYO)
public class DeviceInfo {
	
	/**
	 * Diagonal in inches above which a LARGE-layout screen counts as a tablet.
	 */
	public static final float TABLET_SIZE = 6.5f;
	
	public static enum FormFactor {
		PHONE(1),TABLET(2);
		
		int serverValue;
		
		FormFactor(int serverValue) {
			this.serverValue = serverValue;
		}
		
		public int getServerValue() {
			return this.serverValue;
		}
	}
	
	public static enum Orientation {
		
		PORTRAIT,
		LANDSCAPE
		
	}

	/**
	 * Static cache: the first successful call fills it and every later call returns it, ignoring
	 * the context passed.
	 */
	static DeviceInfo deviceInfo;
	
	String name;
	String manufacturer;
	String model;
	int screenWidth;
	int screenHeight;
	FormFactor formFactor;
	String platform;
	String platformVersion;
	String locale;
	String deviceId;
	String deviceIdType;
	
	private DeviceInfo() {
		
	}
	
	public static DeviceInfo getCurrentDevice(Context ctx) {
		
		if(deviceInfo != null) {
			return deviceInfo;
		}
		
		// With no cache and no context, null is returned and nothing is cached.
		if(ctx == null) {
			return null;
		}
		
		deviceInfo = new DeviceInfo();
		deviceInfo.platform = "android";
		deviceInfo.platformVersion = Build.VERSION.RELEASE;
		deviceInfo.manufacturer = Build.MANUFACTURER;
		deviceInfo.model = Build.MODEL;
		deviceInfo.locale = Locale.getDefault().toString();
		
		// Avoids repeating the maker: manufacturer Maker with model Maker Tab gives Maker Tab, and
		// model Tab gives Maker Tab too.
		if(deviceInfo.model.startsWith(deviceInfo.manufacturer)) {
			deviceInfo.name = deviceInfo.model;
		} else {
			deviceInfo.name = deviceInfo.manufacturer + " " + deviceInfo.model;
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Service.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		// XLARGE layouts are always tablets; LARGE ones are checked by physical size below.
		boolean isTablet = (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		boolean canBeTablet = (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		
		// Sizes are taken once, at the rotation current on the first call, and never refreshed.
		deviceInfo.screenWidth = metrics.widthPixels;
		deviceInfo.screenHeight = metrics.heightPixels;
		deviceInfo.formFactor = FormFactor.PHONE;
		
		if(isTablet) {
			deviceInfo.formFactor = FormFactor.TABLET;
		} else if(canBeTablet) {
			// large could be tablet or large phone - consider screen physical size as clarification
			double screenIn = Math.sqrt(metrics.widthPixels * metrics.widthPixels + metrics.heightPixels * metrics.heightPixels) / metrics.densityDpi;
			if(screenIn > TABLET_SIZE) {
				deviceInfo.formFactor = FormFactor.TABLET;
			}
		}
		
		return deviceInfo;
		
	}
	
	/**
	 * Both branches end up returning the current screen shape, taller-than-wide as PORTRAIT and
	 * wider-than-tall as LANDSCAPE; only a square screen differs, reading LANDSCAPE at 0 or 180
	 * and PORTRAIT at 90 or 270.
	 */
	public static Orientation getCurrentOrientation(Context ctx) {
		WindowManager windowManager =  (WindowManager) ctx.getSystemService(Service.WINDOW_SERVICE);
		// Rotation is relative to the display's natural orientation, so it is combined with the
		// current width and height.
		int rot = windowManager.getDefaultDisplay().getRotation();
		
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		
		// compare rotation with the current screen shape to find the device's natural orientation
		if(
				( 
						( rot == Surface.ROTATION_0 ) || 
						( rot == Surface.ROTATION_180 ) 
				) && (height > width) || 
				( 
						( rot == Surface.ROTATION_90 ) || 
						( rot == Surface.ROTATION_270 ) 
				) && (width > height) 
		  ) {
			
			// natural orientation of device is portrait
			switch(rot) {
			
				case Surface.ROTATION_0:					
				case Surface.ROTATION_180:
					return Orientation.PORTRAIT;
					
				case Surface.ROTATION_90:					
				case Surface.ROTATION_270:
					return Orientation.LANDSCAPE;
				
				default:
					// default to portrait
					return Orientation.PORTRAIT;
					
			}
			
		} else {
			
			// natural orientation of device is landscape
			switch(rot) {
			
				case Surface.ROTATION_0:
				case Surface.ROTATION_180:
					return Orientation.LANDSCAPE;
					
				case Surface.ROTATION_90:
				case Surface.ROTATION_270:
					return Orientation.PORTRAIT;
				
				default:
					// default to landscape
					return Orientation.LANDSCAPE;
			
			}
			
		}
	}
	
	public static void initializeDeviceId(Context context) {
		
		DeviceInfo di = getCurrentDevice(context);
		
		boolean gpsAdIdAvailable = false;
		
		// try getting the Google Play Advertising Id via reflection, in case the Google Play Services library is missing
		try {
		    // Reflection keeps the Play Services library optional: a missing class or method, or a
		    // failing call, lands in the catch and leaves the flag false.
		    Class<?> advertisingIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
		    
		    Method getAdvertisingIdInfoMethod = advertisingIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
		    Object advertisingIdInfo = getAdvertisingIdInfoMethod.invoke(null, context);
		    
		    // A null info also leaves gpsAdIdAvailable false, triggering the Android id fallback.
		    if(advertisingIdInfo != null) {
		    	
			    Class<?> advertisingIdInfoClass = advertisingIdInfo.getClass();
			    
			    Method getIdMethod = advertisingIdInfoClass.getMethod("getId");
			    
			    di.deviceId = (String) getIdMethod.invoke(advertisingIdInfo);
			    di.deviceIdType = "google_play_advertising_id";
			    gpsAdIdAvailable = true;
			    
		    }
		    
		} catch(Exception e) {
			
			Log.i(DeviceInfo.class.getSimpleName(), "Exception getting Google Play Advertising Id:", e);
			
		}
		
		// if we can't get the Google Play Advertising ID, fall back to Android ID
		if( !gpsAdIdAvailable ) {
			
		    // Reached after any failure or null result above; the type android_id records which
		    // kind of id is held.
		    di.deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		    di.deviceIdType = "android_id";
		    
		}
		
	}

	public String getName() {
		return name;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public FormFactor getFormFactor() {
		return formFactor;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public String getPlatformVersion() {
		return platformVersion;
	}
	
	public String getLocale() {
		return locale;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public String getDeviceIdType() {
		return deviceIdType;
	}
}
