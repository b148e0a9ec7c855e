/*
 * Application class that, after the core application's own startup, sets up ACRA crash reporting.
 * The annotation declares the reporting setup. Reports are JSON sent by HTTP PUT, the user is told
 * through a toast whose text is acra_toast_msg, and only the report fields listed in
 * customReportContent are collected.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

/**
 * customReportContent limits each crash report to exactly these fields; a field missing from the
 * list is not sent.
 */
@ReportsCrashes(
        formKey = "",
        formUri = "https://api.scratchgame.example/acra.php?rid=",
        httpMethod = HttpSender.Method.PUT,
        reportType = HttpSender.Type.JSON,
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.acra_toast_msg,
        customReportContent = { ReportField.REPORT_ID,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.STACK_TRACE,
                ReportField.CUSTOM_DATA,
                ReportField.USER_COMMENT,
                ReportField.ANDROID_VERSION,
                ReportField.IS_SILENT,
                ReportField.PHONE_MODEL,
                ReportField.BRAND,
                ReportField.BUILD,
                ReportField.USER_APP_START_DATE,
                ReportField.USER_CRASH_DATE,
                ReportField.DUMPSYS_MEMINFO,
                ReportField.TOTAL_MEM_SIZE,
                ReportField.AVAILABLE_MEM_SIZE,
                ReportField.INITIAL_CONFIGURATION,
                ReportField.CRASH_CONFIGURATION,
                ReportField.SETTINGS_SYSTEM,
                ReportField.SETTINGS_SECURE,
                ReportField.ENVIRONMENT,
                ReportField.DEVICE_FEATURES,
                ReportField.DISPLAY,
                ReportField.DEVICE_ID,
                ReportField.INSTALLATION_ID,
                ReportField.PACKAGE_NAME,
                ReportField.PRODUCT,
                ReportField.RADIOLOG,
                ReportField.EVENTSLOG
        }
)
public class GarrolinApplication extends GarrolinCore {

    @Override
    public void onCreate() {
        // The core application's onCreate runs first, before any crash-reporting setup.
        super.onCreate();
        // The report address comes from the setting acra_form_uri (assets/garrolin.properties), not
        // from the annotation's formUri; the other values stay the annotation's. init then installs
        // the crash reporter the annotation describes, with that configuration.
        ACRAConfiguration config = ACRA.getNewDefaultConfig(this);
        // The annotation's formUri is passed as the second argument, the fallback value for the
        // acra_form_uri lookup.
        config.setFormUri(PropertyUtils.getProperty("acra_form_uri", config.formUri()));
        // setConfig must come before init, because init reads the configuration currently set.
        ACRA.setConfig(config);
        ACRA.init(this);
    }
}
