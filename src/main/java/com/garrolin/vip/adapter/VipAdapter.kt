/*
 * Shows a list of Tier records in a RecyclerView and picks one of six item layouts for each row
 * from the record's lowercase status string. getItemViewType turns that string into a VipStatus
 * ordinal. onCreateViewHolder inflates the matching layout and sizes it to half the parent's width
 * less a margin, and onBindViewHolder casts the holder back to the same class and binds the row.
 * The companion helpers match a tier name against VipTier names regardless of case and return a
 * stroke color, shadow color or drawable for it. The list, crown count and user profile can all be
 * replaced, and rows read them only when bound.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.base.DiffUtilCallback
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import java.util.Locale

/**
 * The two callbacks go only to unlocked rows. user supplies the first name for welcome rows, and
 * crownsCount goes to unlocked rows along with their position.
 */
class VipAdapter(
    private val context: Context,
    private var itemList: List<Tier>,
    private val onDeepLinkClick: (String) -> Unit,
    private val onUnlockTheNextStateClick: (Int) -> Unit,
    private var user: UserProfileEntity?,
    private var crownsCount: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Subtracted from half the parent's width to size each item
    private val itemMargin = context.resources.getDimensionPixelSize(R.dimen.margin_32)

    companion object {
        // Sets a 6-pixel stroke in the tier's color on the view's background. A null background
        // does nothing, and a background that is not a GradientDrawable makes the cast throw. A
        // key that matches no tier leaves the stroke as it was.
        fun setTierViewBackground(context: Context, view: FrameLayout, key: String) {
            (view.background as GradientDrawable?)?.run {
                when(key.uppercase(Locale.US)){
                    VipTier.OUTSIDER.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_outsider))
                    }
                    VipTier.INSIDER.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_insider))
                    }
                    VipTier.BRONZE.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_bronze))
                    }
                    VipTier.SILVER.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_silver))
                    }
                    VipTier.GOLD.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_gold))
                    }
                    VipTier.DIAMOND.name -> {
                        setStroke(6, ContextCompat.getColor(context, R.color.vip_shadow_diamond))
                    }
                }
            }
        }

        // Applies a shadow with radius 18, x offset 4 and y offset 0 in the tier's color. For
        // example, "gold" is uppercased to "GOLD" and gets vip_shadow_gold. An unknown key leaves
        // the current shadow in place.
        fun setTierTextShadow(context: Context, view: CustomAppCompatTextView, key: String) {
            when(key.uppercase(Locale.US)){
                VipTier.OUTSIDER.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_outsider))
                }
                VipTier.INSIDER.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_insider))
                }
                VipTier.BRONZE.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_bronze))
                }
                VipTier.SILVER.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_silver))
                }
                VipTier.GOLD.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_gold))
                }
                VipTier.DIAMOND.name -> {
                    view.setShadowLayer(18f, 4f, 0f, ContextCompat.getColor(context, R.color.vip_shadow_diamond))
                }
            }
        }

        // Returns the drawable for a tier name. Any name that matches no VipTier, including an
        // empty one, falls back to the insider drawable.
        fun getTierStatusPlaceholder(key: String) : Int{
            return when(key.uppercase(Locale.US)){
                VipTier.OUTSIDER.name -> {
                    R.drawable.vip_2_outsider
                }
                VipTier.INSIDER.name -> {
                    R.drawable.vip_2_insider
                }
                VipTier.BRONZE.name -> {
                    R.drawable.vip_2_bronze
                }
                VipTier.SILVER.name -> {
                    R.drawable.vip_2_silver
                }
                VipTier.GOLD.name -> {
                    R.drawable.vip_2_gold
                }
                VipTier.DIAMOND.name -> {
                    R.drawable.vip_2_diamond
                }
                else -> {
                    R.drawable.vip_2_insider
                }
            }
        }
    }

    /**
     * These ordinals double as RecyclerView view types, so getItemViewType, onCreateViewHolder and
     * onBindViewHolder stay in step only while all three use ordinal. With this order WELCOME is
     * 0, SURPASSED 1, ACTIVE 2, UNLOCKED 3, LOCKED 4 and WOW 5.
     */
    enum class VipStatus {
        WELCOME,
        SURPASSED,
        ACTIVE,
        UNLOCKED,
        LOCKED,
        WOW
    }

    /**
     * Tier strings are uppercased under Locale.US before they are compared with these names, so
     * the constants must stay upper case to match.
     */
    enum class VipTier{
        OUTSIDER,
        INSIDER,
        BRONZE,
        SILVER,
        GOLD,
        DIAMOND
    }

    interface OnStartVipErrorListener {
        fun onVipError()
    }

    /**
     * Every branch sets the width before it builds the holder. For example, a parent measured at
     * 1080 pixels with a 96-pixel margin gives rows 1080 / 2 - 96 = 444 pixels wide. A view type
     * outside the six statuses inflates the welcome layout, which matches the fallback in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VipStatus.WELCOME.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_welcome,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipWelcomeViewHolder(context, view)
            }
            VipStatus.WOW.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_wow,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipWowViewHolder(context, view)
            }
            VipStatus.SURPASSED.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_surpassed,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipSurpassedViewHolder(context, view)
            }
            VipStatus.ACTIVE.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_active,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipActiveViewHolder(context, view)
            }
            VipStatus.UNLOCKED.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_unlock,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                // Only this holder is given the deep-link and unlock callbacks from the
                // constructor.
                VipUnlockViewHolder(context, onDeepLinkClick, onUnlockTheNextStateClick, view)
            }
            VipStatus.LOCKED.ordinal -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_locked,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipLockedViewHolder(context, view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_vip_welcome,
                    parent,
                    false
                )
                val layoutParams = view.layoutParams
                layoutParams.width = parent.measuredWidth / 2 - itemMargin
                view.layoutParams = layoutParams
                VipWelcomeViewHolder(context, view)
            }
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder class for the same view type.
     * The fallback branch binds as a welcome row, which matches the welcome holder created for
     * unknown types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            VipStatus.WELCOME.ordinal -> {
                (holder as VipWelcomeViewHolder).bind(itemList[position], user?.FirstName.orEmpty())
            }
            VipStatus.WOW.ordinal -> {
                (holder as VipWowViewHolder).bind(itemList[position])
            }
            VipStatus.SURPASSED.ordinal -> {
                (holder as VipSurpassedViewHolder).bind(itemList[position])
            }
            VipStatus.ACTIVE.ordinal -> {
                (holder as VipActiveViewHolder).bind(itemList[position])
            }
            // Unlocked rows also receive their position and the current crown count. A changed
            // count therefore appears only once these rows are bound again.
            VipStatus.UNLOCKED.ordinal -> {
                (holder as VipUnlockViewHolder).bind(itemList[position], position, crownsCount)
            }
            VipStatus.LOCKED.ordinal -> {
                (holder as VipLockedViewHolder).bind(itemList[position])
            }
            else -> {
                (holder as VipWelcomeViewHolder).bind(itemList[position], user?.FirstName.orEmpty())
            }
        }
    }

    /**
     * Exposes the list the adapter currently holds; setData replaces that list as a whole.
     */
    val items: List<Tier>
        get() = itemList

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Compares the row's status exactly with each lowercased constant name. "locked" maps to 4,
     * but "Locked" or an unrecognized status falls through to WELCOME, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        val status = (itemList[position]).status
        return when {
            status == VipStatus.WELCOME.name.lowercase(Locale.US) -> {
                VipStatus.WELCOME.ordinal
            }
            status == VipStatus.WOW.name.lowercase(Locale.US) -> {
                VipStatus.WOW.ordinal
            }
            status == VipStatus.SURPASSED.name.lowercase(Locale.US) -> {
                VipStatus.SURPASSED.ordinal
            }
            status == VipStatus.ACTIVE.name.lowercase(Locale.US) -> {
                VipStatus.ACTIVE.ordinal
            }
            status == VipStatus.UNLOCKED.name.lowercase(Locale.US) -> {
                VipStatus.UNLOCKED.ordinal
            }
            status == VipStatus.LOCKED.name.lowercase(Locale.US) -> {
                VipStatus.LOCKED.ordinal
            }
            else -> {
                VipStatus.WELCOME.ordinal
            }
        }
    }

    /**
     * Computes the differences between the current list and the new one through DiffUtilCallback
     * and sends the resulting item notifications to this adapter. It then keeps the new list for
     * later counts, view types and binds.
     */
    fun setData(list: List<Tier>) {
        val result = DiffUtil.calculateDiff(DiffUtilCallback(itemList, list))
        result.dispatchUpdatesTo(this)
        itemList = list
    }

    /**
     * Setting the count notifies nothing, so rows already on screen keep the old value until they
     * are rebound.
     */
    var crowns: Int
        get() = crownsCount
        set(crowns) {
            crownsCount = crowns
        }

    /**
     * As with crowns, the new profile is read only when a welcome row is next bound. A null
     * profile gives an empty first name.
     */
    fun setUserProfile(user: UserProfileEntity?) {
        this.user = user
    }
}
