/*
 * Shows a carousel of onboarding steps taken from the launching intent, and opens the dashboard
 * when the steps run out or are missing. onCreate builds the adapter with an empty list, fills it
 * from the intent extra, then attaches it to the pager. Swiping is turned off, so only the
 * adapter's next-button callback changes pages. That callback moves the pager, logs the step,
 * installs a page transformer and, past the last index, stores the completed flag. The transformer
 * fades pages in place and hides each next button until a page is centered.
 */
package com.garrolin.onboarding

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.base.BaseActivity
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.garrolin.scratch.DashboardActivity
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.ActivityOnboardingStaticBinding

class OnboardingStaticActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key read in onCreate for the parcelable list of steps.
         */
        const val ONBOARDING_STATIC_STEPS_KEY = "onboardingStaticSteps"
    }

    private lateinit var viewModel: OnboardingStaticViewModel
    private lateinit var viewPagerAdapter: OnboardingStaticViewPagerAdapter
    private lateinit var binding: ActivityOnboardingStaticBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingStaticBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingStaticViewModel::class.java)

        // Swipes are ignored, so pages change only through setCurrentItem in the click callback
        // below.
        binding.onboardingStaticCarouselVp.setPagingEnabled(false)

        viewPagerAdapter = OnboardingStaticViewPagerAdapter(this, { item ->

            //on item click handled for each index in view pager
            binding.onboardingStaticCarouselVp.setCurrentItem(item.index)
            EventHandler.getInstance().tagStaticOnboardingClickEvent(item.stepName)

            //setting up transitions between pages
            binding.onboardingStaticCarouselVp.setPageTransformer(false,
                object : ViewPager.PageTransformer {
                    // The pager calls this for each page on every scroll frame. Hiding the button
                    // first keeps it at alpha 0 while pages move, and transformSlidePage shows it
                    // again only at position 0.
                    override fun transformPage(page: View, position: Float) {
                        hideNextButton(page)
                        transformSlidePage(page, position)
                        page.animate()
                            .setDuration(1000)
                            .setInterpolator(AccelerateInterpolator())
                    }
                })

            // Only an index at or past the page count ends onboarding. With 3 steps, index 3
            // stores the completed flag and opens the dashboard, while index 1 only moves the
            // pager.
            if (item.index >= binding.onboardingStaticCarouselVp.adapter?.count!!) {
                SharedPreferencesHelper.putStaticOnboardingCompleted(true)
                DashboardActivity.launchIntentFromOnboardingStaticActivity(
                    this,
                    !LeanplumVariables.isB(LeanplumVariables.FE_ONBOARDING_STATIC_KEY),
                    false
                )
            }

        }, emptyList())


        //getting data from the intent and putting it to adapter - with checking data validation
        val onboardingSteps = intent.getParcelableArrayListExtra<OnboardingStaticStep>(ONBOARDING_STATIC_STEPS_KEY)
        // A missing or empty extra goes straight to the dashboard, and the adapter is still
        // attached below with zero pages.
        if (onboardingSteps.isNullOrEmpty()) {
            DashboardActivity.launchIntentFromOnboardingStaticActivity(
                this,
                !LeanplumVariables.isB(LeanplumVariables.FE_ONBOARDING_STATIC_KEY),
                false
            )
        } else {
            viewPagerAdapter.setData(onboardingSteps)
        }

        binding.onboardingStaticCarouselVp.setAdapter(viewPagerAdapter)
    }

    /***
     * Transition between pages + hide next button on pages out of view and fade in
     * next button on the centered page
     * */
    internal fun transformSlidePage(view: View, position: Float) {
        view.animate()
            .setDuration(500)
            .setInterpolator(AccelerateInterpolator())

        when {
            // Pages a full width or more off center are made transparent and drop out of layout,
            // with their button hidden.
            position <= -1.0f || position >= 1.0f -> {
                view.alpha = 0.0f
                view.visibility = View.GONE
                hideNextButton(view)
            }
            // At exactly centered, full opacity and zero offset are restored, then the button's
            // delayed fade-in starts. Position is usually exactly 0 only once scrolling settles.
            position == 0.0f -> {
                view.alpha = 1.0f
                view.translationX = 0f
                view.visibility = View.VISIBLE
                showNextButton(view)

            }
            else -> {
                // position is between -1.0F & 1.0F
                view.alpha = 1.0f - Math.abs(position)
                // The shift is -position page widths, so the page holds in place while it fades.
                // At position 0.25, alpha is 0.75 and translationX is -0.25 of the width.
                view.translationX = -position * view.width
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does not call super, so the default back handling is skipped on this screen.
     */
    override fun onBackPressed() {

    }

    override fun observeViewModel() {
    }

    /***
    * Hide next button after transition start
    * */
    internal fun hideNextButton(view: View?) {
        view?.findViewById<View>(R.id.onboarding_static_next_btn_iv)?.alpha = 0f
    }

    /***
     * Show next button after transition end
     * */
    private fun showNextButton(view: View?) {
        // Resets the button to alpha 0 and fades it in over 250 ms after a 1250 ms delay. The
        // adapter's click check needs alpha above 0.5, so the button responds only late in that
        // fade.
        view?.findViewById<View>(R.id.onboarding_static_next_btn_iv)?.let { v ->
                v.alpha = 0f
                JRGAnimatorUtils.playAnimation(
                    this,
                    R.animator.object_fade_in,
                    v,
                    JRGAnimatorUtils.AnimatorOptions().apply {
                        duration = 250
                        interpolator = JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator
                        startDelay = 1250
                    }
                )
            }
        }
    }
