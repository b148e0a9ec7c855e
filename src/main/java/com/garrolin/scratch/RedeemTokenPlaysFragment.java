/*
 * Shows a marketplace grid of token plays that the user pays tokens to play, refreshed from the
 * network on every resume. tokenPlays is the single list shared between the network callback and
 * each TokenPlaysAdapter. The callback clears and refills the list, then sets a fresh adapter over
 * it. Tapping an open play asks for confirmation and launches its intent for a result. Any
 * returning result triggers a bank update. The network callback registration is tied to
 * onResume/onPause.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.models.TokenPlay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RedeemTokenPlaysFragment extends PrizeFragment
{
	private View mFragmentContainerView;
	private View mActionBarView;
	private List<TokenPlay> tokenPlays;
	/**
	 * Only one request code is used; onActivityResult does not check it.
	 */
	private final int REQUEST_CODE = 1;

	public RedeemTokenPlaysFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		mFragmentContainerView = inflater.inflate(
				R.layout.fragment_redeem_token_plays, container, false);
		return mFragmentContainerView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The list is created once per activity attach and is later mutated in place, never
		// replaced.
		tokenPlays = new ArrayList<TokenPlay>();
		setupViews();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The bank is refreshed for every result, whatever the request or result code.
		updateBank();
	}

	@Override
	public void onResume()
	{	
		super.onResume();
		NetworkCallback.register(this);

		// This is a reference comparison: if the activity now returns a different action bar view
		// than the one cached, the cache is refreshed before tokens are redrawn into it.
		if (mActionBarView != mDashboardActivity.getCustomActionBarView()) {
			setupViews();
		}

		((DashboardActivity)getActivity()).smSetupViews();
		((DashboardActivity)getActivity()).check( FragmentsEnum.REDEEM_TOKENPLAYS);
		refreshTokensInActionbar();
		// Each resume re-binds the grid and starts a new network fetch, so returning from a
		// launched play shows current fulfilment states.
		refreshTokenPlay();
	}

	@Override
	public void onPause()
	{	
		super.onPause();		
		NetworkCallback.unregister(this);
	}

	private void setupViews()
	{
		mActionBarView = mDashboardActivity.getCustomActionBarView();
		// When the activity has no action bar view yet, the fragment asks it to load the one for
		// this screen.
		if (mActionBarView == null)
		{
			mActionBarView = mDashboardActivity.loadActionBar(FragmentsEnum.REDEEM_TOKENPLAYS);
		}
	}
	
	private void updateBank(){
		updateUserBank_Tokens(this, mActionBarView);
	}

	private void refreshTokensInActionbar()
	{
		// The token counts are only redrawn if an action bar view was obtained.
		if (mActionBarView != null) {
			Utils.updateUserTokensInTextViews(Utils.getTokenViewsFromView(mActionBarView));
		}
	}

	private void refreshTokenPlay()
	{
		final ExpandableHeightGridView tokenPlaysGridView = (ExpandableHeightGridView) Utils
				.findById(mFragmentContainerView,
						R.id.token_plays_grid);

		tokenPlaysGridView.setSelected(true);
		tokenPlaysGridView.setExpanded(true);

		tokenPlaysGridView.setNumColumns(3);
		tokenPlaysGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		tokenPlaysGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Binding the current list at once shows the previous results, or an empty grid, while the
		// fetch runs.
		tokenPlaysGridView.setAdapter(new TokenPlaysAdapter(mContext,
				R.layout.token_play_cell, tokenPlays));

		tokenPlaysGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView,
					View innerView, int position, long id) {

				final TokenPlay tokenPlay = ((TokenPlay) adapterView
						.getItemAtPosition(position));

				// Fulfilled or disabled plays only show their message; just enabled, unfulfilled
				// ones reach the redeem dialog.
				if (tokenPlay.getIsFulfilled() || ! tokenPlay.getIsEnabled()) {
					showOnClickMessage(tokenPlay.getOnClickMessage());
				}
				else {
					final GarrolinDialog.GarrolinDialogOnClickListener listener =  new GarrolinDialog.GarrolinDialogOnClickListener(){

						@Override
						public void onPositiveClick(GarrolinDialog.CustomDialog customDialog) {
							customDialog.dismiss();
							Intent i = tokenPlay.getIntentToLaunch();
							// The intent is launched from this fragment, so its result comes back
							// to this fragment's onActivityResult.
							startActivityForResult(i, REQUEST_CODE);
						}

						@Override
						public void onNegativeClick(GarrolinDialog.CustomDialog customDialog) {
							customDialog.dismiss();
						}

						@Override
						public void onCheckMarked(GarrolinDialog.CustomDialog customDialog) {
						}
					};
				
					GarrolinDialog.showTwoButtonMessageDialog(
							RedeemTokenPlaysFragment.this.getActivity(),
							"Redeem " 
							+ tokenPlay.getExchangeAmount()
							+ " tokens to play this card.",			
							"Cancel", 
							"Ok", 
							listener);
				}
			}
		});

		// Get the OpportunityThumbnails 
		showSpinningCloverDialog();

		ClientContent.INSTANCE
				.refreshOpportunitiesForView(ClientContent.OpportunityViews.TOKENPLAY_MARKETPLACE,
						new NetworkCallback<List<OpportunityThumbnail>>() {
							@Override
							public void onSuccess(
									List<OpportunityThumbnail> thumbnails) {
								// Fragment canceled?
								if (isCanceled(RedeemTokenPlaysFragment.this)) {
									// A late response for a canceled fragment returns before
									// touching the list or grid.
									return; // callback is invalid and should be ignored
								}
								
								dismissSpinningCloverDialog();

								// The list is cleared first, so the grid holds exactly the
								// returned thumbnails, with no leftover or duplicate entries.
								tokenPlays.clear();
								for (OpportunityThumbnail thumbnail : thumbnails) {
									tokenPlays.add(new TokenPlay(thumbnail
											.getIntentToLaunch(), thumbnail
											.getThumbnailUrl(), thumbnail
											.getExchangeValue(), thumbnail
											.isEnabled(), thumbnail.isFulfilled(), thumbnail.getOnClickMessage(), Integer.toString(thumbnail.getWinAmount())));
								}
								tokenPlaysGridView
										.setAdapter(new TokenPlaysAdapter(
												mContext,
												R.layout.token_play_cell,
												tokenPlays));
								
							}

							@Override
							public void onFailure(NetworkError networkError) {
								dismissSpinningCloverDialog();
								// On failure the grid is rebuilt over the unchanged list, keeping
								// whatever the last successful fetch loaded.
								tokenPlaysGridView.setAdapter(new TokenPlaysAdapter(
										mContext,
										R.layout.token_play_cell,
										tokenPlays));
							}
						});
	}

	private void showOnClickMessage(String onClickMessage)
	{
		showMessageDialog(onClickMessage);
	}

	private class TokenPlaysAdapter extends ArrayAdapter<TokenPlay> {

		private final int layoutResourceId;
		private final List<TokenPlay> items;
		private final LayoutInflater inflater;

		public TokenPlaysAdapter(Context context, int layoutResourceId,
				List<TokenPlay> data) {
			// The adapter holds the caller's list itself, so later clear/add calls on tokenPlays
			// change what it reads.
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			items = data;

			inflater = mDashboardActivity.getLayoutInflater();
		}

		@Override
		public View getView(int position, View cellView, ViewGroup parent) {

			ViewHolder holder;
			// The badge is set up only when a cell is first inflated; recycled cells keep it, and
			// their views are reached through the tagged ViewHolder.
			if (cellView == null) {
				cellView = inflater.inflate(layoutResourceId, parent, false);
				holder = new ViewHolder();
				holder.textView = (TextView) Utils.findById(cellView, R.id.text);
				holder.thumbnail = (ImageView) Utils.findById(cellView, R.id.image);
				holder.checkView = Utils.findById(cellView, R.id.check);
				View tokenSeal = Utils.findById(cellView, R.id.badge);
				tokenSeal.setVisibility(View.VISIBLE);
				tokenSeal.findViewById(R.id.game_tile_badge_tokens).setVisibility(View.VISIBLE);
				Utils.setBackgroundDrawable(tokenSeal,  mResources.getDrawable(R.drawable.token_seal));
				holder.winAmount = (TextView) Utils.findById(tokenSeal, R.id.game_tile_badge_tokens_text);
				cellView.setTag(holder);

			} else {
				holder = (ViewHolder) cellView.getTag();
			}

			TokenPlay item = items.get(position);

			// The exchange amount is shown as an int via intValue(), so any fractional part is
			// dropped.
			holder.textView.setText(Integer.toString(item.getExchangeAmount().intValue()));
			Picasso.with(getContext()).load(item.getThumbnailUrl())
					.into(holder.thumbnail);
			
			// The check is set in both branches because a recycled cell may still show the
			// previous item's state.
			if(item.getIsFulfilled()) {
				holder.checkView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.checkView.setVisibility(View.GONE);
			}

			// The award value is the win amount already turned into a string when the TokenPlay
			// was built.
			holder.winAmount.setText(item.getAwardValue());
			
			return cellView;
		}

		/**
		 * Caches the four per-cell views so getView skips the lookups on recycled cells.
		 */
		private class ViewHolder {
			TextView textView;
			ImageView thumbnail;
			View checkView;
			TextView winAmount;
		}
	}

}
