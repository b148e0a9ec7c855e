/*
 * Holds a dialog fragment and twelve views, and when run hands those views back to one method of
 * that fragment. Nothing is read or changed here beyond passing the references on, so the order in
 * which the constructor takes its arguments must match the order in which run passes them.
 */
package com.garrolin.scratch;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Runnable that forwards the captured views to the fragment's onStart lambda.
public final class ScratchGameRollUpShowFinalValuesRunnable implements Runnable {
    /**
     * fragment receives the call in run; the views are passed to it in field order.
     */
    public final ScratchGameRollUpVersionBDialogFragment fragment;
    /**
     * None of these views is checked for null here; whatever the constructor received is passed on
     * unchanged.
     */
    public final TextView rollupModalStaticText;
    public final TextView rollupModalDynamicText;
    public final LinearLayout rollupModalContent;
    public final RelativeLayout bonusIconHolder;
    public final LinearLayout sideModal;
    public final LinearLayout rollupModal;
    public final TextView rollupModalDescriptionText;
    public final TextView plusSign;
    public final RelativeLayout winIconHolder;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    /**
     * Parameters map to fields by position: textView1 becomes rollupModalStaticText, linearLayout3
     * becomes rollupModal, and imageView1 to imageView3 become image1 to image3. Swapping two
     * arguments of the same type still compiles but passes the wrong view along.
     */
    public ScratchGameRollUpShowFinalValuesRunnable(ScratchGameRollUpVersionBDialogFragment fragment,
            TextView textView1, TextView textView2, LinearLayout linearLayout1, RelativeLayout relativeLayout1,
            LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView3, TextView textView4,
            RelativeLayout relativeLayout2, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        this.fragment = fragment;
        this.rollupModalStaticText = textView1;
        this.rollupModalDynamicText = textView2;
        this.rollupModalContent = linearLayout1;
        this.bonusIconHolder = relativeLayout1;
        this.sideModal = linearLayout2;
        this.rollupModal = linearLayout3;
        this.rollupModalDescriptionText = textView3;
        this.plusSign = textView4;
        this.winIconHolder = relativeLayout2;
        this.image1 = imageView1;
        this.image2 = imageView2;
        this.image3 = imageView3;
    }

    @Override
    public final void run() {
        // Every field is final, so each run passes the same views fixed at construction; running
        // it more than once repeats the call.
        this.fragment._lambda$onStart$1$ScratchGameRollUpVersionBDialogFragment(this.rollupModalStaticText, this.rollupModalDynamicText, this.rollupModalContent, this.bonusIconHolder, this.sideModal, this.rollupModal, this.rollupModalDescriptionText, this.plusSign, this.winIconHolder, this.image1, this.image2, this.image3);
    }
}
