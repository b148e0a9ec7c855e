/*
 * Shows a grid of opportunities for earning tokens, fetched from the marketplace endpoint, and
 * routes taps on them into their flows. setupViews must run before refreshOpportunities, because
 * the fetch callbacks clear the list and grid it creates, and getPxFromDp needs the display
 * metrics it stores. A successful fetch replaces the shared opportunities list, picks a column and
 * row count, and installs a new adapter. That adapter sizes each cell as a square from those
 * counts and the thumbnail area. A failed fetch may open the no-internet screen with request code
 * 3, and a retry result for that code fetches again. A face-highlight tutorial receives the
 * laid-out cell bounds once the grid has drawn.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboardingmessages.BasicFaceHighlightTutorial;
import com.garrolin.scratch.utils.ActionBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GetMoreTokensFragment extends PrizeFragment implements ModularTutorialListener {

    /**
     * Full display size in pixels; mScreenHeight is the divisor for the press-shift ratio in
     * setPressed.
     */
    private int mScreenWidth, mScreenHeight;

    /**
     * Kept so getPxFromDp can convert dp values after setupViews has run.
     */
    private DisplayMetrics displayMetrics;
    private View mFragmentContainerView;
    /**
     * Area the whole grid of thumbnails may fill: the screen less 50dp across and 150dp down, set
     * in setupViews.
     */
    private int mThumbnailHeight, mThumbnailWidth;
    /**
     * Grid shape chosen in addAllOpportunities from the item count; getView divides the thumbnail
     * area by these, so they must be set before the adapter is installed.
     */
    private int mNumColumns, mNumRows;

    ExpandableHeightGridView contestsGridView;
    /**
     * Backing list shared with each GetMoreTokensAdapter, so clearing it or appending to it
     * changes what the grid shows.
     */
    private List<OpportunityThumbnail> opportunities;

    /**
     * Held once onTutorialStart sees a face-highlight tutorial, and read later inside the layout
     * callback.
     */
    TutorialBaseFragment tbf;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        mFragmentContainerView = inflater.inflate(R.layout.fragment_get_more_tokens, container, false);
        // Identifies this screen to the dashboard; setupActionBar loads the bar for it and tags
        // the profile image with it.
        mFragmentsEnum = FragmentsEnum.GET_MORE_TOKENS;
        return mFragmentContainerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 3 matches the request code passed to showNoInternetConnection in onFailure, so a
        // retry from that screen fetches the list again.
        if (requestCode == 3 &&
                resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
            // We finished an opportunity, fetch again.
            refreshOpportunities();
        }
    }

    @Override
    protected void setupActionBar() {
        // Reuses a bar already on the dashboard and loads one for this screen only when none
        // exists.
        mActionBarView = getDashboardActivity().getCustomActionBarView();
        if (mActionBarView == null) {
            mActionBarView = getDashboardActivity().loadActionBar(mFragmentsEnum);
        }

        //Set up my account button from action bar.
        ActionBarUtils.setProfileImageURL((ImageView) mActionBarView.findViewById(R.id.my_account_image_view),
                mFragmentsEnum.toString(),
                view -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.MY_ACCOUNT));

        ActionBarUtils.showHomeButton((ImageView) mActionBarView.findViewById(R.id.home_button_image_view),
                view -> getDashboardActivity().loadFragment(new Bundle(), FragmentsEnum.DASHBOARD));
        // The referrer comes from the fragment arguments and is null when absent; it is sent with
        // the view event each time the bar is set up.
        String referrer = BundleUtils.getString(getArguments(), "referrer", null);
        EventHandler.getInstance().tagGetMoreTokensViewEvent(referrer);
        updateBank();
        // The wallet tap only records an analytics event here.
        mActionBarView.findViewById(R.id.wallet_token_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS);
            }
        });
    }

    @Override
    protected void setupViews() {
        // A fresh empty list; the fetch callbacks rely on it and on the grid below being set.
        opportunities = new ArrayList<>();
        contestsGridView = (ExpandableHeightGridView) Utils.findById(mFragmentContainerView, R.id.opportunities_grid);
        displayMetrics = getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        // displayMetrics must be assigned above before getPxFromDp is called. For example, at
        // 1080px wide and a scaled density of 2.0, the width is 1080 - 100 = 980.
        mThumbnailWidth = displayMetrics.widthPixels - getPxFromDp(50);
        mThumbnailHeight = displayMetrics.heightPixels - getPxFromDp(150);
    }

    @Override
    protected void updateBank() {
        updateUserBank_Tokens();
    }

    @Override
    protected void refreshOpportunities() {

        // The spinner is dismissed in both callbacks unless the fragment is reported canceled
        // first.
        showSpinningCloverDialog();

        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.MARKETPLACE_GET_MORE_TOKENS.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
                // Returns without touching any views when NetworkCallback reports this fragment as
                // canceled.
                if (NetworkCallback.isCanceled(GetMoreTokensFragment.this))
                    return;
                dismissSpinningCloverDialog();
                updateBank();
                // Clearing first makes each fetch replace the list instead of appending to earlier
                // results.
                clearOpportunities();
                addAllOpportunities(profileOpportunitiesResponse);
            }

            @Override
            public void onFailure(final NetworkError error) {
                if (NetworkCallback.isCanceled(GetMoreTokensFragment.this))
                    return;
                dismissSpinningCloverDialog();
                // The grid is emptied on failure, so earlier items are not left on screen behind
                // the error.
                clearOpportunities();
                if (NoInternetConnectionActivity.shouldShowNoInternetConnection(getDashboardActivity(), error)) {
                    showNoInternetConnection(3);
                } else {
                    showFailLeprechaun(error);
                }
            }
        });
    }


    private void clearOpportunities() {
        opportunities.clear();
        // On the first fetch no adapter is set yet, so only the list is cleared.
        if (contestsGridView.getAdapter() instanceof ArrayAdapter) {
            ((ArrayAdapter<?>) contestsGridView.getAdapter()).notifyDataSetChanged();
        }
    }

    private void addAllOpportunities(final ProfileOpportunitiesResponse profileOpportunitiesResponse) {
        // The converted items are appended to the shared list, which clearOpportunities has just
        // emptied, so the new adapter over that list shows exactly this fetch.
        List<OpportunityThumbnail> newOpportunities = ClientContent.INSTANCE.convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, ClientContent.OpportunityView.MARKETPLACE_GET_MORE_TOKENS.toString());
        opportunities.addAll(newOpportunities);
        int n = newOpportunities.size();
        // Up to 4 items sit in one row, one column each; more use 3 columns and as many rows as
        // needed. For example, 4 items give 4x1, 5 give 3 columns and ceil(5/3) = 2 rows, and 7
        // give 3x3; with no items the column count is 0.
        mNumColumns = n <= 4 ? n : 3;
        mNumRows = n <= 4 ? 1 : (int) Math.ceil((double) n / 3);
        contestsGridView.setExpanded(true);
        contestsGridView.setNumColumns(mNumColumns);
        contestsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        contestsGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new adapter is made on every fetch; its getView reads mNumColumns and mNumRows, which
        // is why they are set above.
        contestsGridView.setAdapter(new GetMoreTokensAdapter(getDashboardActivity(), R.layout.get_more_tokens_cell, opportunities));
        contestsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parentView, final View view, final int position, final long id) {
                OpportunityThumbnail opportunityThumbnail = (OpportunityThumbnail) parentView
                        .getItemAtPosition(position);
                // Only enabled, unfulfilled opportunities start a route, marked as not a demo; any
                // other tap shows that item's own message.
                if (opportunityThumbnail.isEnabled() && !opportunityThumbnail.isFulfilled()) {
                    String uniqueOppId = opportunityThumbnail.getUniqueOppID();
                    String oppId = opportunityThumbnail.getSystemOppID();
                    final Bundle opData = new Bundle();
                    opData.putBoolean("op_step_params_is_demo", false);
                    getDashboardActivity().startRoute(uniqueOppId, oppId, opData, opportunityThumbnail);
                } else {
                    showMessageDialog(opportunityThumbnail.getOnClickMessage());
                }
            }
        });
    }

    private void setPressed(ImageView itemInView, boolean isPressed) {
        // The ratio of grid-area height to screen height scales the 25dp shift. For example, with
        // a 2000px screen and density 2.0, the thumbnail height is 2000 - 300 = 1700, the ratio is
        // 0.85, 25dp is 50px, and the padding is round(42.5) = 43px.
        float shrinkAmount = (float) mThumbnailHeight / mScreenHeight;

        int leftPadding = 0;
        // Pressed puts the padding on top and unpressed puts it on the bottom, so the image drops
        // by that amount while held; leftPadding doubles as the zero for the other side.
        int topPadding = (isPressed ? Math.round(shrinkAmount * getPxFromDp(25)) : leftPadding);
        int rightPadding = 0;
        int bottomPadding = (isPressed ? leftPadding : Math.round(shrinkAmount * getPxFromDp(25)));

        itemInView.setPadding(leftPadding,
                topPadding,
                rightPadding,
                bottomPadding);
        itemInView.setPressed(isPressed);
    }

    /**
     * Cell adapter over the fragment's opportunities list; each cell is a square thumbnail that
     * shifts while touched and forwards taps to the grid's item click listener.
     */
    private class GetMoreTokensAdapter extends ArrayAdapter<OpportunityThumbnail> {
        private final LayoutInflater inflater;
        private final int layoutResourceId;
        private final List<OpportunityThumbnail> items;

        private class ViewHolder {
            ImageView thumbnail;
        }

        public GetMoreTokensAdapter(final Context context, final int layoutResourceId, final List<OpportunityThumbnail> data) {
            super(context, layoutResourceId, data);
            // Uses the host activity's inflater, so the fragment must be attached when the adapter
            // is created.
            this.inflater = getLifecycleActivity().getLayoutInflater();
            this.layoutResourceId = layoutResourceId;
            this.items = data;
        }

        /**
         * Generates the View that wraps our thumbnail cell.
         *
         * @param position The position of the wrapped item within our holding adapter.
         * @param convertView The old view to reuse, if possible.
         * @param parent The parent that this view will be attached to
         * @return a View corresponding to the data at the specified position.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // Size is worked out only when a cell is inflated; recycled cells keep the size they
            // were given.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResourceId, parent, false);
                //portion of width for our grid, split across the columns.
                int itemWidth = (mThumbnailWidth / mNumColumns) - getPxFromDp(10);
                //portion of height for our grid, since we have rows, we need to split some up.
                int itemHeight = (mThumbnailHeight / mNumRows) - getPxFromDp(10);
                //Let's pick which ever is smaller.
                itemWidth = itemHeight <= itemWidth ? itemHeight : itemWidth;
                // Both sides take the smaller value, making the cell square. For example, with a
                // 980x1700 area, 3 columns, 2 rows and density 2.0, the width is 326 - 20 = 306
                // and the height is 850 - 20 = 830, so cells are 306x306.
                itemHeight = itemWidth;

                holder = new ViewHolder();
                holder.thumbnail = (ImageView) Utils.findById(convertView, R.id.imageView);
                //dynamically set the height and width of these things.
                holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                // Records the most recently computed cell size on the fragment.
                GetMoreTokensFragment.this.itemWidth = itemWidth;
                GetMoreTokensFragment.this.itemHeight = itemHeight;

                // The holder is stored as the tag so a recycled view reaches its thumbnail without
                // another lookup.
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Read from the list given to super, which is the fragment's shared list.
            final OpportunityThumbnail opportunityThumbnail = items.get(position);

            //Sets it to the thumbnail url to the view through Glide.
            GlideUtils.loadImage(GlideUtils.getRequestManager(getContext()),
                    opportunityThumbnail.getThumbnailUrl(),
                    holder.thumbnail,
                    GlideUtils.getImageLoadingFailedEventMetaData(GetMoreTokensFragment.class.getSimpleName(), null),
                    new GlideUtils.GlideCallback() {
                        @Override
                        public void onSuccess() {
                            //Image Loaded Properly.
                        }

                        @Override
                        public void onError() {
                            //Image failed to load.
                        }
                    });
            // A clickable cell takes the touch itself, so the grid's own item click would not
            // fire; the listener below forwards the tap instead.
            convertView.setClickable(true);

            //Attach a basic click listener to the cell.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //Simulate a click on the given opportunity.
                    final GridView gv = (GridView) Utils.findById(mFragmentContainerView, R.id.opportunities_grid);
                    // performItemClick runs the OnItemClickListener set in addAllOpportunities,
                    // passing the position also as the id; getView builds a fresh cell for the
                    // view argument.
                    gv.performItemClick(gv.getAdapter().getView(position, null, null), position, position);
                }
            });

            // Resets the padding on every bind so a recycled cell never keeps a pressed offset.
            setPressed(holder.thumbnail, false);

            final ViewHolder thisHolder = holder;
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        setPressed(thisHolder.thumbnail, false);
                    } else {
                        //Set a pressed image
                        setPressed(thisHolder.thumbnail, true);
                    }
                    // Returning false lets the click listener still receive the gesture after the
                    // pressed state changes.
                    return false;
                }
            });
            return convertView;
        }
    }

    private int getPxFromDp(int dp) {
        // Multiplies by scaledDensity, which includes the user's font scale, and rounds. For
        // example, 25dp at 2.0 gives 50px.
        return Math.round(dp * displayMetrics.scaledDensity);
    }

    @Override
    public void onTutorialStart(final String opID, final TutorialBaseFragment tutorialBaseFragment) {
        // Only face-highlight tutorials are handled; other tutorials are ignored.
        if (tutorialBaseFragment instanceof BasicFaceHighlightTutorial) {
            tbf = tutorialBaseFragment;
            // Waits for the next layout pass so the grid cells exist and have their final bounds.
            contestsGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // Arrays are sized by the child count at layout time, which covers only the
                    // cells the grid has created.
                    Rect[] rects = new Rect[contestsGridView.getChildCount()];
                    View[] items = new View[contestsGridView.getChildCount()];
                    // Removing the listener first makes this callback run once per tutorial start.
                    contestsGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if(tbf != null){
                        for(int i = 0; i < contestsGridView.getChildCount(); i++){
                            // Each cell is cast to a RelativeLayout whose first child is the
                            // thumbnail; that child's bounds become the spotlight rectangle.
                            View oppViewPointer = ((RelativeLayout) contestsGridView.getChildAt(i)).getChildAt(0);
                            // Slots for cells without a first child stay null in both arrays.
                            if(oppViewPointer != null){
                                rects[i] = Utils.getViewBounds(oppViewPointer);
                                items[i] = contestsGridView.getChildAt(i);
                                JRGLog.d("CharTest", "Item not null");
                            }else{
                                JRGLog.d("CharTest", "Item not null");
                            }
                        }
                        ((BasicFaceHighlightTutorial) tbf).addInvisSpotlightViews(items);
                        ((BasicFaceHighlightTutorial) tbf).setRoundRect(rects);
                    }
                }
            });
        }
    }

    /**
     * Step and end callbacks do nothing for this screen.
     */
    @Override
    public void onTutorialStep(final String opID, final TutorialBaseFragment tutorialBaseFragment) {

    }

    @Override
    public void onTutorialEnd(final String opID) {

    }

    /**
     * Last cell size written by getView.
     */
    int itemWidth, itemHeight;
}
