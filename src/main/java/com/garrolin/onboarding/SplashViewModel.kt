/*
 * Loads the data the splash screen needs: hot zones fetched through SplashRepository, and
 * onboarding steps built from the Leanplum variable FE_ONBOARDING_STATIC. getSteps creates one
 * OnboardingStaticStep per entry, asks FileManager for each step's background and image, and reads
 * its description. It posts the list to onboardingStaticStepsLiveData once every step has a result
 * for all three, either right after the loop or from the last download callback to finish. The
 * variable's value is read once per call.
 */
package com.garrolin.onboarding

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.SplashRepository
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.utils.JRGLog
import com.leanplum.internal.FileManager
import javax.inject.Inject

class SplashViewModel @Inject constructor(
        private val splashRepository: SplashRepository
) : BaseViewModel() {

    companion object {
        const val ONBOARDING_STATIC_DOWNLOAD_TAG = "OnboardingStaticDownload"
        const val ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG = "OnboardingStaticDownloadError"
    }

    /**
     * Receives the step list from getSteps, which is an empty list when the variable is missing or
     * has no entries.
     */
    val onboardingStaticStepsLiveData = single<List<OnboardingStaticStep>>()

    fun getHotZones() {

        // On success, the hot-zone list is spread into saveHotZones as varargs. A null response or
        // a null list saves nothing and does not fall back to the defaults, which are used only on
        // network failure.
        splashRepository.getHotZones(object : NetworkCallback<HotZonesResponse>() {
            override fun onSuccess(response: HotZonesResponse?) {
                response?.hotZones?.toTypedArray()?.let { splashRepository.saveHotZones(*it) }
            }

            override fun onFailure(error: NetworkError) {
                splashRepository.defaultHotZones()
            }

        })
    }

    /**
     * Each step flag starts unset and ends as true or false. false means that part failed, and it
     * still counts as a result, so one broken step does not hold back the whole list.
     */
    fun getSteps() {
        val staticStepsVar = LeanplumVariables.FE_ONBOARDING_STATIC
        val onboardingStaticSteps = mutableListOf<OnboardingStaticStep>()

        val stepsMap = staticStepsVar?.value()

        // With no variable or no entries, an empty list is posted at once so observers are never
        // left waiting.
        if (staticStepsVar == null
                || stepsMap == null
                || stepsMap.isEmpty()) {
            onboardingStaticStepsLiveData.postValue(onboardingStaticSteps)
            return
        }

        // Posts the list once every step has a result for its description, image and background.
        // A file still downloading leaves its flag unset until its callback runs, and that callback
        // posts the list then, so nothing waits on the thread that runs the callback.
        var isPosted = false
        val postIfAllStepsLoaded = {
            if (!isPosted && onboardingStaticSteps.all { it.isDescriptionDownloaded != null && it.isImageDownloaded != null && it.isBackgroundDownloaded != null }) {
                isPosted = true
                onboardingStaticStepsLiveData.postValue(onboardingStaticSteps)
            }
        }

        // The map's size sets only the count. Keys are built as Step_1 to Step_n, so a map with 3
        // entries is read as Step_1, Step_2 and Step_3, whatever its actual keys are.
        val numberOfSteps = stepsMap.size
        for (step in 1..numberOfSteps) {
            val key = "Step_$step"
            val onboardingStep = OnboardingStaticStep(step, key)
            onboardingStaticSteps.add(onboardingStep)

            // A missing or non-string Background value throws on the cast. The catch records false
            // instead of leaving the flag unset.
            try {
                val backgroundUrl = staticStepsVar.objectForKeyPath(key, "Background") as String
                val resultDownload = FileManager.maybeDownloadFile(false, backgroundUrl, null, null) {
                    JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "$key: $backgroundUrl download file result complete")
                    onboardingStep.backgroundFileUrl = backgroundUrl
                    onboardingStep.isBackgroundDownloaded = true
                    postIfAllStepsLoaded()
                }
                JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "$key: $backgroundUrl download file result $resultDownload")

                // These are set here only when the file is not being downloaded; otherwise the
                // callback sets them once the download completes.
                if (resultDownload != FileManager.DownloadFileResult.DOWNLOADING) {
                    onboardingStep.backgroundFileUrl = backgroundUrl
                    onboardingStep.isBackgroundDownloaded = true
                }
            } catch (e: Exception) {
                JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$key Background loading fail ${e.message}")
                onboardingStep.isBackgroundDownloaded = false
            }

            // Same pattern as the background: the flag is set now unless the file is still
            // downloading, and a failed cast records false.
            try {
                val imageFileUrl = staticStepsVar.objectForKeyPath(key, "Image") as String
                val resultDownload = FileManager.maybeDownloadFile(false, imageFileUrl, null, null) {
                    JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "$key: $imageFileUrl download file result complete")
                    onboardingStep.imageFileUrl = imageFileUrl
                    onboardingStep.isImageDownloaded = true
                    postIfAllStepsLoaded()
                }

                JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "$key: $imageFileUrl download file result $resultDownload")
                if (resultDownload != FileManager.DownloadFileResult.DOWNLOADING) {
                    onboardingStep.imageFileUrl = imageFileUrl
                    onboardingStep.isImageDownloaded = true
                }
            } catch (e: Exception) {
                JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$key Image loading fail ${e.message}")
                onboardingStep.isImageDownloaded = false
            }

            // The description is read straight from the variable with no download, so its flag is
            // always settled inside this loop.
            val stepDefinition = staticStepsVar.objectForKeyPath(key, "Definition") as String?
            if (stepDefinition != null) {
                onboardingStep.description = stepDefinition
                onboardingStep.isDescriptionDownloaded = true
            } else {
                JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$key Definition == null")
                onboardingStep.isDescriptionDownloaded = false
            }
        }

        // Posts now if no download is still pending; otherwise the last download callback posts.
        // The isPosted guard stops a second post from any callback that runs afterwards.
        postIfAllStepsLoaded()
    }
}
