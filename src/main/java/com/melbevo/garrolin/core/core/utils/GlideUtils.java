/*
 * Wraps Glide for the app's image loading. The loadImage entry points replace a "{BUCKET}/"
 * placeholder in the URL and choose a bitmap, GIF or SVG request from the URL's extension. Each
 * request gets a listener that reports failures to EventHandler and a target that fills the
 * ImageView and then calls a GlideCallback. Custom BitmapTransformations draw rounded corners and
 * white borders. A separate prefetch path downloads URLs into Glide's disk cache on background
 * threads, using a static priority queue and a static map of in-flight downloads. loadBitmapImage
 * reads that map and cancels any pending prefetch for the same URL before it loads.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.samples.svg.SvgSoftwareLayerSetter;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.File;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import java8.util.concurrent.CompletableFuture;

public class GlideUtils {
    private static final String TAG = "GlideUtils";
    /**
     * Holds the density bucket string. getBucketAppropriateUrl fills it on first use and asks
     * Utils for it again only while it is still null or empty.
     */
    private static String densityBucket;

    /**
     * Returns false for null and for an Activity or FragmentActivity that ActivityAvailableUtils
     * reports as unavailable. Any other Context, such as the application context, counts as valid.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return ActivityAvailableUtils.isActivityAvailable((Activity) context);
        }
        if (context instanceof FragmentActivity) {
            return ActivityAvailableUtils.isFragmentActivityAvailable((FragmentActivity) context);
        }
        return true;
    }

    /**
     * Each overload returns null rather than a RequestManager when its argument is null or
     * unavailable. The loadImage methods that take a callback report that null as onError, and the
     * shorter overloads ignore the call.
     */
    public static RequestManager getRequestManager(Context context) {
        return context != null ? Glide.with(context) : null;
    }

    public static RequestManager getRequestManager(Activity activity) {
        return ActivityAvailableUtils.isActivityAvailable(activity) ? Glide.with(activity) : null;
    }

    public static RequestManager getRequestManager(FragmentActivity fragmentActivity) {
        return ActivityAvailableUtils.isFragmentActivityAvailable(fragmentActivity) ? Glide.with(fragmentActivity) : null;
    }

    public static RequestManager getRequestManager(Fragment fragment) {
        return fragment != null ? Glide.with(fragment) : null;
    }

    public static RequestManager getRequestManager(androidx.fragment.app.Fragment fragment) {
        return fragment != null ? Glide.with(fragment) : null;
    }

    /**
     * Rounds the image, then adds a white ring around it. The result is larger than the requested
     * size by twice the border on each axis: outWidth 100 with a border of 4 gives 108.
     */
    public static class RoundedBorderTransformation extends BitmapTransformation {

        private final int cornerRadius;
        private final int borderSize;
        public int width;
        public int height;

        public RoundedBorderTransformation(Context context, int cornerRadius, int borderSizePixels) {
            this.cornerRadius = cornerRadius;
            this.borderSize = borderSizePixels;
        }

        /**
         * Works in two passes. Each pass allocates a new bitmap instead of taking one from the
         * pool.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Create rounded bitmap
            Bitmap roundedBitmap = getRoundedBitmap(toTransform, outWidth, outHeight, cornerRadius);

            // Add border to the new rounded bitmap.
            return addBorderToRoundedBitmap(roundedBitmap, cornerRadius, borderSize, Color.WHITE);
        }

        /**
         * Draws an opaque rounded rect as a mask. It then draws the source with SRC_IN, so source
         * pixels survive only where the mask is. The whole source is stretched to width by height,
         * so the aspect ratio can change.
         */
        protected Bitmap getRoundedBitmap(Bitmap srcBitmap, int width, int height, int cornerRadius) {
            // Create a transparent bitmap
            Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, width, height);
            RectF rectF = new RectF(rect);

            // Prepare canvas for drawing
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // The transfer mode has to be set after the mask is drawn. With SRC_IN already set,
            // the mask would be drawn onto a fully transparent canvas and leave nothing behind.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // Draw source bitmap to canvas
            canvas.drawBitmap(srcBitmap, new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight()), rect, paint);
            return outputBitmap;
        }

        /**
         * The stroke is 2*borderSize wide and centred on a rect inset by borderSize. Its outer
         * half reaches the bitmap edge and its inner half lies under the image. For a 100x100
         * source with border 4: output 108x108, rect (4,4,104,104), stroke covering 0..8 from each
         * edge, image at 4..104, leaving a visible 4 px ring.
         */
        protected Bitmap addBorderToRoundedBitmap(Bitmap srcBitmap, int cornerRadius, int borderSize, int color) {
            // Calculate the size of the new bitmap.
            int newBitmapWidth = srcBitmap.getWidth() + (borderSize*2);
            int newBitmapHeight = srcBitmap.getHeight() + (borderSize*2);

            // Create a transparent bitmap
            Bitmap outputBitmap = Bitmap.createBitmap(newBitmapWidth, newBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderSize*2);
            paint.setAntiAlias(true);

            // Prepare canvas for drawing.
            int outer = (borderSize*2)/2;
            int inner = outputBitmap.getWidth() - outer;
            Rect rect = new Rect(outer, outer, inner, outputBitmap.getHeight() - outer);
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // The image is drawn after the stroke so that it covers the stroke's inner half, which
            // would otherwise overlap the picture.
            canvas.drawBitmap(srcBitmap, borderSize, borderSize, null);
            // srcBitmap is the intermediate bitmap made by getRoundedBitmap inside transform, so
            // it is recycled here. Any other caller must not touch its bitmap after this call.
            srcBitmap.recycle();
            return outputBitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        /**
         * Reuses a pooled ARGB_8888 bitmap of the exact size when there is one, and otherwise
         * allocates a new bitmap.
         */
        private Bitmap createBitmap(BitmapPool pool, int width, int height) {
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return bitmap;
        }
    }

    /**
     * Clips the image to a rounded rect at the source's own size. outWidth and outHeight are not
     * used. Glide's BitmapPool.get returns a bitmap erased to transparent, so the area outside the
     * corners stays transparent.
     */
    private static class RoundedCornerTransformation extends BitmapTransformation {
        private final int radius;

        public RoundedCornerTransformation(Context context, int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The draw rect has the same size as the source, so the shader maps pixels one to one
            // without scaling. CLAMP only decides what lies past the edges.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Makes a canvas of the output size plus twice the border, fills it white, and draws the
     * source unscaled at offset (borderSize, borderSize). Output 200x100 with border 5 gives a
     * 210x110 bitmap.
     */
    private static class WhiteBorderTransformation extends BitmapTransformation {
        private final int borderSize;

        public WhiteBorderTransformation(Context context, int borderSize) {
            this.borderSize = borderSize;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

            Bitmap bitmap = pool.get(outWidth + borderSize*2, outHeight + borderSize*2, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(outWidth + borderSize*2, outHeight + borderSize*2, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);

            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(toTransform,borderSize,borderSize,null);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Fills a path that rounds only the top two corners, painting the source through a shader at
     * its own size. The vertical radius is radius*4, and drawTopRoundedRect clamps it to half the
     * height.
     */
    private static class RoundedTopCornerTransformation extends BitmapTransformation {
        private final int radius;

        public RoundedTopCornerTransformation(Context context, int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

            // With radius 60 (loadChallengeHeaderImage) on a 400x300 source: rx stays 60, and ry =
            // 240 is clamped to 150, so each top corner is a curve 60 wide and 150 tall.
            canvas.drawPath(drawTopRoundedRect(0f, 0f, source.getWidth(), source.getHeight(), radius, radius * 4), paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Negative radii become 0, and radii are capped at half the width and height so that the two
     * corners never overlap. Tracing 0,0,400,300 with rx 60 and ry 150: start at (400,150), curve
     * to (340,0), line to (60,0), curve to (0,150), down to (0,300), across to (400,300), up to
     * (400,150). The bottom corners stay square.
     */
    private static Path drawTopRoundedRect(float left, float top, float right,
                                           float bottom, float rx, float ry) {
        Path path = new Path();

        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;

        float width = right - left;
        float height = bottom - top;

        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;

        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        // The path starts on the right edge, ry below the top, where the top-right curve begins.
        // All later moves are relative to this point.
        path.moveTo(right, top + ry);
        path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        // The left side goes down in two steps, heightMinusCorners then ry, which together equal
        // height minus ry.
        path.rLineTo(0, heightMinusCorners);
        path.rLineTo(0, ry);
        path.rLineTo(width, 0);
        path.rLineTo(0, -ry);
        path.rLineTo(0, -heightMinusCorners);

        path.close();//Given close, last lineto can be removed.

        return path;
    }

    /**
     * Passes null for both the fallback URL and the callback. A null RequestManager is ignored
     * without any event or callback.
     */
    public static void loadImage(RequestManager requestManager,
                                 String imageUrl,
                                 ImageView imageView,
                                 Map<String, Object> metaData) {
        if (requestManager != null) {
            loadImage(requestManager, imageUrl, null, imageView, metaData, null);
        }
    }

    public static void loadImage(RequestManager requestManager,
                                 String imageUrl,
                                 String deliveryIMG,
                                 ImageView imageView,
                                 Map<String, Object> metaData) {
        if (requestManager != null) {
            loadImage(requestManager, imageUrl, deliveryIMG, imageView, metaData, null);
        }
    }

    /**
     * An empty or null URL logs a failure event with no URL and calls onError. The extension is
     * everything from the last '.' onward, lowercased, and it is matched with contains. So
     * "img.PNG?v=2" gives ".png?v=2", which still matches the bitmap branch. Any other extension
     * falls through every branch: nothing is loaded and the callback is not called.
     */
    public static void loadImage(RequestManager requestManager,
                                 String imageUrl,
                                 ImageView imageView,
                                 Map<String, Object> metaData,
                                 GlideCallback imageLoadingCallback) {
        if (TextUtils.isEmpty(imageUrl)) {
            EventHandler.getInstance().tagImageLoadingFailedEvent(null, null, metaData);
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
            return;
        }

        // The extension is taken from the URL before bucket substitution. That is harmless because
        // the substitution only rewrites the "{BUCKET}/" path segment.
        String fileExtension = imageUrl.substring(imageUrl.lastIndexOf(".")).toLowerCase();

        //get density bucket if url has a {BUCKET} inside the url
        String finalImageUrl = getBucketAppropriateUrl(imageUrl);

        // differentiate BITMAP and DRAWABLE (GIF/SVG) cases by file extension
        if (fileExtension.contains(".png") ||
            fileExtension.contains(".jpg") ||
            fileExtension.contains(".jpeg")) {
            if (requestManager != null) {
                loadBitmapImage(requestManager, finalImageUrl, null, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        } else if (fileExtension.contains(".gif")) {
            if (requestManager != null) {
                loadAnimatedGif(requestManager, finalImageUrl, null, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        } else if (fileExtension.contains(".svg")) {
            if (requestManager != null) {
                // SVG requests take their Context from the view. The SVG branch takes no fallback
                // URL.
                loadSVG(imageView.getContext(), requestManager, finalImageUrl, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        }
    }

    /**
     * Only a null URL is checked here. It logs the failure event and returns without calling the
     * callback, while an empty string goes on to the extension parsing. deliveryIMG becomes the
     * error fallback for bitmap and GIF loads only.
     */
    public static void loadImage(RequestManager requestManager,
                                 String imageUrl,
                                 String deliveryIMG,
                                 ImageView imageView,
                                 Map<String, Object> metaData,
                                 GlideCallback imageLoadingCallback) {
        if (imageUrl == null) {
            EventHandler.getInstance().tagImageLoadingFailedEvent(null, null, metaData);
            return;
        }

        String fileExtension = imageUrl.substring(imageUrl.lastIndexOf(".")).toLowerCase();

        //get density bucket if url has a {BUCKET} inside the url
        String finalImageUrl = getBucketAppropriateUrl(imageUrl);

        // differentiate BITMAP and DRAWABLE (GIF/SVG) cases by file extension
        if (fileExtension.contains(".png") ||
            fileExtension.contains(".jpg") ||
            fileExtension.contains(".jpeg")) {
            if (requestManager != null) {
                loadBitmapImage(requestManager, finalImageUrl, deliveryIMG, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        } else if (fileExtension.contains(".gif")) {
            if (requestManager != null) {
                loadAnimatedGif(requestManager, finalImageUrl, deliveryIMG, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        } else if (fileExtension.contains(".svg")) {
            if (requestManager != null) {
                loadSVG(imageView.getContext(), requestManager, finalImageUrl, imageView, metaData, imageLoadingCallback);
            } else {
                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }
        }
    }

    /**
     * Always loads as a bitmap, with no extension check and no bucket substitution. A null
     * RequestManager is ignored without calling the callback.
     */
    public static void loadImageFromURI(RequestManager requestManager,
                                        String imageURI,
                                        ImageView imageView,
                                        Map<String, Object> metaData,
                                        GlideCallback imageLoadingCallback) {
        if (requestManager != null) {
            loadBitmapImage(requestManager, imageURI, null, imageView, metaData, imageLoadingCallback);
        }
    }

    public static void loadImageFromURI(RequestManager requestManager,
                                        String imageURI,
                                        String deliveryURI,
                                        ImageView imageView,
                                        Map<String, Object> metaData,
                                        GlideCallback imageLoadingCallback) {
        if (requestManager != null) {
            loadBitmapImage(requestManager, imageURI, deliveryURI, imageView, metaData, imageLoadingCallback);
        }
    }

    private static void loadAnimatedGif(RequestManager requestManager, String gifUrl, String deliveryUrl, ImageView imageView, Map<String, Object> metaData) {
        if (requestManager != null) {
            loadAnimatedGif(requestManager, gifUrl, deliveryUrl, imageView, metaData, null);
        }
    }

    /**
     * Builds the primary GIF request. When deliveryUrl is set, it attaches a second GIF request as
     * the error builder, which Glide starts only if the primary fails. Both requests log failures
     * under gifUrl, so events name the primary URL. The debug log line runs even when no request
     * was made.
     */
    private static void loadAnimatedGif(RequestManager requestManager, String gifUrl, String deliveryUrl, ImageView imageView, Map<String, Object> metaData, GlideCallback imageLoadingCallback) {
        if ( ! validateMethodParameters(gifUrl, imageView, imageLoadingCallback)) {
            return;
        }
        if (requestManager != null) {
            RequestBuilder failedRequestBuilder = requestManager.asGif().load(gifUrl)
                    .diskCacheStrategy(getDiskCacheStrategy())
                    .listener(getLoggingRequestListener(gifUrl, metaData));
            if (deliveryUrl != null) {
                failedRequestBuilder.error(requestManager.asGif().load(deliveryUrl)
                        .diskCacheStrategy(getDiskCacheStrategy())
                        .listener(getLoggingRequestListener(gifUrl, metaData)));
            }
            failedRequestBuilder.into(getIntoDrawableImageViewTarget(imageView, imageLoadingCallback));
        } else {
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
        }

        JRGLog.d(TAG, "Requesting animated gif resource from: " + gifUrl);
    }

    private static void loadBitmapImage(RequestManager requestManager, String imageUrl, String deliveryUrl, ImageView imageView, Map<String, Object> metaData) {
        if (requestManager != null) {
            loadBitmapImage(requestManager, imageUrl, deliveryUrl, imageView, metaData, null);
        }
    }

    /**
     * Keys in pendingUrlDownloadRequests are exact strings. A prefetch registered for the same URL
     * by downloadImageFile is cancelled and removed before the display request starts. Then come a
     * primary bitmap request and, when deliveryUrl is set, a fallback bitmap request that Glide
     * runs only on failure.
     */
    private static void loadBitmapImage(RequestManager requestManager, String imageUrl, String deliveryUrl, ImageView imageView, Map<String, Object> metaData, GlideCallback imageLoadingCallback) {
        if ( ! validateMethodParameters(imageUrl, imageView, imageLoadingCallback)) {
            return;
        }

        if (pendingUrlDownloadRequests.containsKey(imageUrl)) {
            FutureTarget target = pendingUrlDownloadRequests.get(imageUrl);
            if (target != null) {
                target.cancel(true);
            }

            removeUrlFromDictionary(imageUrl);
        }

        if (requestManager != null) {
            RequestBuilder failedRequestBuilder = requestManager.asBitmap().load(imageUrl)
                .diskCacheStrategy(getDiskCacheStrategy())
                .listener(getLoggingRequestListener(imageUrl, metaData));
            if (deliveryUrl != null) {
                failedRequestBuilder.error(requestManager.asBitmap().load(deliveryUrl)
                        .diskCacheStrategy(getDiskCacheStrategy())
                        .listener(getLoggingRequestListener(imageUrl, metaData)));
            }
            failedRequestBuilder.into(getIntoBitmapImageViewTarget(imageView, imageLoadingCallback));
        } else {
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
        }

        JRGLog.d(TAG, "Requesting bitmap image resource from: " + imageUrl);
    }

    /**
     * Loads with no completion callback.
     */
    public static void loadScratchCardAnimation(Context context,
                                                String imageUrl,
                                                ImageView imageView,
                                                Map<String, Object> metaData) {

        loadScratchCardAnimation(context, imageUrl, imageView, metaData, null);
    }

    /**
     * Uses Glide.with(context) directly, not a RequestManager, and applies 15 px rounded corners.
     * The load uses the bucket-substituted URL, while failure events report the original imageUrl.
     * If an OutOfMemoryError escapes while the request is built, the view is cleared and a GC is
     * requested, but the callback is not told.
     */
    public static void loadScratchCardAnimation(Context context,
                                                String imageUrl,
                                                ImageView imageView,
                                                Map<String, Object> metaData,
                                                GlideCallback imageLoadingCallback) {

        if (!validateMethodParameters(imageUrl, imageView, imageLoadingCallback)) {
            return;
        }

        //get density bucket if url has a {BUCKET} inside the url
        String finalImageUrl = getBucketAppropriateUrl(imageUrl);

        try {
            Glide.with(context)
                    .load(finalImageUrl)
                    .diskCacheStrategy(getDiskCacheStrategy())
                    .listener(getLoggingRequestListener(imageUrl, metaData))
                    .transform(new RoundedCornerTransformation(context, 15))
                    .into(getIntoDrawableImageViewTarget(imageView, imageLoadingCallback));
            JRGLog.d(TAG, "Requesting animated gif resource from: " + finalImageUrl);
        } catch (OutOfMemoryError e) {
            //if the there is low memory, destroy images.
            Glide.with(context).clear(imageView);

            //manually call garbage collector
            System.gc();

            JRGLog.d(TAG, "Low Memory - Card Animation dumped while processing gif");
        }
    }

    /**
     * Same flow as loadScratchCardAnimation, with RoundedTopCornerTransformation at radius 60. An
     * OutOfMemoryError clears the view without calling the callback.
     */
    public static void loadChallengeHeaderImage(Context context,
                                                String imageUrl,
                                                ImageView imageView,
                                                Map<String, Object> metaData,
                                                GlideCallback imageLoadingCallback) {

        if (!validateMethodParameters(imageUrl, imageView, imageLoadingCallback)) {
            return;
        }

        //get density bucket if url has a {BUCKET} inside the url
        String finalImageUrl = getBucketAppropriateUrl(imageUrl);

        try {
            Glide.with(context)
                    .load(finalImageUrl)
                    .diskCacheStrategy(getDiskCacheStrategy())
                    .listener(getLoggingRequestListener(imageUrl, metaData))
                    .transform(new RoundedTopCornerTransformation(context, 60))
                    .into(getIntoDrawableImageViewTarget(imageView, imageLoadingCallback));
        } catch (OutOfMemoryError e) {
            //if there is low memory, destroy images.
            Glide.with(context).clear(imageView);

            //manually call garbage collector
            System.gc();

            JRGLog.d(TAG, "Low Memory - Challenges loading dumped while processing ");
        }
    }

    /**
     * listener() sets SvgSoftwareLayerSetter as the request's only listener, and addListener()
     * then appends the logging listener. Swapping them, or using listener() for both, would drop
     * whichever was set first. The URL goes in as a parsed Uri.
     */
    private static void loadSVG(Context context, RequestManager requestManager, String imageUrl, ImageView imageView, Map<String, Object> metaData, GlideCallback imageLoadingCallback) {
        if (! validateMethodParameters(imageUrl, imageView, imageLoadingCallback)) {
            return;
        }

        if (requestManager != null) {
            requestManager
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareLayerSetter())
                .load(Uri.parse(imageUrl))
                .diskCacheStrategy(getDiskCacheStrategy())
                .addListener(getLoggingRequestListener(imageUrl, metaData))
                .into(getIntoDrawableImageViewTarget(imageView, imageLoadingCallback));
        } else {
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
        }

        JRGLog.d(TAG, "Requesting SVG from: " + imageUrl);
    }

    /**
     * Checks the URL first, then the view. It calls onError once for the first missing value and
     * returns false, so callers just return.
     */
    private static boolean validateMethodParameters(String imageUrl, ImageView imageView, GlideCallback imageLoadingCallback) {
        if (imageUrl == null) {
            JRGLog.d(TAG, "Image URL cannot be null");
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
            return false;
        }

        if (imageView == null) {
            JRGLog.d(TAG, "ImageView cannot be null");
            if (imageLoadingCallback != null) {
                imageLoadingCallback.onError();
            }
            return false;
        }

        return true;
    }

    /**
     * Every request in this file reads its cache strategy from here, so a change here affects all
     * of them. AUTOMATIC lets Glide decide what to store from each load's data source.
     */
    public static DiskCacheStrategy getDiskCacheStrategy() {
        return DiskCacheStrategy.AUTOMATIC;
    }

    /**
     * The targets below call onSuccess after the view is set and onError after the load fails. The
     * load methods also call onError directly when their input is rejected.
     */
    public interface GlideCallback {
        void onSuccess();
        void onError();
    }

    /**
     * Both callbacks return false, so Glide still passes the result or failure to the target,
     * which updates the view and calls GlideCallback. No failure event is sent for a null URL, for
     * "default.png", or when Glide supplies no exception. The type parameter lets one factory
     * serve bitmap, GIF, drawable and PictureDrawable requests.
     */
    public static <R> RequestListener<R> getLoggingRequestListener(final String imageUrl, final Map<String, Object> requestMetaData) {
        return new RequestListener<R>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
                JRGLog.log(e, model, target, isFirstResource);

                if (imageUrl != null && !imageUrl.equals("default.png")) {
                    if (e != null) {
                        EventHandler.getInstance().tagImageLoadingFailedEvent(imageUrl, e, requestMetaData);
                    }
                }

                return false;
            }

            @Override
            public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
                JRGLog.log(resource, model, target, dataSource, isFirstResource);
                return false;
            }
        };
    }

    /**
     * Each override calls super first, so the ImageView already shows the bitmap or error drawable
     * before the callback runs. When an error builder is attached, onLoadFailed arrives only after
     * the fallback has failed too.
     */
    public static Target getIntoBitmapImageViewTarget(ImageView imageView, final GlideCallback imageLoadingCallback) {
        return new BitmapImageViewTarget(imageView) {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                JRGLog.log(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                JRGLog.log(errorDrawable);

                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                JRGLog.log(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                JRGLog.log(resource, glideAnimation);

                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onSuccess();
                }
            }
        };
    }

    /**
     * The drawable version of the bitmap target, used for GIF, SVG (a PictureDrawable is a
     * Drawable), rounded-corner and placeholder loads.
     */
    public static Target getIntoDrawableImageViewTarget(ImageView imageView, final GlideCallback imageLoadingCallback) {
        return new DrawableImageViewTarget(imageView) {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                JRGLog.log(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                JRGLog.log(errorDrawable);

                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onError();
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

                super.onLoadStarted(placeholder);
                JRGLog.log(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                JRGLog.log(resource, transition);

                if (imageLoadingCallback != null) {
                    imageLoadingCallback.onSuccess();
                }
            }
        };
    }

    /**
     * Starts one load per URL/view pair and reports once for the whole set. mCounter starts at the
     * list size, and each child callback decrements it. The call that reaches zero fires onSuccess
     * only if mFailure is 0. Example: three URLs with one failure go 3→2→1→0 with mFailure 1, so
     * the result is onError. Each child must end in onSuccess or onError for the result to fire.
     * Empty lists start no loads and never call back.
     */
    public static void createSimultaneousRequests(final RequestManager requestManager,
                                                  final List<String> imageUrls,
                                                  final List<ImageView> imageViews,
                                                  final Map<String, Object> metaData,
                                                  final GlideCallback callback) {
        if (imageUrls == null || imageViews == null || imageUrls.size() != imageViews.size()) {
            throw new IllegalArgumentException("Urls length must equal imageViews length");
        }

        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }

        final AtomicInteger mCounter = new AtomicInteger(imageUrls.size());
        final AtomicInteger mSuccess = new AtomicInteger(0);
        final AtomicInteger mFailure = new AtomicInteger(0);

        for (int i = 0; i < imageUrls.size(); i++) {
            loadImage(requestManager, imageUrls.get(i), imageViews.get(i), metaData, new GlideCallback() {
                @Override
                public void onSuccess() {
                    mSuccess.incrementAndGet();
                    JRGLog.d(TAG, String.format(Locale.US, "MultiGlide %s of %s loaded successfully", mSuccess.toString(), mCounter.toString()));

                    // decrementAndGet returns zero for exactly one child callback, so the combined
                    // callback fires once even if children finish on different threads.
                    if (mCounter.decrementAndGet() == 0) {
                        if (mFailure.get() == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onError() {
                    mFailure.incrementAndGet();

                    JRGLog.d(TAG, String.format(Locale.US, "MultiGlide %s of %s failed to load", mFailure.toString(), mCounter.toString()));

                    if (mCounter.decrementAndGet() == 0) {
                        if (mFailure.get() == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onError();
                        }
                    }
                }
            });
        }
    }

    // takes a list of image urls and prefetches them into glide cache synchronously on a new thread
    public static void loadImageURLs(final Context context, final List<String> imageUrls, final CompletableFuture<Void> future) {
        // Downloads the URLs one after another on a new thread; each downloadImageFile call blocks
        // until its file is cached. downloadImageFile catches its own exceptions, so the future
        // completes with null after the loop even when some downloads failed.
        Thread loadListOfImages = new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < imageUrls.size(); i++) {
                    downloadImageFile(imageUrls.get(i), context);
                }
                future.complete(null);
            }
        };
        loadListOfImages.start();
    }

    /**
     * Uses only the context, URL and view. width, height and metaData are ignored, and no listener
     * or callback is attached.
     */
    public static void loadImageWithCircleCropTransform(final Context context,
                                                        final String imageUrl,
                                                        final ImageView imageView,
                                                        final int width,
                                                        final int height,
                                                        final Map<String, Object> metaData) {
        Glide.with(context).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * drawableIndex is passed to placeholder(int) as a drawable resource id. The cast works
     * because getIntoDrawableImageViewTarget returns a DrawableImageViewTarget subclass, here
     * built with no callback.
     */
    public static void loadImageWithCircleCropTransformWithPlaceholder(final Context context,
                                                                       final String imageUrl,
                                                                       final int drawableIndex,
                                                                       final ImageView imageView,
                                                                       final int width,
                                                                       final int height,
                                                                       final Map<String, Object> metaData) {
        RequestBuilder builder = Glide.with(context).load(imageUrl).apply(RequestOptions.circleCropTransform()).placeholder(drawableIndex);
        DrawableImageViewTarget viewTarget = (DrawableImageViewTarget) getIntoDrawableImageViewTarget(imageView, null);
        builder.into(viewTarget);
    }

    /**
     * Same as the circle-crop placeholder variant, but without the crop transform.
     */
    public static void loadImageWithPlaceholder(final Context context,
                                                final String imageUrl,
                                                final int drawableIndex,
                                                final ImageView imageView,
                                                final int width,
                                                final int height,
                                                final Map<String, Object> metaData) {

        RequestBuilder builder = Glide.with(context).load(imageUrl).placeholder(drawableIndex);
        DrawableImageViewTarget viewTarget = (DrawableImageViewTarget) getIntoDrawableImageViewTarget(imageView, null);
        builder.into(viewTarget);
    }

    // comparator to order the asset priority from smallest to highest priority value
    private static Comparator<PrecacheAsset> priorityComparator = new Comparator<PrecacheAsset>() {
        // Orders by ascending priority value, so the queue's head, and the next asset polled, is
        // the one with the smallest number: priorities 1 and 5 give 1 first.
        @Override
        public int compare(PrecacheAsset a, PrecacheAsset b) {
            if (a == null || b == null) {
                return -1;
            }
            return a.priority - b.priority;
        }
    };

    // queue for assets to be loaded into glide cache
    private static PriorityBlockingQueue<PrecacheAsset> precacheAssetPriorityQueue =
        new PriorityBlockingQueue<PrecacheAsset>(150 /*expected size*/, priorityComparator);
    /**
     * Maps a URL to its in-flight download-only request. downloadImageFile writes and removes
     * entries, and both downloadImageFile and loadBitmapImage cancel an entry that already exists.
     */
    private static ConcurrentHashMap<String, FutureTarget> pendingUrlDownloadRequests = new ConcurrentHashMap<String, FutureTarget>();

    private synchronized static void putUrlIntoDictionary(String url, FutureTarget<File> futureTarget) {
        pendingUrlDownloadRequests.put(url, futureTarget);
    }

    private synchronized static void removeUrlFromDictionary(String url) {
        pendingUrlDownloadRequests.remove(url);
    }

    // adds a url to the queue for prefetching into glide cache
    private synchronized static void addUrlToAssetPriorityQueue(String url, int priority) {
        PrecacheAsset asset = new PrecacheAsset();
        asset.url = url;
        asset.priority = priority;
        // PriorityBlockingQueue is unbounded and 150 is only its initial capacity, so add never
        // blocks or rejects an asset.
        precacheAssetPriorityQueue.add(asset);
    }

    // adds a list of urls to the queue for prefetching into glide cache
    public synchronized static void addUrlToAssetPriorityQueue(List<String> urls, int priority) {
        // Every URL in the list gets the same priority. PriorityBlockingQueue does not guarantee
        // an order among equal priorities, so the list order may not be kept.
        for (String url : urls) {
            addUrlToAssetPriorityQueue(url, priority);
        }
    }

    // takes an url and downloads the file synchronously into the glide cache
    private static void downloadImageFile(String url, Context context) {
        try {
            // A download already pending for this URL is cancelled and removed before a fresh one
            // is registered, leaving at most one map entry per URL.
            if (pendingUrlDownloadRequests.containsKey(url)) {
                FutureTarget futureTarget = pendingUrlDownloadRequests.get(url);
                if (futureTarget != null) {
                    futureTarget.cancel(true);
                }

                removeUrlFromDictionary(url);
            }

            // downloadOnly fetches the source data into Glide's disk cache and yields the cached
            // File. SIZE_ORIGINAL means no resize.
            FutureTarget<File> target = Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // The target is registered before the blocking get, so a display load for the same URL
            // can cancel it while it waits.
            putUrlIntoDictionary(url, target);

            // Blocks the calling thread. If the request is cancelled or fails, get throws and the
            // removal below is skipped. A cancelling caller has already removed the entry; after
            // any other failure the entry stays until a later load of the same URL replaces it.
            File cacheFile = target.get();
            removeUrlFromDictionary(url);
            JRGLog.d(TAG, "loaded: " + cacheFile.getCanonicalPath());
        } catch (Exception ex) {
            // Every exception ends here and is only logged, so callers looping over URLs go on to
            // the next one.
            JRGLog.e(TAG, "error: " + ThrowableUtils.toString(ex));
        }
    }

    // takes all the queued urls and downloads the files synchronously into the glide cache
    public static void loadAssetPriorityQueue(final Context context) {
        // Drains the shared queue on a new thread. URLs queued after the queue runs empty stay
        // there until loadAssetPriorityQueue is called again.
        Thread loadImages = new Thread() {
            @Override
            public void run() {
                // Background priority keeps the prefetch downloads from competing with the UI
                // thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                while (!precacheAssetPriorityQueue.isEmpty()) {
                    try {
                        // Any exception thrown while taking or downloading an asset is swallowed
                        // by the empty catch, and the loop moves on.
                        PrecacheAsset asset = precacheAssetPriorityQueue.poll();
                        // ensures all glide images are loaded into cache in background
                        downloadImageFile(asset.url, context);
                    } catch (Exception e) {
                    }
                }
            }
        };

        loadImages.start();
    }

    // takes a list of image urls and downloads them synchronously, pausing before each batch when there are many images
    public static void loadImageURLs(final Context context, final List<String> imageUrls, final CompletableFuture<Void> future, final long delayTime, final int numberOfImages, final int maxImagesBeforeBatch, final int batchStep) {
        // The runnable runs on a new background thread.
        Runnable runnable = new Runnable() {
            // Sleeps for delayTime before every index divisible by batchStep, including 0, but
            // only when numberOfImages (the parameter, not the list size) is above
            // maxImagesBeforeBatch. Example: 30 > 20 with step 10 sleeps before items 0, 10 and
            // 20. These downloads are not recorded in pendingUrlDownloadRequests, so
            // loadBitmapImage cannot cancel them.
            @Override
            public void run() {
                for (int i = 0; i < imageUrls.size(); i++) {
                    if ((numberOfImages > maxImagesBeforeBatch) && ((i % batchStep) == 0)) {
                        try {
                            Thread.sleep(delayTime);
                        } catch (InterruptedException ex) {
                            JRGLog.e(TAG, "error: " + ThrowableUtils.toString(ex));
                        }
                    }

                    try {
                        // synchronously submit the request
                        FutureTarget<File> target = Glide.with(context)
                            .downloadOnly()
                            .load(imageUrls.get(i))
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        File cacheFile = target.get();
                        JRGLog.d(TAG, "loaded: " + cacheFile.getCanonicalPath());
                    } catch (Exception ex) {
                        JRGLog.e(TAG, "error: " + ThrowableUtils.toString(ex));
                    }
                }
                // Completes the future after every URL has been tried, whether or not individual
                // downloads succeeded.
                future.complete(null);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Starts a new HandlerThread for each call and runs the blocking download on it. The listener
     * is called on that background thread, not the main thread, with null when the download fails.
     * The thread quits after the listener returns.
     */
    public static void downloadImage(final Context context,
                                     final String imageUrl,
                                     final int width,
                                     final int height,
                                     final OnBackgroundThreadListener onBackgroundThreadListener) {

        //Create a background thread
        final HandlerThread thread = new HandlerThread("BackgroundHandler");
        thread.start();

        //Create background thread handler for downloading image
        Handler handler = new Handler(thread.getLooper());
        Runnable backgroundRunnable = new Runnable() {
            @Override
            public void run() {
                //download image
                Bitmap bitmap = downloadImage(context, imageUrl, width, height);

                //return bitmap to the listener
                onBackgroundThreadListener.onBackgroundThreadComplete(bitmap);
                thread.quit();
            }
        };
        handler.post(backgroundRunnable);
    }

    /**
     * Receives the downloaded bitmap, or null, on the thread that did the download.
     */
    public interface OnBackgroundThreadListener {
        void onBackgroundThreadComplete(Bitmap bitmap);
    }

    /**
     * Download Bitmap
     */
    public static Future<Bitmap> downloadBitmap(ThreadPoolExecutor executor, final Context context, final String imageUrl, final int width, final int height) {
        // Runs the blocking downloadImage on the caller's executor. The Future's value is null
        // when the URL is empty or the download fails.
        return executor.submit(() -> downloadImage(context, imageUrl, width, height));
    }

    /**
     * Blocks on get() until Glide delivers a bitmap sized for width by height, so call it off the
     * main thread. Empty URLs and any exception return null, and the exception is logged.
     */
    public static Bitmap downloadImage(final Context context,
                                       final String imageUrl,
                                       final int width,
                                       final int height) {

        //download image
        if (!TextUtils.isEmpty(imageUrl)) {

            String finalImageUrl = getBucketAppropriateUrl(imageUrl);

            try {
                JRGLog.d(TAG, "Downloading Image: " + finalImageUrl);

                return Glide.with(context).asBitmap()
                    .load(finalImageUrl)
                    .submit(width, height).get();

            } catch (Exception e) {
                JRGLog.e("BitmapTransform", e.getMessage());
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Same steps as downloadImage, without the debug log before the download.
     */
    public static Bitmap downloadImageByUrl(final Context context,
                                       final String imageUrl,
                                       final int width,
                                       final int height) {

        //download image
        if (!TextUtils.isEmpty(imageUrl)) {

            String finalImageUrl = getBucketAppropriateUrl(imageUrl);

            try {
                return Glide.with(context).asBitmap()
                        .load(finalImageUrl)
                        .submit(width, height).get();

            } catch (Exception e) {
                JRGLog.e("BitmapTransform", e.getMessage());
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Builds a one-entry event map under the OPP_ID property.
     */
    public static Map<String, Object> getOpportunityEventMetaData(String opportunityId) {
        Map<String, Object> requestProperties = new HashMap<>();
        requestProperties.put(JrgTrackerHelper.EventProperty.OPP_ID.toString(), opportunityId);
        return requestProperties;
    }

    /**
     * currentView goes under CURRENT_VIEW, and nodeValue goes under the OPP_ID key.
     */
    public static Map<String, Object> getImageLoadingFailedEventMetaData(String currentView, String nodeValue) {
        Map<String, Object> response = new HashMap<>();
        response.put(JrgTrackerHelper.EventProperty.CURRENT_VIEW.toString(), currentView);
        response.put(JrgTrackerHelper.EventProperty.OPP_ID.toString(), nodeValue);
        return response;
    }

    /**
     * Callers get null, which the load methods pass on to EventHandler as the event's metadata.
     */
    public static Map<String, Object> getDefaultEventMetaData() {
        return null;
    }

    /**
     * Takes a image url that has a {BUCKET} inside it and get the appropriate density bucket
     *
     * @param assetURL - the image url to configure with a density bucket
     * @return the image url with the density bucket inside the url
     */
    public static String getBucketAppropriateUrl(String assetURL) {

        //get density bucket if url has a {BUCKET} inside the url
        if (TextUtils.isEmpty(densityBucket)) {
            // Cached after the first non-empty result, so later calls skip the lookup.
            densityBucket = Utils.getDensityBucket();
        }

        // Only the exact segment "{BUCKET}/", with its slash, is replaced, and String.replace
        // replaces every occurrence. With bucket value D, ".../x/{BUCKET}/a.png" becomes
        // ".../x/D/a.png". URLs without the placeholder come back unchanged.
        return assetURL.contains("{BUCKET}/")
            ? assetURL.replace("{BUCKET}/", densityBucket + "/")
            : assetURL;
    }

}
