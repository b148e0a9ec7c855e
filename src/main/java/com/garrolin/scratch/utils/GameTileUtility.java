/*
 * Loads a game tile's front image with Glide and reports it to a listener as a Drawable plus a
 * success flag. loadFrontDrawable rewrites the URL through GlideUtils.getBucketAppropriateUrl,
 * picks a bitmap or drawable target by file extension, and asks getRequestBuilder for a matching
 * request. Any failure ends with the back_of_card drawable and false, including a URL with no
 * recognised extension. Still images for token, contest or survey incentives load unframed, while
 * other still images get a rounded border.
 */
package com.garrolin.scratch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;

public class GameTileUtility {
  private static final String TAG = "GameTileUtility";
  /**
   * Corner radius and border width handed to GlideUtils.RoundedBorderTransformation, used only for
   * still images that are not incentives.
   */
  private static final int CORNER_RADIUS = 30;
  private static final int BORDER_SIZE = 15;

  public interface OnGameTileFrontDrawableLoadedResultListener {
    void onGameTileFrontDrawableLoadedResult(Drawable drawable, Boolean result);
  }

  /**
   * Returns null when the URL contains none of .png, .jpg, .jpeg or .gif. Still-image extensions
   * are tested first, so a URL containing both .png and .gif loads as a bitmap.
   */
  private static RequestBuilder getRequestBuilder(Context ctx, String url, Rect imageSize) {
    Boolean isTokenIncentiveMode = ScratchGame.isUrlTokenIncentive(url);
    Boolean isContestIncentive = ScratchGame.isUrlContestIncentive(url);
    Boolean isSurvey = ScratchGame.isUrlSurveyIncentive(url);

    if (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg")) {
      if (isTokenIncentiveMode || isContestIncentive || isSurvey) {
        // Every request resizes to imageSize, skips the memory cache and shows back_of_card on
        // error; onLoadFailed then passes that drawable on. For example, a Rect of 0,0,300,400
        // gives 300 by 400.
        return
            Glide
                .with(ctx)
                .asBitmap()
                .load(url)
                .override(imageSize.width(), imageSize.height())
                .error(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card))
                .skipMemoryCache(true)
                .diskCacheStrategy(GlideUtils.getDiskCacheStrategy());
      } else {
        return
            Glide
                .with(ctx)
                .asBitmap()
                .load(url)
                .override(imageSize.width(), imageSize.height())
                .error(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card))
                .transform(new GlideUtils.RoundedBorderTransformation(ctx, CORNER_RADIUS, BORDER_SIZE))
                .skipMemoryCache(true)
                .diskCacheStrategy(GlideUtils.getDiskCacheStrategy());
      }
    } else if (url.contains(".gif")) {
      // asGif yields a Drawable, so GIF requests must be delivered to a Drawable target rather
      // than a Bitmap one.
      return
          Glide
              .with(ctx)
              .asGif()
              .load(url)
              .override(imageSize.width(), imageSize.height())
              .error(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card))
              .skipMemoryCache(true)
              .diskCacheStrategy(GlideUtils.getDiskCacheStrategy());
    } else
      return null;
  }

  public static SimpleTarget loadFrontDrawable(final Context ctx, Rect imageSize, final String url, final GameTileUtility.OnGameTileFrontDrawableLoadedResultListener callback) {
    // An empty URL with a listener reports back_of_card and false and returns null. A null
    // listener only logs, and the load still proceeds.
    if (TextUtils.isEmpty(url) || callback == null) {
      if (callback != null) {
        callback.onGameTileFrontDrawableLoadedResult(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card), false);
        return null;
      } else
        JRGLog.e(TAG, "missing url");
    }

    // The extension and incentive checks below all use this rewritten URL, not the one passed in.
    final String bucketUrl = GlideUtils.getBucketAppropriateUrl(url);

    // Wraps each decoded Bitmap in a BitmapDrawable built with the context's resources before
    // handing it to the listener.
    final SimpleTarget targetBitmap = new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onGameTileFrontDrawableLoadedResult(new BitmapDrawable(ctx.getResources(), resource), true);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        JRGLog.e(TAG, bucketUrl + " onLoadFailed -> ");
        callback.onGameTileFrontDrawableLoadedResult(errorDrawable, false);
      }

      @Override
      public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
      }
    };

    final SimpleTarget targetDrawable = new SimpleTarget<Drawable>() {
      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        callback.onGameTileFrontDrawableLoadedResult(resource, true);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        JRGLog.e(TAG, bucketUrl + " onLoadFailed -> ");
        callback.onGameTileFrontDrawableLoadedResult(errorDrawable, false);
      }

      @Override
      public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
      }
    };

    // This test mirrors getRequestBuilder's order, so GIF requests, which produce Drawables, meet
    // the Drawable target, and everything else meets the Bitmap target.
    if (bucketUrl.contains(".gif") && !(bucketUrl.contains(".png") || bucketUrl.contains(".jpg") || bucketUrl.contains(".jpeg"))) {
      try {
        getRequestBuilder(ctx, bucketUrl, imageSize).into(targetDrawable);
      } catch (Exception e) {
        callback.onGameTileFrontDrawableLoadedResult(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card), false);
        JRGLog.e(TAG, "Exception loading: " + ThrowableUtils.toString(e));
      }
      return targetDrawable;
    } else {
      try {
        // If no extension matched, getRequestBuilder returned null and this call throws. The catch
        // turns that into back_of_card and false.
        getRequestBuilder(ctx, bucketUrl, imageSize).into(targetBitmap);
      } catch (Exception e) {
        callback.onGameTileFrontDrawableLoadedResult(ctx.getResources().getDrawable(com.garrolin.scratch.lib.R.drawable.back_of_card), false);
        JRGLog.e(TAG, "Exception loading: " + ThrowableUtils.toString(e));
      }

      return targetBitmap;
    }
  }
}
