/*
 * Feeds the prize wheel list 96 rows by cycling through the placements, with rows 6 and 93 kept as
 * free spin slots that have no placement. getPlacement maps a row to placements[row mod size] and
 * is shared by getView and by the two search methods, which turn a winning sort order into a row,
 * searching up from row 9 or down from row 90. getView binds the award text, a colour by award
 * type and an image loaded with Picasso, then fades the row in. The static wrappers log each
 * Picasso call, skip it when the SDK check reports it disabled, and time it.
 */
package com.evbevik.prizewheel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse.Placement;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class PrizeWheelAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflater;
	/**
	 * Starts as an empty list so getView works before setPlacements is called; setPlacements
	 * replaces it and refreshes the rows.
	 */
	private List<Placement> placements;
	private Context context;

	public PrizeWheelAdapter(Context context)
	{
		this.context = context;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		placements = new ArrayList<PrizeWheelPresentationResponse.Placement>();
	}

	public void setPlacements(List<Placement> placements) {
		this.placements = placements;
		notifyDataSetChanged();
	}

	/**
	 * 90 cycled rows plus 6 extra make getCount return 96, so row 93 exists for the bottom free
	 * spin slot.
	 */
	public static final int NUM_ELEMENTS = 90;
	public static final int NUM_OVERSHOOT_ELEMENTS = 6;
	// Positions of the two free spin slots, which have no placement.
	public static final int FREE_SPIN_TOP = 6;
	public static final int FREE_SPIN_BOTTOM = 93;

	/**
	 * Searches upward from index 9 for the placement with the given sort order.
	 * @param winningItem The sort_order of the winning element.
	 * @return The index of the winning item.
	 */
	public int indexOfWinningItem(String winningItem)
	{
		// With 12 placements and the target at placement index 3, rows 9, 10 and 11 map to 9, 10
		// and 11, row 12 wraps to 0, and row 15 maps to 3 and is returned.
		for(int possibleItemIndex = 9;;possibleItemIndex++)
		{
			Placement possibleItem = getPlacement(possibleItemIndex);

			if(possibleItem == null)
				continue;

			if(possibleItem.getSort_Order().equals(winningItem))
				return possibleItemIndex;
		}
	}

	/**
	 * Searches downward from NUM_ELEMENTS for the placement with the given sort order;
	 * an empty sort order means the bottom free spin slot.
	 */
	public int indexOfSomethingEqualToTheWinningItem(String winningItem)
	{
		if(TextUtils.isEmpty(winningItem))
			return FREE_SPIN_BOTTOM;
		// With 12 placements and the target at placement index 3, row 90 maps to 6 and counting
		// down returns row 87, near the end of the wheel rather than the start.
		for(int possibleItemIndex = NUM_ELEMENTS;;possibleItemIndex--)
		{
			Placement possibleItem = getPlacement(possibleItemIndex);

			if(possibleItem == null)
				continue;

			if(possibleItem.getSort_Order().equals(winningItem))
				return possibleItemIndex;
		}
	}

	private PrizeWheelPresentationResponse.Placement getPlacement(int possibleItemIndex)
	{
		// Rows 6 and 93 yield null and any other row wraps by modulo, so with 12 placements row 30
		// gives placement 6; there must be at least one placement, since a size of 0 would divide
		// by zero.
		return possibleItemIndex != FREE_SPIN_TOP && possibleItemIndex != FREE_SPIN_BOTTOM
				? placements.get(possibleItemIndex % placements.size())
				: null;
	}

	@Override
	public int getCount()
	{
		return NUM_ELEMENTS + NUM_OVERSHOOT_ELEMENTS;
	}

	@Override
	public Object getItem(int position)
	{
		// Uses the same mapping as getPlacement, returning null for the two free spin rows.
		return position != FREE_SPIN_TOP && position != FREE_SPIN_BOTTOM ? placements.get(position % placements.size()) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return -1;
	}

	class ViewHolder
	{
		ImageView imageView;
		TextView textView;
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;

		if (convertView == null)
		{
			convertView = layoutInflater.inflate(R.layout.prizewheel_reward_item, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.tvAward);

			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder) convertView.getTag();
		
		// Text, image and background are cleared first because a recycled row still holds the
		// previous row's content.
		viewHolder.textView.setText("");
		viewHolder.imageView.setImageDrawable(null);
		viewHolder.imageView.setBackgroundResource(0);

		// The size check keeps getPlacement from taking a modulo by zero; with no placements every
		// row stays blank.
		if (placements.size() > 0)
		{
			Placement p = getPlacement(position);
			if(p != null)
			{
				// The label joins award type and value with a hyphen, so type C with value 50
				// reads C-50.
				viewHolder.textView.setText(p.getAwardType() + "-" + p.getAwardValue());

				// Types R, T and C each set their own background colour; any other type keeps the
				// cleared background.
				if(p.getAwardType().equals("R"))
					viewHolder.imageView.setBackgroundColor(Color.parseColor("#6c3a62"));
				else if(p.getAwardType().equals("T"))
					viewHolder.imageView.setBackgroundColor(Color.parseColor("#ffd400"));
				else if(p.getAwardType().equals("C"))
					viewHolder.imageView.setBackgroundColor(Color.parseColor("#118623"));

				// The image path is a fixed base plus the placement's Img_Src; when Picasso is
				// reported disabled the wrappers skip the load, and the row shows only text and
				// colour.
				safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(
						safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(
								safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(context),
								"http://cdn.wheel-assets.example/images/" + p.getImg_Src()),
						viewHolder.imageView);
			}
			else
			{
				// Free spin rows show the bundled free spin drawable instead.
				safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(
						safedk_Picasso_load_6cf3b429a5cf4702576514607c63cad6(
								safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(context),
								R.drawable.prizewheel_free_spin),
						viewHolder.imageView);
			}
		}

		// Each bind fades the row from transparent to opaque over 150 ms, starting 15 ms late with
		// a bounce interpolator; since this runs on every getView, scrolling back to a row replays
		// it.
		Animation itemAnimation = new AlphaAnimation(0.f, 1.f);
		itemAnimation.setDuration(150);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setInterpolator(new BounceInterpolator());
		animationSet.addAnimation(itemAnimation);
		animationSet.setStartOffset(15);

		convertView.startAnimation(animationSet);

		return convertView;
	}

	/**
	 * Logs the call and returns null when the Picasso SDK is reported disabled; otherwise it times
	 * picasso.load for a drawable resource id.
	 */
	public static RequestCreator safedk_Picasso_load_6cf3b429a5cf4702576514607c63cad6(Picasso picasso, int resourceId)
	{
		Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->load(I)Lcom/squareup/picasso/RequestCreator;");
		if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
			return null;
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.squareup.picasso",
				"Lcom/squareup/picasso/Picasso;->load(I)Lcom/squareup/picasso/RequestCreator;");
		RequestCreator creator = picasso.load(resourceId);
		instance.stopMeasure("Lcom/squareup/picasso/Picasso;->load(I)Lcom/squareup/picasso/RequestCreator;");
		return creator;
	}

	/**
	 * Works like the resource variant but loads a path string.
	 */
	public static RequestCreator safedk_Picasso_load_d97368331abef2da89bcfffedb5e1ffb(Picasso picasso, String path)
	{
		Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
		if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
			return null;
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.squareup.picasso",
				"Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
		RequestCreator creator = picasso.load(path);
		instance.stopMeasure("Lcom/squareup/picasso/Picasso;->load(Ljava/lang/String;)Lcom/squareup/picasso/RequestCreator;");
		return creator;
	}

	/**
	 * Returns null when the SDK is disabled, and otherwise the Picasso instance for this context,
	 * timed the same way.
	 */
	public static Picasso safedk_Picasso_with_97e8d72af8512545b83807c076a01e2b(Context context)
	{
		Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
		if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
			return null;
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.squareup.picasso",
				"Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
		Picasso picasso = Picasso.with(context);
		instance.stopMeasure("Lcom/squareup/picasso/Picasso;->with(Landroid/content/Context;)Lcom/squareup/picasso/Picasso;");
		return picasso;
	}

	/**
	 * Does nothing when the SDK is disabled; otherwise it times into, which starts loading the
	 * image into the view.
	 */
	public static void safedk_RequestCreator_into_ef23ca8aef0e439a131dc071977dd675(RequestCreator requestCreator, ImageView imageView)
	{
		Logger.d("Picasso|SafeDK: Call> Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
		if (!DexBridge.isSDKEnabled("com.squareup.picasso"))
			return;
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.squareup.picasso",
				"Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
		requestCreator.into(imageView);
		instance.stopMeasure("Lcom/squareup/picasso/RequestCreator;->into(Landroid/widget/ImageView;)V");
	}
}
