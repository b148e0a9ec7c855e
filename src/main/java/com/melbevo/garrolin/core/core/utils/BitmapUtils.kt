package com.melbevo.garrolin.core.core.utils

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import kotlin.jvm.JvmStatic

/**
 * Bitmap related helper functions.
 */
object BitmapUtils {

    private val TAG = BitmapUtils::class.java.simpleName

    /**
     * Creates a bitmap; on API level 19 and lower it is created with its own [DisplayMetrics].
     */
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
        // KITKAT is API 19, so this branch covers API 19 and every lower level.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            var metrics = DisplayMetrics()
            // The bitmap is built from this metrics object instead of the default one.
            metrics.density = 120f
            Bitmap.createBitmap(metrics, width, height, config)
        } else {
            Bitmap.createBitmap(width, height, config)
        }
    }

}
