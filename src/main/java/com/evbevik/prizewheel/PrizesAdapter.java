/*
 * Supplies grid cells that each show one prize placement's image, loaded through Picasso. The host
 * builds it with the placement list and calls setItemHeight before attaching it. getView then
 * sizes every fresh or recycled cell to that height and starts the image load. The load goes
 * through three static wrappers, for with, load and into. Each wrapper logs the call, skips the
 * work when DexBridge reports the Picasso SDK disabled, and otherwise times the call with
 * StartTimeStats.
 */
package com.evbevik.prizewheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Backed directly by the list reference passed to the constructor, so changes to that list show up
 * in getCount and getView.
 */
public class PrizesAdapter extends BaseAdapter {
  private static final int MIN_TILES = 12;

  private Context context;
  private LayoutInflater inflater;
  private List<PrizeWheelPresentationResponse.Placement> placements;
  /**
   * Row height in pixels applied to every cell; it stays 0 until setItemHeight is called, so it
   * must be set before the adapter is attached.
   */
  private int itemHeight;

  class ViewHolder {
    ImageView imageView;
  }

  public PrizesAdapter(Context context, List<PrizeWheelPresentationResponse.Placement> placements) {
    super();
    this.context = context;
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.placements = placements;
  }

  /**
   * Only affects views produced by later getView calls; cells already bound keep their old height
   * until they are rebound.
   */
  public void setItemHeight(int height) {
    itemHeight = height;
  }

  @Override
  public int getCount() {
    return placements.size();
  }

  @Override
  public Object getItem(int i) {
    return placements.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Every position reports the same id, -1, so ids cannot tell items apart.
    return -1;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;

    // A null convertView means there is no recycled cell to reuse. The inflated layout root itself
    // is cast to ImageView, so the layout's root must be an ImageView.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.prizewheel_prizes_item, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.imageView = (ImageView) convertView;
      convertView.setTag(viewHolder);
    } else {
      // Recycled cells carry the ViewHolder that was stored in their tag when they were first
      // inflated.
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // explicitly define the layout of each prize
    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView
        .LayoutParams.MATCH_PARENT, itemHeight));

    final PrizeWheelPresentationResponse.Placement placement = placements.get(position);

      // The calls run inside out: with gets the Picasso instance, load builds a request for the
      // placement's image name appended to the fixed image base, and into binds that request to
      // the cell. When the SDK is disabled, with and load return null without touching their
      // arguments, and into returns before using the creator, so no image is loaded and no null is
      // dereferenced.
      safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(
          safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(
              safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(context),
              "http://cdn.wheelhost.example/images/" + placement.getImg_Src()),
          viewHolder.imageView);

      return convertView;
  }

  // measured wrapper around Picasso.load; returns null when the SDK is disabled
  public static RequestCreator safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(Picasso picasso, String path) {
    // The log is written before the enabled check, so it is recorded even when the call is
    // skipped.
    Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
    if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
      return null;
    }
    // Timing brackets only the library call, and stopMeasure is given the same signature string
    // that was passed to startMeasure.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.squareup.picasso",
        "Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
    RequestCreator creator = picasso.load(path);
    stats.stopMeasure("Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
    return creator;
  }

  // measured wrapper around Picasso.with; returns null when the SDK is disabled
  public static Picasso safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(Context context) {
    Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
    if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.squareup.picasso",
        "Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
    // Same log, check and timing pattern as the load wrapper, here around Picasso.with.
    Picasso picasso = Picasso.with(context);
    stats.stopMeasure("Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
    return picasso;
  }

  // measured wrapper around RequestCreator.into; does nothing when the SDK is disabled
  public static void safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(RequestCreator creator, ImageView target) {
    Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
    if (!DexBridge.isSDKEnabled("com.squareup.picasso")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.squareup.picasso",
        "Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
    // Performs the actual load into the target view; the wrapper returns nothing.
    creator.into(target);
    stats.stopMeasure("Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
  }
}
