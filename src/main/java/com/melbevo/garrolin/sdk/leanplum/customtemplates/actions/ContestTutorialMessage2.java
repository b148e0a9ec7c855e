/*
 * Second contest tutorial step with the same spotlight and overlay setup as the first, but a tap
 * on the hole clicks a given view directly. setRect sizes the overlay from the rect and clickItem,
 * positions it after layout shifted by the spotlight's vertical offset, adds the pointer once the
 * click area is laid out, and on tap clicks clickItem and then dismisses. Any exception inside
 * setRect is logged and swallowed, which can leave the step only partly set up.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class ContestTutorialMessage2 extends GenericTutorialMessage
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.contest_tutorial_2, container, true);

		disableTouch = true;
		mainView = view;

		super.onCreateView(inflater, container, savedInstanceState);
		setCancelable(false);

		context = getActivity();

		constraintRoot = Utils.findById(view, R.id.contest_tutorial_layout_2);

		setupGenericSpotlight();
		constraintRoot.addView(genericSpotlightView);

		faceImage.bringToFront();
		bubbleImage.bringToFront();

		rectHolder = new RelativeLayout(getActivity());
		clickArea = new View(getActivity());

		rectHolder.addView(clickArea);
		constraintRoot.addView(rectHolder);

		return view;
	}

	public void setRect(Rect rect, View clickItem)
	{
		try
		{
			this.rect = rect;

			checkIfCutoutAndSpotlightReady();

			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rectHolder.getLayoutParams();
			params.height = clickItem.getHeight();
			params.width = this.rect.width();
			params.setMargins(this.rect.left, this.rect.top, 0, 0);

			// getView() must be non-null here, so this needs onCreateView to have returned; a null
			// lands in the catch below.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getView().getWidth(), getView().getHeight());
			clickArea.setLayoutParams(lp);

			if (rectHolder != null)
			{
				rectHolder.setLayoutParams(params);

				rectHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
				{
					@Override
					public void onGlobalLayout()
					{
						rectHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						// offset[1] is the vertical component of the spotlight's offset.
						int[] offset = genericSpotlightView.getOffset();

						rectHolder.setX(ContestTutorialMessage2.this.rect.left);
						// The holder is raised by the spotlight's vertical offset: rect.top 500
						// with offset[1] 75 puts it at y 425, while x uses rect.left unchanged.
						rectHolder.setY(ContestTutorialMessage2.this.rect.top - offset[1]);

						rectHolder.bringToFront();
					}
				});
			}

			clickArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					clickArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					// Unlike the first step, the pointer targets the rect itself and is added only
					// after the click area's first layout.
					addPointerToRect(ContestTutorialMessage2.this.rect, constraintRoot, 0.5F, 0.8F, 0, 0);
				}
			});

			clickArea.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The wrapped view gets a real click before the tutorial closes.
					clickItem.performClick();
					ContestTutorialMessage2.super.dismiss();
				}
			});
		}
		catch(Exception e)
		{
			JRGLog.d("ContestTutorialMessage2", String.format("Exception in setRect: %s", e.getMessage()));
		}
	}

	@Override
	protected void applyRect()
	{
		// Earlier cutouts are cleared and the rect is drawn with no readiness, null or empty
		// check, so genericSpotlightView and rect must already be set.
		genericSpotlightView.resetRecs();
		genericSpotlightView.addCutoutRect(rect);
		genericSpotlightView.drawRectangles();
	}
}
