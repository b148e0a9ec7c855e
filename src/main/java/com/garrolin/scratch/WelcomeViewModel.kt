/*
 * Holds welcome-screen state: six single-event streams for create, login and register outcomes,
 * and a loader that turns the onboarding Leanplum variable into a list of steps. Each outcome
 * method pairs the caller's holder object with either the user profile or the network error and
 * posts the pair, so an observer can tell which request finished. getSteps builds one step per
 * variable entry, reads each step's background, image and definition, and starts file downloads.
 * The step list reaches observers through onboardingStaticStepsLiveData at most once per call,
 * either after the loop or from the last download callback.
 */
package com.garrolin.scratch

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.utils.JRGLog
import com.leanplum.internal.FileManager
import javax.inject.Inject

class WelcomeViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Registration type and tags for a register request; the same object comes back paired with
     * the profile or error in the register events.
     */
    class RegisterNetworkCallbackObject(var registrationType: String? = null, var onSuccessTag: String? = null, var onFailureTag: String? = null)

    /**
     * Login type and callback for a login request, returned as the first half of the login event
     * pairs.
     */
    class LoginNetworkCallbackObject(var loginType: String? = null, var networkCallback: NetworkCallback<UserProfileEntity>? = null)

    /**
     * Callback for a create request, returned as the first half of the create event pairs.
     */
    class CreateNetworkCallbackObject(var networkCallback: NetworkCallback<UserProfileEntity>? = null)

    /**
     * Create successes; the first half of each pair identifies which request the profile belongs
     * to.
     */
    val getCreateNetworkCallbackSuccessLiveData: SingleLiveData<Pair<CreateNetworkCallbackObject, UserProfileEntity>> = single<Pair<CreateNetworkCallbackObject, UserProfileEntity>>()
    fun getCreateNetworkCallbackSuccess(createNetworkCallbackObject: CreateNetworkCallbackObject, userProfileEntity: UserProfileEntity) {
        getCreateNetworkCallbackSuccessLiveData.postValue(Pair(createNetworkCallbackObject, userProfileEntity))
    }

    /**
     * Create failures, paired the same way with the error instead of a profile.
     */
    val getCreateNetworkCallbackFailureLiveData: SingleLiveData<Pair<CreateNetworkCallbackObject, NetworkError>> = single<Pair<CreateNetworkCallbackObject, NetworkError>>()
    fun getCreateNetworkCallbackFailure(createNetworkCallbackObject: CreateNetworkCallbackObject, networkError: NetworkError) {
        getCreateNetworkCallbackFailureLiveData.postValue(Pair(createNetworkCallbackObject, networkError))
    }

    val getLoginNetworkCallbackSuccessLiveData: SingleLiveData<Pair<LoginNetworkCallbackObject, UserProfileEntity>> = single<Pair<LoginNetworkCallbackObject, UserProfileEntity>>()
    fun getLoginNetworkCallbackSuccess(loginNetworkCallbackObject: LoginNetworkCallbackObject, userProfileEntity: UserProfileEntity) {
        getLoginNetworkCallbackSuccessLiveData.postValue(Pair(loginNetworkCallbackObject, userProfileEntity))
    }

    val getLoginNetworkCallbackFailureLiveData: SingleLiveData<Pair<LoginNetworkCallbackObject, NetworkError>> = single<Pair<LoginNetworkCallbackObject, NetworkError>>()
    fun getLoginNetworkCallbackFailure(loginNetworkCallbackObject: LoginNetworkCallbackObject, networkError: NetworkError) {
        getLoginNetworkCallbackFailureLiveData.postValue(Pair(loginNetworkCallbackObject, networkError))
    }

    val getRegisterNetworkCallbackSuccessLiveData: SingleLiveData<Pair<RegisterNetworkCallbackObject, UserProfileEntity>> = single<Pair<RegisterNetworkCallbackObject, UserProfileEntity>>()
    fun getRegisterNetworkCallbackSuccess(registerNetworkCallbackObject: RegisterNetworkCallbackObject, userProfileEntity: UserProfileEntity) {
        getRegisterNetworkCallbackSuccessLiveData.postValue(Pair(registerNetworkCallbackObject, userProfileEntity))
    }

    val getRegisterNetworkCallbackFailureLiveData: SingleLiveData<Pair<RegisterNetworkCallbackObject, NetworkError>> = single<Pair<RegisterNetworkCallbackObject, NetworkError>>()
    fun getRegisterNetworkCallbackFailure(registerNetworkCallbackObject: RegisterNetworkCallbackObject, networkError: NetworkError) {
        getRegisterNetworkCallbackFailureLiveData.postValue(Pair(registerNetworkCallbackObject, networkError))
    }

    /**
     * Returns nothing; the result arrives through onboardingStaticStepsLiveData. Each step's three
     * flags start null (pending) and become true when ready or false when the value is missing or
     * loading failed.
     */
    fun getSteps() {
        val onboardingStaticVariables = LeanplumVariables.FE_ONBOARDING_STATIC
        val onboardingList = ArrayList<OnboardingStaticStep>()
        val onboardingLeanplumVar: Map<*, *>? = onboardingStaticVariables?.value()
        // A null or empty variable skips all downloads, and the else branch posts an empty list.
        if (onboardingLeanplumVar != null && onboardingLeanplumVar.isNotEmpty()) {
            val leanplumCount = onboardingLeanplumVar.size
            // Publishes the list once every step has all of its download flags set. A file still
            // downloading leaves its flag unset until its callback runs, and that callback calls
            // this again, so nothing waits on the thread that runs the callback.
            var returnKey = false
            fun postIfAllStepsLoaded() {
                // Example: with two steps where step 2's image is still downloading, the count is
                // 1 of 2 and nothing is posted; when that callback sets the flag and calls in
                // again, the count is 2 of 2 and the list is posted.
                var returnKeyCount = 0
                for (index in onboardingList.indices) {
                    val onboardingStaticStep = onboardingList[index]
                    // A false flag still counts, so a failed file does not hold back the list;
                    // only a null flag does.
                    if (onboardingStaticStep.isDescriptionDownloaded != null && onboardingStaticStep.isImageDownloaded != null && onboardingStaticStep.isBackgroundDownloaded != null) {
                        returnKeyCount++
                    }
                }
                // The list is posted once, when every step is finished.
                if (!returnKey && returnKeyCount == onboardingList.size) {
                    // Set before posting so a later callback that also finds every step finished
                    // cannot post the list a second time.
                    returnKey = true
                    onboardingStaticStepsLiveData.postValue(onboardingList)
                }
            }
            // Steps are looked up by index, not by the map's own keys: with 3 entries the groups
            // are Step_1, Step_2 and Step_3.
            for (index in 1..leanplumCount) {
                val group = "Step_$index"
                val onboardingStaticStep = OnboardingStaticStep(index, group)
                // The step is in the list before its fields are filled; its flags are set below or
                // later by a download callback.
                onboardingList.add(onboardingStaticStep)
                try {
                    // A missing value is null, and casting null to String throws, so the catch
                    // below turns it into a false flag.
                    val backgroundValue: String = onboardingStaticVariables.objectForKeyPath(group, "Background") as String
                    // The trailing lambda runs when a pending download completes: it records the
                    // URL, sets the flag and re-checks every step.
                    val isBackgroundDownloaded: FileManager.DownloadFileResult = (FileManager.maybeDownloadFile(false, backgroundValue, null, null) { JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "${group}: $backgroundValue download file result complete"); onboardingStaticStep.backgroundFileUrl = backgroundValue; onboardingStaticStep.isBackgroundDownloaded = true; postIfAllStepsLoaded() })
                    JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "${group}: $backgroundValue download file result $isBackgroundDownloaded")
                    // These are set here only when the call reports no download in progress.
                    // Otherwise the completion callback sets them once the file is ready.
                    if (isBackgroundDownloaded != FileManager.DownloadFileResult.DOWNLOADING) {
                        onboardingStaticStep.backgroundFileUrl = backgroundValue
                        onboardingStaticStep.isBackgroundDownloaded = true
                    }
                } catch (ex: Exception) {
                    JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$group Background loading fail ${ex.message}")
                    // Marks the background as failed while still letting the step count as
                    // finished.
                    onboardingStaticStep.isBackgroundDownloaded = false
                }
                try {
                    val imageValue: String = onboardingStaticVariables.objectForKeyPath(group, "Image") as String
                    // Same download pattern as the background, for the step's image.
                    val isImageDownloaded: FileManager.DownloadFileResult = (FileManager.maybeDownloadFile(false, imageValue, null, null) { JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "${group}: $imageValue download file result complete"); onboardingStaticStep.imageFileUrl = imageValue; onboardingStaticStep.isImageDownloaded = true; postIfAllStepsLoaded() })
                    JRGLog.d(ONBOARDING_STATIC_DOWNLOAD_TAG, "${group}: $imageValue download file result $isImageDownloaded")
                    if (isImageDownloaded != FileManager.DownloadFileResult.DOWNLOADING) {
                        onboardingStaticStep.imageFileUrl = imageValue
                        onboardingStaticStep.isImageDownloaded = true
                    }
                } catch (ex: Exception) {
                    JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$group Image loading fail ${ex.message}")
                    onboardingStaticStep.isImageDownloaded = false
                }
                // The definition is plain text and needs no download; the nullable cast yields
                // null instead of throwing when the value is absent.
                val textValue: String? = onboardingStaticVariables.objectForKeyPath(group, "Definition") as String?
                if (textValue != null) {
                    onboardingStaticStep.description = textValue
                    onboardingStaticStep.isDescriptionDownloaded = true
                } else {
                    JRGLog.e(ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG, "$group Definition == null")
                    onboardingStaticStep.isDescriptionDownloaded = false
                }
            }

            // Final check once every step is in the list; if no download was left pending, the
            // list is posted here.
            postIfAllStepsLoaded()
        } else {
            // Observers still get an event, carrying an empty list.
            onboardingStaticStepsLiveData.postValue(onboardingList)
        }
    }

    val onboardingStaticStepsLiveData: SingleLiveData<List<OnboardingStaticStep>> = single<List<OnboardingStaticStep>>()

    /**
     * Log tags for onboarding download progress and for its errors.
     */
    companion object {
        const val ONBOARDING_STATIC_DOWNLOAD_TAG = "OnboardingStaticDownload"
        const val ONBOARDING_STATIC_DOWNLOAD_ERROR_TAG = "OnboardingStaticDownloadError"
    }
}
