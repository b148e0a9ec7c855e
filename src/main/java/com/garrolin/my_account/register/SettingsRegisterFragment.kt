/*
 * Shows two buttons that both open RegisterLoginActivity for a result. They differ only in the
 * EXTRA_SHOW_LOGIN_KEY flag, which is false for the register button and true for the sign-in
 * button. The view binding is created in onCreateView, used in onViewCreated to attach the
 * listeners, and cleared in onDestroyView.
 */
package com.garrolin.my_account.register

import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolin.scratch.RegisterLoginActivity
import com.garrolin.scratch.lib.databinding.FragmentSettingsRegisterBinding

class SettingsRegisterFragment : GarrolinBaseFragment() {

    private val TAG = SettingsRegisterFragment::class.java.simpleName

    private var _binding: FragmentSettingsRegisterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only valid while the
     * fragment's view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            settingsRegisterBtn.setOnClickListener {
                val intent = Intent(lifecycleActivity!!, RegisterLoginActivity::class.java)
                    .putExtra("EXTRA_FROM_DASH", false)
                    .putExtra("EXTRA_RETURN_TO_PREVIOUS", true)
                    .putExtra("EXTRA_SHOW_LOGIN_KEY", false)
                    .putExtra("referrer", "my_account_settings")
                // Both buttons use request code 7772, so a result handler cannot tell from the
                // code alone which button started the activity.
                startActivityForResult(intent, 7772)
            }

            settingsSignIn.setOnClickListener {
                val intent = Intent(lifecycleActivity!!, RegisterLoginActivity::class.java)
                    .putExtra("EXTRA_FROM_DASH", false)
                    .putExtra("EXTRA_RETURN_TO_PREVIOUS", true)
                    .putExtra("EXTRA_SHOW_LOGIN_KEY", true)
                    .putExtra("referrer", "my_account_settings")
                startActivityForResult(intent, 7772)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment
        // instance itself is kept.
        _binding = null
    }
}
