/*
 * Pager adapter that shows one image per page, taken from either a list of image URLs or a
 * TypedArray of drawable resources, whichever constructor was used. URL pages load through
 * GlideUtils and stretch to fill the view. Resource pages are decoded downsampled and captioned
 * "Instructions n". Each page is the inflated howtoplay_page view itself, which instantiateItem
 * adds to the container and destroyItem removes.
 */
package com.garrolin.scratch.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;

import java.util.List;

public class ImageListPagerAdapter extends PagerAdapter {
  private Context ctx;

  /**
   * Set only by the list constructor; data is set only by the other one. getCount chooses the
   * source by data being null, and instantiateItem by this list being non-empty.
   */
  private List<String> sliderImageURLs;
  private final TypedArray data;
  private final LayoutInflater inflater;
  /**
   * Attached to each page's image as the page is created, so assign it before pages are built;
   * existing pages keep what they had.
   */
  public View.OnClickListener onClickListener;

  public ImageListPagerAdapter(final Context context, final TypedArray data) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.data = data;
    this.sliderImageURLs = null;
	  this.ctx = context;
  }

  public ImageListPagerAdapter(final Context context, final List<String> sliderImageUrls) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.sliderImageURLs = sliderImageUrls;
    data = null;
	  this.ctx = context;
  }

  @Override
  public int getCount() {
    if (data == null) {
      return sliderImageURLs.size();
    } else {
      return data.length();
    }
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(final ViewGroup container, int position) {
    View view = inflater.inflate(R.layout.howtoplay_page, container, false);

    ImageView image = (ImageView) view.findViewById(R.id.image);

    if (!EmptyUtils.isListEmpty(sliderImageURLs)) {
      // The modulo keeps the index in range, e.g. position 5 with 3 URLs gives 2.
      position = position % sliderImageURLs.size();

      // android.resource URIs go through loadImageFromURI, and any other string is treated as a
      // remote URL.
      if (sliderImageURLs.get(position).contains("android.resource")) {

        GlideUtils.loadImageFromURI(
            GlideUtils.getRequestManager(ctx),
            sliderImageURLs.get(position),
            image,
            GlideUtils.getImageLoadingFailedEventMetaData(ImageListPagerAdapter.class.getSimpleName(), null),
            null);

      } else {
        GlideUtils
            .loadImage(
                GlideUtils.getRequestManager(ctx),
                sliderImageURLs.get(position),
                ((ImageView) view.findViewById(R.id.image)),
                GlideUtils.getImageLoadingFailedEventMetaData(ImageListPagerAdapter.class.getSimpleName(), null));
      }

      ((ImageView) view.findViewById(R.id.image)).setScaleType(ImageView.ScaleType.FIT_XY);

      if (onClickListener != null) {
        image.setOnClickListener(onClickListener);
      }

    } else {
      position = position % data.length();
      int resourceId = data.getResourceId(position, -1);

      Bitmap bitmap = decodeSampledBitmapFromResource(ctx.getResources(), resourceId, 400, 400); // downsample the how to play images
      ((ImageView) view.findViewById(R.id.image)).setImageBitmap(bitmap);
      ((TextView) view.findViewById(R.id.text)).setText("Instructions " + (position + 1));

      if (onClickListener != null) {
        ((ImageView) view.findViewById(R.id.image)).setOnClickListener(onClickListener);
      }
    }

    container.addView(view);

    return view;
  }

  /**
   * Returns a power of two that keeps the decoded image larger than requested in both dimensions.
   * Example: 1600 wide by 1200 high against 400 by 400 halves to 800 by 600. Both exceed 400, so
   * the sample becomes 2. Then 400 by 300 fails the test and 2 is returned, which decodes to 800
   * by 600.
   */
  public int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth,
      final int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {

      // Half of the raw height and width
      final int heightRatio = height / 2;
      final int widthRatio = width / 2;

      // Double inSampleSize while both halved dimensions, divided by it,
      // stay larger than the requested height and width.
      while ((heightRatio / inSampleSize) > reqHeight
          && (widthRatio / inSampleSize) > reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  public Bitmap decodeSampledBitmapFromResource(final Resources res, final int resId,
      final int reqWidth, final int reqHeight) {

    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, resId, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    // BitmapFactory divides each side by inSampleSize, so a value of 2 holds about a quarter of
    // the pixels.
    return BitmapFactory.decodeResource(res, resId, options);
  }

  @Override
  public int getItemPosition(final Object object) {
    // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(final View view, final Object object) {
    // instantiateItem returns the page view itself, so identity comparison matches a page to its
    // key.
    return view == object;
  }
}
