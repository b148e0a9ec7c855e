package com.belriza.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CVMEvent;
import com.belriza.api.model.CampaignInfo;
import com.belriza.util.LogHelper;
import com.belriza.util.OrientationUtils;
import com.belriza.util.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class PlayerEngine.
 */
@TargetApi(8)
public class PlayerEngine implements GLSurfaceView.Renderer {
    
    /** The Constant DEFAULT_AUDIO_BUFFER_SIZE. */
    private static final int DEFAULT_AUDIO_BUFFER_SIZE = 16000;

    /** The Constant TAG. */
    private static final String TAG = PlayerEngine.class.getSimpleName();
    
    /** The Constant VOLUME_CONTROL_STREAM. */
    protected static final int VOLUME_CONTROL_STREAM = AudioManager.STREAM_SYSTEM;
    
    /** The Constant AUDIO_SAMPLE_RATE. */
    private static final int AUDIO_SAMPLE_RATE = 48000;
    
    /** The Constant CONNECT_TIMEOUT. */
    private static final int CONNECT_TIMEOUT = 10000;
    
    /** The Constant FRAME_TIMEOUT. */
    private static final int FRAME_TIMEOUT = 4000;
    
    /** The native player pointer. */
    private long mNativePointer;
    
    /** The handler for communicating with the native thread. */
    private Handler mEngineHandler;

    /** The engine thread that is currently running, or null if none. */
    private Thread mEngineThread;
    
    /** The handler for communicating with the main thread. */
    private Handler mMainHandler;
    
    /** The list of session listeners. */
    private List<SessionListener> mSessionListeners;
    
    /** The session token. */
    private String mSessionToken;
    
    /** The container width. */
    private int containerWidth;
    
    /** The container height. */
    private int containerHeight;
    
    /** The scale. */
    private float scale;
    
    /** The orientation utils. */
    private OrientationUtils mOrientationUtils;
    
    /** The GLSurfaceView used for drawing frames. */
    private GLSurfaceView mSurfaceView;
    
    /** The container margins on the left and top sides. */
    private int marginLeft, marginTop;
    
    /** The rotation of the surface. */
    private int mSurfaceRotation;

    /** The content width and height. */
    private int contentWidth, contentHeight;

    /** The session info for the current campaign. */
    private CampaignInfo mCampaignInfo;
    
    /** The info for the coverapp that will be shown. */
    private AppInfo mAppInfo;
    
    /** The rotation of the parent device. */
    private int mDeviceRotation;

    /** The state of the renderer. */
    private State mState = State.STOPPED;

    /**
     * Indicates whether the size of the view has changed, and the inputs need to be
     * recalculated during the render cycle.
     */
    private boolean sizeChanged;

    /**
     * The PlayerOptions object that specifies which options to use for the remote player.
     */
    private PlayerOptions mPlayerOptions;
    
    /** The runnable that will be called upon capture. */
    private Runnable mOnCaptureComplete;
    
    /** Indicates whether a valid video frame has been rendered. */
    private boolean mFrameRendered;
    
    /** Indicates whether an audio stream is enabled for the current session. */
    private boolean mAudioEnabled = true;
    
    /** The native pointer for the video player. */
    private long mNativeVideoPointer;
    
    /** The audio output buffer. */
    private byte[] mAudioOutBuffer;
    
    /** The audio track. */
    private AudioTrack mAudioTrack;
    
    /** The time at which connecting to the session began, in milliseconds. */
    private long mTimeStarting = 0;
    
    /** The time at which the session was started, in milliseconds. */
    private long mTimeStarted = 0;
	
	/** The state of the video player. */
	private VideoState mVideoState;

	/**
	 * The Runnable that will be executed if the PE fails to connect within a timeout.
	 */
	private Runnable mTimeoutRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Only reports a timeout if the session never reached STARTED. The failure dispatch
			// also ignores sessions already FAILED or FINISHED, so a late timeout cannot override
			// a finished session.
			synchronized (PlayerEngine.this) {
				if (mState != State.STARTED) {
					dispatchSessionFailed(ErrorCode.TIMEOUT, "Could not connect after timeout");
				}
			}
		}
	};

    /**
     * Instantiates a new player engine.
     *
     * @param playerConfig the player config for the engine
     */
    public PlayerEngine(String playerConfig) {
        // The pointer is created first because setPlayerOptions and every native call take it.
        mNativePointer = native_player_init(playerConfig);

        // The list is shared between the native callback threads and the main thread.
        mSessionListeners = Collections.synchronizedList(new ArrayList<SessionListener>());

        mState = State.STOPPED;

        mMainHandler = new Handler(Looper.getMainLooper());
        
        mFrameRendered = false;
        mAudioEnabled = true;
        
        mNativeVideoPointer = native_video_player_init();
        mVideoState = VideoState.STOPPED;

        // Use at least the default buffer size.
        int minAudioSize = AudioTrack.getMinBufferSize(AUDIO_SAMPLE_RATE,
        		AudioFormat.CHANNEL_OUT_STEREO,
        		AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is the larger of the platform minimum and 16000 bytes. At 48000 Hz stereo
        // 16-bit, audio is 192000 bytes/s, so 16000 bytes is about 83 ms.
        int audioBufferSize = (minAudioSize >= DEFAULT_AUDIO_BUFFER_SIZE) ? minAudioSize : DEFAULT_AUDIO_BUFFER_SIZE;
        mAudioOutBuffer = new byte[audioBufferSize];
        // Uses the same stream as VOLUME_CONTROL_STREAM.
        mAudioTrack = new AudioTrack(AudioManager.STREAM_SYSTEM,
        		AUDIO_SAMPLE_RATE,
        		AudioFormat.CHANNEL_OUT_STEREO,
        		AudioFormat.ENCODING_PCM_16BIT,
        		mAudioOutBuffer.length,
        		AudioTrack.MODE_STREAM);
    }

    /**
     * Connect to vm.
     *
     * @param serverIp the server ip
     * @param serverPort the server port
     * @param vmSessionToken the vm session token
     */
    public void connectToVM(final String serverIp, final int serverPort, final String vmSessionToken) {
        // Uses the 10000 ms default timeout.
        connectToVM(serverIp, serverPort, vmSessionToken, CONNECT_TIMEOUT);
    }

    /**
     * Connect to vm.
     *
     * @param serverIp the server ip
     * @param serverPort the server port
     * @param vmSessionToken the vm session token
     * @param connectTimeout the time to wait for connect
     */
    public void connectToVM(final String serverIp, final int serverPort, final String vmSessionToken, int connectTimeout) {
    	// Must be set before setPlayerOptions, which copies the token into the connection message.
    	mSessionToken = vmSessionToken;
    	
    	// Create a default PlayerOptions object if one wasn't provided by the user.
    	PlayerOptions playerOptions = mPlayerOptions;
    	// These defaults apply only when no options were set beforehand.
    	if (playerOptions == null) {
    		playerOptions = new PlayerOptions();
    		playerOptions.setProtocol("rtp");
    		playerOptions.setBitRate(1536);
    		playerOptions.setFecType("w8n2");
    	}

		// Configure the PlayerOptions object for the current screen dimensions.
		if (containerHeight > containerWidth) {
			playerOptions.setWidth(containerWidth);
			playerOptions.setHeight(containerHeight);
		} else {
			playerOptions.setWidth(containerHeight);
			playerOptions.setHeight(containerWidth);
		}
		
		// Reassign the PlayerOptions.
		setPlayerOptions(playerOptions);
        
        // At most one engine thread runs at a time, and a FINISHED engine is never reconnected.
        // The timeout below is still posted on every call.
        if (mState != State.FINISHED && mEngineThread == null) {
			mEngineThread = new Thread() {
                public void run() {
                    // Required before creating a Handler on this thread. Runnables posted to
                    // mEngineHandler wait until native_player_connect returns and the loop starts.
                    Looper.prepare();
                    Handler engineHandler = new Handler();
                    synchronized (PlayerEngine.this) {
                        // stop() ran before the handler was ready, so there is nothing to connect.
                        if (mEngineThread != this) {
                            return;
                        }
                        mEngineHandler = engineHandler;
                    }
                    native_player_connect(mNativePointer, serverIp, serverPort, mSessionToken);
                    Looper.loop();
                }
            };
            mEngineThread.start();
			
			// stop() compares against this to decide between NO_FRAME and finished.
			mTimeStarting = System.currentTimeMillis();
            
        }
        mMainHandler.postDelayed(mTimeoutRunnable, connectTimeout);
    }
    
    /**
     * Instructs the native player to stop video playback and destroy the native player along with the playback handlers.
     */
    public void stop() {
        LogHelper.i(TAG, "Stopping native player");        

        // Cancelling the timeout first keeps it from reporting after the teardown.
        mMainHandler.removeCallbacks(mTimeoutRunnable);        

		// Do any necessary teardown for media playback.
		mMainHandler.post(new Runnable() {
			
            @Override
            public void run() {
            	if (isVideoPlaying()) {
            		stopVideo();
            	}
            	
            	// This locks the same monitor as onAudioReady, so no write can run while the track
            	// is stopped and cleared. Once the track is null, audio stays off for this
            	// instance.
            	synchronized (PlayerEngine.this) {
                	if (mAudioTrack != null) {
            			try {
            				mAudioTrack.stop();
            			} catch (IllegalStateException e) {
            				LogHelper.e(TAG, "Error stopping audiotrack", e);
            			}
            			mAudioTrack.release();
            		}
            		
            		mAudioTrack = null;
				}
            }
        });
		
		// Clearing the thread lets connectToVM create a new one, and keeps a thread that has not
		// yet created its handler from connecting.
		synchronized (this) {
			mEngineThread = null;
		}

		// Tell the remote player to close the streams and stop listening for events.
		if (mEngineHandler != null) {
			try {
				// The close message is posted only while STARTED. It is queued on the engine
				// thread ahead of the disconnect below, so it is handled first.
				sendJSON(new JSONObject().put("action", "close"));
			} catch (JSONException e) {
				// Do nothing.
			}
			
			mEngineHandler.post(new Runnable() {
                @Override
                public void run() {
                    native_player_disconnect(mNativePointer);
                    // Quitting the looper ends the engine thread once the disconnect has run.
                    Looper.myLooper().quit();
                }
            });
			
			// Clearing the handler drops any later sendEvent/sendJSON posts.
			mEngineHandler = null;
		}
		
		// If for some reason onSessionFailed() wasn't called in time, we need to check the last frame time
		// to see if we rendered a video frame within a reasonable timeframe.
		long now = System.currentTimeMillis();
		// If connectToVM was never called, mTimeStarting is 0 and elapsed is the whole epoch time.
		// A stop without a rendered frame then reports NO_FRAME. Example: stop 3000 ms after
		// connecting with no frame reports finished, while 4000 ms or more reports NO_FRAME.
		long elapsed = now - mTimeStarting;
		if (!mFrameRendered && elapsed >= FRAME_TIMEOUT) {
			dispatchSessionFailed(ErrorCode.NO_FRAME, "Session ended before receiving a frame");
		} else {
			// Both dispatch methods do nothing once the state is FAILED or FINISHED. A second
			// stop() or a stop after a failure reports nothing new.
			dispatchSessionFinished();
		}
    }
    
    /**
     * Performs any final cleanup that might be necessary.
     */
    @Override
    public void finalize() {
    	if (mNativePointer != 0L) {
    		// Zeroing each pointer after destroy keeps a second call from freeing it twice.
    		native_player_destroy(mNativePointer);
    		mNativePointer = 0L;	
    	}
    	
    	if (mNativeVideoPointer != 0L) {
    		native_video_player_destroy(mNativeVideoPointer);
    		mNativeVideoPointer = 0L;
    	}
    }

    /**
     * Set the view on which the renderer will draw the player.
     *
     * @param cpuView the cpu view
     */
    public void setView(GLSurfaceView cpuView) {
    	mSurfaceView = cpuView;

    	// A null view keeps the previous OrientationUtils.
    	if (mSurfaceView != null) {
    		mOrientationUtils = new OrientationUtils((WindowManager) mSurfaceView.getContext().getSystemService(Context.WINDOW_SERVICE));
    	}

        configureRotation();
    }

    /**
     * Checks if we currently have an active session.
     *
     * @return true, if is running
     */
    public boolean isRunning() {
        return mState == State.STARTED;
    }

    /**
     * Sets the PlayerOptions that should be used when streaming from the remote player.
     *
     * @param playerOptions the new connection options
     */
    public void setPlayerOptions(PlayerOptions playerOptions) {
    	mPlayerOptions = playerOptions;
    	
    	JSONObject obj = null;

		if (playerOptions != null) {
			try {
				obj = playerOptions.toJSON();
			} catch (JSONException e) {
				LogHelper.e(TAG, "Could not serialize playerOptions", e);
			}	
		}
    	
    	// If serialization fails, the message carries only the action and the token.
    	if (obj == null) {
    		obj = new JSONObject();
    	}

		try {
			obj.put("action", "start");
			// A null token removes the key from the JSON.
			obj.put("session_token", mSessionToken);
		} catch (JSONException e) {
			// Do nothing.
		}

		String message = obj.toString();
		
        native_player_set_connection_message(mNativePointer, message);
    }

	/**
     * Sets the info for the current campaign and app, and reconfigures the rotation for the
     * current session.
     *
     * @param appInfo the new app info
     * @param campaignInfo the new campaign info
     */
    public void setAppInfo(AppInfo appInfo, CampaignInfo campaignInfo) {
        mAppInfo = appInfo;
        mCampaignInfo = campaignInfo;

        // We need to reconfigure the rotation of the rendering GLSurfaceView so that the
        // frames are oriented properly for the app view.
        configureRotation();
    }

    /**
     * Enables/disables the blur filter.
     *
     * @param isPreview whether the blur filter should be enabled
     */
    public void setBlurEnabled(boolean isPreview) {
    	// Does nothing unless VoxelSDK.blurEnabled is set.
    	if (VoxelSDK.blurEnabled) {
    		native_gl_set_blur_enabled(mNativePointer, isPreview);
    	}
    }
    
    /**
     * Sets whether an audio stream should be created when the session starts.
     *
     * @param audioEnabled whether an audio stream should be created when the session starts.
     */
    public void setAudioEnabled(boolean audioEnabled) {
    	mAudioEnabled = audioEnabled;
    }

    /**
     * Retrieves the current app info.
     *
     * @return the app info
     */
    public AppInfo getAppInfo() {
		return mAppInfo;
	}

    /**
     * Used to report the rotation of the parent device.
     *
     * @return deviceRotation the normalized rotation, 0-359 degrees.
     */
    public int getDeviceRotation() {
        return mDeviceRotation;
    }

    /**
     * Used to correctly rotate user input.
     *
     * @return surfaceRotation the normalized rotation, 0-359 degrees.
     */
    public int getSurfaceRotation() {
        return mSurfaceRotation;
    }

	/**
     * Handles a capture request of the GL view. Never call this directly from a PlayerSession object,
     * instead call the capture() override provided in that class. This method is expected to be called on the main thread.
     *
     * @param onCaptureComplete the on capture complete
     */
	public void captureBitmap(Runnable onCaptureComplete) {
		// For now we will just call the completion handler immediately.
		mOnCaptureComplete = onCaptureComplete;
		// The completion runs at once on the caller's thread and is not kept.
		if (mOnCaptureComplete != null) {
			mOnCaptureComplete.run();
			mOnCaptureComplete = null;
		}
	}
	
	/**
	 * Checks whether a video has started playing.
	 * @return whether a video has started playing
	 */
	public boolean isVideoPlaying() {
		return mVideoState == VideoState.STARTING || mVideoState == VideoState.STARTED;
	}
	
	/**
	 * Instructs the native player to start playing the specified video file.
	 * @param videoPath the local path to the file that should be streamed by the native player
	 * @return whether the native player was able to start playing the video
	 */
	public synchronized boolean startVideo(String videoPath) {
		if (isVideoPlaying()) {
			// Video is already started.
			return true;
		}

		// A refused start leaves the state STOPPED and returns false.
		if (native_video_player_start(mNativeVideoPointer, videoPath)) {
			mVideoState = VideoState.STARTING;
		}

		return isVideoPlaying(); // this will be true even though it has not started yet
	}
	
	/** Instructs the native player to stop playing any video that is currently streaming. */
	public synchronized void stopVideo() {
		if (mVideoState == VideoState.STOPPED) {
			// Video is already stopped.
			return;
		} else {
			// The state changes before the native stop, so callbacks during the stop see STOPPED.
			mVideoState = VideoState.STOPPED;
			native_video_player_stop(mNativeVideoPointer);	
		}
	}

	/**
     * Sends an event to the remote player.
     *
     * @param event the event
     * @param isReliable whether the event should be transmitted reliably
     */
	protected void sendEvent(final CVMEvent event, final boolean isReliable) {
		// Events are dropped unless STARTED. Native sends always run on the engine thread.
		if (isRunning()) {
			mEngineHandler.post(new Runnable() {
				@Override
				public void run() {
					native_send_event(mNativePointer, event, isReliable);
				}
			});
		}
	}
	
	/**
     * Sends a serialized JSON object to the remote player.
     *
     * @param jsonObj a JSONObject to be serialized and sent to the remote player
     */
	protected void sendJSON(final JSONObject jsonObj) {
		if (isRunning()) {
			mEngineHandler.post(new Runnable() {
				@Override
				public void run() {
					native_send_json(mNativePointer, jsonObj.toString());
				}
			});
		}
	}
	
	/**
	 * Converts the x, y coordinates of a view point on the GLSurfaceView to normalized coordinates based on the content width/height.
	 *
	 * @param x the x
	 * @param y the y
	 * @return the normalized point
	 */
	protected Point createNormalizedPoint(float x, float y) {
		float offX = x - marginLeft;
		float offY = y - marginTop;
		float tmp;

		// The touch point is rotated back by the surface rotation around a center derived from the
		// container. Rotations under 180 use half the smaller side; the others use half the larger
		// side.
		if (mSurfaceRotation > 0) {
			final int offset = 0;
			// Normalized to 0-359, so a surface rotation of 90 gives 270.
			final int rotation = OrientationUtils.normalizeDegrees(offset - mSurfaceRotation);

			// Set the center of the rotation to the center of the largest dimension. We will use this to compute the x,y of the end point after
			// rotating the view location touched by the user.
			int centerX = 0;
			int centerY = 0;

			if (rotation < 180) {
				centerX = centerY = Math.min(containerWidth, containerHeight) / 2;
			} else {
				centerX = centerY = Math.max(containerWidth, containerHeight) / 2;
			}

			float radians = (float) (rotation * Math.PI / 180);
			float s = (float) Math.sin(radians);
			float c = (float) Math.cos(radians);

			// Translate the coordinate to account for the new center of rotation.
			offX -= centerX;
			offY -= centerY;

			// Form the rotation matrix on the coordinate.
			tmp = (offX * c) - (offY * s);
			offY = (offX * s) + (offY * c);
			offX = tmp;

			// Translate the coordinate again.
			offX += centerX;
			offY += centerY;
		}

		Point result = new Point();

		// Normalize the coordinates so that they are relative to the actual area of the GLSurfaceView being drawn to.
		result.x = (int) (offX / scale);
		result.y = (int) (offY / scale);

		// Clamps to the content rectangle, so touches in the letterbox margins map to the nearest
		// edge.
		if (result.x < 0) {
			result.x = 0;
		}

		if (result.x > contentWidth) {
			result.x = contentWidth;
		}

		if (result.y < 0) {
			result.y = 0;
		}

		if (result.y > contentHeight) {
			result.y = contentHeight;
		}
		
		// Divides by the content size. For example, 270 of 540 gives 0.5.
		result.x /= (float) contentWidth;
		result.y /= (float) contentHeight;
		
		return result;
	}

	/**
	 * Computes the rotation of the surface from the device orientation and the orientation of the app.
	 */
	protected void configureRotation() {
		boolean isDeviceLandscape = false;

        if (mOrientationUtils != null) {
			isDeviceLandscape = mOrientationUtils.isLandscape();
			mDeviceRotation = mOrientationUtils.getDisplayRotation();
		}

		boolean isAppLandscape = false;

		if (mAppInfo != null) {
			isAppLandscape = mAppInfo.isLandscape();
		}

		// Device landscape with app landscape uses minus the app's orientation; device landscape
		// otherwise uses minus the device rotation. Device portrait with app landscape uses the
		// device rotation; portrait on both sides uses 0.
		if (isDeviceLandscape) {
			if (mAppInfo != null && isAppLandscape) {
				mSurfaceRotation = 0 - mAppInfo.getOrientation();
			} else {
				mSurfaceRotation = 0 - mDeviceRotation;
			}
		} else {
			if (isAppLandscape) {
				mSurfaceRotation = mDeviceRotation;
			} else {
				mSurfaceRotation = 0;
			}
		}

		// Negative results wrap into 0-359, so -90 becomes 270. sizeChanged makes the next frame
		// resend the rotation to native code.
		mSurfaceRotation = OrientationUtils.normalizeDegrees(mSurfaceRotation);
		sizeChanged = true;
	}

	/**
     * Sets the content size.
     *
     * @param contentW the new content width
     * @param contentH the new content height
     */
	protected void setContentSize(int contentW, int contentH) {
		contentWidth = contentW;
		contentHeight = contentH;

		// The size is also written into the current AppInfo.
		if (mAppInfo != null) {
			mAppInfo.setWidth(contentWidth);
			mAppInfo.setHeight(contentHeight);
		}

		sizeChanged = true;
	}
	
	/**
	 * Adds a session listener to the list of listeners.
	 * @param sessionListener the SessionListener to add.
	 */
	public void addSessionListener(SessionListener sessionListener) {
		// Duplicates are ignored, so each listener is called once per event.
		if (!mSessionListeners.contains(sessionListener)) {
			mSessionListeners.add(sessionListener);	
		}
	}
		
	/**
	 * Removes a session listener from the list of listeners.
	 * @param sessionListener the SessionListener to remove.
	 */
	public void removeSessionListener(SessionListener sessionListener) {
		mSessionListeners.remove(sessionListener);
	}
	
	protected void dispatchVideoStarted() {
		// Called from the GL thread; the listeners run on the main thread.
		if (mVideoState == VideoState.STARTING) {
			mVideoState = VideoState.STARTED;
			
			mMainHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	for (SessionListener listener : mSessionListeners) {
	            		listener.onVideoStarted();
	            	}
	            }
	        });
		}
	}
	
	protected synchronized void dispatchSessionStarted() {
		// Only a STOPPED engine can start. A FAILED or FINISHED engine stays terminal.
		if (mState == State.STOPPED) {
			mTimeStarted = System.currentTimeMillis();
			mState = State.STARTED;

			mMainHandler.removeCallbacks(mTimeoutRunnable);

			mMainHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	for (SessionListener listener : mSessionListeners) {
	            		listener.onSessionStarted(mAppInfo, mCampaignInfo);
	            	}
	            }
	        });	
		}
	}
	
	protected void dispatchSessionFailed(final int errorCode, final String errorMessage) {		
		// Listeners are cleared after this report. They must be added again to hear about a later
		// session.
		if (mState != State.FAILED && mState != State.FINISHED) {
			mState = State.FAILED;

			mMainHandler.removeCallbacks(mTimeoutRunnable);

			mMainHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	for (SessionListener listener : mSessionListeners) {
	            		listener.onSessionFailed(errorCode, errorMessage);
	            	}
	            	
	            	// Clean out the listeners after reporting session end.
	            	mSessionListeners.clear();
	            }
	        });	
		}
	}
	
	protected void dispatchSessionFailed(ErrorCode errorCode, String errorMessage) {
		// The reported code is the enum ordinal, so reordering ErrorCode changes every code
		// listeners receive. For example, TIMEOUT is 5 and NO_FRAME is 6.
		dispatchSessionFailed(errorCode.ordinal(), errorMessage);
	}
	
	protected void dispatchSessionFinished() {
		if (mState != State.FAILED && mState != State.FINISHED) {
			// If the session never started, mTimeStarted becomes now, so the reported duration is
			// about 0.
			if (mTimeStarted == 0) {
				mTimeStarted = System.currentTimeMillis();	
			}
			
			final long sessionDuration = System.currentTimeMillis() - mTimeStarted;
			mState = State.FINISHED;

			mMainHandler.removeCallbacks(mTimeoutRunnable);

			mMainHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	for (SessionListener listener : mSessionListeners) {
	            		listener.onSessionFinished(sessionDuration);	
	            	}
	            	
	            	// Clean out the listeners after reporting session end.
	            	mSessionListeners.clear();
	            }
	        });	
		}
	}

	/*
	 * GLSurfaceView.Renderer Overrides
	 */

	/**
	 * This method is called when the rendering thread needs to render a frame.
	 *
	 * @param glUnused the gl unused
	 */
	@Override
	public void onDrawFrame(GL10 glUnused) {
		// Resizing runs here, on the GL thread, before any render call. onSurfaceChanged and the
		// setters only raise the flag.
		if (sizeChanged) {
			configureNativeSize();
			sizeChanged = false;
		}
		
		if (mSurfaceView != null) {
			// Local video takes priority over the remote stream. Its first drawn frame moves it
			// from STARTING to STARTED.
			if (isVideoPlaying()) {
				if (mVideoState == VideoState.STARTING) {
					dispatchVideoStarted(); // this will update the PlayerSession
				}
				native_video_player_render(mNativeVideoPointer, mNativePointer);
			} else if (this.isRunning()) {
				native_gl_render(mNativePointer);
			}
		}
	}

	/**
	 * Called when the surface is first displayed, or afterwards if the EGL context is lost.
	 *
	 * @param glUnused the gl unused
	 * @param config the config
	 */
	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
	}

	/**
	 * Configures the native player properly when the size of the playing surface changes.
	 *
	 * @param glUnused the gl unused
	 * @param width the width
	 * @param height the height
	 */
	@Override
	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		// Only records the size; the resize happens in onDrawFrame.
		containerWidth = width;
		containerHeight = height;

		sizeChanged = true;
	}
	
	/*
	 * Native Code Callbacks
	 */
	
	public void onStreamInfoReceived(String videoConfig) {
		if (videoConfig != null) {
			try {
				JSONObject videoConfigObj = new JSONObject(videoConfig);
				// Any parsed stream info stops local video, even when width or height is missing.
				// If parsing fails, the video keeps playing.
				stopVideo();
				if (videoConfigObj.has("width") && videoConfigObj.has("height")) {
					setContentSize(videoConfigObj.getInt("width"), videoConfigObj.getInt("height"));	
				}
				
			} catch (JSONException e) {
				LogHelper.e(TAG, "Could not parse JSON: " + videoConfig);
			}
		}
	}
	
	public void onRenderReady() {
		// Only the first frame while STOPPED and with no local video starts the session. Video
		// frames never set mFrameRendered.
		if (mState == State.STOPPED && !isVideoPlaying()) {
			dispatchSessionStarted();
			mFrameRendered = true;
		}
		
		if (mSurfaceView != null) {
			// The size is taken from the video only when no content size is known yet.
			if (isVideoPlaying() && (contentWidth == 0 || contentHeight == 0)) {
				setContentSize(native_video_player_get_width(mNativeVideoPointer), native_video_player_get_height(mNativeVideoPointer));
			}
			mSurfaceView.requestRender();
		}
	}

	public synchronized void onAudioReady(byte[] audioBuffer, int pcmDataLength) {
		if (mAudioEnabled && mAudioTrack != null && mState != State.FINISHED) {
			try {
				// Playback starts lazily on the first chunk after the track is created.
				if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
					mAudioTrack.play();	
				}
				
				// An IllegalStateException drops this chunk silently.
				mAudioTrack.write(audioBuffer, 0, pcmDataLength);
			} catch (IllegalStateException e) {
			}
		}
	}
	
	public void onStreamDisconnected() {
		stop();
	}
	
	public void onSessionFailed(int errorCode, final String errorMessage) {
		// Native codes pass through unchanged, so they share the numbering of ErrorCode's
		// ordinals.
		dispatchSessionFailed(errorCode, errorMessage);
	}
	
	/*
	 * Private/Protected Methods
	 */

	/**
     * Uses the current screen geometry and the geometry of the remote player to determine the
     * scaling needed for proper playback. After calculating the scaling the native player is resized to the proper dimensions.
     */
	private synchronized void configureNativeSize() {
		// Skips resizing until both the content width and the container width are known. The
		// heights are not checked.
		if (contentWidth == 0 || containerWidth == 0) {
			return;
		}

		// We should only bother rotating the player if we have actually rotated our app to landscape.
		boolean isDeviceLandscape = mOrientationUtils != null && mOrientationUtils.isLandscape();

		int w, h;
		// The content sides are swapped in landscape, so the fit below compares matching sides.
		if (isDeviceLandscape) {
			w = contentHeight;
			h = contentWidth;
		} else {
			w = contentWidth;
			h = contentHeight;
		}

		// Scale by the dimension that restricts the content the most.
		scale = Math.min(containerWidth * 1.0f / w, containerHeight * 1.0f / h);

		int realW = (int) (w * scale);
		int realH = (int) (h * scale);

		marginLeft = (containerWidth - realW) / 2;
		marginTop = (containerHeight - realH) / 2;

		native_gl_resize(mNativePointer, realW, realH, marginLeft, marginTop, mSurfaceRotation);
	}
	
	/** Enumeration of possible error codes that can be reported by the player engine. */
	public enum ErrorCode {
		NONE,
		WEBSOCKET_CONNECT,
		UDP_HOLE_PUNCH,
		RTP_CONNECT,
		API_CONNECT,
		TIMEOUT,
		NO_FRAME
	}

	/**
     * Enum for keeping track of the current state of the renderer, which can be one of the following states:
     *
     * STOPPED - The renderer is not currently playing a remote stream.
     *
     * STARTED  - The renderer is currently playing a remote steam
     *
     * FINISHED - The renderer is currently closing the websocket and cleaning up
     *
     * FAILED - A connection failure has occurred. Some part of the connection process failed, and data is not being transferred.
     */
	private enum State {
		/**
		 * Moves from STOPPED to STARTED, and from either of those to FAILED or FINISHED, never
		 * back.
		 */
		STOPPED,
		STARTED,
		FINISHED,
		FAILED
	}
	
	/**
	 * Enum for keeping track of the state of the video player, which can only be one of the following states:
	 *
	 * STARTING - The video has begun to be prepared, but is not ready for playback.
	 *
	 * STARTED - The video player is ready for playback.
	 *
	 * STOPPED - The video player has not been started.
	 */
	private enum VideoState {
		/**
		 * STARTING is set by startVideo; STARTED is set on the first drawn frame.
		 */
		STARTING,
		STARTED,
		STOPPED
	}
	
	/*
	 * Native Code
	 * Contains the declarations for methods that will be implemented by the native (C)
	 * library.
	 */

	/**
     * Native call used to destroy a native PlayerEngine instance.
     * 
     * @param pointer the pointer
     */
	private native void native_player_destroy(long pointer);

	/**
	 * Native call used to create a native PlayerEngine instance.
     * 
	 * @param model the player config
	 */
	private native long native_player_init(String model);

	/**
     * Native call used to kick off to websocket connection process.
     * 
     * @param pointer the pointer
     * @param ip the ip
     * @param port the port
     * @param sessionToken the session token
     */
    private native void native_player_connect(long pointer, String ip, int port, String sessionToken);

    /**
     * Native call used to disconnect the websocket.
     *
     * @param pointer the pointer
     */
    private native void native_player_disconnect(long pointer);
    
    /**
     * Native call used to set the connection message to the remote player.
     *
     * @param pointer the pointer
     * @param message the string of a JSON object containing the connection message to the remote player
     */
    private native void native_player_set_connection_message(long pointer, String message);

    /**
     * Native call used to render a scene using graphics packets from the rtp connection.
     *
     * @param pointer the pointer
     */
    private native void native_gl_render(long pointer);

    /**
     * Native call used to set the blur filter on or off.
     */
    private native void native_gl_set_blur_enabled(long pointer, boolean isPreview);
    
    private native void native_gl_resize(long pointer, int width, int height, int marginLeft, int marginTop, int rotation);

    /**
     * Native call used to send an event to the remote player.
     *
     * @param pointer the pointer
     * @param event the event
     * @param isReliable whether the event should be sent reliably
     */
    private native void native_send_event(long pointer, CVMEvent event, boolean isReliable);
    
    /**
     * Native call used to send a JSON object to the remote player.
     *
     * @param pointer the pointer
     * @param jsonString the json string
     */
    private native void native_send_json(long pointer, String jsonString);

	/**
	 * Native call used to init a native VideoPlayer instance.
	 */
	private native long native_video_player_init();

	/**
	 * Native call used to destroy a native VideoPlayer instance.
	 * @param videoPointer the pointer to the native VideoPlayer instance
	 */
	private native static void native_video_player_destroy(long videoPointer);

	private native static void native_video_player_render(long videoPointer, long playerEnginePointer);
	
	private native static void native_video_player_stop(long videoPointer);
	
	private native static boolean native_video_player_start(long videoPointer, String videoFile);

	private native static int native_video_player_get_width(long videoPointer);
	
	private native static int native_video_player_get_height(long videoPointer);

}
