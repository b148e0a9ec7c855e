/*
 * Builds and fills the dashboard grid's game tiles entirely in code. onCreateViewHolder creates a
 * nested tile sized by view type: outer container, inner container, card image, animation layer,
 * badge, countdown, end-time view and spinner. onBindViewHolder fills that tile from the
 * ScratchGame at the position, shows the spinner and starts an asynchronous front-image load. The
 * load callback sets the front, flips the card, shows the badge and checkmark, and wires the click
 * that reports through the item listener once the flip ends. For a played game, the end of the
 * checkmark pop-fade removes it from the shared list, restacks the list through DashboardFragment
 * and may widen the layout manager's scroll range.
 */
package com.melbevo.garrolin.core.core.adapters;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.CDNConfig;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.GameTileImageView;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.melbevo.garrolin.core.core.utils.CountdownTimeUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;
import com.garrolin.scratch.DashboardFragment;
import com.garrolin.scratch.RecyclerViewGridLayoutManager;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.GameTileUtility;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class DashboardRecyclerAdapter extends RecyclerView.Adapter<DashboardRecyclerAdapter.ViewHolder> {

    private static final String TAG = "DashboardRecyclerAdapter";

    /**
     * View type for a normal tile, bound at mTileWidth by mTileHeight.
     */
    public static final int SMALL = 0;
    /**
     * View type for featured games; such tiles are built and bound at twice both sizes, so a
     * 150x200 base tile becomes 300x400.
     */
    public static final int FEATURE = 1;

    /**
     * The caller's list, held by reference and returned by getScratchGames; the checkmark end
     * handler removes from it and then swaps in the restacked list, so indices or references taken
     * earlier can stop matching.
     */
    private List<ScratchGame> scratchGames;
    /**
     * Read at bind time only. When false, no animation layer is loaded even for games that ask for
     * one, and toggling it affects only tiles bound afterwards.
     */
    private boolean mIsSafeToAnimate;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Base tile size in pixels; featured tiles double it, and updateScrollRange is passed this
     * width.
     */
    private int mTileWidth;
    private int mTileHeight;
    private final ViewHolder.OnItemViewClickListener onItemClickListener;
    /**
     * Grid layout manager that this adapter drives directly through updateScrollRange and
     * updateRightHotzone.
     */
    private RecyclerViewGridLayoutManager layoutManager;
    /**
     * Count passed to notifyItemRangeChanged from the removed position, so a removal at position 3
     * rebinds positions 3 through 10.
     */
    private int recyclerItemShift = 8; //number of items rebound after a restack
    /**
     * Zero means no removal has recorded a count yet; the first removal only seeds it, so that
     * removal never changes the scroll range.
     */
    private int previousSmallGamesQuantity = 0; //small games quantity seen at the last removal

    public void setIsSafeToAnimate(boolean isSafe) {
        this.mIsSafeToAnimate = isSafe;
    }

    private boolean isSafeToAnimate() {
        return mIsSafeToAnimate;
    }

    public List<ScratchGame> getScratchGames() {
        return scratchGames;
    }

    public int getTileWidth() {
        return mTileWidth;
    }

    public int getTileHeight() {
        return mTileHeight;
    }

    /**
     * Note that height comes before width in the parameter list. The inflater fetched here is
     * later used by getBadge, getContestCountdownTimer and getEndTime.
     */
    public DashboardRecyclerAdapter(
            Context context,
            List<ScratchGame> scratchGames,
            RecyclerViewGridLayoutManager layoutManager,
            ViewHolder.OnItemViewClickListener onItemClickListener,
            int tileHeight,
            int tileWidth) {
        this.context = context;
        this.scratchGames = scratchGames;
        this.layoutManager = layoutManager;
        this.onItemClickListener = onItemClickListener;
        mTileHeight = tileHeight;
        mTileWidth = tileWidth;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen from the game at the position, so position must be inside the list;
        // onBindViewHolder repeats the same isFeatured test to size the tile, keeping both in
        // agreement.
        int type = SMALL;
        if (scratchGames.get(position).isFeatured()) {
            type = FEATURE;
        }

        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Builds a fresh view tree per holder. Children go into the inner container in creation
        // order, so RelativeLayout draws them in that order: card, animation layer, badge,
        // countdown, end time, then the spinner on top.
        Log.d(TAG, "onCreateViewHolder: " + viewType);
        int width = mTileWidth;
        int height = mTileHeight;
        if (viewType == FEATURE) {
            width *= 2;
            height *= 2;
        }

        GameTileRelativeLayout outerTileContainer = createOuterTileContainer(width, height);
        RelativeLayout innerTileContainer = createInnerTileContainer(outerTileContainer);
        GameTileImageView gameTileImageView = createGameTile(innerTileContainer);
        ImageView animationLayer = createAnimationLayer(innerTileContainer);
        View badgeView = getBadge(innerTileContainer);
        View counterView = getContestCountdownTimer(innerTileContainer);
        View endTimeView = getEndTime(innerTileContainer);
        // The card starts with the back_of_card drawable; the front arrives later through the
        // bind-time load.
        gameTileImageView.init(context, null, context.getResources().getDrawable(R.drawable.back_of_card));
        ViewHolder v = new ViewHolder(outerTileContainer, innerTileContainer, gameTileImageView,
                animationLayer, badgeView, counterView, endTimeView, onItemClickListener);
        // A standalone ImageView that is never attached to the tile's containers here.
        v.loadedImage = new ImageView(context);
        v.spinner = getSpinner(innerTileContainer);
        // Initial size from the view type; onBindViewHolder overwrites both from the bound game
        // before using them for the image request.
        v.width = width;
        v.height = height;
        return v;
    }

    @Override
    //This is where you actually begin loading things into the view which you have configured in onCreateViewHolder(...)
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        final ScratchGame scratchGame = scratchGames.get(position);
        // Tagging the tile with the system opportunity ID lets code holding only the RecyclerView
        // find a game's view by that ID.
        viewHolder.itemView.setTag(scratchGame.getSystemOppID());
        viewHolder.scratchGame = scratchGame;
        final GameTileImageView gameTileImageView = viewHolder.gameTileImageView;
        final ImageView animationLayer = viewHolder.animationLayer;

        //First clear events; a recycled view may still carry the listener of its previous binding.
        gameTileImageView.setOnClickListener(null);
        gameTileImageView.setVisibility(View.VISIBLE);
        final View badge = viewHolder.badgeView;
        // The badge container is left GONE here except for fun packs; for money and token badges
        // it becomes visible only in the front-image callback, and only for games that are not
        // token, contest or survey incentives.
        viewHolder.setBadgeView(GarrolinCore.getInstance().getResources(), scratchGame);
        int width = mTileWidth;
        int height = mTileHeight;
        if (scratchGame.isFeatured()) {
            width *= 2;
            height *= 2;
        }

        // Stored so the Rect for the image request and any later reader use the size of this game
        // rather than the size the holder was created with.
        viewHolder.width = width;
        viewHolder.height = height;

        final boolean isTokenGame = scratchGame.isTokenIncentive();
        final boolean isContestGame = scratchGame.isContestIncentive();
        final boolean isSurveyGame = scratchGame.isSurveyIncentive();
        final boolean isLocked = scratchGame.isLocked();
        // All three conditions must hold: the game's animate flag, a non-empty animation source
        // and the adapter's gate. The result is captured by the callback below, so a later gate
        // change doesn't affect a load already in flight.
        boolean animate = scratchGame.getAnimate() && !TextUtils.isEmpty(scratchGame.getAnimationSource()) && this.isSafeToAnimate();
        if (animate) {
            // Started before the front-image load; its own success callback may hide the card for
            // incentive games independently of the front callback.
            loadAnimationLayer(viewHolder, scratchGame);
        }

        gameTileImageView.setPadding(15, 15, 15, 15);//the padding will change for real images, but for now we use these defaults.
        // Each bind restarts the spinner and hides the animation layer, because a recycled holder
        // may still show the previous game's state.
        gameTileImageView.reset();
        viewHolder.animationLayer.setVisibility(View.INVISIBLE);
        viewHolder.spinner.setVisibility(View.VISIBLE);
        Animation spin = AnimationUtils.loadAnimation(context, R.anim.spinner_animation);
        viewHolder.spinner.startAnimation(spin);
        // Runs when the front-image load reports back. The onSuccess flag is not read, so the same
        // steps run for success and failure. It uses the viewHolder, game and position captured at
        // bind time.
        final GameTileUtility.OnGameTileFrontDrawableLoadedResultListener l = new GameTileUtility.OnGameTileFrontDrawableLoadedResultListener() {
            @Override
            public void onGameTileFrontDrawableLoadedResult(final Drawable result, Boolean onSuccess) {
                viewHolder.spinner.clearAnimation();
                viewHolder.spinner.setVisibility(View.GONE);
                // Clears the placeholder padding of 15 set before the load so the front image
                // fills the card.
                gameTileImageView.setPadding(0, 0, 0, 0);
                gameTileImageView.setFrontDrawable(result, false);
                // Glide GIF drawables don't play until started.
                if (result instanceof GifDrawable) {
                    ((GifDrawable) result).start();
                }

                gameTileImageView.flip();

                if (!isTokenGame && !isContestGame && !isSurveyGame) {
                    badge.setVisibility(View.VISIBLE);
                }

                // The position passed along is the bind-time one; placeCheckmark checks the
                // holder's current adapter position itself before adding anything.
                if (scratchGame.isAlreadyPlayed()) {
                    placeCheckmark(viewHolder.innerTileContainer, mTileWidth, mTileHeight, scratchGame, viewHolder.outerTileContainer, position, viewHolder);
                }
                // For unlocked animated games the animation layer is shown and raised above its
                // siblings, including the spinner. For regular games the card is then marked
                // flipped, and the ready listener hides it only if it is also marked downloaded.
                if (!isLocked && animate && (animationLayer != null)) {
                    viewHolder.animationLayer.setVisibility(View.VISIBLE);
                    viewHolder.animationLayer.bringToFront();
                    if (!isTokenGame && !isContestGame && !isSurveyGame) {
                        gameTileImageView.setFlipped(true);
                        viewHolder.animationReadyListener.onAnimationReady(gameTileImageView);
                    }
                }

                // Played games lose the click. Otherwise each click bounces the outer tile and
                // installs a flip listener whose end reports the click, so the item listener is
                // called after the flip rather than on touch.
                if (scratchGame.isAlreadyPlayed()) {
                    gameTileImageView.setOnClickListener(null);
                } else {
                    final GameTileRelativeLayout outerTileContainer = (GameTileRelativeLayout) viewHolder.itemView;
                    gameTileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            outerTileContainer.bounce();
                            outerTileContainer.setGameTileFlipListener(new GameTileImageView.GameTileFlipListener() {
                                @Override
                                public void onGameTileFlipStart() {

                                }

                                @Override
                                public void onGameTileFlipEnd() {
                                    // position is the value captured at bind time. After removals
                                    // and restacking it can differ from the item's current place,
                                    // which is why the game object is passed too.
                                    viewHolder.mListener.onItemViewClick(viewHolder.itemView, position, scratchGame);
                                }
                            });
                        }
                    });
                }
            }
        };

        // Engaged games with a non-empty engaged URL load that URL; every other case loads the
        // thumbnail URL derived from the game. The Rect is the full tile size, so featured tiles
        // request twice the base size. The returned target is kept so onViewRecycled can cancel
        // it.
        if (scratchGame.getIsEngaged()) {
            if (!TextUtils.isEmpty(scratchGame.getEngagedUrl())) {
                viewHolder.simpleTarget = GameTileUtility.loadFrontDrawable(
                        context,
                        new Rect(0, 0, viewHolder.width, viewHolder.height),
                        scratchGame.getEngagedUrl(), l);
            } else {
                viewHolder.simpleTarget = GameTileUtility.loadFrontDrawable(
                        context,
                        new Rect(0, 0, viewHolder.width, viewHolder.height),
                        OpportunityThumbnail.fromScratchGame(scratchGame).getThumbnailUrl(), l);
            }
        } else {
            viewHolder.simpleTarget = GameTileUtility.loadFrontDrawable(
                    context,
                    new Rect(0, 0, viewHolder.width, viewHolder.height),
                    OpportunityThumbnail.fromScratchGame(scratchGame).getThumbnailUrl(), l);
        }

        // Refreshes the countdown overlay for the newly bound game; the method is public, so a
        // periodic caller can tick the timer without rebinding.
        viewHolder.notifyOnHandleMessage();
    }

    @Override
    public int getItemCount() {
        // Follows the live list, including shrinking after the checkmark handler removes a played
        // game.
        return scratchGames.size();
    }

    /**
     * Picks a text size from the screen-size bucket and the badge kind; isFunpack wins over
     * isFeature. Examples: a fun pack on a NORMAL screen gets 26, a non-featured badge on LARGE
     * gets 30, a featured one on XLARGE gets 58. An undefined bucket falls back to 38 in every
     * branch.
     */
    private static void setTextAndIconSizesForBadges(Resources resources,
                                                     TextView textView,
                                                     boolean isFeature,
                                                     boolean isFunpack) {
        int pixels = 0;
        if (isFunpack) {
            if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                pixels = 50;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                pixels = 40;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                pixels = 26;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                pixels = 5;
            } else {
                pixels = 38;
            }
        } else if (!isFeature) {
            if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                pixels = 38;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                pixels = 30;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                pixels = 20;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                pixels = 14;
            } else {
                pixels = 38;
            }
        } else {
            if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                pixels = 58;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                pixels = 50;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                pixels = 40;
            } else if ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                pixels = 8;
            } else {
                pixels = 38;
            }
        }

        // TextView.setTextSize with one argument takes scaled sp units, so these values are sp
        // despite the variable name.
        textView.setTextSize(pixels);
    }

    /**
     * The outer tile gets the fixed width and height chosen for the view type; everything else is
     * nested inside it.
     */
    private GameTileRelativeLayout createOuterTileContainer(int width, int height) {
        GameTileRelativeLayout outerLayout = new GameTileRelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        outerLayout.setLayoutParams(layoutParams);
        return outerLayout;
    }

    /**
     * Fills the outer tile with 15px top and bottom padding, insetting every tile child
     * vertically.
     */
    private RelativeLayout createInnerTileContainer(RelativeLayout outerContainer) {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setPadding(0, 15, 0, 15);
        outerContainer.addView(layout, innerLayoutParams);
        return layout;
    }

    private GameTileImageView createGameTile(RelativeLayout innerContainer) {
        GameTileImageView imageView = new GameTileImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // CENTER_INSIDE only scales the drawable down, keeping its aspect ratio inside the card
        // bounds.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        innerContainer.addView(imageView, params);
        return imageView;
    }

    private ImageView createAnimationLayer(RelativeLayout innerContainer) {
        ImageView imageView = new ImageView(context);

        //5dp padding around the animation
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts 5dp to pixels with truncation; at a density of 2.0 this gives 10px, and at 1.5
        // it gives 7.
        int padding = (int) (5 * scale);
        imageView.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        innerContainer.addView(imageView, params);
        // Starts hidden; the front-image callback shows it only for unlocked animated games.
        imageView.setVisibility(View.INVISIBLE);
        return imageView;
    }

    private View getBadge(final RelativeLayout tile) {
        View badgeDecoration;
        // Inflated with a null root, so the layout file's root params are dropped; these
        // bottom-right params apply until setBadgeView replaces them with the same rules on each
        // bind.
        badgeDecoration = layoutInflater.inflate(R.layout.game_tile_badge_b, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tile.addView(badgeDecoration, params);
        return badgeDecoration;
    }

    private View getContestCountdownTimer(final RelativeLayout tile) {
        View view;
        view = layoutInflater.inflate(R.layout.dashboard_contest_countdown_timer, null);
        // Fills the inner container aligned to the bottom with 30px side margins; it stays hidden
        // until notifyOnHandleMessageContestCountdownTimer shows it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(30, 0, 30, 0);

        tile.addView(view, params);
        return view;
    }

    private View getEndTime(final RelativeLayout tile) {
        View view;
        // Centred in the tile; only notifyOnHandleMessageLotto makes it visible.
        view = layoutInflater.inflate(R.layout.dashboard_time_end_game, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tile.addView(view, params);
        return view;
    }

    /**
     * Token, contest and survey games get an unpadded, fit-centred image loaded with a success
     * callback that hides the card. Other games get a 5dp-padded layer loaded through
     * loadScratchCardAnimation without a callback. In both cases the URL is the CDN image path
     * followed by the game's animation source.
     */
    private void loadAnimationLayer(final ViewHolder viewHolder, final ScratchGame sg) {
        final ImageView animationLayer = viewHolder.animationLayer;
        final GameTileImageView gameTileImageView = viewHolder.gameTileImageView;
        if (sg.isTokenIncentive() || sg.isContestIncentive() || sg.isSurveyIncentive()) {
            // Scale type and padding are set on each bind because a recycled holder may last have
            // shown the other kind of game.
            animationLayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
            animationLayer.setPadding(0, 0, 0, 0);
        } else {
            float scale = context.getResources().getDisplayMetrics().density;
            int padding = (int) (5 * scale);
            animationLayer.setPadding(padding, padding, padding, padding);
        }

        animationLayer.setVisibility(View.INVISIBLE);
        if (sg.isTokenIncentive() || sg.isContestIncentive() || sg.isSurveyIncentive()) {
            GlideUtils.loadImage(
                    GlideUtils.getRequestManager(context),
                    CDNConfig.getImagesPath() + sg.getAnimationSource(),
                    animationLayer,
                    GlideUtils.getImageLoadingFailedEventMetaData(DashboardRecyclerAdapter.class.getSimpleName(), sg.getSystemOppID()),
                    new GlideUtils.GlideCallback() {
                        @Override
                        public void onSuccess() {
                            // Once the image arrives the card is hidden, leaving the animation
                            // layer as the tile's face. onBindViewHolder sets the card visible
                            // again at its start, so a recycled holder begins from a visible card.
                            gameTileImageView.setVisibility(View.INVISIBLE);
                            if (sg.isTokenIncentive() || sg.isContestIncentive() || sg.isSurveyIncentive()) {
                                // Marking the card downloaded lets the ready listener's
                                // downloaded-and-flipped test pass once the card is also flipped.
                                gameTileImageView.setDownloaded(true);
                                viewHolder.animationReadyListener.onAnimationReady(gameTileImageView);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            GlideUtils.loadScratchCardAnimation(context, CDNConfig.getImagesPath() + sg.getAnimationSource(), animationLayer,
                    GlideUtils.getImageLoadingFailedEventMetaData(DashboardRecyclerAdapter.class.getSimpleName(), sg.getSystemOppID()));
        }
    }

    /**
     * Added to the inner container last, so it draws above the earlier children. Binding starts
     * its rotation, and the front-image callback clears and hides it.
     */
    private ImageView getSpinner(final RelativeLayout innerTileContainer) {
        ImageView spinnerView = new ImageView(context);
        spinnerView.setBackgroundResource(R.drawable.spinner_green_16);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerTileContainer.addView(spinnerView, params);
        return spinnerView;
    }

    /**
     * Overlays a checkmark on a played game's tile, plays a pop-fade on it, and when the animation
     * ends removes the game from the list and restacks the rest. width and height size the
     * overlay; the bind callback passes the base tile size here.
     */
    private void placeCheckmark(final RelativeLayout gameTileLayout,
                                int width,
                                int height,
                                final ScratchGame scratchGame,
                                final GameTileRelativeLayout outerTileRelativeLayout,
                                final int position,
                                final ViewHolder v) {

        // A negative adapter position (NO_POSITION) means the holder no longer maps to an item,
        // for example because it was recycled before the image arrived, so no checkmark is added.
        if (v.getAdapterPosition() < 0) {
            return;
        }

        final ImageView playedImageView = new ImageView(context);
        playedImageView.setImageResource(R.drawable.check_completed);
        playedImageView.setScaleType(ImageView.ScaleType.CENTER);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        gameTileLayout.addView(playedImageView, layoutParams);

        JRGAnimatorUtils.AnimatorOptions options = new JRGAnimatorUtils.AnimatorOptions();
        options.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                JRGLog.d("Animator", String.format("removing opp at %d", v.getAdapterPosition()));
                // The holder may have been recycled or its item removed while the pop-fade ran. A
                // negative adapter position means it no longer maps to an item, and a holder bound
                // to another game no longer points at this one, so nothing is removed.
                if (v.getAdapterPosition() < 0 || v.scratchGame != scratchGame) {
                    return;
                }

                // Counted before the removal below, so the value includes the game being removed.
                int currentGamesQuantity = DashboardFragment.getSmallGamesQuantity(scratchGames);

                // Saved before removal so the rebind range below starts where the removed item
                // was.
                int oldAdapterPosition = v.getAdapterPosition();
                //!!!!!-----------WARNING-----------!!!!!: updating local data order
                scratchGames.remove(v.getAdapterPosition());
                gameTileLayout.removeView(playedImageView);
                notifyItemRemoved(v.getAdapterPosition());
                //restack games because we need small game to be normalized
                List<ScratchGame> tempList = scratchGames = DashboardFragment.restackGames(scratchGames);
                //rebind the items shifted by the restack
                notifyItemRangeChanged(oldAdapterPosition, recyclerItemShift);
                //!!!!!-----------WARNING-----------!!!!!: updating local data order with restacked games
                scratchGames = tempList;

                // Worked case with counts measured before each removal: the first removal sees 7
                // and only seeds the field. A later removal of a small game that sees 6 differs
                // but is even, so nothing changes. The next sees 5, which is odd, so the scroll
                // range updates by one tile width. A featured removal updates whenever the count
                // differs.
                if (previousSmallGamesQuantity == 0) {
                    previousSmallGamesQuantity = currentGamesQuantity;
                }

                if (previousSmallGamesQuantity != currentGamesQuantity) {
                    if (scratchGame.isFeatured()) {
                        layoutManager.updateScrollRange(mTileWidth);
                    } else if (currentGamesQuantity % 2 == 1) { //small games quantity is odd
                        layoutManager.updateScrollRange(mTileWidth);
                    }
                }

                // Stored for comparison at the next removal, whether or not the scroll range
                // changed.
                previousSmallGamesQuantity = currentGamesQuantity;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });

        // The listener above runs the removal when this pop-fade ends, so the list changes only
        // after the animation, not when the checkmark is placed.
        JRGAnimatorUtils.playAnimation(context, R.animator.object_pop_fade, playedImageView, options);
        //The user has already played this game, do not allow the game to be clicked again.
        gameTileLayout.setOnClickListener(null);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        JRGLog.d(TAG, "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // With recycle-on-detach, children detached with the RecyclerView go through
        // onViewRecycled, which cancels their pending image loads.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.setRecycleChildrenOnDetach(true);
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        JRGLog.d(TAG, "onViewRecycled: " + holder.getAdapterPosition());
        // Clearing the stored target through Glide cancels an in-flight front-image load, so a
        // slow response for the previous game can't run its callback into the reused holder. The
        // call is made only when GlideUtils reports the context usable.
        if (GlideUtils.isValidContextForGlide(context) && holder.simpleTarget != null) {
            JRGLog.d(TAG, "onViewRecycled.clear: " + holder.getAdapterPosition());
            Glide.with(context).clear(holder.simpleTarget);
        }
    }

    /**
     * Passes the count straight through to the grid layout manager.
     */
    public void updateRightHotzone(int lastRowRemainderQuantity) {
        layoutManager.updateRightHotzone(lastRowRemainderQuantity);
    }


    /**
     * Holds every child built in onCreateViewHolder so binding works on direct references; the
     * adapter fills loadedImage, spinner, width and height after construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Target of the current front-image load, replaced on every bind and cleared in
         * onViewRecycled.
         */
        public SimpleTarget simpleTarget;
        public GameTileRelativeLayout outerTileContainer;
        public int width;
        public int height;
        private OnItemViewClickListener mListener;

        public RelativeLayout innerTileContainer;
        public GameTileImageView gameTileImageView;
        public ImageView loadedImage;
        public ImageView animationLayer;
        public View badgeView;
        public View counterView;
        public View endTimeView;
        /**
         * Game currently bound, set in onBindViewHolder. The checkmark handler compares it by
         * identity, and notifyOnHandleMessage does nothing while it is null.
         */
        private ScratchGame scratchGame;
        public ImageView spinner;

        public interface OnItemViewClickListener {
            void onItemViewClick(View v, int position, ScratchGame scratchGame);
        }

        public interface AnimationReadyListener {
            void onAnimationReady(GameTileImageView gameTile);
        }

        /**
         * Default ready listener: it hides the card only when the card is both downloaded and
         * flipped, otherwise it leaves the card as it is. The field is public, so it can be
         * swapped per holder.
         */
        public AnimationReadyListener animationReadyListener = new AnimationReadyListener() {
            @Override
            public void onAnimationReady(GameTileImageView gameTile) {
                if (gameTile.isDownloaded() && gameTile.isFlipped()) {
                    gameTile.setVisibility(View.INVISIBLE);
                }
            }
        };

        public ViewHolder(GameTileRelativeLayout outerTileContainer,
                          RelativeLayout innerTileContainer, GameTileImageView gameTileImageView,
                          ImageView animationLayer, View badgeView, View counterView, View endTimeView,
                          OnItemViewClickListener l) {
            super(outerTileContainer);
            this.scratchGame = scratchGame;
            this.innerTileContainer = innerTileContainer;
            this.gameTileImageView = gameTileImageView;
            this.animationLayer = animationLayer;
            this.badgeView = badgeView;
            this.counterView = counterView;
            this.endTimeView = endTimeView;
            mListener = l;
        }

        /**
         * Resets all three badge children and the container to GONE, reapplies the bottom-right
         * params with 8dp right padding, then shows one child. A non-empty bundle ID means a fun
         * pack and takes priority over award type. Award type C (any case) shows money and T shows
         * tokens; any other type leaves all three hidden.
         */
        private void setBadgeView(final Resources resources, final ScratchGame scratchGame) {
            Utils.findById(badgeView, R.id.game_tile_badge_funpack).setVisibility(View.GONE);
            Utils.findById(badgeView, R.id.game_tile_badge_money).setVisibility(View.GONE);
            Utils.findById(badgeView, R.id.game_tile_badge_tokens).setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int pixels = Utils.convertDpToPx(8);
            badgeView.setPadding(0, 0, pixels, 0);
            badgeView.setLayoutParams(params);

            if (!TextUtils.isEmpty(scratchGame.getBundleID())) {
                //This is a funpack
                badgeView.setVisibility(View.VISIBLE);
                Utils.findById(badgeView, R.id.game_tile_badge_funpack).setVisibility(View.VISIBLE);
                Utils.findById(badgeView, R.id.game_tile_badge_money).setVisibility(View.GONE);
                Utils.findById(badgeView, R.id.game_tile_badge_tokens).setVisibility(View.GONE);
                CustomAppCompatTextView currentView = (CustomAppCompatTextView)
                        Utils.findById(badgeView, R.id.game_tile_badge_funpack_text);

                int paddingInPx = 0;
                if (scratchGame.isFeatured()) {
                    DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, true, true);
                    // Featured fun packs get 12dp of horizontal text padding and others get 0; it
                    // is set on every bind because the text view is recycled between sizes.
                    paddingInPx = Utils.convertDpToPx(12);
                } else {
                    DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, false, true);
                    paddingInPx = Utils.convertDpToPx(0);
                }

                currentView.setPadding(paddingInPx, currentView.getPaddingTop(), paddingInPx, currentView.getPaddingBottom());

                currentView.setText("FUN PACK");

            } else if (!TextUtils.isEmpty(scratchGame.getAwardType())) {
                if (scratchGame.getAwardType().equalsIgnoreCase("C")) {
                    //This is a money game
                    Utils.findById(badgeView, R.id.game_tile_badge_funpack).setVisibility(View.GONE);
                    Utils.findById(badgeView, R.id.game_tile_badge_money).setVisibility(View.VISIBLE);
                    Utils.findById(badgeView, R.id.game_tile_badge_tokens).setVisibility(View.GONE);

                    CustomAppCompatTextView currentView = (CustomAppCompatTextView)
                            Utils.findById(badgeView, R.id.game_tile_badge_money_text);

                    // US grouping, so an award value of 1500 shows as 1,500 regardless of device
                    // locale.
                    String value = NumberFormat.getNumberInstance(Locale.US).format(scratchGame.getAwardValue());
                    if (scratchGame.isFeatured()) {
                        DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, true, false);
                    } else {
                        DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, false, false);
                    }

                    currentView.setText(value);
                } else if (scratchGame.getAwardType().equalsIgnoreCase("T")) {
                    //This is a token game
                    Utils.findById(badgeView, R.id.game_tile_badge_funpack).setVisibility(View.GONE);
                    Utils.findById(badgeView, R.id.game_tile_badge_money).setVisibility(View.GONE);
                    Utils.findById(badgeView, R.id.game_tile_badge_tokens).setVisibility(View.VISIBLE);

                    CustomAppCompatTextView currentView = (CustomAppCompatTextView)
                            Utils.findById(badgeView, R.id.game_tile_badge_tokens_text);

                    String value = NumberFormat.getNumberInstance(Locale.US).format(scratchGame.getAwardValue());
                    if (scratchGame.isFeatured()) {
                        DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, true, false);
                    } else {
                        DashboardRecyclerAdapter.setTextAndIconSizesForBadges(resources, currentView, false, false);
                    }

                    currentView.setText(value);
                }
            }

            badgeView.invalidate();
        }

        /**
         * Nothing is refreshed until a game has been bound.
         */
        public void notifyOnHandleMessage() {
            if (scratchGame == null) {
                return;
            }

            notifyOnHandleMessageContestCountdownTimer();
        }

        /**
         * Hides the countdown first, then shows it only if the counter is enabled, the end time is
         * non-zero and still in the future, and the game is featured. The end time is in seconds,
         * so for example 1,000 s becomes 1,000,000 ms before comparison with currentTimeMillis.
         */
        public void notifyOnHandleMessageContestCountdownTimer() {
            if (counterView == null) {
                return;
            }

            counterView.setVisibility(View.GONE);

            if (!scratchGame.isCounterEnabled()) {
                return;
            }

            if (scratchGame.getEndTime() == 0) {
                return;
            }

            //end time is in seconds
            if (scratchGame.getEndTime() * 1000 <= System.currentTimeMillis()) {
                return;
            }

            if (!scratchGame.isFeatured()) {
                return;
            }

            try {
                View containerLayout = counterView.findViewById(R.id.clContainer);

                if (!TextUtils.isEmpty(scratchGame.getCounterBackgroundColor()) && Utils.isValidColor(scratchGame.getCounterBackgroundColor())) {
                    // MULTIPLY tints the container background with the game's colour instead of
                    // replacing it.
                    containerLayout.getBackground().setColorFilter(Color.parseColor(Utils.formatColor(scratchGame.getCounterBackgroundColor())), PorterDuff.Mode.MULTIPLY);
                }

                TextView tvMonths1 = (TextView) counterView.findViewById(R.id.tvMonths1);
                TextView tvDivider1 = (TextView) counterView.findViewById(R.id.tvDivider1);
                TextView tvDays1 = (TextView) counterView.findViewById(R.id.tvDays1);
                TextView tvDivider2 = (TextView) counterView.findViewById(R.id.tvDivider2);
                TextView tvHours1 = (TextView) counterView.findViewById(R.id.tvHours1);
                TextView tvDivider3 = (TextView) counterView.findViewById(R.id.tvDivider3);
                TextView tvMinutes1 = (TextView) counterView.findViewById(R.id.tvMinutes1);
                TextView tvDivider4 = (TextView) counterView.findViewById(R.id.tvDivider4);
                TextView tvSeconds1 = (TextView) counterView.findViewById(R.id.tvSeconds1);

                TextView tvMonths2 = (TextView) counterView.findViewById(R.id.tvMonths2);
                TextView tvDays2 = (TextView) counterView.findViewById(R.id.tvDays2);
                TextView tvHours2 = (TextView) counterView.findViewById(R.id.tvHours2);
                TextView tvMinutes2 = (TextView) counterView.findViewById(R.id.tvMinutes2);
                TextView tvSeconds2 = (TextView) counterView.findViewById(R.id.tvSeconds2);

                long endTime = scratchGame.getEndTime();

                // This first calculation is only logged; the second one below drives every
                // displayed field.
                CountdownTimeUtils.CountdownObject loggedCountdownObject = CountdownTimeUtils.calculateCountdown(endTime);
                JRGLog.d(TAG, String.format(Locale.US, "Months: %02d Days: %02d Hours: %02d Minutes: %02d Seconds: %02d",
                        loggedCountdownObject.getMonthsLeft(),
                        loggedCountdownObject.getDaysLeft(),
                        loggedCountdownObject.getHoursLeft(),
                        loggedCountdownObject.getMinutesLeft(),
                        loggedCountdownObject.getSecondsLeft()
                ));

                CountdownTimeUtils.CountdownObject countdownObject = CountdownTimeUtils.calculateJodaTimeObject(endTime);
                JRGLog.d(TAG, String.format(Locale.US, "Months: %02d Days: %02d Hours: %02d Minutes: %02d Seconds: %02d",
                        countdownObject.getMonthsLeft(),
                        countdownObject.getDaysLeft(),
                        countdownObject.getHoursLeft(),
                        countdownObject.getMinutesLeft(),
                        countdownObject.getSecondsLeft()
                ));

                tvMonths1.setText(String.format(Locale.US, "%02d", countdownObject.getMonthsLeft()));

                tvDays1.setText(String.format(Locale.US, "%02d", countdownObject.getDaysLeft()));

                tvHours1.setText(String.format(Locale.US, "%02d", countdownObject.getHoursLeft()));

                tvMinutes1.setText(String.format(Locale.US, "%02d", countdownObject.getMinutesLeft()));

                tvSeconds1.setText(String.format(Locale.US, "%02d", countdownObject.getSecondsLeft()));

                // Months and seconds are never shown together. 2 months 3 days shows months, days,
                // hours and minutes; 0 months 3 days shows days, hours, minutes and seconds.
                if (countdownObject.getMonthsLeft() < 1) {
                    tvMonths1.setVisibility(View.GONE);
                    tvDivider1.setVisibility(View.GONE);
                    tvMonths2.setVisibility(View.GONE);
                    tvSeconds1.setVisibility(View.VISIBLE);
                    tvDivider4.setVisibility(View.VISIBLE);
                    tvSeconds2.setVisibility(View.VISIBLE);
                } else {
                    tvMonths1.setVisibility(View.VISIBLE);
                    tvDivider1.setVisibility(View.VISIBLE);
                    tvMonths2.setVisibility(View.VISIBLE);
                    tvSeconds1.setVisibility(View.GONE);
                    tvDivider4.setVisibility(View.GONE);
                    tvSeconds2.setVisibility(View.GONE);
                }

                // With no full day left, the day field, its divider and its label are dropped.
                if (countdownObject.getDaysLeft() < 1) {
                    tvDays1.setVisibility(View.GONE);
                    tvDivider2.setVisibility(View.GONE);
                    tvDays2.setVisibility(View.GONE);
                } else {
                    tvDays1.setVisibility(View.VISIBLE);
                    tvDivider2.setVisibility(View.VISIBLE);
                    tvDays2.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(scratchGame.getCounterTextColor()) && Utils.isValidColor(scratchGame.getCounterTextColor())) {
                    int counterTextColor = Color.parseColor(Utils.formatColor(scratchGame.getCounterTextColor()));

                    tvMonths1.setTextColor(counterTextColor);
                    tvDivider1.setTextColor(counterTextColor);
                    tvDays1.setTextColor(counterTextColor);
                    tvDivider2.setTextColor(counterTextColor);
                    tvHours1.setTextColor(counterTextColor);
                    tvDivider3.setTextColor(counterTextColor);
                    tvMinutes1.setTextColor(counterTextColor);
                    tvDivider4.setTextColor(counterTextColor);
                    tvSeconds1.setTextColor(counterTextColor);

                    tvMonths2.setTextColor(counterTextColor);
                    tvDays2.setTextColor(counterTextColor);
                    tvHours2.setTextColor(counterTextColor);
                    tvMinutes2.setTextColor(counterTextColor);
                    tvSeconds2.setTextColor(counterTextColor);
                }

                // Highlights the largest non-zero unit among days, hours, minutes and seconds.
                // With 0 days and 4 hours, hours is highlighted. Months are never highlighted, and
                // when all are zero nothing is.
                if (!TextUtils.isEmpty(scratchGame.getCounterActiveTextColor()) && Utils.isValidColor(scratchGame.getCounterActiveTextColor())) {
                    int activeTextColor = Color.parseColor(Utils.formatColor(scratchGame.getCounterActiveTextColor()));

                    if (countdownObject.getDaysLeft() > 0) {
                        tvDays1.setTextColor(activeTextColor);
                    } else if (countdownObject.getHoursLeft() > 0) {
                        tvHours1.setTextColor(activeTextColor);
                    } else if (countdownObject.getMinutesLeft() > 0) {
                        tvMinutes1.setTextColor(activeTextColor);
                    } else if (countdownObject.getSecondsLeft() > 0) {
                        tvSeconds1.setTextColor(activeTextColor);
                    }
                }

                TextView tvCounterAlertText = (TextView) counterView.findViewById(R.id.tvCounterAlertText);

                tvCounterAlertText.setText(scratchGame.getCounterAlertText());

                if (!TextUtils.isEmpty(scratchGame.getCounterAlertTextColor()) && Utils.isValidColor(scratchGame.getCounterAlertTextColor())) {
                    int alertTextColor = Color.parseColor(Utils.formatColor(scratchGame.getCounterAlertTextColor()));

                    tvCounterAlertText.setTextColor(alertTextColor);
                }

                // Made visible only as the last step, so an exception anywhere above leaves the
                // counter hidden.
                counterView.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                // Failures such as a missing view ID or an unparsable colour are printed and
                // otherwise ignored.
                e.printStackTrace();
            }
        }

        /**
         * Hides the end-time view first, then shows it only when the end time is non-zero and in
         * the future, the game is engaged, and its opportunity type is non-empty and contains
         * lotto.
         */
        public void notifyOnHandleMessageLotto() {
            if (endTimeView == null) {
                return;
            }

            endTimeView.setVisibility(View.GONE);

            if (scratchGame.getEndTime() == 0) {
                return;
            }

            //end time is in seconds
            if (scratchGame.getEndTime() * 1000 <= System.currentTimeMillis()) {
                return;
            }

            if (!scratchGame.getIsEngaged()) {
                return;
            }

            if (TextUtils.isEmpty(scratchGame.getOppType())) {
                return;
            }

            if (!(scratchGame.getOppType().contains("lotto") || scratchGame.getOppType().equals("lotto"))) {
                return;
            }

            try {
                TextView tvEndTime = (TextView) Utils.findById(endTimeView, R.id.tvEndTime);

                long endTime = scratchGame.getEndTime(); //seconds
                // The countdown helpers below receive milliseconds, while
                // calculateCountdownTimeShort receives the raw seconds.
                final long millis = endTime * 1000; //required millis
                String counter = Utils.hmsCountTilTimestamp(millis);
                long hoursTillEndTime = Utils.hoursTillExpiration(millis);

                String time = CountdownTimeUtils.calculateCountdownTimeShort(endTime);

                // Produces RESULTS IN: on one line and the short countdown on the next.
                Spannable ss = new SpannableString(String.format("RESULTS IN:\n%s", time));
                int colorToUse;
                // Colour by whole hours left: 14 hours gives black, 7 gives yellow, 4 gives
                // orange, and 2 gives red.
                if (hoursTillEndTime >= 12) {
                    //>= 12 hours: black
                    colorToUse = endTimeView.getResources().getColor(R.color.black);
                } else if (hoursTillEndTime >= 6) {
                    //>= 6 && < 12 hours: yellow
                    colorToUse = endTimeView.getResources().getColor(R.color.yellow_approved);
                } else if (hoursTillEndTime >= 3) {
                    //>= 3 && < 6 hours: orange
                    colorToUse = endTimeView.getResources().getColor(R.color.orange_approved);
                } else {
                    //< 3 hours: red
                    colorToUse = endTimeView.getResources().getColor(R.color.red_gp_approved);
                }

                // The span starts right after RESULTS IN:, so the heading keeps the view's colour
                // while the newline and time take the chosen colour.
                ss.setSpan(new ForegroundColorSpan(colorToUse),
                        "RESULTS IN:".length(),
                        ss.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvEndTime.setText(ss);

                // Shown only after the text is set, so a failure above leaves the view hidden.
                endTimeView.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
