package com.garrolin.my_account.change_password

import android.view.View
import android.widget.TextView

import com.garrolin.scratch.lib.R

object SettingsChangePasswordFocusListener : View.OnFocusChangeListener {

    /*
    * Change the background drawable depending on whether the field is empty when it loses focus
    * */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus){
            // The cast throws if this listener is set on a view that is not a TextView.
            if((v as TextView).text.isNullOrEmpty()){
                v.setBackgroundResource(R.drawable.settings_input)
            }else{
                // The field keeps the pressed look after focus leaves as long as it holds text.
                v.setBackgroundResource(R.drawable.settings_input_pressed)
            }
        }
    }
}
