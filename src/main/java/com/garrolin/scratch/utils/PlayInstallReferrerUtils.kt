/*
 * Reads the Play Store install referrer. Each fetch connects a new InstallReferrerClient, and only
 * when setup reports OK does the callback read the details, log them, store them in
 * referrerDetails and then end the connection. The read has to come before endConnection, because
 * the client answers only while it is connected. Any other response code does nothing, which
 * leaves referrerDetails as it was and the connection not ended by this code. Each step catches
 * and prints its own exceptions, so a fetch never throws to its caller.
 */
package com.garrolin.scratch.utils

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.melbevo.garrolin.core.utils.JRGLog

object PlayInstallReferrerUtils {

  /**
   * Stays null until a read succeeds. It is filled in a callback after fetchInstallReferrer returns, so a
   * read right after the call can still see null.
   */
  @JvmStatic
  var referrerDetails: ReferrerDetails? = null
  private val TAG: String = PlayInstallReferrerUtils::class.java.simpleName

  @JvmStatic
  fun fetchInstallReferrer(context: Context) {
    funConnectingToGooglePlay(context)
  }

  /************************************************************************
   * Connecting to the Google Referrer Service
   ***********************************************************************/
  private fun funConnectingToGooglePlay(context: Context) {
    JRGLog.logKt(context)
    try {
      val referrerClient:InstallReferrerClient?
      referrerClient = InstallReferrerClient.newBuilder(context).build()
      referrerClient.startConnection(object : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
          // This runs later, in the library's callback, outside this method's try; the helpers it
          // calls catch their own exceptions.
          when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
              // Connection established
              funGettingTheInstallReferrer(referrerClient)
              // Called after the read, so the details are fetched while the connection is still
              // open.
              funClosingServiceConnection(referrerClient)
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
              // API not supported by the Play Store app
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
              // unable to connect to the service
            } else -> {
            }
          }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }

      })
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /*****************************************************
   * Getting the Install Referrer
   ****************************************************/
  fun funGettingTheInstallReferrer(referrerClient: InstallReferrerClient) {
    JRGLog.logKt(referrerClient)
    try {
      val response: ReferrerDetails?
      response = referrerClient.installReferrer
      // The raw referrer string goes to InstallReferrerUtils first, so if that call or the logging
      // throws, the details are not stored.
      InstallReferrerUtils.extractReferrerUrl(response.getInstallReferrer())
      printReferrerDetails(response)
      // Stored last, only after extraction and logging have succeeded.
      referrerDetails = response
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /************************************************************************
   * Closing service connection
   ***********************************************************************/
  fun funClosingServiceConnection(referrerClient: InstallReferrerClient) {
    JRGLog.logKt(referrerClient)
    try {
      referrerClient.endConnection()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /************************************************************************
   * Printing Referrer Details
   ***********************************************************************/
  private fun printReferrerDetails(referrerDetails: ReferrerDetails) {
    // Logs the same details twice: once as a JSON-shaped string with every field, and once as a
    // formatted summary of four of them.
    JRGLog.d(
      TAG,
      getReferrerDetailsString(referrerDetails)
    )
    printReferrerDetails(
      referrerDetails.getInstallReferrer(),
      referrerDetails.getReferrerClickTimestampSeconds(),
      referrerDetails.getInstallBeginTimestampSeconds(),
      referrerDetails.getGooglePlayInstantParam()
    )
  }

  private fun printReferrerDetails(
    referrerUrl:String,
    referrerClickTime:Long,
    appInstallTime:Long,
    instantExperienceLaunched:Boolean
  ) {
    JRGLog.d(
      TAG,
      String.format(
        "ReferrerDetails\n\treferrerUrl = %s\n\treferrerClickTime = %d\n\tappInstallTime = %d\n\tinstantExperienceLaunched = %s",
        referrerUrl,
        referrerClickTime,
        appInstallTime,
        instantExperienceLaunched
      )
    )
  }

  private fun getReferrerClientString(referrerClient: InstallReferrerClient):String {
    return "{\"" + referrerClient::class.java.name + "\":{\"isReady\":\"" + referrerClient.isReady + "\"}}"
  }

  private fun getReferrerDetailsString(referrerDetails: ReferrerDetails):String {
    // Every value, numbers and booleans included, is wrapped in quotes as a string.
    return  "{\"" + referrerDetails::class.java.name + "\":" +
        "{" +
        "\"installReferrer\":\"" +  referrerDetails.getInstallReferrer() + "\"," +
        "\"referrerClickTimestampSeconds\":\"" +  referrerDetails.getReferrerClickTimestampSeconds() + "\"," +
        "\"installBeginTimestampSeconds\":\"" +  referrerDetails.getInstallBeginTimestampSeconds() + "\"," +
        "\"googlePlayInstantParam\":\"" +  referrerDetails.getGooglePlayInstantParam() + "\"," +
        "\"referrerClickTimestampServerSeconds\":\"" +  referrerDetails.getReferrerClickTimestampServerSeconds() + "\"," +
        "\"installBeginTimestampServerSeconds\":\"" +  referrerDetails.getInstallBeginTimestampServerSeconds() + "\"," +
        "\"installVersion\":\"" +  referrerDetails.getInstallVersion() + "\"}}"
  }
}
