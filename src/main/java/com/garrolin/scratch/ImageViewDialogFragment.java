/*
 * Shows a single image in a dialog, taken either from a drawable resource or loaded from a URL,
 * and reports views, taps and cancels to a listener. The listener comes from newInstance or, when
 * the host context implements the interface, from onAttach. A set resource takes priority;
 * otherwise a successful URL load reports onImageView and a failed one dismisses the dialog. Both
 * sources are saved and restored across recreation.
 */
package com.garrolin.scratch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class ImageViewDialogFragment extends GarrolinBaseDialogFragment implements DialogInterface.OnCancelListener, View.OnClickListener {
    private static final String TAG = ImageViewDialogFragment.class.getSimpleName();

    private OnImageDialogFragmentListener mListener;
    private String mImageUrl;
    /**
     * Boxed so that null means no resource was given and the URL is used instead.
     */
    private Integer mImageResource;

    /**
     * Resource-based dialog; the URL stays null, so listener callbacks receive a null URL.
     */
    public static ImageViewDialogFragment newInstance(int imageResource, OnImageDialogFragmentListener listener) {
        ImageViewDialogFragment fragment = new ImageViewDialogFragment();
        fragment.setListener(listener);
        fragment.setImageResource(imageResource);
        return fragment;
    }

    public static ImageViewDialogFragment newInstance(String imageUrl, OnImageDialogFragmentListener listener) {
        ImageViewDialogFragment fragment = new ImageViewDialogFragment();
        fragment.setListener(listener);
        fragment.setImageUrl(imageUrl);
        return fragment;
    }

    public interface OnImageDialogFragmentListener {
        void onCancelClick(final ImageViewDialogFragment dialog, final String imageUrl);
        void onImageClick(final ImageViewDialogFragment dialog, final String imageUrl);
        void onImageView(final ImageViewDialogFragment dialog, final String imageUrl);
    }

    private void setListener(OnImageDialogFragmentListener listener) {
        mListener = listener;
    }

    private void setImageResource(int imageResource) {
        mImageResource = imageResource;
    }

    private void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Use the context as the listener if it implements our interface.
        if (context instanceof OnImageDialogFragmentListener) {
            // The host context replaces any listener passed to newInstance.
            mListener = (OnImageDialogFragmentListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        JRGLog.d(TAG, "onCreateDialog");
        // The URL and, when set, mImageResource are restored after recreation.
        if (savedInstanceState != null) {
            // Falls back to the current value when the key is absent.
            mImageUrl = savedInstanceState.getString("mImageUrl", mImageUrl);
            // Restored only when it was saved, which keeps mImageResource null for URL dialogs so
            // the URL path is taken.
            if (savedInstanceState.containsKey("mImageResource")) {
                mImageResource = savedInstanceState.getInt("mImageResource");
            }
        }
        final LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        final Dialog dialog;
        final View dialogLayout = inflater.inflate(R.layout.image_view_dialog_fragment, null);
        final ImageView ivImageUrl = (ImageView) dialogLayout.findViewById(R.id.iv_image_url);
        // A resource is shown directly and never triggers onImageView.
        if (mImageResource != null) {
            ivImageUrl.setImageResource(mImageResource);
        } else {
            GlideUtils.loadImage(
                    GlideUtils.getRequestManager(getContext()),
                    mImageUrl,
                    ivImageUrl,
                    GlideUtils.getImageLoadingFailedEventMetaData(ImageViewDialogFragment.class.getSimpleName(), null),
                    new GlideUtils.GlideCallback() {
                        @Override
                        public void onSuccess() {
                            if (mListener != null) {
                                // Reported only after the image has actually loaded.
                                mListener.onImageView(ImageViewDialogFragment.this, mImageUrl);
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed load closes the dialog rather than leaving an empty frame.
                            dismiss();
                        }
                    });
        }
        ivImageUrl.setOnClickListener(this);
        // Built as a plain Dialog with this fragment's style and no title bar, rather than through
        // a builder.
        dialog = new Dialog(getLifecycleActivity(), R.style.image_view_dialog_fragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogLayout);
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("mImageUrl", mImageUrl);
        // Skipped when null, so onCreateDialog's containsKey check keeps the URL path after
        // recreation.
        if (mImageResource != null) {
            outState.putInt("mImageResource", mImageResource);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * This method will be invoked when the dialog is canceled.
     * @param dialog The dialog that was canceled will be passed into the method.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        // Reports the cancel with whatever URL is held, which is null for resource dialogs.
        if (mListener != null) {
            mListener.onCancelClick(this, mImageUrl);
        }
    }

    @Override
    public void onClick(final View v) {
        // Only the image view is registered with this listener, and the id check keeps any other
        // view from triggering the callback.
        if (v.getId() == R.id.iv_image_url) {
            if (mListener != null) {
                mListener.onImageClick(this, mImageUrl);
            }
        }
    }
}
