package com.melbevo.garrolin.core.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R

/**
 * Abstraction of `hot_zone_view` [ConstraintLayout].
 */
class HotZoneView : ConstraintLayout {

    /**
     * The inflated `hot_zone_view` view.
     */
    private var hzContainer: View? = null

    /**
     * The `hot_zone_view` frame layout.
     */
    private var flContainer: View? = null

    /**
     * The [ImageView] of `hot_zone_view`.
     */
    private var ivHotZone: ImageView? = null

    /**
     * The "alert" [TextView] above the [ivHotZone].
     */
    private var tvAlert: TextView? = null

    /**
     * The type of the external implementation that is using the [HotZoneView].
     */
    var hotZoneType: HotZoneType = HotZoneType.UNKNOWN

    /**
     * @see [ConstraintLayout.ConstraintLayout]
     */
    constructor(context: Context) : super(context) {
        // Every constructor ends in init, so the layout is inflated once whichever constructor the
        // framework calls.
        init(context, null, 0)
    }

    /**
     * @see [ConstraintLayout.ConstraintLayout]
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    /**
     * @see [ConstraintLayout.ConstraintLayout]
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Inflates the layout, looks up its views and applies the styled attributes.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as root attaches the inflated layout as a child of this view, so the
        // lookups below search it.
        inflate(context, R.layout.hot_zone_view, this)
        hzContainer = findViewById(R.id.hzContainer)
        flContainer = findViewById(R.id.flHotZoneContainer)
        ivHotZone = findViewById(R.id.ivHotZone)
        tvAlert = findViewById(R.id.tvAlert)

        try {
            context.obtainStyledAttributes(attrs, R.styleable.HotZoneView, defStyleAttr, 0).apply {
                // Attributes are only applied when set in XML, so the layout's own visibility and
                // background stay otherwise.
                if (hasValue((R.styleable.HotZoneView_alertIconEnabled))) {
                    setAlertIconEnabled(
                        getBoolean(R.styleable.HotZoneView_alertIconEnabled, false)
                    )
                }

                if (hasValue(R.styleable.HotZoneView_alertIconResource)) {
                    setAlertIconBackgroundResource(
                        getResourceId(
                            R.styleable.HotZoneView_alertIconResource,
                            R.drawable.ic_alert_circle
                        )
                    )
                }

                recycle()
            }
        } catch (e: Exception) {
            // Any exception is printed and the remaining attributes are skipped, leaving the view
            // as inflated.
            e.printStackTrace()
        }
    }

    /**
     * Changes the visibility of the [view] given the [visibility].
     */
    private fun setViewEnabled(view: View?, visibility: Boolean) {
        // A view not found in the layout is null, and every setter then does nothing.
        view?.apply {
            // GONE rather than INVISIBLE, so a hidden alert takes no space in the layout.
            this.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Handy setter for the [tvAlert] visibility via [setViewEnabled].
     */
    fun setAlertIconEnabled(visibility: Boolean) {
        setViewEnabled(tvAlert, visibility)
    }

    /**
     * Changes the text of the [TextView] [view] with the [string] argument.
     * If you would like to remove the text, pass an empty string to the [string] parameter.
     */
    private fun setTextViewText(view: TextView?, string: String?) {
        view?.apply {
            this.text = string
        }
    }

    /**
     * Changes the text of the [tvAlert] [TextView] given the [string] argument.
     */
    fun setAlertIconText(string: String?) {
        setTextViewText(tvAlert, string)
    }

    /**
     * Change the background resource of the [TextView] given the resource id [resId].
     */
    private fun setTextViewBackgroundResource(view: TextView?, @DrawableRes resId: Int) {
        view?.setBackgroundResource(resId)
    }

    /**
     * Changes the background resource of the [tvAlert] [TextView] given the [resId].
     */
    fun setAlertIconBackgroundResource(resId: Int) {
        setTextViewBackgroundResource(tvAlert, resId)
    }

    /**
     * Loads the image at [url] into [ivHotZone] with the given [requestManager].
     */
    fun setHotZoneImageResource(requestManager: RequestManager?, url: String?) {
        // When either argument is null nothing is loaded and the image keeps whatever it showed
        // before.
        if (requestManager != null && url != null) {
            GlideUtils.loadImage(
                requestManager,
                url,
                ivHotZone,
                GlideUtils.getImageLoadingFailedEventMetaData(
                    HotZoneView::class.simpleName,
                    null
                )
            )
        }
    }

    /**
     * An enum of possible types of [HotZoneView] activities.
     */
    enum class HotZoneType(val key: String) {
        /**
         * Each key is the same text as the constant's name.
         */
        FRIENDS("FRIENDS"),
        PRIZE_WHEEL("PRIZE_WHEEL"),
        CONTESTS("CONTESTS"),
        VIP("VIP"),
        UNKNOWN("UNKNOWN")
    }

}
