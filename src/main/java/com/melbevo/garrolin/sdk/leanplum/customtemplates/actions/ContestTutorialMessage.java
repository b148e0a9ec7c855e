/*
 * Tutorial dialog that dims the screen with a spotlight, cuts a hole over one contest cell, points
 * at it and forwards a tap on that hole to the contest grid. onCreateView inflates the layout,
 * lets the base class set up, then adds the spotlight and an overlay holder containing a click
 * view; it must run before setRect, which uses those fields. setRect stores the rect, asks the
 * base whether the cutout can be drawn, places the pointer and overlay, and wires the click.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.RedeemContestsFragment;
import com.garrolin.scratch.lib.R;

public class ContestTutorialMessage extends GenericTutorialMessage
{
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate(R.layout.contest_tutorial_1, container, true);

		disableTouch = true;
		mainView = view;

		super.onCreateView(inflater, container, savedInstanceState);
		setCancelable(false);

		context = getActivity();

		constraintRoot = Utils.findById(view, R.id.contest_tutorial_layout_1);


		setupGenericSpotlight();
		// The spotlight is added first, so bringing faceImage and bubbleImage to front afterwards
		// keeps them above it in their parent.
		constraintRoot.addView(genericSpotlightView);

		faceImage.bringToFront();
		bubbleImage.bringToFront();

		rectHolder = new RelativeLayout(getActivity());
		clickArea = new View(getActivity());

		rectHolder.addView(clickArea);
		constraintRoot.addView(rectHolder);

		return view;
	}

	public void setRect(Rect rect, View contestCell, GridView myContestList, int index, RedeemContestsFragment fragment, int position)
	{
		this.rect = rect;

		checkIfCutoutAndSpotlightReady();

		// The pointer target is a same-size rect directly right of the cell: a cell rect of
		// (100,200,300,260) gives (300,200,500,260).
		Rect pointArea = new Rect(this.rect.right, this.rect.top, this.rect.right+this.rect.width(), this.rect.bottom);
		addPointerToRect(pointArea, constraintRoot, 0.3F, 0.4F, 180F, -90F);

		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rectHolder.getLayoutParams();
		// The height comes from contestCell, not from rect, while the width and margins come from rect.
		params.height = contestCell.getHeight();
		params.width = this.rect.width();
		params.setMargins(this.rect.left, this.rect.top, 0, 0);
		if (rectHolder != null)
		{
			rectHolder.setLayoutParams(params);

			rectHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					rectHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					// Position is applied after the first layout pass, and the listener removes
					// itself so this runs only once.
					rectHolder.setX(ContestTutorialMessage.this.rect.left);
					rectHolder.setY(ContestTutorialMessage.this.rect.top);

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
			}
		});

		clickArea.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Simulates selecting the cell: the adapter builds a fresh view for position, and
				// position is passed as both position and id.
				myContestList.performItemClick(
						myContestList.getAdapter().getView(position, null, null),
						position,
						position
				);

				// Dismiss
				ContestTutorialMessage.super.dismiss();
			}
		});
	}

	@Override
	protected void applyRect()
	{
		// Draws the cutout only when the spotlight exists, has finished layout and the rect is
		// non-empty; otherwise this call does nothing.
		if (null != genericSpotlightView && spotlightViewLayoutReady)
		{
			if (rect != null && !rect.isEmpty())
			{
				genericSpotlightView.addCutoutRect(rect);
				genericSpotlightView.drawRectangles();
			}
		}
	}
}
