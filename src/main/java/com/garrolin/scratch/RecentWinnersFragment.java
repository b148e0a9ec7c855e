/*
 * Shows recent winners in a two-column grid with three tabs (big, instant and contest), along with
 * a total winner count and the dashboard action bar buttons. Once the activity exists, setupViews
 * reads all three winner lists from the local Room database into per-tab lists. It then simulates
 * a click on the requested tab, so onClick marks that tab selected and builds a fresh grid adapter
 * over its list. Lists are refilled in place, so an adapter built earlier keeps seeing the same
 * list object. onResume rebuilds the views only when the dashboard's action bar view has changed,
 * and refreshes the total count on every resume.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.WinnersTutorialMessage;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentWinnersFragment extends GarrolinBaseFragment implements View.OnClickListener, ModularTutorialListener {
	private static final String TAG = RecentWinnersFragment.class.getSimpleName();
	/**
	 * Argument key whose value is a serialized ClientContent.WinnerView naming the tab to open;
	 * when the key is absent, getOption falls back to BIG.
	 */
	public static String OPTION_KEY = "winner_view_key";
	/**
	 * Action bar view last taken from the dashboard; onResume compares it with the activity's
	 * current one to decide whether to rebuild.
	 */
	private View mActionBarView;
	private View mFragmentContainerView;

	/**
	 * One list per tab, created in onActivityCreated and kept for the fragment's life; updateUI
	 * clears and refills them rather than replacing them, because a grid adapter may hold the same
	 * list object.
	 */
	private List<WinnersEntity> bigWinners;
	private List<WinnersEntity> instantWinners;
	private List<WinnersEntity> contestWinners;

	private TextView bigWinnersButton;
	private TextView instantWinnersButton;
	private TextView contestWinnersButton;
	private GridView winnersGridView;
	private TextView mTotalWinnersTextView;

	public final DashboardActivity getDashboardActivity() {
		// The cast requires the hosting activity to be a DashboardActivity.
		return (DashboardActivity) getLifecycleActivity();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs a winners-view event once per fragment creation, with an empty parameter map.
		EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.WINNERS_VIEW.toString(), new HashMap<>());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		mFragmentContainerView = inflater.inflate(R.layout.fragment_recent_winners, container, false);
		return mFragmentContainerView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Taking the activity's action bar first means setupViews loads a new one only when the
		// activity returns none.
		mActionBarView = getDashboardActivity().getCustomActionBarView();
		bigWinners = new ArrayList<>();
		instantWinners = new ArrayList<>();
		contestWinners = new ArrayList<>();
		setupViews(getOption());
	}


	@Override
	public void onResume() {
		super.onResume();
		// A different action bar view means the activity replaced it, so the click handlers and
		// winner data are set up again against the new one.
		if (mActionBarView != getDashboardActivity().getCustomActionBarView()) {
			setupViews(getOption());
		}
		getDashboardActivity().smSetupViews();
		setupTotalWinners();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	private void setupTotalWinners() {
		mTotalWinnersTextView = (TextView) Utils.findById(mFragmentContainerView, R.id.recent_winners_total_winners);

		// The count is stored as a string, and NumberFormat adds locale grouping, so "12345" shows
		// as "12,345" in a US locale. A missing value shows "0", and a value that is not an int
		// makes parseInt throw NumberFormatException.
		String winnerCountFromServer = SharedPreferencesHelper.getWinnerCount();
		String winnerCountNumberStr = null;
		if (winnerCountFromServer != null) {
			winnerCountNumberStr = NumberFormat.getInstance().format(Integer.parseInt(winnerCountFromServer));
		}
		if (winnerCountNumberStr == null) {
			winnerCountNumberStr = "0";
		}
		mTotalWinnersTextView.setText(winnerCountNumberStr);
	}

	private ClientContent.WinnerView getOption() {

		if (getArguments().containsKey(OPTION_KEY)) {
			return (ClientContent.WinnerView) getArguments().getSerializable(OPTION_KEY);
		}
		return ClientContent.WinnerView.BIG;
	}

	private void setupViews(ClientContent.WinnerView option) {
		if (mActionBarView == null) {
			// Loaded only when no action bar view was taken from the activity.
			mActionBarView = getDashboardActivity().loadActionBar(FragmentsEnum.RECENT_WINNERS);
		}

		// The profile image opens My Account and the home button returns to the dashboard, each
		// with an empty Bundle.
		ActionBarUtils.setProfileImageURL(
				((ImageView) mActionBarView.findViewById(R.id.my_account_image_view)),
				FragmentsEnum.RECENT_WINNERS.toString(),
				view -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT));
		ActionBarUtils.showHomeButton(
				((ImageView) mActionBarView.findViewById(R.id.home_button_image_view)),
				view -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.DASHBOARD));

		winnersGridView = (GridView) mFragmentContainerView.findViewById(R.id.recent_winners_grid);
		bigWinnersButton = (TextView) Utils.findById(mFragmentContainerView, R.id.recent_winners_big_winners);
		instantWinnersButton = (TextView) Utils.findById(mFragmentContainerView, R.id.recent_winners_instant_winners);
		contestWinnersButton = (TextView) Utils.findById(mFragmentContainerView, R.id.recent_winners_contest_winners);

		// All three tabs share onClick, which tells them apart by view id.
		bigWinnersButton.setOnClickListener(this);
		instantWinnersButton.setOnClickListener(this);
		contestWinnersButton.setOnClickListener(this);

		// All lists load before the tab click below, so the adapter created by that click wraps a
		// list that is already filled.
		getWinnerList(ClientContent.WinnerView.BIG);
		getWinnerList(ClientContent.WinnerView.CONTEST);
		getWinnerList(ClientContent.WinnerView.INSTANT);

		setupTotalWinners();
		// performClick runs onClick synchronously, which selects the tab and sets the grid
		// adapter.
		switch (option) {
			case BIG:
				bigWinnersButton.performClick();
				break;
			case INSTANT:
				instantWinnersButton.performClick();
				break;
			case CONTEST:
				contestWinnersButton.performClick();
				break;
		}
	}

	private void getWinnerList(final ClientContent.WinnerView option) {

		// Queries by the tab's string form, and the query runs on the calling thread.
		List<WinnersEntity> winnersEntityList = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).winnersDao().queryWinners(option.toString());

		if (EmptyUtils.isListEmpty(winnersEntityList)) {
			winnersEntityList = new ArrayList<>();
		}
		// Data reaches updateUI only when rows exist and the fragment view is shown; otherwise the
		// tab's list keeps what it held, which is empty right after onActivityCreated, and the
		// spinner stays visible.
		if (!EmptyUtils.isListEmpty(winnersEntityList) && mFragmentContainerView.isShown()) {
			updateUI(winnersEntityList, option);
		}
	}

	private void updateUI(final List<WinnersEntity> data, final ClientContent.WinnerView option) {
		// The first non-empty result for any tab hides the spinner and reveals the grid.
		mFragmentContainerView.findViewById(R.id.spinner).setVisibility(View.GONE);
		mFragmentContainerView.findViewById(R.id.recent_winners_grid).setVisibility(View.VISIBLE);
		// The current adapter is notified whichever tab's list changed; since ArrayAdapter keeps
		// the list it was given, only a change to the visible tab's list alters the grid.
		WinnersGridAdapter adapter = (WinnersGridAdapter) winnersGridView.getAdapter();
		switch (option) {
			case BIG:
				bigWinners.clear();
				bigWinners.addAll(data);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case CONTEST:
				contestWinners.clear();
				contestWinners.addAll(data);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				break;
			case INSTANT:
				instantWinners.clear();
				instantWinners.addAll(data);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	/**
	 * A new adapter is built on each tab click over the tab's list itself rather than a copy, so
	 * later in-place refills in updateUI appear after notifyDataSetChanged.
	 */
	private void fillGridData(final List<WinnersEntity> gridViewList) {
		winnersGridView.setNumColumns(2);
		winnersGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		winnersGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		winnersGridView.setAdapter(new WinnersGridAdapter(getDashboardActivity(), R.layout.winner_row, gridViewList));
	}

	@Override
	public void onClick(final View v) {

		// Exactly one tab is left in the selected state, matching the list the grid shows.
		if (v.getId() == R.id.recent_winners_big_winners) {
			bigWinnersButton.setSelected(true);
			contestWinnersButton.setSelected(false);
			instantWinnersButton.setSelected(false);
			fillGridData(bigWinners);
		} else if (v.getId() == R.id.recent_winners_contest_winners) {
			bigWinnersButton.setSelected(false);
			contestWinnersButton.setSelected(true);
			instantWinnersButton.setSelected(false);
			fillGridData(contestWinners);
		} else if (v.getId() == R.id.recent_winners_instant_winners) {
			bigWinnersButton.setSelected(false);
			contestWinnersButton.setSelected(false);
			instantWinnersButton.setSelected(true);
			fillGridData(instantWinners);
		}
	}

	@Override
	public void onTutorialStart(final String viewType, final TutorialBaseFragment baseFragment) {
		JRGLog.d(TAG, "Tutorial Start");
		try {
			// Only the winners tutorial gets a target: the total winners area is looked up in the
			// activity's view tree, and its bounds and view are passed on.
			if (baseFragment instanceof WinnersTutorialMessage) {
				LinearLayout trRect = (LinearLayout) Utils.findById(getDashboardActivity(), R.id.total_winners_rect);
				Rect tutorialTargetBounds = Utils.getViewBounds(trRect);
				((WinnersTutorialMessage) baseFragment).setRect(tutorialTargetBounds, trRect);
			}
		} catch (Exception ex) {
			// Any exception while locating the target is logged, and the tutorial is dismissed.
			JRGLog.e(TAG, "tutorial start error: " + ex.toString());
			if (baseFragment != null) {
				baseFragment.dismiss();
			}
		}
	}

	@Override
	public void onTutorialStep(final String viewType, final TutorialBaseFragment baseFragment) {
		// Step and end callbacks only log.
		JRGLog.d(TAG, "Tutorial Step");
	}

	@Override
	public void onTutorialEnd(final String viewType) {
		JRGLog.d(TAG, "Tutorial End");
	}

	/**
	 * Grid adapter over the list it was built with; items and the superclass refer to the same
	 * list, so counts and positions agree.
	 */
	private class WinnersGridAdapter extends ArrayAdapter<WinnersEntity> {

		List<WinnersEntity> items;
		LayoutInflater inflater;

		public WinnersGridAdapter(final Context context, final int textViewResourceId, final List<WinnersEntity> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			inflater = getLifecycleActivity().getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {

			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in their tag, so child lookups happen once
			// per inflated row.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.winner_row, parent, false);
				holder = new ViewHolder();
				holder.nameView = (TextView) Utils.findById(convertView, R.id.name);
				holder.prizeView = (TextView) Utils.findById(convertView, R.id.winnings_amount);
				holder.addressView = (TextView) Utils.findById(convertView, R.id.address);
				holder.dateView = (TextView) Utils.findById(convertView, R.id.date);
				holder.thumbView = (ImageView) Utils.findById(convertView, R.id.thumb);
				holder.winningsType = (TextView) Utils.findById(convertView, R.id.winnings_type);
				holder.background = (RelativeLayout) Utils.findById(convertView, R.id.winnings);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final WinnersEntity item = items.get(position);

			holder.nameView.setText(item.getFirstNameLastName());

			// City and state are hidden when empty or null; visibility is set in both branches
			// because rows are recycled.
			if (!TextUtils.isEmpty(item.getCityState())) {
				holder.addressView.setText(item.getCityState());
				holder.addressView.setVisibility(View.VISIBLE);
			} else {
				holder.addressView.setVisibility(View.GONE);
			}

			// The profile placeholder shows while loading and on failure, and the listener logs
			// failed loads under this fragment's class name.
			Glide.with(getDashboardActivity())
					.load(item.getImgSrc())
					.error(R.drawable.profile_placeholder)
					.placeholder(R.drawable.profile_placeholder)
					.listener(GlideUtils.getLoggingRequestListener(item.getImgSrc(),
							GlideUtils.getImageLoadingFailedEventMetaData(RecentWinnersFragment.class.getSimpleName(), null)))
					.into(GlideUtils.getIntoDrawableImageViewTarget(holder.thumbView, null));
			holder.dateView.setText(item.getWinTimeDate());
			// Rows without a quick description show the prize as a dollar amount on the default
			// background, so a prize value of 250 shows "$250". Rows with one show that HTML text
			// on the orange background. The winnings type label is hidden either way.
			if (TextUtils.isEmpty(item.getQuickDescription())) {
				holder.background.setBackgroundResource(R.drawable.winnings_bg);
				holder.prizeView.setText("$" + item.getPrizeValue());
				holder.winningsType.setVisibility(View.GONE);
			} else {
				holder.background.setBackgroundResource(R.drawable.winnings_bg_orange);
				holder.prizeView.setText(Html.fromHtml(item.getQuickDescription()));
				holder.winningsType.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Child views of one row, found once when the row is inflated.
		 */
		private class ViewHolder {

			TextView nameView;
			TextView prizeView;
			TextView addressView;
			TextView dateView;
			ImageView thumbView;
			TextView winningsType;
			RelativeLayout background;
		}
	}
}
