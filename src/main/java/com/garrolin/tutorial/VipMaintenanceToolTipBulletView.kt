package com.garrolin.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

/**
 * Shows a single tool tip bullet with the given text
 */
class VipMaintenanceToolTipBulletView: LinearLayout {

  /**
   * There is no (Context, AttributeSet) overload, so this view cannot be inflated from XML.
   */
  @JvmOverloads
  constructor(
      context: Context,
      bulletText: String,
      attrs: AttributeSet? = null,
      defStyle: Int = 0) : super(context, attrs, defStyle) {

    // Add the tool tip bullet view
    val view = inflate(context, R.layout.vip_tool_tip_bullet_view, this)
    // inflate with this as root attaches the layout and returns this view, so the lookup searches
    // it.
    val toolTipTextView = view.findViewById<CustomAppCompatTextView>(R.id.tool_tip_tv)
    toolTipTextView.text = bulletText
  }
}
