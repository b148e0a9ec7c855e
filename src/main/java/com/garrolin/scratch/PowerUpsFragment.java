/*
 * Shows a row of power-up cards and a user-level badge on the dashboard screen, with no network or
 * stored data behind them. Once the activity exists, setupViews wires the action-bar button, fills
 * the level badge, and waits for the first layout pass of the cards container. It then calls
 * setupPowerUps with the measured height. Card sizes, positions and lock states all derive from
 * that height and the same user level.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.model.PowerUp;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PowerUpsFragment extends Fragment
{
	private DashboardActivity mDashboardActivity;
	private Context mContext;
	private View mActionBarView;
	private View mFragmentContainerView;
	
	public PowerUpsFragment()
	{
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mFragmentContainerView = inflater.inflate(R.layout.fragment_power_ups, container, false);
		return mFragmentContainerView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Casting assumes the host is a DashboardActivity; any other host throws
		// ClassCastException here.
		mDashboardActivity = (DashboardActivity) getActivity();
		mActionBarView = mDashboardActivity.getCustomActionBarView();
		mContext = mDashboardActivity.getBaseContext();
		
		setupViews();
	}
	
	private void setupViews()
	{
		// mActionBarView comes from the activity in onActivityCreated and must already hold a
		// how_to_earn view, or this line throws.
		mActionBarView.findViewById(R.id.how_to_earn).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Toast.makeText(mContext, "How to earn - coming soon", Toast.LENGTH_LONG).show();
			}
		});
		
		// The level is fixed at 2, so the cards requiring level 3 and up render locked.
		final int userLevel = 2;
		setupUserLevel(userLevel);
		
		//////////////////////////////////////////////////////////////////////////////////////////
		// Lay out the power up cards once the container has been measured
		//////////////////////////////////////////////////////////////////////////////////////////
		final View powerUpsContainerView = mFragmentContainerView.findViewById(R.id.powerups_container);
		ViewTreeObserver vto = powerUpsContainerView.getViewTreeObserver(); 
		// The card sizes depend on the container's measured height, which is 0 before layout, so
		// building is deferred to the first global layout pass.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
		    @Override 
		    public void onGlobalLayout()
		    { 
		    	// The screen location is read but not used
		    	int xy[] = new int[2]; 
	            powerUpsContainerView.getLocationOnScreen(xy);
		    	int height = powerUpsContainerView.getMeasuredHeight();
		    	
		    	setupPowerUps(height, userLevel);
		    	
		    	// Removing the listener after the first pass keeps later layout passes from adding
		    	// a second set of cards.
		    	powerUpsContainerView.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
		    }
		}); 
	}
	
	private void setupUserLevel(int userLevel)
	{
		TextView powerupUserLevel = (TextView) mFragmentContainerView.findViewById(R.id.powerups_user_level);
		
		// A leading zero is always prepended: level 2 shows "02", but level 10 would show "010".
		powerupUserLevel.setText("0" + Integer.toString(userLevel));
		// Levels other than 1, 2 or 3 leave the badge background as the layout defines it.
		switch (userLevel)
		{
			case 1:
				mFragmentContainerView.findViewById(R.id.powerups_user_level_bg).setBackgroundResource(R.drawable.level_green);
				break;
			
			case 2:
				mFragmentContainerView.findViewById(R.id.powerups_user_level_bg).setBackgroundResource(R.drawable.level_yellow);
				break;
				
			case 3:
				mFragmentContainerView.findViewById(R.id.powerups_user_level_bg).setBackgroundResource(R.drawable.level_orange);
				break;
		}
	}
	
	private void setupPowerUps(int containerHeight, int userLevel)
	{
		ArrayList<PowerUp> powerUps = new ArrayList<PowerUp>();
		powerUps.add(new PowerUp(1, 5000, PowerUp.PowerUpType.CASH_MULTIPLIER));
		powerUps.add(new PowerUp(2, 10000, PowerUp.PowerUpType.CONTEST_ENTRY_MULTIPLIER));
		powerUps.add(new PowerUp(2, 15000, PowerUp.PowerUpType.TIME_SHRINKER));
		powerUps.add(new PowerUp(3, 25000, PowerUp.PowerUpType.CARDS_RESET));
		powerUps.add(new PowerUp(3, 50000, PowerUp.PowerUpType.CASH_MULTIPLIER));
		powerUps.add(new PowerUp(4, 75000, PowerUp.PowerUpType.CONTEST_ENTRY_MULTIPLIER));
		powerUps.add(new PowerUp(4, 100000, PowerUp.PowerUpType.TIME_SHRINKER));
		powerUps.add(new PowerUp(5, 125000, PowerUp.PowerUpType.CARDS_RESET));
		
		RelativeLayout powerupsContainer = (RelativeLayout) mFragmentContainerView.findViewById(R.id.powerups_container);
		LayoutInflater inflater = mDashboardActivity.getLayoutInflater();
		
		int index = 0;
		final int margin = 20;
		
		// The top and bottom margins come off the measured height, so each card fills the
		// remaining height exactly.
		containerHeight -= (margin * 2);
		// The width keeps a 299:458 aspect ratio. For example, a 498 px container leaves 458 px,
		// giving cards 299 px wide and 458 px tall.
		int powerUpsWidth  = containerHeight * 299 / 458; // they are all based on this size
		int powerUpsHeight = containerHeight;
		
		for (PowerUp powerUp : powerUps)
		{
			// The card is inflated without a parent; its size and place come solely from
			// cardParams when it is added.
			View powerUpCardView = inflater.inflate(R.layout.powerup_card, null);
			
			RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(powerUpsWidth, powerUpsHeight);
			int rightMargin = 0;
			// Only the last card gets a right margin, so the container's content ends with a 20 px
			// gap after it.
			if (index == (powerUps.size() - 1))
			{
				rightMargin = margin;
			}
			// The cards are placed side by side by left margin only: index 0 starts at 20, and
			// index 1 at 40 + 299 = 339 for 299 px cards. Each card is one card width plus one
			// margin further right than the one before.
			cardParams.setMargins(margin * (index + 1) + (index * powerUpsWidth), margin, rightMargin, margin);
			powerupsContainer.addView(powerUpCardView, cardParams);
			
			RelativeLayout lockView = (RelativeLayout) powerUpCardView.findViewById(R.id.powerup_card_lock);
			
			// The lock badge is 40% of the card width with a 112:126 aspect. A 299 px card gives
			// 119 × 133.
			int lockWidth = powerUpsWidth * 4 / 10;
			int lockHeight = lockWidth * 126 / 112;
			RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(lockWidth, lockHeight);
			lockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lockView.setLayoutParams(lockParams);
			
			switch (powerUp.getType())
			{
				case CASH_MULTIPLIER:
					((ImageView) powerUpCardView.findViewById(R.id.powerup_card_bg)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.powerups_cash_mult_2x));
					break;
					
				case CONTEST_ENTRY_MULTIPLIER:
					((ImageView) powerUpCardView.findViewById(R.id.powerup_card_bg)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.powerups_contest_mult_3x));
					break;
					
				case CARDS_RESET:
					((ImageView) powerUpCardView.findViewById(R.id.powerup_card_bg)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.powerups_card_reset));
					break;
					
				case TIME_SHRINKER:
					((ImageView) powerUpCardView.findViewById(R.id.powerup_card_bg)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.powerups_time_shrinker));
					break;
					
			}

			((TextView) powerUpCardView.findViewById(R.id.powerup_card_level)).setText("0" + Integer.toString(powerUp.getLevelRequiredToUnlock()));
			((TextView) powerUpCardView.findViewById(R.id.powerup_card_tokens)).setText(Html.fromHtml(mContext.getResources().getString(R.string.powerup_card_tokens, NumberFormat.getNumberInstance(Locale.US).format(powerUp.getTokensRequiredToUnlock()))));
			
			//////////////////////////////////////////////////////////////////////////////////////////
			// Simple check to determine if we should show the locks on the power up or not
			//////////////////////////////////////////////////////////////////////////////////////////
			View touchInterceptorView = powerUpCardView.findViewById(R.id.powerup_card_touch_interceptor);
			// A card is locked only when its required level is strictly above the user's. A
			// level-2 requirement is therefore unlocked at level 2.
			if (powerUp.getLevelRequiredToUnlock() > userLevel)
			{
				lockView.setVisibility(View.VISIBLE);
				touchInterceptorView.setVisibility(View.VISIBLE);
				
				// The visible interceptor sits over a locked card and swallows long presses, so
				// the card beneath gets none.
				touchInterceptorView.setOnLongClickListener(new View.OnLongClickListener()
				{
					
					@Override
					public boolean onLongClick(View v)
					{
						return true;// consume the long click
					}
					
				});
			}
			else
			{
				lockView.setVisibility(View.GONE);
				touchInterceptorView.setVisibility(View.GONE);
				
				// Only unlocked cards get a click handler, and it is attached to the tokens text,
				// not the whole card.
				powerUpCardView.findViewById(R.id.powerup_card_tokens).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Toast.makeText(mContext, "Enable powerup - coming soon", Toast.LENGTH_LONG).show();						
					}
				});
			}
			
			index++;
		}
	}
}
