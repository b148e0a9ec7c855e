package com.garrolin.scratch;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Runnable that forwards the captured views to the fragment's onStart lambda.
public final class _$$Lambda$ScratchGameRollUpVersionBDialogFragment$Xe_nTbC9F9ASGOpWr3ikjznjBe4 implements Runnable {
    /**
     * f$0 receives the call in run; f$1 to f$12 are passed to it in field order.
     */
    public final ScratchGameRollUpVersionBDialogFragment f$0;
    public final TextView f$1;
    public final TextView f$2;
    public final LinearLayout f$3;
    public final RelativeLayout f$4;
    public final LinearLayout f$5;
    public final LinearLayout f$6;
    public final TextView f$7;
    public final TextView f$8;
    public final RelativeLayout f$9;
    public final ImageView f$10;
    public final ImageView f$11;
    public final ImageView f$12;

    /**
     * Argument order must match the parameter order of the fragment's onStart lambda method.
     * Several arguments share a type, so a swapped pair would still compile but reach the wrong
     * views.
     */
    public _$$Lambda$ScratchGameRollUpVersionBDialogFragment$Xe_nTbC9F9ASGOpWr3ikjznjBe4(ScratchGameRollUpVersionBDialogFragment fragment,
            TextView textView1, TextView textView2, LinearLayout linearLayout1, RelativeLayout relativeLayout1,
            LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView3, TextView textView4,
            RelativeLayout relativeLayout2, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        this.f$0 = fragment;
        this.f$1 = textView1;
        this.f$2 = textView2;
        this.f$3 = linearLayout1;
        this.f$4 = relativeLayout1;
        this.f$5 = linearLayout2;
        this.f$6 = linearLayout3;
        this.f$7 = textView3;
        this.f$8 = textView4;
        this.f$9 = relativeLayout2;
        this.f$10 = imageView1;
        this.f$11 = imageView2;
        this.f$12 = imageView3;
    }

    @Override
    public final void run() {
        // Keeps strong references to the fragment and all twelve views for as long as this
        // Runnable is held.
        this.f$0._lambda$onStart$1$ScratchGameRollUpVersionBDialogFragment(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12);
    }
}
