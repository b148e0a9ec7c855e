/*
 * Row view for one winner. The constructor inflates winner_item into this layout, and an inner
 * holder looks up the child views once and fills them from a WinnersEntity on each setData call.
 * Null fields are skipped, so their views keep their earlier content. The avatar loads through
 * GlideUtils with a circle crop, or the local profile icon is shown when there is no image source.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;

/**
 *		WinnerItem view that contains the data to be paired with the WinnerEntity room table/entity data.
 */
public class  WinnerItemView extends ConstraintLayout {

	private WinnersItemViewHolder holder;

	public WinnerItemView(Context context) {
		super(context);
		init(context);
	}

	public WinnerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WinnerItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// With attachToRoot set to true the inflated children join this layout and inflate returns
		// this layout, so the holder searches this view's own children.
		View view = LayoutInflater.from(context).inflate(R.layout.winner_item, this, true);
		holder = new WinnersItemViewHolder(view, context);
	}

	public void setData(WinnersEntity data) {
		// Every constructor runs init, so holder is set before any call to this method.
		holder.setData(data);
	}

	class WinnersItemViewHolder {
		private View itemView;
		private ImageView winnerImageView;
		private CustomAppCompatTextView winningsAmountTextView;
		private CustomAppCompatTextView winnerAddressTextView;
		private ImageView locationSign;
		private CustomAppCompatTextView winnerNameTextView;
		private Context context;

		public WinnersItemViewHolder(View itemView, Context context) {
			this.itemView = itemView;
			this.context = context;
			initViews();
		}

		private void initViews() {
			winnerImageView = itemView.findViewById(R.id.thumb_ic);
			winningsAmountTextView = itemView.findViewById(R.id.winner_winnings_amount);
			winnerNameTextView = itemView.findViewById(R.id.winner_name);
			winnerAddressTextView = itemView.findViewById(R.id.winner_address);
			locationSign = itemView.findViewById(R.id.winner_location);
		}

		/**
		 *	Pair up the data to the the Room table (WinnersEntity)
		 */
		public void setData(final WinnersEntity data) {
			// A null entity leaves every child view as it was.
			if (data != null) {
				if (data.getFirstNameLastName() != null) {
					winnerNameTextView.setText(data.getFirstNameLastName());
				}

				if (data.getCityState() != null) {
					winnerAddressTextView.setText(data.getCityState());
				}

				if (data.getLine2() != null) {
					// ".00" is appended to the text as given, so line2 "$500" shows "$500.00".
					winningsAmountTextView.setText(data.getLine2() + ".00");
				}
				locationSign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.location_icon));

				// A missing source or the literal "default.png" falls through to the bundled
				// profile icon with no network load.
				if (data.getImgSrc() != null && !data.getImgSrc().equals("default.png")) {
					// Before the first layout pass the measured width and height are 0, and these
					// values are passed to GlideUtils as they are.
					GlideUtils.loadImageWithCircleCropTransformWithPlaceholder(
							context,
							data.getImgSrc(),
							R.drawable.profile_icon,
							winnerImageView,
							winnerImageView.getMeasuredWidth(),
							winnerImageView.getMeasuredHeight(),
							GlideUtils.getImageLoadingFailedEventMetaData(WinnerItemView.class.getSimpleName(), null)
					);
				} else {
					winnerImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_icon));
				}
			}
		}
	}
}
