/*
 * Switches a password field between masked and visible text on each click of its button, and keeps
 * the button's icon in step with the field's input type.
 */
package com.garrolin.my_account.change_password

import android.text.InputType
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.garrolin.scratch.lib.R

class SettingsChangePasswordToggleListener(private val view: TextView, private val button: ImageButton) : View.OnClickListener {

    /*
    * Toggle the input type for view between visible password (inputType == 145), and hidden password (inputType == 129) when the button is clicked.
    * */
    override fun onClick(v: View?) {
        // Only these two exact input types are handled. A field with any extra flag, such as
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS, matches neither branch, and clicks then change nothing.
        if (view.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            button.setImageResource(R.drawable.ic_password_toggle_unchecked)
            // The unchecked icon pairs with visible text, and the checked icon with masked text.
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else if (view.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            button.setImageResource(R.drawable.ic_password_toggle_checked)
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
