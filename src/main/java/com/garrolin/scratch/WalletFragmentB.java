/*
 * Shows up to five wallet tiles from a GoResponse, taken from the "go" argument or fetched through
 * ClientContent when no argument tile has content. onCreateView must read the arguments before
 * onViewCreated counts the tiles, since the count decides between showing the tiles and fetching.
 * A tile click builds a Uri carrying a referrer and passes it to OnActionClickListener;
 * OnDismissListener is called when there is nothing to show. As a ModularTutorialListener it keeps
 * the current tutorial, places highlight rectangles over the wallet layout once it is laid out,
 * and closes GoWalletTutorialMessage1 once the view has been torn down.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.utils.ReferrerUtils;
import com.melbevo.garrolin.core.core.api.responses.GoResponse;
import com.melbevo.garrolin.core.core.enums.ActionType;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.GoWalletTutorialMessage1;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboardingmessages.BasicFaceHighlightTutorial;

import java.util.Map;

public class WalletFragmentB extends GarrolinBaseFragment implements ModularTutorialListener {
		private static final String TAG = WalletFragmentB.class.getSimpleName();
		/**
		 * Holds the fragment arguments; go is read from its "go" key.
		 */
		public Bundle bundle;
		/**
		 * Tile data. A successful fetch replaces it, and calculateTotalButtonCount removes tiles
		 * from its list in place.
		 */
		public GoResponse go;
		/**
		 * These listeners belong to this instance, and the setters assign them for this
		 * fragment only.
		 */
		private OnActionClickListener onActionClickListener;
		private OnDismissListener onDismissListener;
		/**
		 * Most recent tutorial passed to onTutorialStart or onTutorialStep. onTutorialEnd clears
		 * it, and dismissTutorial() only acts while it is set.
		 */
		private TutorialBaseFragment tutorialBaseFragment;
		/**
		 * Set by dismissTutorial() and kept until onTutorialEnd, so any later start or step of a
		 * GoWalletTutorialMessage1 is closed at once.
		 */
		private boolean dismissTutorial = false;

		public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
				this.onActionClickListener = onActionClickListener;
		}

		public void setOnDismissListener(OnDismissListener onDismissListener) {
				this.onDismissListener = onDismissListener;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				super.onCreateView(inflater, container, savedInstanceState);

				bundle = getArguments();
				// With no arguments, go stays null, the count in onViewCreated is 0, and the tiles
				// are fetched from the server.
				if (bundle != null) {
						this.go = (GoResponse) bundle.getSerializable("go");
				}
				return inflater.inflate(R.layout.activity_wallet_b, container, false);
		}


		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
				super.onViewCreated(view, savedInstanceState);
				// Besides counting, this removes tiles with empty content from go.tiles, so the
				// tile list is pruned before any display.
				int numButtonsOld = calculateTotalButtonCount();
				if (numButtonsOld == 0) { //Wallet Go Objects May Be Empty: Get Latest Wallet Goes from Server
						ClientContent.INSTANCE.getGo(new NetworkCallback<GoResponse>() {

								@Override
								public void onSuccess(GoResponse response) {
										JRGLog.d(TAG, "onSuccess");
										// Returns early whenever NetworkCallback.isCanceled
										// reports this fragment, so a late response touches
										// neither go nor the view.
										if (NetworkCallback.isCanceled(WalletFragmentB.this)) {
												return;
										}
										// The response replaces go and is pruned by the count; a
										// count of zero calls the dismiss listener instead of
										// showing an empty wallet.
										go = response;
										int displayCount = calculateTotalButtonCount();
										if (displayCount != 0) {
												displayWalletGoView(displayCount);
										} else if (onDismissListener != null) {
												onDismissListener.onDismiss(WalletFragmentB.this);
										}
								}

								@Override
								public void onFailure(NetworkError error) {
										JRGLog.d(TAG, "onFailure");
										if (NetworkCallback.isCanceled(WalletFragmentB.this)) {
												return;
										}
										// A failed fetch also ends in onDismiss, the same outcome
										// as a fetch that returns no usable tiles.
										if (onDismissListener != null) {
												onDismissListener.onDismiss(WalletFragmentB.this);
										}
								}
						});
				} else {
						displayWalletGoView(numButtonsOld);
				}
		}


		@Override
		public void onDestroyView() {
				//Dismiss Tutorial/Leanplum F4U Modal (If Displaying) On Navigate Away From Activity:
				dismissTutorial();
				// dismissTutorial() runs first, which sets the flag that closes any wallet
				// tutorial arriving after the view is gone.
				super.onDestroyView();
		}


		/**
		 * The index advances only when a tile is kept, because remove shifts later tiles down.
		 * Example: [A empty, B, C empty, D] drops A at index 0, keeps B, drops C at index 1, keeps
		 * D, leaving [B, D] and a count of 2. Seven valid tiles return 5, but all seven stay in
		 * the list.
		 */
		private int calculateTotalButtonCount() {
		//for the Go city wallet, we only want to display go buttons that have content.  This method will check if the
		//content isNull and reduce the number of buttons we will show.
				int displayCount = 0;
				if (go != null && go.tiles != null) {
						int i = 0;
						while (i < go.tiles.size()) {
								GoResponse.Tile tile = go.tiles.get(i);
								Map<String, String> content = tile.content;
								if (go.tiles != null && !EmptyUtils.isMapEmpty(content)) {
									i++;
								} else {
										go.tiles.remove(tile);
								}
						}
						displayCount = go.tiles.size();
				}
				return displayCount > 5 ? 5 : displayCount;
		}

		/**
		 * Logs the view event, sizes the wallet container for displayCount slots, hides unused
		 * slots, then binds tiles 1..displayCount to the slots of the same number.
		 */
		private void displayWalletGoView(int displayCount){
				EventHandler.getInstance().tagWalletGoViewEvent();

				DisplayMetrics metrics = new DisplayMetrics();
				((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int height = metrics.heightPixels;
				RelativeLayout wallet = (RelativeLayout)Utils.findById(getView(), R.id.wallet_fragment);

				// Gives each slot a fifth of four fifths of the screen height. Example: 2000 px
				// high with 3 tiles gives 3/5 × 1600 = 960 px. The float division keeps 3/5 from
				// becoming 0.
				wallet.getLayoutParams().height = (int)(((float)displayCount/5) * (height - (height/5f)));

				RelativeLayout wallet_1 = (RelativeLayout)Utils.findById(getView(), R.id.wallet_element_1);
				RelativeLayout wallet_2 = (RelativeLayout)Utils.findById(getView(), R.id.wallet_element_2);
				RelativeLayout wallet_3 = (RelativeLayout)Utils.findById(getView(), R.id.wallet_element_3);
				RelativeLayout wallet_4 = (RelativeLayout)Utils.findById(getView(), R.id.wallet_element_4);
				RelativeLayout wallet_5 = (RelativeLayout)Utils.findById(getView(), R.id.wallet_element_5);

				// Slots past the count become GONE. handleTutorialStep relies on element 2 being
				// GONE when only one tile is shown.
				if (displayCount < 1) {wallet_1.setVisibility(View.GONE);}
				if (displayCount < 2) {wallet_2.setVisibility(View.GONE);}
				if (displayCount < 3) {wallet_3.setVisibility(View.GONE);}
				if (displayCount < 4) {wallet_4.setVisibility(View.GONE);}
				if (displayCount < 5) {wallet_5.setVisibility(View.GONE);}

				for(int i = 1; i <= displayCount; i++){
						if (i > 5){ //only 5 buttons are allowed on the Go Wallet Page.
								break;
						}
						final GenericLeanplumButton button = new GenericLeanplumButton();
						// Looks up slot i by its resource name, so the layout must declare ids
						// wallet_element_1 to wallet_element_5.
						button.thisButton = (RelativeLayout)Utils.findById(getView(), getResources().getIdentifier("wallet_element_" + String.valueOf(i), "id", getActivity().getPackageName()));
						button.background = (ImageView)Utils.findById(button.thisButton, R.id.wallet_button_background);
						button.icon = (ImageView)Utils.findById(button.thisButton, R.id.wallet_button_icon);

						button.textLabel = (TextView) Utils.findById(button.thisButton, R.id.wallet_button_text);
						button.buttonNum = i;

						// Tile i-1 feeds slot i. A missing or empty BackgroundColor, TitleText or
						// Image_URL leaves that part of the slot as the layout defines it.
						if(!TextUtils.isEmpty(go.tiles.get(i - 1).content.get("BackgroundColor"))){
								button.SetButtonBackground(go.tiles.get(i - 1).content.get("BackgroundColor"));
						}
						if(!TextUtils.isEmpty(go.tiles.get(i - 1).content.get("TitleText"))){
								button.SetButtonTextByString(go.tiles.get(i - 1).content.get("TitleText"));
						}
						if(!TextUtils.isEmpty(go.tiles.get(i - 1).Image_URL)){
								GlideUtils.loadImage(GlideUtils.getRequestManager(this), go.tiles.get(i - 1).Image_URL, button.icon, GlideUtils.getDefaultEventMetaData());
						}

						// Reads the tile again at click time through buttonNum. Nothing happens
						// when Tile_Action is empty. Otherwise a non-empty "Url" is used as is,
						// and if there is none a deep link is built from the action type. Both
						// paths append the referrer, and the click event is logged even when no
						// action listener is set.
						button.thisButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
										String tileActionString = go.tiles.get(button.buttonNum - 1).Tile_Action;
										if (!TextUtils.isEmpty(tileActionString)){
												EventHandler.getInstance().tagWalletGoButtonClickEvent(EventHandler.ButtonClick.DYNAMIC, null);
												String url = go.tiles.get(button.buttonNum - 1).content.get("Url");
												if (TextUtils.isEmpty(url)) {
														Uri.Builder uriBuilder = DeepLinkHandler.getActionUriBuilder(ActionType.getActionType(tileActionString));
														uriBuilder.appendQueryParameter("referrer", getReferrer(go.tiles.get(button.buttonNum - 1)));
														if (onActionClickListener != null) {
																onActionClickListener.onActionClick(uriBuilder.build());
														}
												} else {
														Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
														uriBuilder.appendQueryParameter("referrer", getReferrer(go.tiles.get(button.buttonNum - 1)));
														if (onActionClickListener != null) {
																onActionClickListener.onActionClick(uriBuilder.build());
														}
												}
										}
								}
						});
						button.textLabel.post(new Runnable() {
								@Override
								public void run() {
										if (button.textLabel.getLineCount() > 2) {
												button.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f); // 3+ lines
										} else if (button.textLabel.getLineCount() > 1) {
												button.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f); // 2 lines
										} else {
												button.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f); // 1 line
										}
								}
						});
				}
		}

		/**
		 * A non-null tile gets a referrer built from its Tile_ID. Null falls back to the fixed
		 * "nav_go_wallet" value.
		 */
		private String getReferrer(GoResponse.Tile tile) {
				if (tile != null) {
						return ReferrerUtils.getNavGoWalletReferrer(tile.Tile_ID);
				} else {
						return "nav_go_wallet";
				}
		}


		/** Dismiss any Leanplum Content Modal Tutorial (If One Is Currently Displaying!)
		 */
		public void dismissTutorial() {
			// Does nothing when no tutorial is stored. The finally block sets the flag even when
			// dismiss() throws.
			if (tutorialBaseFragment != null) {
				try {
					tutorialBaseFragment.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dismissTutorial = true;
				}
			}
		}

		private boolean isWalletFragmentBTutorial(TutorialBaseFragment tutorialBaseFragment) {
				// Only this tutorial type is closed automatically; other tutorials keep running
				// after the view is destroyed.
				if (tutorialBaseFragment instanceof GoWalletTutorialMessage1) {
					return true;

				}
				return false;
		}

	/** Responsible For Displaying All Tutorial Overlays (Content Modal Views)
	 * For This Fragment-Activity!
	 */
	@Override
	public void onTutorialStart(String tutorialId, TutorialBaseFragment tutorialBaseFragment) {
		JRGLog.log(tutorialId);
		// Stored before the flag check so that a later dismissTutorial() can reach this tutorial.
		this.tutorialBaseFragment = tutorialBaseFragment;
		if (dismissTutorial) {
			//Only Dismiss THIS Tutorial, Others Are OK!
			boolean isWalletFragmentBTutorial = isWalletFragmentBTutorial(tutorialBaseFragment);
			if (isWalletFragmentBTutorial) {
				//Dismiss Leanplum Tutorial Overlay If Currently Displaying
				tutorialBaseFragment.dismiss();
			}
		}
		// Called even after a dismissal, so a closed GoWalletTutorialMessage1 still gets its
		// highlight rectangle set.
		handleTutorialStep(tutorialId, tutorialBaseFragment);
	}

	@Override
	public void onTutorialStep(String tutorialId, TutorialBaseFragment tutorialBaseFragment) {
		JRGLog.log(tutorialId);
		// Same flow as onTutorialStart: each step replaces the stored tutorial and may be closed
		// at once.
		this.tutorialBaseFragment = tutorialBaseFragment;
		if (dismissTutorial) {
			//Only Dismiss THIS Tutorial, Others Are OK!
			boolean isWalletFragmentBTutorial = isWalletFragmentBTutorial(tutorialBaseFragment);
			if (isWalletFragmentBTutorial) {
				//Dismiss Leanplum Tutorial Overlay If Currently Displaying
				tutorialBaseFragment.dismiss();
			}
		}
		handleTutorialStep(tutorialId, tutorialBaseFragment);
	}

	@Override
	public void onTutorialEnd(String tutorialId) {
		JRGLog.log(tutorialId);
		tutorialBaseFragment = null; //Set to null each time its finished!
		// Reset so the next tutorial is neither closed automatically nor dismissed through a stale
		// reference.
		dismissTutorial = false;
	}

	/**
	 * Handles only BasicFaceHighlightTutorial and GoWalletTutorialMessage1; other types are
	 * ignored. View bounds need layout, so they are read at once if the menu is laid out,
	 * otherwise in a global layout listener that removes itself on its first call and so runs
	 * once.
	 */
	private void handleTutorialStep(String tutorialId, TutorialBaseFragment tutorialBaseFragment) {
		try {
			if (tutorialBaseFragment instanceof BasicFaceHighlightTutorial) {
				final LinearLayout menu = (LinearLayout) Utils.findById(getView(), R.id.wallet_layout);
				if (ViewCompat.isLaidOut(menu)) {
					Rect bounds = Utils.getViewBounds(menu);
					((BasicFaceHighlightTutorial) tutorialBaseFragment).setRect(new Rect[]{bounds});
				} else {
					menu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							menu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							Rect bounds = Utils.getViewBounds(menu);
							((BasicFaceHighlightTutorial) tutorialBaseFragment).setRect(new Rect[]{bounds});
						}
					});
				}
			} else if (tutorialBaseFragment instanceof GoWalletTutorialMessage1) {
				final LinearLayout menu = (LinearLayout) Utils.findById(getView(), R.id.wallet_layout);
				final View wallet_element_1 = Utils.findById(getView(), R.id.wallet_element_1);
				final View wallet_element_2 = Utils.findById(getView(), R.id.wallet_element_2);
				if (ViewCompat.isLaidOut(menu)) {
					Rect bounds1 = Utils.getViewBounds(wallet_element_1);
					// With one tile, element 2 is GONE and element 1 alone gives the bottom edge.
					Rect bounds2 = wallet_element_2.getVisibility() == View.GONE ? bounds1 : Utils.getViewBounds(wallet_element_2);

					// The highlight covers the first two buttons, from the top of element 1 to the
					// bottom of element 2 (element 1 when element 2 is hidden), plus a fifth of the
					// menu's divider padding.
					Rect highlightBounds = new Rect(bounds1.left, bounds1.top, bounds1.right , bounds2.bottom + (menu.getDividerPadding()/5));
					((GoWalletTutorialMessage1) tutorialBaseFragment).setRect(highlightBounds, wallet_element_2, onDismissListener, this);
				} else {
					menu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							menu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							Rect bounds1 = Utils.getViewBounds(wallet_element_1);
							Rect bounds2 = wallet_element_2.getVisibility() == View.GONE ? bounds1 : Utils.getViewBounds(wallet_element_2);

							// Same rectangle as in the laid-out branch, computed after the first
							// layout pass.
							Rect highlightBounds = new Rect(bounds1.left, bounds1.top, bounds1.right , bounds2.bottom + (menu.getDividerPadding()/5));
							((GoWalletTutorialMessage1) tutorialBaseFragment).setRect(highlightBounds, wallet_element_2, onDismissListener, WalletFragmentB.this);
						}
					});
				}
			}
		} catch (Exception e) {
			// Catches exceptions from the immediate path only. Code inside a layout listener runs
			// later, outside this try. On a caught exception the tutorial is closed through
			// errorDismiss with the exception text.
			JRGLog.e(TAG, "tutorial start error: " + tutorialId + " : " + e.toString());
			if (tutorialBaseFragment != null) {
				tutorialBaseFragment.errorDismiss(e.toString());
			}
		}
	}

		/**
		 * Called when the wallet has no tiles to show or the fetch fails. It is also passed on to
		 * GoWalletTutorialMessage1.
		 */
		public interface OnDismissListener {
				void onDismiss(WalletFragmentB walletFragmentB);
		}

		public interface OnActionClickListener {
				/**
				 * Receives the tile Uri with its referrer query parameter already appended.
				 */
				void onActionClick(Uri uri);
		}

}
