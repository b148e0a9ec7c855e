/*
 * A RelativeLayout that can pulse like the image tile: each constructor calls init, which builds a
 * spring that scales the layout, and its children with it, down as the spring value rises. bounce
 * presses it to half size, lets go after 150 ms, and then reports onGameTileFlipEnd to a listener
 * of the image tile's interface; no start callback is fired from here.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class GameTileRelativeLayout extends RelativeLayout
{
    private final int CAMERA_DISTANCE = 8000;

    private GameTileImageView.GameTileFlipListener mGameTileFlipListener = null;
    
    /**
     * Static and shared by every instance; each constructor replaces it just before init takes a
     * spring from it.
     */
    private static SpringSystem springSystem;

	
	public GameTileRelativeLayout(Context context) 
	{
		super(context);
        springSystem = SpringSystem.create();
        init(context);		
	}
	
	public GameTileRelativeLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
        springSystem = SpringSystem.create();
        init(context);		
	}

	public GameTileRelativeLayout(Context context, AttributeSet attrs, int defStyle) 
	{
        super(context, attrs, defStyle);    
        springSystem = SpringSystem.create();
        init(context);

	}		

	private Spring spring = null;
	
    public void init(Context context) {
        setCameraDistance(CAMERA_DISTANCE);
        // Built during construction, so bounce can be called as soon as the layout exists.
        spring = springSystem.createSpring();
        SpringConfig config = spring.getSpringConfig();
        config.friction = 16.0;
        config.tension = 90.0;
        spring.setSpringConfig(config);
        spring.addListener(
 new SimpleSpringListener() {
     @Override
         public void onSpringUpdate(Spring spring) {
         super.onSpringUpdate(spring);
         float value = (float) spring.getCurrentValue();
         // Spring value 1 gives scale 0.5 and value 0 restores full size.
         float scale = 1f - (value * 0.5f);
         setScaleX(scale);
             setScaleY(scale);
         }

         @Override
         public void onSpringAtRest(Spring spring) {
             super.onSpringAtRest(spring);
         }
     });
    }
    
    
    
    public void bounce() {
        spring.setEndValue(1f);
    	// The Handler binds to the calling thread's Looper, so bounce must run on a thread that
    	// has one.
    	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			  spring.setEndValue(0f);

		        if (mGameTileFlipListener != null) {
		            mGameTileFlipListener.onGameTileFlipEnd();
		        }
			}
    	}, 150); // release after 150 milliseconds
    }

    public void setGameTileFlipListener(GameTileImageView.GameTileFlipListener gameTileFlipListener) {
        // Passing null stops the end callback.
        mGameTileFlipListener = gameTileFlipListener;
    }

}
