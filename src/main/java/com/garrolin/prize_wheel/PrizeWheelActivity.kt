/*
 * Hosts the prize wheel screen in one container and swaps between the wheel fragment and the rules
 * fragment with card-flip animations. onCreate reuses fragments the fragment manager already holds
 * under their class-name tags, creates them otherwise, and always shows the wheel first. Activity
 * results and back presses go to whichever of the two fragments the manager currently holds,
 * checking the wheel first. The view model is resolved once through prizeWheelViewModel and cached
 * in viewModel.
 */
package com.garrolin.prize_wheel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.melbevo.garrolin.core.core.base.BaseActivity
import com.garrolin.scratch.lib.R

class PrizeWheelActivity : BaseActivity() {

    private lateinit var prizeWheelFragment: PrizeWheelFragment
    private lateinit var prizeWheelRulesFragment: PrizeWheelRulesFragment
    private lateinit var container: FrameLayout

    private lateinit var viewModel: PrizeWheelViewModel

    public override fun observeViewModel() {
        // nothing for now
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prize_wheel)

        container = findViewById(R.id.fragment_prize_wheel_container)

        // The tag lookup returns an instance restored after recreation, so that object is reused
        // rather than adding a duplicate. The safe cast gives null for anything else, which leads
        // to a new instance.
        prizeWheelFragment = supportFragmentManager.findFragmentByTag(PrizeWheelFragment::class.java.simpleName) as? PrizeWheelFragment
                ?: PrizeWheelFragment.newInstance()
        prizeWheelRulesFragment = supportFragmentManager.findFragmentByTag(PrizeWheelRulesFragment::class.java.simpleName) as? PrizeWheelRulesFragment
                ?: PrizeWheelRulesFragment.newInstance()

        supportFragmentManager
                .beginTransaction()
                .replace(container.id, prizeWheelFragment, prizeWheelFragment.javaClass.simpleName)
                .commit()


        // The getter is read while viewModel is still uninitialized, so it goes to
        // ViewModelProvider. Later reads return this cached field.
        viewModel = prizeWheelViewModel
        observeViewModel()
    }

    /**
     * Because replace removes the other fragment and nothing is put on a back stack, usually at
     * most one tag is found. The wheel fragment takes precedence if both are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val prizeWheelFragmentTag = supportFragmentManager.findFragmentByTag(prizeWheelFragment.javaClass.simpleName)
        val prizeWheelRulesFragmentTag = supportFragmentManager.findFragmentByTag(prizeWheelRulesFragment.javaClass.simpleName)

        when {
            prizeWheelFragmentTag is PrizeWheelFragment -> {
                super.onActivityResult(requestCode, resultCode, data)
                prizeWheelFragmentTag.onActivityResult(requestCode, resultCode, data)
            }
            prizeWheelRulesFragmentTag is PrizeWheelRulesFragment -> {
                super.onActivityResult(requestCode, resultCode, data)
                prizeWheelRulesFragmentTag.onActivityResult(requestCode, resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A found fragment's handler replaces the default, so the activity's own back behaviour runs
     * only when neither fragment is present.
     */
    override fun onBackPressed() {
        val prizeWheelFragmentTag = supportFragmentManager.findFragmentByTag(prizeWheelFragment.javaClass.simpleName)
        val prizeWheelRulesFragmentTag = supportFragmentManager.findFragmentByTag(prizeWheelRulesFragment.javaClass.simpleName)

        when {
            prizeWheelFragmentTag is PrizeWheelFragment -> {
                prizeWheelFragmentTag.onBackPressed()
            }
            prizeWheelRulesFragmentTag is PrizeWheelRulesFragment -> {
                prizeWheelRulesFragmentTag.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Safe to read before onCreate assigns viewModel. ViewModelProvider scoped to this activity
     * hands back the same instance on repeated calls.
     */
    val prizeWheelViewModel: PrizeWheelViewModel
        get() = if (this::viewModel.isInitialized) viewModel else ViewModelProvider(this, viewModelFactory).get(PrizeWheelViewModel::class.java)

    /**
     * Uses the right-side flip animators for enter and exit. hideRulesFragment uses the left-side
     * pair in those positions, so the two transitions mirror each other.
     */
    fun showRulesFragment() {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out, R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                .replace(container.id, prizeWheelRulesFragment, prizeWheelRulesFragment.javaClass.simpleName)
                .commit()
    }

    fun hideRulesFragment() {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.animator.card_flip_left_in, R.animator.card_flip_left_out, R.animator.card_flip_right_in, R.animator.card_flip_right_out)
                .replace(container.id, prizeWheelFragment, prizeWheelFragment.javaClass.simpleName)
                .commit()
    }

    companion object {
        @JvmStatic
        fun launchPrizeWheelActivity(activity: Activity, referrer: String) {
            val prizeWheelIntent = Intent(activity, PrizeWheelActivity::class.java)
            prizeWheelIntent.putExtra("referrer", referrer)
            activity.startActivity(prizeWheelIntent)
        }
    }
}
