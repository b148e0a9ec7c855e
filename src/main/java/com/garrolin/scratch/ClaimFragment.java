/*
 * Shows the cash-redemption opportunities as a grid of image cells and sends a tap either into a
 * redemption route or to an explanatory dialog. setupViews must run before a refresh finishes,
 * because it creates the shared opportunities list and the display metrics that sizing reads.
 * refreshOpportunities fetches the CASHWALL opportunities, clears the list and refills it, then
 * rebuilds the grid with a fresh adapter over that same list. The adapter sizes each cell from the
 * thumbnail area and the column and row counts stored on the fragment. On a failed fetch with no
 * connection, the retry result comes back through onActivityResult and starts another refresh.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.base.InformDialog;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimFragment extends PrizeFragment {
	public static final String TAG = "ClaimFragment";

	/**
	 * Set in setupViews and read by getPxFromDp, so dp conversion fails if it runs earlier.
	 */
	private DisplayMetrics displayMetrics;
	/**
	 * Total pixel area for all thumbnails; getView divides it by mNumColumns and mNumRows to size
	 * each cell.
	 */
	private int mThumbnailWidth;
	private int mThumbnailHeight;
	/**
	 * Written by addAllOpportunities before the adapter exists, so each getView call sees the
	 * current layout.
	 */
	private int mNumColumns;
	private int mNumRows;
	private View mFragmentContainerView;
	/**
	 * The same list instance is handed to each CashRedeemAdapter, so clearing it here empties
	 * whatever grid adapter is showing it.
	 */
	private List<OpportunityThumbnail> opportunities;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
							 final Bundle savedInstanceState) {

		mFragmentContainerView = inflater.inflate(R.layout.fragment_claim, container, false);
		mFragmentsEnum = FragmentsEnum.REDEEM_CASH;
		return mFragmentContainerView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 is the code this fragment passes to showNoInternetConnection, and
		// RETRY_RESULT_CODE is the only result that reloads the list.
		switch(requestCode){
			case 3:
				switch(resultCode){
					case NoInternetConnectionActivity.RETRY_RESULT_CODE:
						refreshOpportunities();
						break;
				}
				break;
		}
	}

	@Override
	protected void setupActionBar() {
		// Reuses the activity's current action bar view and loads one for this fragment only when
		// none exists.
		mActionBarView = getDashboardActivity().getCustomActionBarView();
		if (mActionBarView == null) {
			mActionBarView = getDashboardActivity().loadActionBar(mFragmentsEnum);
		}
		ActionBarUtils.setProfileImageURL((ImageView) mActionBarView.findViewById(R.id.my_account_image_view),
				mFragmentsEnum.toString(), (v) -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT));
		ActionBarUtils.showHomeButton((ImageView) mActionBarView.findViewById(R.id.home_button_image_view), (v) -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.DASHBOARD));
		// The referrer comes from the fragment arguments and falls back to null when absent.
		EventHandler.getInstance().tagRedeemCashViewEvent(BundleUtils.getString(getArguments(), "referrer", null));
		updateBank();
		((ImageView) mActionBarView.findViewById(R.id.icon_token_new))
				.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash));
	}

	@Override
	protected void setupViews() {
		opportunities = new ArrayList<>();

		// get dimensions of the grid view
		displayMetrics = this.getResources().getDisplayMetrics();
		// Example: width 1080px at scaledDensity 3 gives 1080 - 30 = 1050px.
		mThumbnailWidth = displayMetrics.widthPixels - getPxFromDp(10);
		// Example: height 1920px at scaledDensity 3 gives round((1920 - 240) * 0.8) - 30 = 1344 -
		// 30 = 1314px.
		mThumbnailHeight = (Math.round(((float) displayMetrics.heightPixels - getPxFromDp(80)) * 0.8f)) - getPxFromDp(10);
	}

	@Override
	protected void updateBank(){
		updateUserBank_Money();
	}

	@Override
	protected void refreshOpportunities() {
		showSpinningCloverDialog();
		ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.CASHWALL.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
			@Override
			public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
				// Skips every UI update once NetworkCallback.isCanceled reports this fragment as
				// canceled, so a late response does not touch a detached screen.
				if (!NetworkCallback.isCanceled(ClaimFragment.this)) {
					dismissSpinningCloverDialog();
					updateBank();
					// Clearing before adding keeps a repeated refresh from appending duplicates to
					// the shared list.
					clearOpportunities();
					addAllOpportunities(profileOpportunitiesResponse);

				}
			}

			@Override
			public void onFailure(final NetworkError error) {
				if (!NetworkCallback.isCanceled(ClaimFragment.this)) {
					dismissSpinningCloverDialog();
					clearOpportunities();
					if (NoInternetConnectionActivity.shouldShowNoInternetConnection(getDashboardActivity(), error)) {
						// Passes 3 so that the retry result is recognised in onActivityResult.
						showNoInternetConnection(3);
					} else {
						showFailLeprechaun(error);
					}
				}
			}
		});
	}

	private void clearOpportunities(){
		opportunities.clear();
		GridView gridView = Utils.findById(mFragmentContainerView, R.id.opportunities_grid);
		// The type check skips notification when the grid or its adapter does not exist yet, as on
		// the first load.
		if (gridView != null && gridView.getAdapter() instanceof ArrayAdapter) {
			((ArrayAdapter<?>) gridView.getAdapter()).notifyDataSetChanged();
		}
	}

	private void addAllOpportunities(final ProfileOpportunitiesResponse profileOpportunitiesResponse){
		// get a list of OpportunityThumbnails
		List<OpportunityThumbnail> oppThumbs = ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, ClientContent.OpportunityView.CASHWALL.toString());


		//add them to the current list
		opportunities.addAll(oppThumbs);

		// get the number of columns in our grid view
		// note: NumRows is always 2
		int numOpportunities = oppThumbs.size();
		// Up to four items each get their own column and more wrap into three; for example 2 gives
		// 2, 4 gives 4, 5 gives 3, and 0 gives 0, but no cell is built then because the adapter is
		// empty.
		mNumColumns = numOpportunities > 4 ? 3 : numOpportunities;
		mNumRows = 2;

		// get the custom grid view
		ExpandableHeightGridView gridView = Utils.findById(mFragmentContainerView, R.id.opportunities_grid);

		gridView.setExpanded(true);

		// set the number of columns
		gridView.setNumColumns(mNumColumns);
		// Columns stretch to fill the grid width, while the cell images keep the fixed size set in
		// getView.
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// set properties of custom adapter
		CashRedeemAdapter gridAdapter = new CashRedeemAdapter(getDashboardActivity(), R.layout.cash_redeem_cell, opportunities);

		// set the adapter
		gridView.setAdapter(gridAdapter);

		// set onClick listener
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				OpportunityThumbnail oppThumb = (OpportunityThumbnail) parent.getItemAtPosition(position);
				if (oppThumb.isEnabled() && !oppThumb.isFulfilled()) {
					String uniqueOppID = oppThumb.getUniqueOppID();
					String systemID = oppThumb.getSystemOppID();

					// Both checks run independently, so a description containing both phrases tags
					// both options.
					if(oppThumb.getOppDescription().contains("via Check")) {
						EventHandler.getInstance().tagRedeemCashOptionSelectedEvent(EventHandler.CashOption.CHECK);
					}

					if(oppThumb.getOppDescription().contains("via Visa")) {
						EventHandler.getInstance().tagRedeemCashOptionSelectedEvent(EventHandler.CashOption.VISA);
					}


					Bundle bundle = new Bundle();
					bundle.putBoolean("op_step_params_is_demo", false);
					// The demo flag is always false for routes started from this grid.
					getDashboardActivity().startRoute(uniqueOppID, systemID, bundle, oppThumb);

				} else {
					// Disabled or already fulfilled items only show their click message and start
					// no route.
					showInformDialog(new SpannableString(oppThumb.getOnClickMessage()));
				}
			}
		});
	}

	private void showInformDialog(final SpannableString message) {
		// The dialog has one "Ok" button, an empty second button config and a no-op positive
		// handler; LinkMovementMethod makes links in the message tappable.
		InformDialog.newInstance(false,
				new InformDialog.HeaderConfig(R.layout.base_dialog_header, false, false, new SpannableString(""), null),
				new InformDialog.BodyConfig(R.layout.base_dialog_body_match, false, message, null),
				new InformDialog.FooterConfig(R.layout.base_dialog_footer,
						new InformDialog.ButtonConfig("Ok", true, true),
						new InformDialog.ButtonConfig("", false, true)), new InformDialog.BaseDialogClickListener() {
					@Override
					public void onPositiveClick(final String source) {
					}
				}, LinkMovementMethod.getInstance()).show(getLifecycleActivity().getSupportFragmentManager(), InformDialog.class.getSimpleName());
	}


	private int getPxFromDp(int _dp) {
		// Uses scaledDensity rather than density; for example 10dp at 2.0 gives 20px.
		return Math.round(_dp * displayMetrics.scaledDensity);
	}


	private class CashRedeemAdapter extends ArrayAdapter<OpportunityThumbnail> {
		/**
		 * Taken from the host activity when the adapter is constructed, so an adapter must be
		 * built while the fragment is attached.
		 */
		private final LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
		private final int layoutResourceId;
		private final List<OpportunityThumbnail> items;

		public CashRedeemAdapter(final Context context, final int layoutResourceId, final List<OpportunityThumbnail> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.items = data;
		}

		@NonNull
		@Override
		public View getView(final int position, View cachedView, final ViewGroup parent) {

			ViewHolder holder;

			if (cachedView == null) {
				cachedView = inflater.inflate(layoutResourceId, parent, false);

				// we need to calculate the width and height of each thumbnail in the cell
				int thumbWidth = mThumbnailWidth / mNumColumns - getPxFromDp(Math.round(2.5f));
				// Example: 1314 / 2 = 657, minus 9px, gives 648px.
				int thumbHeight = mThumbnailHeight / mNumRows - getPxFromDp(Math.round(2.5f));

				holder = new ViewHolder();
				holder.thumbnail = Utils.findById(cachedView, R.id.imageView);
				// Sizing happens only when a cell is first inflated; recycled cells keep their
				// earlier size even if mNumColumns has changed since.
				holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(thumbWidth, thumbHeight));
				cachedView.setTag(holder);
			} else {
				// Recycled cells carry their ViewHolder in the view tag, so the image view lookup
				// is done once per inflated cell.
				holder = (ViewHolder) cachedView.getTag();
			}

			OpportunityThumbnail oppThumb = items.get(position);
			GlideUtils.loadImage(
					GlideUtils.getRequestManager(getContext()),
					oppThumb.getThumbnailUrl(),
					holder.thumbnail,
					GlideUtils.getImageLoadingFailedEventMetaData(ClaimFragment.class.getSimpleName(), null)
			);
			cachedView.setClickable(true);
			// The cell takes its own click and forwards it, so the grid's OnItemClickListener
			// stays the single place where a tap is handled.
			cachedView.setOnClickListener(v -> {
				// forward the click to the grid's item click listener
				GridView gridView = Utils.findById(mFragmentContainerView, R.id.opportunities_grid);
				// Passing a null cached view makes getView inflate a new cell for the click
				// instead of reusing the tapped one.
				View cell = gridView.getAdapter().getView(position, null, null);
				// The position is also used as the item id, and performItemClick ends up in
				// onItemClick above.
				gridView.performItemClick(cell, position, position);
			});
			return cachedView;
		}
		private class ViewHolder {
			private ImageView thumbnail;
		}
	}
}
