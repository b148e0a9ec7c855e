/*
 * Opens a URL from the step content in WebViewActivity and waits for its result. Any exception
 * while reading the content, building the intent or decoding the URL ends the step as an error
 * instead of launching. Once the page returns, only the activity's custom result code completes
 * the step; every other code cancels it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.WebViewActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.WebViewContent;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.net.URLDecoder;

public class WebViewStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = "WebViewStep";

    //Constructors

    public WebViewStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);
    }

    //Parcelable

    public WebViewStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static Parcelable.Creator<WebViewStep> CREATOR = new Parcelable.Creator<WebViewStep>() {
        @Override
        public WebViewStep createFromParcel(Parcel parcel) { return new WebViewStep(parcel); }
        @Override
        public WebViewStep[] newArray(int i) { return new WebViewStep[i]; }
    };

    //Operations

    @Override
    public void show() {
        super.show();

        // A null WebViewContent, for example, throws on getUrl() and is caught below, so it
        // becomes a step error rather than a crash.
        try {
            WebViewContent webViewContent = getContent(WebViewContent.class);
            Intent intent = createIntent(WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The stored URL is percent-decoded as UTF-8 before launch. For example, "a%2Fb+c"
            // becomes "a/b c", since URLDecoder also turns "+" into a space.
            intent.putExtra("param_url", URLDecoder.decode(webViewContent.getUrl(), "UTF-8"));
            startActivityForResult(intent, WebViewActivity.WEBVIEW_REQUEST_CODE);
        } catch (Exception e) {
            JRGLog.e(TAG, "show()", e);
            // The error text passed on is the exception's toString(), which includes its class
            // name and message.
            fireStepError(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WebViewActivity.WEBVIEW_REQUEST_CODE) {
            // Only the custom code WEBVIEW_RESULT_CODE completes the step. Even RESULT_OK (-1)
            // cancels it.
            if (resultCode == WebViewActivity.WEBVIEW_RESULT_CODE) {
                fireStepComplete(null);
            } else {
                fireStepCancelled();
            }
        }
    }

}
