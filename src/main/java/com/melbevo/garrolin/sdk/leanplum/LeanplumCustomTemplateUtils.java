/*
 * Turns the string arguments of a Leanplum ActionContext into dialog window animations and view
 * Animation objects. Style lookups try a "Message." key, then an "Animation." key, then a built-in
 * default. The lowercased name is then resolved to an "anim" or "style" resource id in the
 * caller's package. createEnterAnimation and createExitAnimation instead read an animator kind, an
 * interpolator name and numeric options, and build an alpha, rotate, scale or translate animation
 * whose duration and start offset come from integer resources. Every argument string is read
 * through getContextStringNamed, which lowercases it, and toArgs supplies the same style defaults
 * as action arguments.
 */
package com.melbevo.garrolin.sdk.leanplum;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.garrolin.scratch.lib.R;

public class LeanplumCustomTemplateUtils {

    /**
     * Whether the action uses an animation or style: true for "Center Popup" and "HTML" actions.
     *
     * @param context
     * @return
     */

    public static boolean useAnimOrStyle(ActionContext context) {
        // equals is case-sensitive, so only these exact action names return true; any other name
        // returns false.
        String actionName = context.actionName();
        if (actionName.equals("Center Popup") ||
                actionName.equals("HTML")) {
            return true;
        }

        return false;
    }

    /**
     * Joins the enter and exit names with an underscore. With both defaults the result is
     * scale_overshoot_from_0_to_100_center_alpha_overshoot_from_100_to_0, the name that
     * setWindowAnimations then looks up as a style resource.
     */
    public static String getAnimationStyle(ActionContext context) {
        String enterStyle;
        enterStyle = getAnimationEnterStyle(context);
        if (enterStyle == null) {
            return null;
        }
        String exitStyle;
        exitStyle = getAnimationExitStyle(context);
        if (exitStyle == null) {
            return null;
        }
        return enterStyle + "_" + exitStyle;
    }

    /**
     * Enter style from "Message.Animation Enter Style", then "Animation.Enter Style", else a default.
     *
     * @param context
     * @return
     */
    private static String getAnimationEnterStyle(ActionContext context) {
        // Each branch calls stringNamed twice, once to test and once to return. The Message. key
        // wins over the Animation. key when both are set.
        if (getContextStringNamed(context, "Message.Animation Enter Style") != null) {
            return getContextStringNamed(context, "Message.Animation Enter Style");
        }

        if (getContextStringNamed(context, "Animation.Enter Style") != null) {
            return getContextStringNamed(context, "Animation.Enter Style");
        }

        // default
        return "scale_overshoot_from_0_to_100_center";
    }

    public static int getAnimationEnterStyle(Context currentContext, ActionContext context) {
        int identifier = 0;
        String enterStyle;
        enterStyle = getAnimationEnterStyle(context);

        // Resources.getIdentifier returns 0 when no anim resource has this name, so an unknown
        // style gives the caller 0.
        if (enterStyle != null) {
            identifier = currentContext.getResources().getIdentifier(enterStyle, "anim",
                    currentContext.getPackageName());
        }
        return identifier;
    }

    /**
     * Exit style from "Message.Animation Exit Style", then "Animation.Exit Style", else a default.
     *
     * @param context
     * @return
     */
    private static String getAnimationExitStyle(ActionContext context) {
        if (getContextStringNamed(context, "Message.Animation Exit Style") != null) {
            return getContextStringNamed(context, "Message.Animation Exit Style");
        }

        if (getContextStringNamed(context, "Animation.Exit Style") != null) {
            return getContextStringNamed(context, "Animation.Exit Style");
        }

        // default
        return "alpha_overshoot_from_100_to_0";
    }

    /**
     * Works like the enter variant with the exit keys, and 0 again means no anim resource matched
     * the name.
     */
    public static int getAnimationExitStyle(Context currentContext, ActionContext context) {
        int identifier = 0;
        String exitStyle;
        exitStyle = getAnimationExitStyle(context);
        if (exitStyle != null) {
            identifier = currentContext.getResources().getIdentifier(exitStyle, "anim",
                    currentContext.getPackageName());
        }
        return identifier;
    }

    public static void setWindowAnimations(Context currentContext, ActionContext context,
                                           Dialog dialog) {
        String animationStyle = getAnimationStyle(context);
        // Callers that already hold a style name can use the String overload directly; this one
        // derives the name from the action's arguments first.
        setWindowAnimations(currentContext, animationStyle, dialog);
    }

    public static void setWindowAnimations(Context currentContext, String animationStyle,
                                           Dialog dialog) {
        // An unmatched style name yields id 0, which is passed on to the window as is.
        int id = currentContext.getResources().getIdentifier(animationStyle, "style",
                currentContext.getPackageName());
        setWindowAnimations(dialog, id);
    }

    private static void setWindowAnimations(Dialog dialog, int id) {
        // A dialog that has no window is left untouched rather than failing.
        if (dialog.getWindow() != null) {

            dialog.getWindow()
                    .setWindowAnimations(id);
        }
    }

    private static String getContextStringNamed(ActionContext context, String name) {
        String s = context.stringNamed(name);
        if (s != null) {
            // Lowercasing here lets the switch cases and resource names match arguments given in
            // any case; for example "Alpha" becomes "alpha".
            s = s.toLowerCase();
        }
        return s;
    }

    /**
     * The animator key is checked here and read again inside createAnimation. A missing key
     * returns null before any other option is read.
     */
    public static Animation createEnterAnimation(ActionContext actionContext, Context context) {
        String animator = getContextStringNamed(actionContext,
                "Animation.Enter.Animator");
        Animation enterAnimation = null;
        if (animator != null) {
            enterAnimation = createAnimation(actionContext, context, true);
        }
        return enterAnimation;
    }

    /**
     * Same path as the enter animation but reading Exit keys, so enter and exit can use different
     * animators.
     */
    public static Animation createExitAnimation(ActionContext actionContext, Context context) {
        String animator = getContextStringNamed(actionContext,
                "Animation.Exit.Animator");
        Animation exitAnimation = null;
        if (animator != null) {
            exitAnimation = createAnimation(actionContext, context, false);
        }
        return exitAnimation;
    }

    private static Animation createAnimation(ActionContext actionContext, Context context,
                                             boolean enterViewAnimation) {
        String animator;
        animator = getContextStringNamed(actionContext,
                enterViewAnimation ? "Animation.Enter.Animator" :
                        "Animation.Exit.Animator");
        // Both an animator and an interpolator are required; if either is missing, the method
        // returns null.
        if (animator == null) {
            return null;
        }

        String interpolator;
        interpolator = getContextStringNamed(actionContext,
                enterViewAnimation ? "Animation.Enter.Interpolator" :
                        "Animation.Exit.Interpolator");
        if (interpolator == null) {
            return null;
        }

        // A missing numeric option reaches Float.parseFloat as null and throws
        // NullPointerException, and non-numeric text throws NumberFormatException. Both are caught
        // below, so the caller receives null instead of an exception.
        try {
            switch (animator.toLowerCase()) {
                case "alpha":
                    // The alpha values go to AlphaAnimation as parsed; for example fromAlpha "0"
                    // and toAlpha "1" fade from transparent to opaque.
                    String fromAlphaPercentageString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.AlphaOptions.fromAlpha"
                                    : "Animation.Exit.AlphaOptions.fromAlpha");
                    float fromAlphaPercentage = Float.parseFloat(fromAlphaPercentageString);
                    String toAlphaPercentageString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.AlphaOptions.toAlpha"
                                    : "Animation.Exit.AlphaOptions.toAlpha");
                    float toAlphaPercentage = Float.parseFloat(toAlphaPercentageString);

                    return createAlphaAnimation(context, fromAlphaPercentage, toAlphaPercentage,
                            interpolator);
                case "rotate":
                    String fromDegreesString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.RotateOptions.fromDegrees" :
                                    "Animation.Exit.RotateOptions.fromDegrees");
                    float fromDegrees = Float.parseFloat(fromDegreesString);
                    String toDegreesString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.RotateOptions.toDegrees" :
                                    "Animation.Exit.RotateOptions.toDegrees");
                    float toDegrees = Float.parseFloat(toDegreesString);

                    // Pivots are fractions of the view's own size, because createRotateAnimation
                    // uses RELATIVE_TO_SELF; pivots 0.5 and 0.5 rotate about the centre.
                    String pivotXString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.RotateOptions.pivotX" :
                                    "Animation.Exit.RotateOptions.pivotX");
                    float pivotX = Float.parseFloat(pivotXString);
                    String pivotYString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.RotateOptions.pivotY" :
                                    "Animation.Exit.RotateOptions.pivotY");
                    float pivotY = Float.parseFloat(pivotYString);

                    return createRotateAnimation(context,
                            // fromDegrees
                            fromDegrees,
                            // toDegrees
                            toDegrees,
                            // pivotX
                            pivotX,
                            // pivotY
                            pivotY,
                            // interpolator
                            interpolator);
                // Scale factors are multipliers: fromXScale 0 to toXScale 1 grows from nothing to
                // full width. Pivots are relative to the view, as in rotate.
                case "scale":
                    String fromXScaleString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.fromXScale" :
                                    "Animation.Exit.ScaleOptions.fromXScale");
                    float fromXScale = Float.parseFloat(fromXScaleString);
                    String toXScaleString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.toXScale" :
                                    "Animation.Exit.ScaleOptions.toXScale");
                    float toXScale = Float.parseFloat(toXScaleString);

                    String fromYScaleString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.fromYScale" :
                                    "Animation.Exit.ScaleOptions.fromYScale");
                    float fromYScale = Float.parseFloat(fromYScaleString);
                    String toYScaleString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.toYScale" :
                                    "Animation.Exit.ScaleOptions.toYScale");
                    float toYScale = Float.parseFloat(toYScaleString);

                    String scalePivotXString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.pivotX" :
                                    "Animation.Exit.ScaleOptions.pivotX");
                    float scalePivotX = Float.parseFloat(scalePivotXString);
                    String scalePivotYString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.ScaleOptions.pivotY" :
                                    "Animation.Exit.ScaleOptions.pivotY");
                    float scalePivotY = Float.parseFloat(scalePivotYString);

                    return createScaleAnimation(context,
                            fromXScale,
                            toXScale,
                            fromYScale,
                            toYScale,
                            scalePivotX,
                            scalePivotY,
                            interpolator);
                // Translate takes no pivot. Its deltas go to TranslateAnimation's four-value
                // constructor, so they are absolute pixel offsets from the view's position.
                case "translate":
                    String fromXDeltaString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.TranslateOptions.fromXDelta" :
                                    "Animation.Exit.TranslateOptions.fromXDelta");
                    float fromXDelta = Float.parseFloat(fromXDeltaString);
                    String toXDeltaString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.TranslateOptions.toXDelta" :
                                    "Animation.Exit.TranslateOptions.toXDelta");
                    float toXDelta = Float.parseFloat(toXDeltaString);

                    String fromYDeltaString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.TranslateOptions.fromYDelta" :
                                    "Animation.Exit.TranslateOptions.fromYDelta");
                    float fromYDelta = Float.parseFloat(fromYDeltaString);
                    String toYDeltaString = getContextStringNamed(actionContext,
                            enterViewAnimation ? "Animation.Enter.TranslateOptions.toYDelta" :
                                    "Animation.Exit.TranslateOptions.toYDelta");
                    float toYDelta = Float.parseFloat(toYDeltaString);

                    return createTranslateAnimation(context,
                            fromXDelta,
                            toXDelta,
                            fromYDelta,
                            toYDelta,
                            interpolator);
                // An animator name other than the four handled ones yields null.
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception, since each case returns.
        return null;
    }

    private static Animation createAlphaAnimation(Context context, float fromAlpha, float toAlpha,
                                                  String interpolator) {
        // Duration and start offset come from integer resources, so every alpha animation shares
        // the same timing whatever the action arguments say.
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(context.getResources()
                .getInteger(R.integer.anim_alpha_duration));
        animation.setInterpolator(getInterpolatorFromString(interpolator));
        animation.setStartOffset(context.getResources()
                .getInteger(R.integer.anim_alpha_startOffset));
        return animation;
    }

    private static Animation createRotateAnimation(Context context, float fromDegrees,
                                                   float toDegrees, float pivotX, float pivotY, String interpolator) {

        // pivot values are relative to the view itself
        Animation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        // Rotate reads its own duration and offset resources, separate from those of alpha, scale
        // and translate.
        animation.setDuration(context.getResources()
                .getInteger(R.integer
                        .anim_rotate_duration));
        animation.setInterpolator(getInterpolatorFromString(interpolator));
        animation.setStartOffset(context.getResources()
                .getInteger(R.integer
                        .anim_rotate_startOffset));
        return animation;
    }

    private static Animation createScaleAnimation(Context context, float fromX, float toX,
                                                  float fromY, float toY, float pivotX, float pivotY, String interpolator) {
        // Both pivots use RELATIVE_TO_SELF, so a pivot of 0.5 means the view's centre on that
        // axis.
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF,
                pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(context.getResources()
                .getInteger(R.integer.anim_scale_duration));
        animation.setInterpolator(getInterpolatorFromString(interpolator));
        animation.setStartOffset(context.getResources()
                .getInteger(
                        R.integer.anim_scale_startOffset));
        return animation;
    }

    private static Animation createTranslateAnimation(Context context, float fromXDelta,
                                                      float toXDelta, float fromYDelta, float toYDelta, String interpolator) {
        Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(context.getResources()
                .getInteger(R.integer.anim_translate_duration));
        animation.setInterpolator(getInterpolatorFromString(interpolator));
        animation.setStartOffset(context.getResources()
                .getInteger(
                        R.integer.anim_translate_startOffset));
        return animation;
    }

    /**
     * Maps a name to a new framework interpolator; for example "bounce" gives a
     * BounceInterpolator. An unknown name, like a null one, returns null.
     */
    private static Interpolator getInterpolatorFromString(String interpolator) {
        if (interpolator == null) {
            return null;
        }

        try {
            switch (interpolator.toLowerCase()) {
                case "accelerate_decelerate":
                    return new AccelerateDecelerateInterpolator();
                case "accelerate":
                    return new AccelerateInterpolator();
                case "anticipate":
                    return new AnticipateInterpolator();
                case "anticipate_overshoot":
                    return new AnticipateOvershootInterpolator();
                case "bounce":
                    return new BounceInterpolator();
                case "decelerate":
                    return new DecelerateInterpolator();
                case "linear":
                    return new LinearInterpolator();
                case "overshoot":
                    return new OvershootInterpolator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ActionArgs toArgs() {
        return toArgs(null);
    }

    /**
     * Returns the same enter and exit defaults that the style getters fall back to, stored under
     * the Animation. keys those getters read second.
     */
    public static ActionArgs toArgs(Context currentContext) {
        return new ActionArgs()
                .with("Animation.Enter Style",
                        "scale_overshoot_from_0_to_100_center")
                .with("Animation.Exit Style",
                        "alpha_overshoot_from_100_to_0");
    }

    /**
     * Reads the resource into a TypedValue with references resolved and returns its value read as
     * a float.
     */
    private static float getFloatDimension(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getResources()
                .getValue(resId, outValue, true);
        return outValue.getFloat();
    }

    /**
     * A non-null default is returned without reading the resource; only a null default falls back
     * to the resource value.
     */
    private static float getFloatDimension(Context context, int resId, Float defaultTimeScale) {
        return defaultTimeScale != null ? defaultTimeScale : getFloatDimension(context, resId);
    }
}
