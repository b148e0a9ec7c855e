/*
 * Gives funnel step activities a helper that paints a step's background onto an ImageView.
 * setBackground applies the content's colour only when it is non-empty and passes
 * Utils.isValidColor, formatting it before Color.parseColor. It then separately loads the image
 * URL when one is present. A step can therefore get a colour, an image, both or neither, and
 * nothing is cleared when both are empty.
 */
package com.garrolin.scratch;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.steps.contents.BaseFunnelContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;

public class BaseFunnelActivity extends GarrolinOpStepActivity
{
    private final String TAG = BaseFunnelActivity.class.getSimpleName();

    protected void setBackground(ImageView backgroundImage, BaseFunnelContent stepContent) {
        if (!TextUtils.isEmpty(stepContent.getBackgroundColor()) && Utils.isValidColor(stepContent.getBackgroundColor())) {
            backgroundImage.setBackgroundColor(Color.parseColor(Utils.formatColor(stepContent.getBackgroundColor())));
        }

        if (!TextUtils.isEmpty(stepContent.getBackgroundImageUrl())) {
            GlideUtils.loadImage(GlideUtils.getRequestManager(BaseFunnelActivity.this), stepContent.getBackgroundImageUrl(), backgroundImage, GlideUtils.getImageLoadingFailedEventMetaData(BaseFunnelActivity.class.getSimpleName(), null));
        }
    }
}
