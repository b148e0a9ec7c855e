/*
 * Builds one page per onboarding step by inflating a layout and filling its background, center
 * image and HTML description from the step. The list starts as given to the constructor and is
 * replaced through setData, which refreshes the pager. Each page's next button fades in after a
 * delay and passes its step to the onItemClick callback, but only once the button is mostly
 * visible. Images load from local files whose paths come from FileManager.fileValue, and load
 * failures are logged rather than thrown.
 */
package com.garrolin.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.melbevo.garrolin.core.animation.JRGAnimatorUtils
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep
import com.melbevo.garrolin.core.utils.JRGLog
import com.leanplum.internal.FileManager
import com.garrolin.scratch.lib.R
import java.io.File

class OnboardingStaticViewPagerAdapter(
    private val context: Context,
    private val onItemClick: ((OnboardingStaticStep) -> Unit),
    private var itemImageList: List<OnboardingStaticStep>
) :
    PagerAdapter() {

    /**
     * Assumes the inflated root is a ConstraintLayout; any other root type would throw
     * ClassCastException here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int {
        return itemImageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemImageStep = itemImageList[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_image_onboarding_static, container, false)
        val bgImage = view.findViewById<ImageView>(R.id.onboarding_static_bg_iv)
        val image = view.findViewById<ImageView>(R.id.onboarding_static_image_iv)
        val lowerBg = view.findViewById<ImageView>(R.id.onboarding_static_lower_bg_iv)
        val bulb = view.findViewById<ImageView>(R.id.onboarding_static_bulb_iv)
        val descriptionTv  = view.findViewById<TextView>(R.id.onboarding_static_description_tv)
        val nextBtn = view.findViewById<ImageView>(R.id.onboarding_static_next_btn_iv)

        //set onboarding background image
        itemImageStep.backgroundFileUrl?.let { url ->
            setBackground(bgImage, url)
        }

        //set onboarding center image
        itemImageStep.imageFileUrl?.let { url ->
            setImage(image, url)
        }

        // A null description leaves the layout's own text in place; the images are skipped the
        // same way when their URL is null.
        itemImageStep.description?.let { description ->
            descriptionTv.text = Html.fromHtml(description)
        }

        //set next button click listener
        nextBtn?.setOnClickListener {
            // Clicks while the button is faded out (alpha 0.5 or less) are ignored. This includes
            // transitions, when the activity's transformer sets the button's alpha to zero.
            if (it.alpha > 0.5f) {
                onItemClick(itemImageStep)
            }
        }

        // Starts the same 250 ms fade-in, after a 1250 ms delay, as the activity's showNextButton,
        // so a newly built page's button does not respond at once.
        nextBtn?.let { v ->
            v.alpha = 0f
            JRGAnimatorUtils.playAnimation(
                    context,
                    R.animator.object_fade_in,
                    v,
                    JRGAnimatorUtils.AnimatorOptions().apply {
                        duration = 250
                        interpolator = JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator
                        startDelay = 1250
                    }
            )
        }

        container.addView(view)
        return view

    }

    /**
     * instantiateItem returns the page view itself as its key, so the key and the view are
     * compared by equality.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Replaces the whole list; notifyDataSetChanged makes the pager read getCount again.
     */
    fun setData(data: List<OnboardingStaticStep>) {
        itemImageList = data
        notifyDataSetChanged()
    }

    private fun setImage(imageView: ImageView, image: String) {
        // If loading throws, the error is logged and the image view keeps its layout default.
        try {
            val uri = getImageFileUri(image)
            if (uri != null) {
                imageView.setImageURI(uri)
            }
        } catch (e: Exception) {
            JRGLog.e(javaClass.simpleName, "setImage failed ${e.message}")
        }
    }

    private fun setBackground(imageView: ImageView, image: String) {
        try {
            val drawable = getDrawable(image)
            imageView.background = drawable
        } catch (e: Exception) {
            JRGLog.e(javaClass.simpleName, "setBackground failed ${e.message}")
        }
    }

    private fun getImageFileUri(fileName: String): Uri? {
        return Uri.fromFile(File(FileManager.fileValue(fileName)))
    }

    /**
     * createFromPath returns null for a file it cannot decode, which clears the background in
     * setBackground.
     */
    private fun getDrawable(fileName: String): Drawable? {
        return Drawable.createFromPath(File(FileManager.fileValue(fileName)).absolutePath)
    }
}
