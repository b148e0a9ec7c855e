/*
 * Drives a prize wheel screen from three repository calls: the presentation call builds the wheel
 * model and spin counters, the rules call loads rules text, and the spin call reports where the
 * wheel stops. Results reach the view only through LiveData fields posted from the network
 * callbacks. The wheel model must load first, because the rules and spin calls read its opp IDs
 * and return false while oppID is empty. A spin that lands on a free-spin sector shows a lowered
 * count at once and the server's count after a delay, and onCleared cancels that delayed update.
 */
package com.garrolin.prize_wheel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelRulesResponse
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelSpinResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.Event
import com.melbevo.garrolin.core.core.data.PrizeWheelRepository
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PWSpinwheel
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelUIModel
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelWinItem
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.prize_wheel.wheel.AwardType
import com.garrolin.prize_wheel.wheel.WheelItem
import com.garrolin.scratch.lib.R
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import javax.inject.Inject

class PrizeWheelViewModel @Inject constructor(val repository: PrizeWheelRepository) :
    BaseViewModel() {

    /**
     * Carries repository failures and also a fixed message, posted when the presentation has no
     * wheel or no sectors.
     */
    val errorLiveData = single<NetworkError>()
    val spinCountLiveData = mutable<Int>()
    val maxSpinCountLiveData = mutable<Int>()
    /**
     * Holds free spins left, the maximum free spins and the next free spin value, in that order,
     * as the server sends them.
     */
    val nextSpinInLiveData = mutable<Triple<Int, Int, Long>>()
    val prizeWheelUIModelLiveData = mutable<PrizeWheelUIModel>()
    val winItemLiveData = mutable<Event<PrizeWheelWinItem>>()
    val spinWheelRulesData = mutable<String>()

    /**
     * Last spin ID sent to the spin call. A request with the same ID is dropped, so an ID is never
     * submitted twice in a row.
     */
    private var previousSpinUniqueID = ""

    // No-op until a free-spin win schedules a delayed spin count update.
    var runnable: Runnable = Runnable { }
    /**
     * Handler() binds to the Looper of the thread that builds this view model. It runs the posted
     * metadata step and the delayed free-spin count update.
     */
    var handler: Handler? = Handler()

    /**
     * Read when the presentation arrives. If it is true and free spins remain, a spin starts right
     * away and the flag is reset.
     */
    var isWatchedAd = false
    var orientation: Int? = null

    /**
     * The loader shows only while no wheel model exists yet, so a refresh keeps the wheel visible.
     * A null response turns the loader off and posts nothing else.
     */
    fun getPrizeWheelItems(context: Context) {
        if (prizeWheelUIModelLiveData.value == null) {
            showLoaderLiveData.postValue(true)
        }
        repository.getPrizeWheelPresentation(object :
            NetworkCallback<PrizeWheelPresentationResponse>() {
            override fun onSuccess(data: PrizeWheelPresentationResponse?) {
                var uiModel: PrizeWheelUIModel?
                JRGLog.d("PrizeWheelPresResponse", "")
                showLoaderLiveData.postValue(false)
                if (data != null) {
                    val spinwheel: PWSpinwheel? = data.spinwheel

                    if (spinwheel != null && !spinwheel.sectors.isNullOrEmpty()) {
                        // Missing fields fall back to the EmptyUtils defaults, so these IDs are
                        // never null in the model. mapResponseToWheelItems must finish, images
                        // included, before the model can be posted.
                        uiModel = PrizeWheelUIModel(
                            spinUniqueID = spinwheel.spinUniqueID
                                ?: EmptyUtils.DEFAULT_STRING,
                            wheelID = spinwheel.wheelID
                                ?: EmptyUtils.DEFAULT_STRING,
                            oppID = spinwheel.oppID
                                ?: EmptyUtils.DEFAULT_STRING,
                            sysOppID = spinwheel.sysOppID
                                ?: EmptyUtils.DEFAULT_STRING,
                            freeSpinOpp = spinwheel.freeSpinOpp
                                ?: EmptyUtils.DEFAULT_STRING,
                            freeSpinPlacement = spinwheel.freeSpinPlacement
                                ?: EmptyUtils.DEFAULT_STRING,
                            consecutiveDays = spinwheel.consecutiveDays
                                ?: EmptyUtils.DEFAULT_INTEGER,
                            jackpotAwardType = spinwheel.jackpotAwardType
                                ?: EmptyUtils.DEFAULT_STRING,
                            jackpotAwardValue = spinwheel.jackpotAwardValue
                                ?: EmptyUtils.DEFAULT_INTEGER,
                            wheelItems = mapResponseToWheelItems(context, data)
                        )
                        prizeWheelUIModelLiveData.postValue(uiModel)
                        // Queued after the model post. When the handler uses the main looper, the
                        // model's value is set first, so an automatic spin in getResponseMetaData
                        // reads the new oppID and spin ID.
                        handler?.post { getResponseMetaData(data) }
                        return
                    }
                    // Reached when the response has no wheel or an empty sector list. The screen
                    // then gets a fixed error instead of an empty wheel.
                    errorLiveData.postValue(
                        NetworkError(
                            "Whoops, someone spun too hard and broke the ticker. Please try again later.",
                            null,
                            null
                        )
                    )
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e("PrizeWheelPresResponse", error?.mNetworkErrorMessage ?: "")
                showLoaderLiveData.postValue(false)
                errorLiveData.postValue(error)
            }
        })
    }

    /**
     * Fetches the same presentation but only refreshes the three counters and leaves the wheel
     * model untouched. Missing counter fields become 0.
     */
    fun getSpinCount() {
        if (prizeWheelUIModelLiveData.value == null) {
            showLoaderLiveData.postValue(true)
        }
        repository.getPrizeWheelPresentation(object :
            NetworkCallback<PrizeWheelPresentationResponse>() {
            override fun onSuccess(data: PrizeWheelPresentationResponse?) {
                JRGLog.d("PrizeWheelPresResponse", "getSpinCount")
                showLoaderLiveData.postValue(false)
                if (data != null) {
                    val spinwheel: PWSpinwheel? = data.spinwheel
                    if (spinwheel != null && !spinwheel.sectors.isNullOrEmpty()) {
                        val spinCount = spinwheel.freeSpin ?: 0
                        spinCountLiveData.postValue(spinCount)

                        val maxSpinCount = spinwheel.maxFreeSpin ?: 0
                        maxSpinCountLiveData.postValue(maxSpinCount)

                        val nextSpinIn = spinwheel.nextFreeSpin ?: 0L
                        nextSpinInLiveData.postValue(Triple(spinCount, maxSpinCount, nextSpinIn))
                        return
                    }
                    errorLiveData.postValue(
                        NetworkError(
                            "Whoops, someone spun too hard and broke the ticker. Please try again later.",
                            null,
                            null
                        )
                    )
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e("PrizeWheelPresResponse", "getSpinCount ${error?.mNetworkErrorMessage}")
                showLoaderLiveData.postValue(false)
                errorLiveData.postValue(error)
            }
        })
    }

    /**
     * Returns false and sends nothing until the wheel model holds an oppID. A true result only
     * means the request was sent. A null rules response posts nothing.
     */
    fun getPrizeWheelRules(): Boolean {
        if (prizeWheelUIModelLiveData.value?.oppID.isNullOrEmpty()) {
            return false
        }

        val oppId = prizeWheelUIModelLiveData.value?.oppID ?: EmptyUtils.DEFAULT_STRING
        val sysOppID = prizeWheelUIModelLiveData.value?.sysOppID ?: EmptyUtils.DEFAULT_STRING
        repository.getPrizeWheelRules(oppId, sysOppID, object :
            NetworkCallback<PrizeWheelRulesResponse>() {
            override fun onSuccess(data: PrizeWheelRulesResponse?) {
                JRGLog.d("PrizeWheelRulesResponse", "")
                data?.let {
                    spinWheelRulesData.postValue(it.rules)
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e("PrizeWheelRulesResponse", error?.mNetworkErrorMessage ?: "")
                errorLiveData.postValue(error)
            }
        })
        return true
    }

    /**
     * A null spinUniqueID falls back to the model's ID, and type is passed through as given.
     * Returns false without a request when oppID is empty or the ID equals the last one sent.
     */
    fun getPrizeWheelSpin(spinUniqueID: String? = null, type: String? = null): Boolean {
        if (prizeWheelUIModelLiveData.value?.oppID.isNullOrEmpty()) {
            return false
        }

        //Validate spinID empty or not
        val spinID = spinUniqueID
            ?: (prizeWheelUIModelLiveData.value?.spinUniqueID ?: EmptyUtils.DEFAULT_STRING)

        //Validate spinID is same as previous or not.
        if (previousSpinUniqueID == spinID) {
            return false
        }
        // Recorded before the request, so a failed spin still blocks a retry with the same ID
        // until a different ID is used.
        previousSpinUniqueID = spinID

        val oppId = prizeWheelUIModelLiveData.value?.oppID ?: EmptyUtils.DEFAULT_STRING
        val sysOppID = prizeWheelUIModelLiveData.value?.sysOppID ?: EmptyUtils.DEFAULT_STRING
        // Both callbacks close the spinning dialog, whether the spin succeeds or fails.
        showSpinningCloverAlertDialogLiveData.postValue(true)
        repository.getPrizeWheelSpin(
            oppId,
            sysOppID,
            spinID,
            type,
            object : NetworkCallback<PrizeWheelSpinResponse>() {
                override fun onSuccess(data: PrizeWheelSpinResponse?) {
                    JRGLog.d("PrizeWheelSpinResponse", "")
                    showSpinningCloverAlertDialogLiveData.postValue(false)
                    data?.let {
                        // The index field carries the server's spin position, and the loop below
                        // compares it with wheel item ids.
                        winItemLiveData.postValue(
                            Event(
                                PrizeWheelWinItem(
                                    index = it.spinPosition,
                                    spinUniqueID = spinID,
                                    isJackpotWin = it.isJackpotWin,
                                    jackpotBackgroundAsset = it.jackpotBackgroundAsset,
                                    asset = it.asset,
                                )
                            )
                        )

                        maxSpinCountLiveData.postValue(it.maxFreeSpin)
                        nextSpinInLiveData.postValue(Triple(it.freeSpin, it.maxFreeSpin, it.nextFreeSpin))

                        // A win counts as a free spin when a FREE_SPIN wheel item has an id equal
                        // to the spin position. For example, spinPosition 7 matches a sector whose
                        // sectorID is 7 and whose awardType is F.
                        var isFreeSpinWin = false
                        //Compare data if any freeSpin is won, then use handler to delay execution to manage spin count.
                        prizeWheelUIModelLiveData.value?.wheelItems?.forEach { wheelItem ->
                            if (wheelItem.awardType == AwardType.FREE_SPIN && wheelItem.id == it.spinPosition) {
                                // Shows the count one lower at once, for example 3 becomes 2.
                                // After 4500 ms the server's freeSpin replaces it. Only the most
                                // recently assigned runnable is kept for onCleared to cancel.
                                spinCountLiveData.value?.let { count -> spinCountLiveData.postValue(count - 1) }

                                runnable = Runnable {
                                    spinCountLiveData.postValue(it.freeSpin)
                                }

                                handler?.postDelayed(runnable, 4500)
                                isFreeSpinWin = true
                            }
                        }

                        //If freeSpin win not occurred then update spinCount during callback.
                        if (!isFreeSpinWin) {
                            // With no free-spin win, the server's count is shown at once.
                            spinCountLiveData.postValue(it.freeSpin)
                        }
                    }
                }

                override fun onFailure(error: NetworkError?) {
                    JRGLog.e("PrizeWheelSpinResponse", error?.mNetworkErrorMessage ?: "")
                    showSpinningCloverAlertDialogLiveData.postValue(false)
                    errorLiveData.postValue(error)
                }
            })
        return true
    }

    /**
     * Posts the current values again, nulls included, so observers receive them once more.
     */
    fun republishSpinLiveData() {
        spinCountLiveData.postValue(spinCountLiveData.value)
        maxSpinCountLiveData.postValue(maxSpinCountLiveData.value)
        nextSpinInLiveData.postValue(nextSpinInLiveData.value)
    }

    private fun getResponseMetaData(data: PrizeWheelPresentationResponse) {
        // Missing spin data counts as 0 free spins, which skips the automatic spin.
        val spinCount = data.spinwheel?.freeSpin ?: 0
        //After a watched ad with spins left, spin right away.
        if (isWatchedAd && spinCount > 0) {
            val spinId = data.spinwheel?.spinUniqueID ?: EmptyUtils.DEFAULT_STRING
            // Counters are not posted on this path because the spin response posts them. The flag
            // is cleared even when getPrizeWheelSpin drops a repeated ID and sends no request.
            getPrizeWheelSpin(spinId)
            isWatchedAd = false
            return
        }

        spinCountLiveData.postValue(spinCount)

        val maxSpinCount = data.spinwheel?.maxFreeSpin ?: 0
        maxSpinCountLiveData.postValue(maxSpinCount)

        val nextSpinIn = data.spinwheel?.nextFreeSpin ?: 0L
        nextSpinInLiveData.postValue(Triple(spinCount, maxSpinCount, nextSpinIn))
    }

    /**
     * Builds one item per sector in server order, with targetIndex counting from 1. It then
     * rotates the list so the sector at index 8 comes first. A null awardType or awardValue throws
     * at the !! checks, and Color.parseColor throws on a color it cannot parse.
     */
    private fun mapResponseToWheelItems(
        context: Context,
        data: PrizeWheelPresentationResponse
    ): MutableList<WheelItem> {

        val wheelItems = mutableListOf<WheelItem>()
        val threadPoolExecutor = Executors.newFixedThreadPool(5) as ThreadPoolExecutor
        var imageSize: Int

        data.spinwheel?.sectors?.forEachIndexed { index, pwSector ->
            imageSize = context.resources.getInteger(R.integer.sw_wheel_image_size)
            // Jackpot sectors use the larger jackpot image size resource, and all other sectors
            // use the standard size. A sector with no asset gets a null bitmap and a null url.
            if (pwSector.type == "jackpot") {
                imageSize = context.resources.getInteger(R.integer.sw_wheel_jackpot_image_size)
            }
            wheelItems.add(
                WheelItem(
                    id = pwSector.sectorID?.toInt() ?: 0,
                    targetIndex = index + 1,
                    color = Color.parseColor(pwSector.color),
                    bitmap = pwSector.asset?.let { asset ->
                        GlideUtils.downloadBitmap(
                            threadPoolExecutor,
                            context,
                            asset,
                            imageSize,
                            imageSize
                        ).get() as Bitmap
                    },
                    url = pwSector.asset,
                    awardType = getAwardType(pwSector.awardType!!),
                    awardValue = getAwardValue(pwSector.awardValue!!),
                    text = getText(pwSector.awardValue!!, pwSector.awardType!!),
                    type = pwSector.type
                )
            )
        }
        // The pool is created for each call, handed to every download and shut down once all
        // sectors are processed.
        threadPoolExecutor.shutdown()
        // Needs at least 20 items, or subList throws. With exactly 20, indices 8 to 19 are copied
        // to the front, giving 32 items. Keeping the first 20 yields indices 8..19 then 0..7, a
        // rotation by eight. Sectors past the twentieth are dropped.
        wheelItems.addAll(0, wheelItems.subList(8, 20))
        return wheelItems.subList(0, 20)
    }

    private fun getAwardType(awardType: String): AwardType {
        // Maps the server's one-letter codes, and any other code becomes TOKENS.
        return when (awardType) {
            "F" -> AwardType.FREE_SPIN
            "C" -> AwardType.CASH
            "D" -> AwardType.CROWNS
            "R" -> AwardType.CONTEST_ENTRIES
            else -> AwardType.TOKENS
        }
    }

    private fun getAwardValue(awardValue: String): String {
        return awardValue
    }

    /**
     * Only cash awards get a dollar sign. For example, C with 25 becomes $25, C with $25 stays as
     * it is, and other types return the value unchanged.
     */
    private fun getText(awardValue: String, awardType: String): String {
        return when (awardType) {
            "C" -> if (!awardValue.startsWith("$")) "$${awardValue}" else awardValue
            else -> awardValue
        }
    }

    /**
     * Cancels a pending free-spin count update so it cannot post after the view model is cleared.
     * Nulling the handler turns later handler calls into no-ops.
     */
    override fun onCleared() {
        handler?.removeCallbacks(runnable)
        handler = null
        super.onCleared()
    }
}
