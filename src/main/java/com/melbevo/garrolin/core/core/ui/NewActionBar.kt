/*
 * Builds an action bar view in one of three layouts, picked once at construction by the integer
 * actionBarUIModel attribute. init inflates that layout into this view, stores the children the
 * layout uses in nullable fields, applies visibility and text attributes (in the general layout
 * only), and wires child clicks to the listener fields. Click lambdas read the listener fields
 * when the click happens, so listeners can be set at any time after construction. Each setter
 * reaches its child through a nullable field with a safe call, so calls for views the chosen
 * layout never assigned do nothing.
 */
package com.melbevo.garrolin.core.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrolin.scratch.lib.R

/**
 * All three constructors funnel into init, so every child view field is filled during construction
 * and no later.
 */
class NewActionBar : ConstraintLayout {

    /**
     * Assigned only in the general layout, so the root background setters have an effect only
     * there.
     */
    private var clRoot: View? = null

    // General
    private var tvTitle: TextView? = null
    private var flTokenContainer: View? = null
    private var ivTokenIcon: ImageView? = null
    private var tvTokenText: TextView? = null
    private var ivTokenPlus: ImageView? = null
    private var ivHomeButton: ImageView? = null
    private var ivProfileButton: ImageView? = null
    /**
     * Shown and hidden together with ivProfileButtonVip by setProfileButtonVipEnabled; it is only
     * looked up in the general layout.
     */
    private var vProfileButtonVip: View? = null
    private var ivProfileButtonVip: ImageView? = null
    private var ivBackButton: ImageView? = null
    private var ivCloseButton: ImageView? = null

    // Dashboard
    private var flLeaderboardNew: FrameLayout? = null
    /**
     * The capsule buttons are treated only as click targets here; their content is not set from
     * this class.
     */
    private var abcbEntriesNew: ActionBarCapsuleButton? = null
    private var ivVipNew: ImageView? = null
    /**
     * Clicks on this button are reported through onTokenIconClickListener, the same listener the
     * general layout's token icon uses.
     */
    private var abcbBanksNew: ActionBarCapsuleButton? = null
    private var abcbCashNew: ActionBarCapsuleButton? = null
    private var ivAlertsNew: ImageView? = null
    /**
     * This container, not ivAlertsNew, receives the alerts click, so taps anywhere in it count.
     */
    private var rlAlertsNew: RelativeLayout? = null
    private var tvAlertsNewCountBubble: TextView? = null
    private var tvExpireText: CustomAppCompatTextView? = null
    private var tvExpire: CustomAppCompatTextView? = null

    // My Account
    private var ivHelp: ImageView? = null
    private var ivFeedback: ImageView? = null
    private var ivSettings: ImageView? = null

    /**
     * Each listener is read inside a click lambda when the click happens; while a field is null,
     * clicks on its view are ignored.
     */
    private var onHomeButtonClickListener: OnHomeButtonClickListener? = null
    private var onProfileButtonClickListener: OnProfileButtonClickListener? = null
    private var onBackButtonClickListener: OnBackButtonClickListener? = null
    private var onCloseButtonClickListener: OnCloseButtonClickListener? = null
    private var onTokenIconClickListener: OnTokenIconClickListener? = null
    private var onTokenPlusClickListener: OnTokenPlusClickListener? = null
    private var onEnterContestsClickListener: OnEnterContestsClickListener? = null
    private var onCashClickListener: OnCashClickListener? = null
    private var onAlertsClickListener: OnAlertsClickListener? = null
    private var onHelpClickListener: OnHelpClickListener? = null
    private var onFeedbackClickListener: OnFeedbackClickListener? = null
    private var onSettingsClickListener: OnSettingsClickListener? = null

    /**
     * defStyle 0 means no default style attribute is applied when attributes are resolved.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * Chooses and inflates the layout, then binds the views and clicks for that choice; runs once
     * per instance from a constructor.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        try {

            // The theme-level default style is passed through as defStyleAttr, and no default
            // style resource is given.
            val array = context.obtainStyledAttributes(attrs, R.styleable.NewActionBar, defStyle, 0)
            // With no attribute set, the general layout is used; a value other than 0, 1 or 2
            // matches no branch, so nothing is inflated and all view fields stay null.
            val actionBarUIModel = array.getInt(R.styleable.NewActionBar_actionBarUIModel, GENERAL)
            when (actionBarUIModel) {
                GENERAL -> {
                    // inflate with this as root attaches the layout's children to this view, so
                    // the findViewById calls that follow search only this bar's subtree.
                    inflate(context, R.layout.action_bar_new, this)
                    clRoot = findViewById(R.id.action_bar_root)
                    ivHomeButton = findViewById(R.id.home_button_image_view)
                    ivProfileButton = findViewById(R.id.my_account_image_view)
                    vProfileButtonVip = findViewById(R.id.my_account_vip_view)
                    ivProfileButtonVip = findViewById(R.id.my_account_vip_image_view)
                    ivBackButton = findViewById(R.id.action_bar_back_button)
                    ivCloseButton = findViewById(R.id.close_button_image_view)
                    tvTitle = findViewById(R.id.action_bar_title)
                    flTokenContainer = findViewById(R.id.wallet_token_new)
                    ivTokenIcon = findViewById(R.id.icon_token_new)
                    tvTokenText = findViewById(R.id.token_val)
                    ivTokenPlus = findViewById(R.id.token_ic)

                    // Each attribute is applied only when hasValue reports it, so an absent
                    // attribute leaves the visibility declared in the layout XML untouched; for
                    // example, with no profileButtonEnabled set, the profile button keeps its
                    // layout visibility.
                    if (array.hasValue(R.styleable.NewActionBar_homeButtonEnabled)) {
                        setHomeButtonEnabled(array.getBoolean(R.styleable.NewActionBar_homeButtonEnabled, false))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_profileButtonEnabled)) {
                        setProfileButtonEnabled(array.getBoolean(R.styleable.NewActionBar_profileButtonEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_profileButtonVipEnabled)) {
                        setProfileButtonVipEnabled(array.getBoolean(R.styleable.NewActionBar_profileButtonVipEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_backButtonEnabled)) {
                        setBackButtonEnabled(array.getBoolean(R.styleable.NewActionBar_backButtonEnabled, false))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_closeButtonEnabled)) {
                        setCloseButtonEnabled(array.getBoolean(R.styleable.NewActionBar_closeButtonEnabled, false))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_titleEnabled)) {
                        setTitleEnabled(array.getBoolean(R.styleable.NewActionBar_titleEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_tokenContainerEnabled)) {
                        setTokenContainerEnabled(array.getBoolean(R.styleable.NewActionBar_tokenContainerEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_tokenIconEnabled)) {
                        setTokenIconEnabled(array.getBoolean(R.styleable.NewActionBar_tokenIconEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_tokenTextEnabled)) {
                        setTokenTextEnabled(array.getBoolean(R.styleable.NewActionBar_tokenTextEnabled, true))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_tokenPlusEnabled)) {
                        setTokenPlusEnabled(array.getBoolean(R.styleable.NewActionBar_tokenPlusEnabled, true))
                    }
                    // The string read here may be null, which setTitleText accepts and passes on
                    // to the TextView.
                    if (array.hasValue(R.styleable.NewActionBar_titleText)) {
                        setTitleText(array.getString(R.styleable.NewActionBar_titleText))
                    }
                    if (array.hasValue(R.styleable.NewActionBar_tokenTextText)) {
                        setTokenTextText(array.getString(R.styleable.NewActionBar_tokenTextText))
                    }

                    // Wiring happens after every lookup so each safe call sees its final field
                    // value; a view missing from the layout simply gets no listener.
                    ivHomeButton?.setOnClickListener { onHomeButtonClickListener?.onHomeButtonClick() }
                    ivProfileButton?.setOnClickListener { onProfileButtonClickListener?.onProfileButtonClick() }
                    ivBackButton?.setOnClickListener { onBackButtonClickListener?.onBackButtonClick() }
                    ivCloseButton?.setOnClickListener { onCloseButtonClickListener?.onCloseButtonClick() }
                    ivTokenIcon?.setOnClickListener { onTokenIconClickListener?.onTokenIconClick() }
                    ivTokenPlus?.setOnClickListener { onTokenPlusClickListener?.onTokenPlusClick() }

                }
                // The dashboard layout reads no visibility or text attributes; only lookups and
                // click wiring happen here.
                DASHBOARD -> {
                    inflate(context, R.layout.action_bar_dashboard, this)

                    ivProfileButton = findViewById(R.id.my_account_image_view)
                    ivProfileButtonVip = findViewById(R.id.my_account_vip_image_view)
                    flLeaderboardNew = findViewById(R.id.leaderboard_new)
                    abcbEntriesNew = findViewById(R.id.entries_new)
                    ivVipNew = findViewById(R.id.vip_imageView)
                    abcbBanksNew = findViewById(R.id.banks_new)
                    abcbCashNew = findViewById(R.id.cash_new)
                    rlAlertsNew = findViewById(R.id.alerts_new)
                    ivAlertsNew = findViewById(R.id.alerts_new_imageView)
                    tvAlertsNewCountBubble = findViewById(R.id.alerts_new_count_bubble)
                    tvExpireText = findViewById(R.id.expire_text)
                    tvExpire = findViewById(R.id.expire)

                    // The profile button is wired in all three layouts, so its listener works
                    // whichever layout is chosen.
                    ivProfileButton?.setOnClickListener { onProfileButtonClickListener?.onProfileButtonClick() }
                    abcbEntriesNew?.setOnClickListener { onEnterContestsClickListener?.onEnterContestsClick() }
                    abcbBanksNew?.setOnClickListener { onTokenIconClickListener?.onTokenIconClick() }
                    abcbCashNew?.setOnClickListener { onCashClickListener?.onCashClick() }
                    rlAlertsNew?.setOnClickListener { onAlertsClickListener?.onAlertsClick() }
                }
                // The my-account layout has its own home, profile and close views, and adds help,
                // feedback and settings buttons.
                MY_ACCOUNT -> {
                    inflate(context, R.layout.action_bar_my_account, this)

                    ivHomeButton = findViewById(R.id.home_button_image_view)
                    ivProfileButton = findViewById(R.id.my_account_image_view)
                    ivHelp = findViewById(R.id.help_image_view)
                    ivFeedback = findViewById(R.id.feedback_image_view)
                    ivSettings = findViewById(R.id.settings_image_view)
                    ivCloseButton = findViewById(R.id.close_button_image_view)

                    ivHomeButton?.setOnClickListener { onHomeButtonClickListener?.onHomeButtonClick() }
                    ivProfileButton?.setOnClickListener { onProfileButtonClickListener?.onProfileButtonClick() }
                    ivHelp?.setOnClickListener { onHelpClickListener?.onHelpClick() }
                    ivFeedback?.setOnClickListener { onFeedbackClickListener?.onFeedbackClick() }
                    ivSettings?.setOnClickListener { onSettingsClickListener?.onSettingsClick() }
                    ivCloseButton?.setOnClickListener { onCloseButtonClickListener?.onCloseButtonClick() }

                }
            }

            // Every attribute read must come before this call, since the typed array must not be
            // used after it is recycled.
            array.recycle()
        } catch (e: Exception) {
            // Any exception during setup, such as a ClassCastException when an id resolves to a
            // view of another type, is printed and swallowed, leaving the bar with whatever fields
            // were bound up to that point.
            e.printStackTrace()
        }
    }

    /**
     * These values must match the integers the actionBarUIModel attribute resolves to, since init
     * compares them directly.
     */
    companion object {
        // Values of the actionBarUIModel attribute
        private const val GENERAL = 0
        private const val DASHBOARD = 1
        private const val MY_ACCOUNT = 2
    }

    /**
     * Returns null in the dashboard layout, where the close button is never looked up.
     */
    fun getCloseButton(): ImageView? {
        return ivCloseButton
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space; a null view is ignored.
     */
    private fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.visibility = if(enabled) View.VISIBLE else View.GONE
    }

    fun setHomeButtonEnabled(enabled: Boolean) {
        setViewEnabled(ivHomeButton, enabled)
    }

    fun setProfileButtonEnabled(enabled: Boolean) {
        setViewEnabled(ivProfileButton, enabled)
    }

    /**
     * Toggles both VIP views together so they stay in step; in the dashboard layout only the image
     * view is bound, so just that one changes.
     */
    fun setProfileButtonVipEnabled(enabled: Boolean) {
        setViewEnabled(vProfileButtonVip, enabled)
        setViewEnabled(ivProfileButtonVip, enabled)
    }

    fun setBackButtonEnabled(enabled: Boolean) {
        setViewEnabled(ivBackButton, enabled)
    }

    fun setCloseButtonEnabled(enabled: Boolean) {
        setViewEnabled(ivCloseButton, enabled)
    }

    fun setTitleEnabled(enabled: Boolean) {
        setViewEnabled(tvTitle, enabled)
    }

    fun setTokenContainerEnabled(enabled: Boolean) {
        setViewEnabled(flTokenContainer, enabled)
    }

    fun setTokenIconEnabled(enabled: Boolean) {
        setViewEnabled(ivTokenIcon, enabled)
    }

    fun setTokenTextEnabled(enabled: Boolean) {
        setViewEnabled(tvTokenText, enabled)
    }

    fun setTokenPlusEnabled(enabled: Boolean) {
        setViewEnabled(ivTokenPlus, enabled)
    }

    private fun setTextViewTextSize(textView: TextView?, textSize: Float) {
        textView?.textSize = textSize
    }

    /**
     * The Kotlin textSize property maps to TextView.setTextSize(float), so the value is in scaled
     * pixels, e.g. 18f means 18sp.
     */
    fun setTitleTextSize(textSize: Float) {
        tvTitle?.let { setTextViewTextSize(it, textSize) }
    }

    private fun setTextViewTextColor(textView: TextView?, textColor: Int) {
        textView?.setTextColor(textColor)
    }

    /**
     * Expects a color int such as an ARGB value, not a color resource id.
     */
    fun setTitleTextColor(textColor: Int) {
        tvTitle?.let { setTextViewTextColor(it, textColor) }
    }

    /**
     * Passing null clears the text.
     */
    private fun setTextViewText(textView: TextView?, text: String?) {
        textView?.text = text
    }

    fun setTitleText(text: String?) {
        setTextViewText(tvTitle, text)
    }

    /**
     * Has an effect only in the general layout, where tvTokenText is bound.
     */
    fun setTokenTextText(text: String?) {
        setTextViewText(tvTokenText, text)
    }

    /**
     * Takes a drawable resource id, not a Drawable; see setTokenIconDrawable for the latter.
     */
    private fun setImageViewImageResource(imageView: ImageView, imageResourceId: Int) {
        imageView.setImageResource(imageResourceId)
    }

    /**
     * Only the general layout binds ivTokenIcon, so elsewhere the call does nothing.
     */
    fun setTokenIconResource(imageResourceId: Int) {
        ivTokenIcon?.let { setImageViewImageResource(it, imageResourceId) }
    }

    private fun setImageViewImageDrawable(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setTokenIconDrawable(drawable: Drawable) {
        ivTokenIcon?.let { setImageViewImageDrawable(it, drawable) }
    }

    /**
     * Replaces the whole background, including any background set in the layout XML.
     */
    private fun setViewBackgroundResource(view: View, backgroundResourceId: Int) {
        view.setBackgroundResource(backgroundResourceId)
    }

    /**
     * Does nothing outside the general layout, because clRoot stays null there.
     */
    fun setRootBackgroundResource(backgroundResourceId: Int) {
        clRoot?.let { setViewBackgroundResource(it, backgroundResourceId) }
    }

    private fun setViewBackgroundDrawable(view: View, drawable: Drawable) {
        view.background = drawable
    }

    fun setRootBackgroundDrawable(drawable: Drawable) {
        clRoot?.let { setViewBackgroundDrawable(it, drawable) }
    }

    /**
     * The listener interfaces each declare a single callback with no arguments, so a receiver
     * learns which view was tapped only from which listener it registered.
     */
    interface OnHomeButtonClickListener {
        fun onHomeButtonClick()
    }

    /**
     * Home clicks are wired in the general and my-account layouts; passing null stops forwarding
     * them.
     */
    fun setOnHomeButtonClickListener(onHomeButtonClickListener: OnHomeButtonClickListener?) {
        this.onHomeButtonClickListener = onHomeButtonClickListener
    }

    interface OnProfileButtonClickListener {
        fun onProfileButtonClick()
    }

    fun setOnProfileButtonClickListener(onProfileButtonClickListener: OnProfileButtonClickListener?) {
        this.onProfileButtonClickListener = onProfileButtonClickListener
    }

    interface OnBackButtonClickListener {
        fun onBackButtonClick()
    }

    /**
     * Only the general layout wires the back button, so this listener is never called in the other
     * two.
     */
    fun setOnBackButtonClickListener(onBackButtonClickListener: OnBackButtonClickListener?) {
        this.onBackButtonClickListener = onBackButtonClickListener
    }

    interface OnCloseButtonClickListener {
        fun onCloseButtonClick()
    }

    /**
     * Close clicks are wired in the general and my-account layouts.
     */
    fun setOnCloseButtonClickListener(onCloseButtonClickListener: OnCloseButtonClickListener?) {
        this.onCloseButtonClickListener = onCloseButtonClickListener
    }

    interface OnTokenIconClickListener {
        fun onTokenIconClick()
    }

    /**
     * Called for the token icon in the general layout and for the banks capsule button in the
     * dashboard layout.
     */
    fun setOnTokenIconClickListener(onTokenIconClickListener: OnTokenIconClickListener?) {
        this.onTokenIconClickListener = onTokenIconClickListener
    }

    interface OnTokenPlusClickListener {
        fun onTokenPlusClick()
    }

    /**
     * Only the general layout binds the token plus icon that triggers this listener.
     */
    fun setOnTokenPlusClickListener(onTokenPlusClickListener: OnTokenPlusClickListener?) {
        this.onTokenPlusClickListener = onTokenPlusClickListener
    }

    interface OnEnterContestsClickListener {
        fun onEnterContestsClick()
    }

    /**
     * Triggered by the entries capsule button, which exists only in the dashboard layout.
     */
    fun setOnEnterContestsClickListener(onEnterContestsClickListener: OnEnterContestsClickListener?) {
        this.onEnterContestsClickListener = onEnterContestsClickListener
    }

    interface OnCashClickListener {
        fun onCashClick()
    }

    /**
     * Triggered by the cash capsule button in the dashboard layout only.
     */
    fun setOnCashClickListener(onCashClickListener: OnCashClickListener?) {
        this.onCashClickListener = onCashClickListener
    }

    interface OnAlertsClickListener {
        fun onAlertsClick()
    }

    /**
     * Triggered by the alerts container in the dashboard layout only.
     */
    fun setOnAlertsClickListener(onAlertsClickListener: OnAlertsClickListener?) {
        this.onAlertsClickListener = onAlertsClickListener
    }

    interface OnHelpClickListener {
        fun onHelpClick()
    }

    /**
     * Help, feedback and settings clicks come only from the my-account layout, so these three
     * listeners are never called in the other layouts.
     */
    fun setOnHelpClickListener(onHelpClickListener: OnHelpClickListener?) {
        this.onHelpClickListener = onHelpClickListener
    }

    interface OnFeedbackClickListener {
        fun onFeedbackClick()
    }

    fun setOnFeedbackClickListener(onFeedbackClickListener: OnFeedbackClickListener?) {
        this.onFeedbackClickListener = onFeedbackClickListener
    }

    interface OnSettingsClickListener {
        fun onSettingsClick()
    }

    fun setOnSettingsClickListener(onSettingsClickListener: OnSettingsClickListener?) {
        this.onSettingsClickListener = onSettingsClickListener
    }
}
