/*
 * A compound action bar view inflated from a layout with five parts: left icon, left plus, text,
 * right plus and right icon. Each part can be shown or hidden and given an image or text, either
 * from XML attributes read once during construction or through the public setters afterwards.
 * Showing or hiding an icon or plus view recomputes the horizontal padding of the inner
 * rlContainer from the padding it had right after inflation, so an edge's padding follows which of
 * its views are visible. Taps on either icon go to one shared icon listener, and taps on either
 * plus view go to one shared plus listener.
 */
package com.melbevo.garrolin.core.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrolin.scratch.lib.R

/**
 * Each constructor hands its arguments to init, which inflates the layout, caches the child views
 * and then applies any styled attributes.
 */
class ActionBarCapsuleButton : ConstraintLayout {

    private var clContainer: View? = null
    private var flContainer: View? = null
    private var rlContainer: View? = null

    /**
     * Internal rather than private, so other code in the same module can reach these image views
     * directly.
     */
    internal var ivLeftIcon: ImageView? = null
    internal var ivLeftPlus: ImageView? = null
    private var ivRightPlus: ImageView? = null
    internal var ivRightIcon: ImageView? = null

    private var tvTextValue: TextView? = null

    /**
     * Captured once in init before any setter runs; every padding recalculation starts from these
     * values, not from the current padding.
     */
    private var originalPaddingLeft = 0
    private var originalPaddingTop = 0
    private var originalPaddingRight = 0
    private var originalPaddingBottom = 0

    /**
     * Read at click time by the handlers attached in setOnIconClickListener, so replacing it later
     * changes what a tap does.
     */
    private var onIconClickListener: OnIconClickListener? = null

    private var onPlusClickListener: OnPlusClickListener? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflates the layout with this view as its parent, so the findViewById lookups below
        // search the inflated children.
        View.inflate(context, R.layout.action_bar_capsule_button, this)

        clContainer = findViewById(R.id.clContainer)
        flContainer = findViewById(R.id.flContainer)
        rlContainer = findViewById(R.id.rlContainer)

        // Must run before the attribute setters below, because those setters change rlContainer
        // padding and the originals would otherwise be lost; with no rlContainer every original is
        // 0.
        originalPaddingLeft = rlContainer?.paddingLeft ?: 0
        originalPaddingTop = rlContainer?.paddingTop ?: 0
        originalPaddingRight = rlContainer?.paddingRight ?: 0
        originalPaddingBottom = rlContainer?.paddingBottom ?: 0

        ivLeftIcon = findViewById(R.id.ivLeftIcon)
        ivLeftPlus = findViewById(R.id.ivLeftPlus)
        tvTextValue = findViewById(R.id.tvTextValue)
        ivRightPlus = findViewById(R.id.ivRightPlus)
        ivRightIcon = findViewById(R.id.ivRightIcon)

        try {
            // defStyle is passed as the default style attribute, so a theme-supplied style can
            // provide values that the XML tag omits.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionBarCapsuleButton, defStyle, 0)

            // Every attribute is applied only when hasValue reports it, so parts the XML does not
            // mention keep their appearance from the inflated layout.
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbLeftIconEnabled)) {
                setLeftIconEnabled(
                    typedArray.getBoolean(
                        R.styleable.ActionBarCapsuleButton_abcbLeftIconEnabled,
                        true
                    )
                )
            }

            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbLeftIconResource)) {
                setLeftIconResource(
                    typedArray.getResourceId(
                        R.styleable.ActionBarCapsuleButton_abcbLeftIconResource,
                        R.drawable.ic_token
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbLeftPlusEnabled)) {
                setLeftPlusEnabled(
                    typedArray.getBoolean(
                        R.styleable.ActionBarCapsuleButton_abcbLeftPlusEnabled,
                        true
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbLeftPlusResource)) {
                setLeftPlusResource(
                    typedArray.getResourceId(
                        R.styleable.ActionBarCapsuleButton_abcbLeftPlusResource,
                        R.drawable.green_plus_circle
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbTextEnabled)) {
                setTextEnabled(
                    typedArray.getBoolean(
                        R.styleable.ActionBarCapsuleButton_abcbTextEnabled,
                        true
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbTextText)) {
                // getString can return null here, which setTextValue simply writes into the
                // TextView.
                setTextValue(typedArray.getString(R.styleable.ActionBarCapsuleButton_abcbTextText))
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbRightPlusEnabled)) {
                setRightPlusEnabled(
                    typedArray.getBoolean(
                        R.styleable.ActionBarCapsuleButton_abcbRightPlusEnabled,
                        true
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbRightPlusResource)) {
                setRightPlusResource(
                    typedArray.getResourceId(
                        R.styleable.ActionBarCapsuleButton_abcbRightPlusResource,
                        R.drawable.green_plus_circle
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbRightIconEnabled)) {
                setRightIconEnabled(
                    typedArray.getBoolean(
                        R.styleable.ActionBarCapsuleButton_abcbRightIconEnabled,
                        true
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ActionBarCapsuleButton_abcbRightIconResource)) {
                setRightIconResource(
                    typedArray.getResourceId(
                        R.styleable.ActionBarCapsuleButton_abcbRightIconResource,
                        R.drawable.ic_token
                    )
                )
            }

            // Recycling returns the TypedArray to the framework's pool; it must not be read after
            // this call.
            typedArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setOnIconClickListeners(false)
        setOnPlusClickListeners(false)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden part takes no space and the remaining parts close
     * up.
     */
    private fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Visibility changes first, because getModifiedLeftPadding decides the new left padding from
     * the current visibility of both left views.
     */
    fun setLeftIconEnabled(enabled: Boolean) {
        setViewEnabled(ivLeftIcon, enabled)
        // The right side is passed through from the current padding, so only the left edge
        // changes.
        rlContainer?.setPadding(
            getModifiedLeftPadding(),
            originalPaddingTop,
            getRightPadding(),
            originalPaddingBottom
        )
    }

    fun setLeftPlusEnabled(enabled: Boolean) {
        setViewEnabled(ivLeftPlus, enabled)
        rlContainer?.setPadding(
            getModifiedLeftPadding(),
            originalPaddingTop,
            getRightPadding(),
            originalPaddingBottom
        )
    }

    /**
     * The text has no padding rule, so only its visibility changes.
     */
    fun setTextEnabled(enabled: Boolean) {
        setViewEnabled(tvTextValue, enabled)
    }

    /**
     * Mirrors the left-side setters: the right edge is recomputed and the current left padding is
     * kept.
     */
    fun setRightPlusEnabled(enabled: Boolean) {
        setViewEnabled(ivRightPlus, enabled)
        rlContainer?.setPadding(
            getLeftPadding(),
            originalPaddingTop,
            getModifiedRightPadding(),
            originalPaddingBottom
        )
    }

    fun setRightIconEnabled(enabled: Boolean) {
        setViewEnabled(ivRightIcon, enabled)
        rlContainer?.setPadding(
            getLeftPadding(),
            originalPaddingTop,
            getModifiedRightPadding(),
            originalPaddingBottom
        )
    }

    private fun setTextViewText(textView: TextView?, text: String?) {
        textView?.text = text
    }

    /**
     * Passing null clears the displayed text.
     */
    fun setTextValue(textValue: String?) {
        setTextViewText(tvTextValue, textValue)
    }

    private fun setImageViewResource(imageView: ImageView?, resource: Int) {
        imageView?.setImageResource(resource)
    }

    /**
     * Replaces whatever image the view holds with the given drawable resource id.
     */
    fun setLeftIconResource(resource: Int) {
        setImageViewResource(ivLeftIcon, resource)
    }

    fun setLeftPlusResource(resource: Int) {
        setImageViewResource(ivLeftPlus, resource)
    }

    fun setRightPlusResource(resource: Int) {
        setImageViewResource(ivRightPlus, resource)
    }

    fun setRightIconResource(resource: Int) {
        setImageViewResource(ivRightIcon, resource)
    }

    private fun setImageViewDrawable(imageView: ImageView?, drawable: Drawable?) {
        imageView?.setImageDrawable(drawable)
    }

    /**
     * Same as the resource setters but takes an already loaded Drawable.
     */
    fun setLeftIconDrawable(drawable: Drawable) {
        setImageViewDrawable(ivLeftIcon, drawable)
    }

    fun setLeftPlusDrawable(drawable: Drawable) {
        setImageViewDrawable(ivLeftPlus, drawable)
    }

    fun setRightPlusDrawable(drawable: Drawable) {
        setImageViewDrawable(ivRightPlus, drawable)
    }

    fun setRightIconDrawable(drawable: Drawable) {
        setImageViewDrawable(ivRightIcon, drawable)
    }

    /**
     * Stores the listener, then attaches click handlers to both icons; passing null keeps the
     * handlers attached, but they then do nothing when tapped.
     */
    fun setOnIconClickListener(listener: OnIconClickListener?) {
        this.onIconClickListener = listener
        setOnIconClickListeners(true)
    }

    private fun setOnIconClickListeners(setIfNull: Boolean) {
        if (setIfNull) {
            // The lambda reads the field on each tap instead of capturing the listener, so the
            // latest stored listener is used.
            ivLeftIcon?.setOnClickListener { onIconClickListener?.onIconClick() }
            ivRightIcon?.setOnClickListener { onIconClickListener?.onIconClick() }
        } else {
            // The lambda is only created here, never invoked
            onIconClickListener?.let { listener ->
                {
                    ivLeftIcon?.setOnClickListener { listener.onIconClick() }
                    ivRightIcon?.setOnClickListener { listener.onIconClick() }
                }
            }
        }
    }

    /**
     * Same pattern as setOnIconClickListener, applied to the two plus views and the plus listener.
     */
    fun setOnPlusClickListener(listener: OnPlusClickListener?) {
        this.onPlusClickListener = listener
        setOnPlusClickListeners(true)
    }

    private fun setOnPlusClickListeners(setIfNull: Boolean) {
        if (setIfNull) {
            // As with the icons, the field is read on each tap, so a later call to
            // setOnPlusClickListener takes effect without reattaching.
            ivLeftPlus?.setOnClickListener { onPlusClickListener?.onPlusClick() }
            ivRightPlus?.setOnClickListener { onPlusClickListener?.onPlusClick() }
        } else {
            // The lambda is only created here, never invoked
            onPlusClickListener?.let { listener ->
                {
                    ivLeftPlus?.setOnClickListener { listener.onPlusClick() }
                    ivRightPlus?.setOnClickListener { listener.onPlusClick() }
                }
            }
        }
    }

    /**
     * Returns the container's current left padding, which may already be modified; the original is
     * used only when rlContainer was not found.
     */
    private fun getLeftPadding(): Int {
        return rlContainer?.paddingLeft ?: originalPaddingLeft
    }

    /**
     * With an original left padding of 16, a visible left icon gives 16; a hidden icon with a
     * visible plus gives 0; both hidden gives 8. Integer division rounds odd values down, so 15
     * gives 7.
     */
    private fun getModifiedLeftPadding(): Int {
        return if (ivLeftIcon?.visibility == View.VISIBLE)
            originalPaddingLeft
        else if (ivLeftPlus?.visibility == View.VISIBLE)
            0
        else
            originalPaddingLeft / 2
    }

    /**
     * Right-side counterpart of getLeftPadding, used so left-side changes keep the existing right
     * padding.
     */
    private fun getRightPadding(): Int {
        return rlContainer?.paddingRight ?: originalPaddingRight
    }

    /**
     * Same rule as getModifiedLeftPadding with the right icon checked before the right plus: 16
     * stays 16, drops to 0, or halves to 8.
     */
    private fun getModifiedRightPadding(): Int {
        return if (ivRightIcon?.visibility == View.VISIBLE)
            originalPaddingRight
        else if (ivRightPlus?.visibility == View.VISIBLE)
            0
        else
            originalPaddingRight / 2
    }

    /**
     * A single listener receives taps from both plus views, so it cannot tell which side was
     * tapped.
     */
    interface OnPlusClickListener {
        fun onPlusClick()
    }

    /**
     * Likewise shared by both icons, with no indication of which icon was tapped.
     */
    interface OnIconClickListener {
        fun onIconClick()
    }
}
