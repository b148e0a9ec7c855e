package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that shows a drawable in place of each "[img src=name/]" tag in its text, for example
 * "5 [img src=ic_tokens/] TO KEEP". The image is as tall as the given size (the text size by
 * default) and keeps its aspect ratio. A tag naming no drawable stays as text.
 */
public class TextViewWithImages extends AppCompatTextView {

    private static final Pattern IMAGE_TAG = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(getTextWithImages(getContext(), text, Math.round(getTextSize())), BufferType.SPANNABLE);
    }

    /**
     * Sets the text with each image tag drawn at the given height in pixels.
     */
    public void setText(CharSequence text, int imageSize) {
        super.setText(getTextWithImages(getContext(), text, imageSize), BufferType.SPANNABLE);
    }

    private static CharSequence getTextWithImages(Context context, CharSequence text, int imageSize) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Matcher matcher = IMAGE_TAG.matcher(text);
        if (!matcher.find()) {
            return text;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        do {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                int height = imageSize > 0 ? imageSize : drawable.getIntrinsicHeight();
                int width = drawable.getIntrinsicHeight() > 0
                        ? Math.round(height * (drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()))
                        : height;
                drawable.setBounds(0, 0, width, height);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (matcher.find());
        return spannable;
    }
}
