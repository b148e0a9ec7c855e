/*
 * Turns an ImageView into a profile button for an action bar. It shows the view and wraps the
 * caller's click listener so that each click is first tagged as an analytics menu-icon event. It
 * loads the stored user's photo as a circle for social accounts and picks a VIP badge drawable
 * from the stored status. The four public setProfileImageURL overloads pass null for a missing
 * action bar or badge view, and all of them end in the five-argument one. The smaller helpers
 * change a view's background or visibility and do nothing for a null view.
 */
package com.garrolin.scratch.utils

import android.app.ActionBar
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R
import java.util.Locale

object ActionBarUtils {
  @JvmStatic
  fun setBackgroundNormalState(
    view: View?,
    resources: Resources
  ) {
    // A null view is skipped; otherwise the background becomes a new ColorDrawable of top_nav_bg,
    // which replaces whatever background drawable was set before.
    if (null != view) {
      view.background = ColorDrawable(resources.getColor(R.color.top_nav_bg))
    }
  }
  
  @JvmStatic
  fun setBackgroundPressedState(view: View?) {
    if (null != view) {
      view?.setBackgroundColor(Color.WHITE)
    }
  }
  
  @JvmStatic
  fun hideHomeButton(view: ImageView?) {
    view?.visibility = View.GONE
  }
  
  @JvmStatic
  fun showHomeButton(
    view: ImageView?,
    onClickListener: View.OnClickListener?
  ) {
    // The listener is set even when it is null, and a null listener clears any earlier one.
    view?.visibility = View.VISIBLE
    view?.setOnClickListener(onClickListener)
  }
  
  @JvmStatic
  fun setProfileImageURL(
    view: ImageView?,
    current_view: String?,
    onClickListener: View.OnClickListener?
  ) {
    setProfileImageURL(
      null,
      view,
      null,
      current_view,
      onClickListener
    )
  }
  
  @JvmStatic
  fun setProfileImageURL(
    view: ImageView?,
    viewVip: ImageView?,
    current_view: String?,
    onClickListener: View.OnClickListener?
  ) {
    setProfileImageURL(
      null,
      view,
      viewVip,
      current_view,
      onClickListener
    )
  }
  
  @JvmStatic
  fun setProfileImageURL(
    actionBar: ActionBar?,
    view: ImageView?,
    current_view: String?,
    onClickListener: View.OnClickListener?
  ) {
    setProfileImageURL(
      actionBar,
      view,
      null,
      current_view,
      onClickListener
    )
  }
  
  @JvmStatic
  fun setProfileImageURL(
    actionBar: ActionBar?,
    view: ImageView?,
    viewVip: ImageView?,
    current_view: String?,
    onClickListener: View.OnClickListener?
  ) {
    // Both guards return before any work, so with a null view or a null listener the badge and the
    // action bar are left untouched as well.
    if (null == view) {
      return
    }
  
    if (null == onClickListener) {
      return
    }
    
    view.visibility = View.VISIBLE
    // The wrapper tags the analytics event before it delegates; a null current_view skips only the
    // tag, and the caller's listener still runs.
    view.setOnClickListener(object: View.OnClickListener {
      override fun onClick(v: View) {
        if (null != current_view) {
          EventHandler.getInstance().tagMenuIconClickEvent(current_view)
        }
        onClickListener.onClick(v)
      }
    })
    
    val db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    // The profile is read through the DAO on the calling thread. A null result means no photo is
    // loaded, and the default badge below is used.
    val userProfileEntity = db.userProfileDao().queryUserProfiles()
    if (null != userProfileEntity) {
      // The photo is loaded only for an account with either social flag set and a non-empty URL;
      // otherwise the view keeps whatever image it already shows.
      if ( userProfileEntity.isRegisteredFB || userProfileEntity.isRegisteredGP) {
        // Is a social account
        if (null != userProfileEntity.ProfileImageURL) {
          if (0 != userProfileEntity.ProfileImageURL!!.length) {
            // Image is valid
            GlideUtils.loadImageWithCircleCropTransformWithPlaceholder(
              view.context,
              userProfileEntity.ProfileImageURL,
              R.drawable.profile_icon,
              view,
              view.measuredWidth,
              view.measuredHeight,
              GlideUtils.getImageLoadingFailedEventMetaData(
                ActionBarUtils::class.simpleName,
                null
              )
            )
          }
        }
      }
    }
    
    var vip: String?
    if (null != userProfileEntity) {
      // Matching ignores case because the status is lowercased with Locale.US, so "Gold" becomes
      // "gold" and picks vip_2_gold whatever the device locale is.
      vip = userProfileEntity?.VIPStatus
      if (null != vip) {
        vip = vip?.lowercase(Locale.US)
      }
    }else{
      vip = null
    }
    
    @DrawableRes var vipStatusImageResId: Int = 0
    
    // "green", any unrecognised status and a null status (no profile, or no VIPStatus) all end on
    // vip_2_get, so a badge view always receives a drawable.
    when(vip) {
      "bronze" -> {
        vipStatusImageResId = R.drawable.vip_2_bronze
      }
      "silver" -> {
        vipStatusImageResId = R.drawable.vip_2_silver
      }
      "gold" -> {
        vipStatusImageResId = R.drawable.vip_2_gold
      }
      "outsider" -> {
        vipStatusImageResId = R.drawable.vip_2_outsider
      }
      "green" -> {
        vipStatusImageResId = R.drawable.vip_2_get
      }
      "diamond" -> {
        vipStatusImageResId = R.drawable.vip_2_diamond
      }
      "insider" -> {
        vipStatusImageResId = R.drawable.vip_2_insider
      }
      else -> {
        vipStatusImageResId = R.drawable.vip_2_get
      }
    }
    
    // Skipped when no badge view was passed, as happens with the overloads that take no viewVip.
    viewVip?.setImageResource(vipStatusImageResId)
    
    // Make sure profile_face_small image is at the right side of action bar
    actionBar?.let { ab ->
      ab.setCustomView(
        ab.customView,
        ActionBar.LayoutParams(
          ActionBar.LayoutParams.MATCH_PARENT,
          ActionBar.LayoutParams.WRAP_CONTENT,
          Gravity.CENTER_VERTICAL or Gravity.RIGHT
        )
      )
      // With home and up turned off and the custom view enabled, the bar shows only the custom
      // view that was laid out just above.
      ab.setDisplayHomeAsUpEnabled(false)
      ab.setDisplayShowHomeEnabled(false)
      ab.setDisplayShowCustomEnabled(true)
    }
  }
}
