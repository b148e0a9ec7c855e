/*
 * Base for full-screen tutorial dialogs that show a face image, a speech bubble and an HTML
 * message, popping them in one after another, with optional spotlight cut-outs and an animated
 * pointer over a target rectangle. onCreateView looks up the face, bubble and message views in
 * mainView, so a subclass has to set that view before it runs. The end of the face animation
 * starts the bubble or message animation. onStart turns the dialog window into a transparent
 * full-screen overlay whose touch handler sends taps through the spotlight view or dismisses. The
 * spotlight setup methods and checkIfCutoutAndSpotlightReady share spotlightViewLayoutReady and
 * rect, so applyRect waits until both the spotlight layout and a non-empty rect exist.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.ui.GenericSpotlightView;
import com.melbevo.garrolin.core.core.ui.MultitypeSpotlightView;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public abstract class GenericTutorialMessage extends TutorialBaseFragment {

    /**
     * When true, a touch that hits no spotlight still dismisses the dialog; when false, such
     * touches leave it open while spotlights exist.
     */
    public boolean overRideMultiSpotlight = true;
    /**
     * Only read when there are no spotlights: true keeps the dialog open on taps, but the touch is
     * still consumed.
     */
    public boolean disableTouch = false;

    /**
     * Created by whichever of setupGenericSpotlight or setupMultitypeSpotlight runs first; null
     * until then.
     */
    protected GenericSpotlightView genericSpotlightView;

    /**
     * Set after the spotlight view's first global layout has resized it; one of the two conditions
     * checkIfCutoutAndSpotlightReady waits for.
     */
    protected boolean spotlightViewLayoutReady;
    /**
     * Target area for applyRect; it is applied only when non-null and non-empty.
     */
    protected Rect rect;
    protected Context context;
    protected RelativeLayout rectHolder;
    protected View mainView;
    protected ImageView finger;
    protected View clickArea;

    /**
     * The true flag makes the lookup follow resource references to the final value.
     */
    public float getFloatResourceValueFromValuesFile(int resourcesFloatId) {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(resourcesFloatId, typedValue, true);
        return typedValue.getFloat();
    }

    // start generic variables
    protected ImageView faceImage;
    protected ImageView bubbleImage;
    protected TextView messageText;
    /**
     * Fractions of the face image's width and height subtracted from its position when aligning
     * the bubble and message, e.g. factor 0.5 with a 200 px wide face at x 100 gives x 0. They
     * stay 0 unless a subclass sets them, which puts views at the face's own coordinates.
     */
    protected float xOffsetScaleFactor, yOffsetScaleFactor;
    //end generic variables

    protected int popIn1AnimId = R.anim.pop_in_tutorial_image_overshoot;
    /**
     * Both pop-ins default to the same overshoot animation; a subclass can change either id before
     * onCreateView loads them.
     */
    protected int popIn2AnimId = R.anim.pop_in_tutorial_image_overshoot;
    protected RelativeLayout root;
    protected ConstraintLayout constraintRoot;

    /**
     * Start delay set on each pop-in animation just before it starts.
     */
    protected long defaultStartOffset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null bundle throws here, outside the try below. Face and bubble arrive as encoded
        // image bytes, and the message as HTML that defaults to empty.
        Bundle bundle = getArguments();
        final byte[] faceBmp = bundle.getByteArray("face");
        final byte[] bubbleBmp = bundle.getByteArray("bubble");
        final String message = bundle.getString("message", "");

        // dismiss after a timeout so users don't get stuck on a tutorial
        new Handler().postDelayed(() -> {
            // The delay is read from a Leanplum variable and used in milliseconds. dismiss can
            // fail once the dialog is gone, so errors are only logged.
            try {
                dismiss();
            } catch (Exception e) {
                ThrowableUtils.logThrowable(e, getClass().getSimpleName(), "Tutorial Timeout Error");
            }
        }, LeanplumVariables.FE_MODULAR_ONBOARDING_TIMEOUT.value().intValue());

        try {
            // If mainView is null these lookups throw, and the rest of this block is skipped and
            // logged, so no content or animation is set up.
            faceImage = mainView.findViewById(R.id.face);
            bubbleImage = mainView.findViewById(R.id.bubble);
            messageText = mainView.findViewById(R.id.tvMessage);

            // Each missing view or missing byte array is skipped on its own, so a layout may leave
            // out any of the three parts.
            if (faceImage != null && faceBmp != null) faceImage.setImageBitmap(BitmapFactory.decodeByteArray(faceBmp, 0, faceBmp.length));
            if (bubbleImage != null && bubbleBmp != null) bubbleImage.setImageBitmap(BitmapFactory.decodeByteArray(bubbleBmp, 0, bubbleBmp.length));
            if (messageText != null) messageText.setText(Html.fromHtml(message));

            //hide views until the pop-in animation shows them
            if (faceImage != null) faceImage.setVisibility(View.INVISIBLE);
            if(bubbleImage != null) bubbleImage.setVisibility(View.INVISIBLE);
            if(messageText != null) messageText.setVisibility(View.INVISIBLE);

            // Both animations are loaded even when their views are absent, because the listener
            // below uses popIn2 either way.
            final Animation popIn1 = AnimationUtils.loadAnimation(getContext(), popIn1AnimId);
            final Animation popIn2 = AnimationUtils.loadAnimation(getContext(), popIn2AnimId);

            final Animation.AnimationListener popIn1Listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (faceImage != null) faceImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bubble appears only when non-empty image bytes were supplied; an empty
                    // array leaves it invisible.
                    if (bubbleImage != null)
                        if (bubbleBmp != null)
                            if (bubbleBmp.length > 0) {
                                bubbleImage.setVisibility(View.VISIBLE);
                                // popIn2 is one shared animation object, and hasStarted keeps it
                                // from being started again once it has begun running.
                                if (!popIn2.hasStarted()) {
                                    popIn2.setStartOffset(defaultStartOffset);
                                    bubbleImage.startAnimation(popIn2);
                                }

                            }

                    // An empty message leaves the text view invisible.
                    if (messageText != null)
                        if (message != null)
                            if (message.length() > 0) {
                                messageText.setVisibility(View.VISIBLE);
                                if (!popIn2.hasStarted())
                                {
                                    popIn2.setStartOffset(defaultStartOffset);
                                    messageText.startAnimation(popIn2);
                                }
                            }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            popIn1.setAnimationListener(popIn1Listener);
            // With no face image, the end callback is called directly, so the bubble and message
            // still appear without waiting for a face animation.
            if(faceImage != null)
            {
                popIn1.setStartOffset(defaultStartOffset);
                faceImage.startAnimation(popIn1);
            }
            else
            {
                popIn1Listener.onAnimationEnd(popIn1);
            }

        } catch (Exception e) {
            ThrowableUtils.logThrowable(e, getClass().getSimpleName(), "Expecting main view to be set in child tutorial class");
        }

        // Returns the base class's view, not mainView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // A dim amount of zero with FLAG_DIM_BEHIND leaves the content behind fully visible
            // while the window fills the screen and catches touches.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes((WindowManager.LayoutParams) windowParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // The listener runs for every touch event, so a down event is enough to click and
            // dismiss. With spotlights, a hit clicks the view under the touch and dismisses, a
            // miss dismisses only if overRideMultiSpotlight is set, and false is returned so the
            // event goes on. With no spotlights, the touch is consumed and dismisses unless
            // disableTouch is set.
            getView().setOnTouchListener((view, event) -> {
                if (genericSpotlightView != null && genericSpotlightView.getHasSpotlights()) {
                    View clicked = genericSpotlightView.getViewFromTouchPoint(event.getX(), event.getY());
                    if (clicked != null) {
                        clicked.performClick();
                        dismiss();
                    } else if (overRideMultiSpotlight) {
                        dismiss();
                    }
                    return false;
                } else {
                    if (!disableTouch)
                        dismiss();
                    return true;
                }
            });
        }
        catch(Exception e)
        {
            // Any failure here, such as a missing dialog or view, is logged and the dialog is
            // closed instead of being left half configured.
            ThrowableUtils.logThrowable(e, getClass().getSimpleName(), ThrowableUtils.getMessage(e));
            dismiss();
        }
    }

    /**
     * The bubble and message are placed relative to the face, so their alignment waits for the
     * face's layout. With no face they align at once, and alignNonFaceView then only brings them
     * to the front.
     */
    public void alignFloatAndFaceImages()
    {
        if(faceImage != null)
        {
            if(ViewCompat.isLaidOut(faceImage))
            {
                alignBubbleImage();
                alignMessageText();
            }
            else {
                faceImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        faceImage.getViewTreeObserver().removeOnGlobalLayoutListener(this); //prevent recurring callback
                        alignBubbleImage();
                        alignMessageText();
                    }
                    });
            }
        }
        else // faceImage is null
        {
            alignBubbleImage();
            alignMessageText();
        }
    }

    protected void alignBubbleImage()
    {
        if(bubbleImage != null) {
            // align once the view has been laid out
            if (ViewCompat.isLaidOut(bubbleImage)) {
                alignNonFaceView(bubbleImage);
            } else {
                bubbleImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bubbleImage.getViewTreeObserver().removeOnGlobalLayoutListener(this); //prevent recurring callback
                        alignNonFaceView(bubbleImage);
                    }
                });
            }
        }
    }

    protected void alignMessageText()
    {
        if(messageText != null) {
            // align once the view has been laid out
            if(ViewCompat.isLaidOut(messageText)) {
                alignNonFaceView(messageText);
            }
            else {
                messageText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        messageText.getViewTreeObserver().removeOnGlobalLayoutListener(this); //prevent recurring callback
                        alignNonFaceView(messageText);
                    }
                });
            }
        }
    }

    /**
     * Moves the view so its top-left sits up and left of the face by the scale factors times the
     * face size.
     */
    private void alignNonFaceView(View nonFaceView)
    {
        if (faceImage != null) {
            // get the x,y location of the Face image
            int[] faceImageCoordinates = new int[2];
            faceImage.getLocationInWindow(faceImageCoordinates);
            int faceImageXCoord = faceImageCoordinates[0];
            int faceImageYCoord = faceImageCoordinates[1];

            //set offset positions of the view to faceImage coordinates in scaled size
            // first check the screen size category
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                nonFaceView.setX((float) faceImageXCoord - (xOffsetScaleFactor * (float) faceImage.getWidth())); // scale to width of face
                nonFaceView.setY((float) faceImageYCoord - (yOffsetScaleFactor * (float) faceImage.getHeight()));
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                nonFaceView.setX((float) faceImageXCoord - xOffsetScaleFactor * (float) faceImage.getWidth()); // scale to width of face
                nonFaceView.setY((float) faceImageYCoord - yOffsetScaleFactor * (float) faceImage.getHeight());
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                nonFaceView.setX((float) faceImageXCoord - xOffsetScaleFactor * (float) faceImage.getWidth()); // scale to width of face
                nonFaceView.setY((float) faceImageYCoord - yOffsetScaleFactor * (float) faceImage.getHeight());
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                nonFaceView.setX((float) faceImageXCoord - xOffsetScaleFactor * (float) faceImage.getWidth()); // scale to width of face
                nonFaceView.setY((float) faceImageYCoord - yOffsetScaleFactor * (float) faceImage.getHeight());
            }
        }

        // The view raised last is drawn on top, so the bubble or message ends up over the face.
        if(faceImage != null)
           faceImage.bringToFront();

        if(nonFaceView != null)
            nonFaceView.bringToFront();
    }

    protected void checkIfCutoutAndSpotlightReady() {
        // The two conditions can be met in either order; the spotlight layout listeners call this
        // when layout becomes ready. applyRect runs on every call where both hold.
        if (spotlightViewLayoutReady && rect != null && !rect.isEmpty()) {
            JRGLog.d("Tutorial", "checkIfCutoutAndSpotlightReady YES IT IS");
            applyRect();
        }
    }

    /**
     * Subclasses place the spotlight cut-out and related views for rect here; this class calls it
     * only through checkIfCutoutAndSpotlightReady.
     */
    protected abstract void applyRect();

    public void setupGenericSpotlight() {
        // Only the first setup call creates the view; a later call to either setup method keeps
        // the existing one, even if it is the other type.
        if (genericSpotlightView == null) {
            genericSpotlightView = new GenericSpotlightView(getContext());
            genericSpotlightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    JRGLog.d("Tutorial", "setupGenericSpotlight.addOnGlobalLayoutListener");
                    genericSpotlightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Uses the context field, not getContext, so it depends on that field having
                    // been set.
                    Point screenDimensions = Utils.getRealScreenSize(context);
                    // Changes the existing layout params in place to the size Utils reports for
                    // the screen.
                    genericSpotlightView.getLayoutParams().height = screenDimensions.y;
                    genericSpotlightView.getLayoutParams().width = screenDimensions.x;
                    spotlightViewLayoutReady = true;
                    checkIfCutoutAndSpotlightReady();
                }
            });
        }
    }

    public void setupMultitypeSpotlight() {
        if (genericSpotlightView == null) {
            // Same flow as setupGenericSpotlight, but with the multitype view stored in the same
            // field that the touch handler reads.
            genericSpotlightView = new MultitypeSpotlightView(getContext());
            genericSpotlightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    JRGLog.d("Tutorial", "setupGenericSpotlight.addOnGlobalLayoutListener");
                    genericSpotlightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Point screenDimensions = Utils.getRealScreenSize(context);
                    genericSpotlightView.getLayoutParams().height = screenDimensions.y;
                    genericSpotlightView.getLayoutParams().width = screenDimensions.x;
                    spotlightViewLayoutReady = true;
                    checkIfCutoutAndSpotlightReady();
                }
            });
        }
    }

    /**
     * Throws if neither setup method has run yet.
     */
    public boolean getHasSpotlightViews() {
        return genericSpotlightView.getHasSpotlights();
    }

    public void addPointerToRect(Rect rect,  View rootView) {
        // The defaults centre the pointer horizontally on rect, start its holder at half the
        // rect's height, and apply no rotation.
        addPointerToRect(rect, rootView, 0.5f, 0.5f, 0, 0);
    }

    public void addPointerToRect(Rect rect,  View rootView, float xOffsetScaleFactor, float yOffsetScaleFactor) {
        addPointerToRect(rect, rootView, xOffsetScaleFactor, yOffsetScaleFactor, 0, 0);
    }

    /**
     * Adds a holder layout over rect inside rootView, which must be a ViewGroup, and puts a
     * pulsing finger icon in it. Errors, including a failed cast, are logged and passed to
     * onError.
     */
    public void addPointerToRect(Rect rect,  View rootView, float xOffsetScaleFactor, float yOffsetScaleFactor, float xPivot, float yPivot) {

        try {
            RelativeLayout targetHolder = new RelativeLayout(getContext());

            float relativeFingerSizing = 0.0925f;

            // The finger is sized from screen width: 1080 px × 0.0925 = 99.9, truncated to 99 px.
            // The holder is then round(99 × 1.1) = 109 px tall and at least that wide.
            int fingerSize = (int) (Utils.getRealScreenSize(getContext()).x * relativeFingerSizing);

            float extraSizing = 1.1f;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Math.max(rect.width(), Math.round(fingerSize * extraSizing)), Math.round(fingerSize * extraSizing));
            int[] loc = new int[2];
            rootView.getLocationOnScreen(loc);
            // X is converted from screen coordinates into rootView's. Y instead subtracts the
            // status bar height and moves down by yOffsetScaleFactor of the rect's height, e.g.
            // 0.5 of a 200 px rect adds 100 px.
            targetHolder.setX(rect.left - loc[0]);
            targetHolder.setY(rect.top - Utils.getStatusBarHeight(getContext()) + rect.height() * yOffsetScaleFactor);
            targetHolder.setLayoutParams(lp);

            // Turning off clipping lets the finger draw outside the holder, such as when its X
            // becomes negative.
            targetHolder.setClipToPadding(false);
            targetHolder.setClipChildren(false);

            // Only the latest finger is tracked. The previous one is stopped and hidden, but its
            // holder stays in the hierarchy.
            if(finger != null) {
                finger.clearAnimation();
                finger.setVisibility(View.GONE);
            }

            finger = new ImageView(getContext());
            finger.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.swipe_icon_outline_no_arrows));
            RelativeLayout.LayoutParams fingerLp = new RelativeLayout.LayoutParams(fingerSize, fingerSize);
            finger.setLayoutParams(fingerLp);
            // Centres the finger on the point at xOffsetScaleFactor of the rect's width: a 300 px
            // rect, factor 0.5 and a 99 px finger give 150 − 49.5 = 100.5.
            finger.setX(rect.width() * xOffsetScaleFactor - fingerSize * 0.5f);

            finger.setScaleType(ImageView.ScaleType.CENTER);
            // xPivot is applied as rotation about the X axis and yPivot as in-plane rotation, both
            // in degrees.
            finger.setRotationX(xPivot);
            finger.setRotation(yPivot);

            targetHolder.addView(finger);

            ((ViewGroup)rootView).addView(targetHolder);

            JRGAnimatorUtils.playAnimation(getContext(), R.animator.in_out, finger, 200L, null, null, null);
        }
        catch(Exception e)
        {
            ThrowableUtils.logThrowable(e, getClass().getSimpleName(), ThrowableUtils.getMessage(e));
            onError(ThrowableUtils.getMessage(e));
        }
    }

    /**
     * Sizes a child to rect and positions it with margins equal to rect's left and top, so rect
     * has to be in the parent's coordinates.
     */
    protected RelativeLayout.LayoutParams getRectRelativeLayoutParams(Rect rect) {
        RelativeLayout.LayoutParams rectlp = new RelativeLayout.LayoutParams(rect.width(),rect.height());
        rectlp.setMargins(rect.left, rect.top, 0, 0);
        return rectlp;
    }
}
