/*
 * Holds one wheel slice's data: target index, color, optional image or URL, award and label text.
 */
package com.garrolin.prize_wheel.wheel

import android.graphics.Bitmap

data class WheelItem(
    val id: Int,
    val targetIndex: Int,
    val color: Int,
    val bitmap: Bitmap?,
    val url: String?,
    val awardType: AwardType,
    val awardValue: String,
    val text: String,
    val type: String
)
