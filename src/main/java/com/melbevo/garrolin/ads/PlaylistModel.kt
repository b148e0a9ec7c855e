package com.melbevo.garrolin.ads

import com.google.gson.annotations.SerializedName

/**
 * A placement's ad list: image paths in ads are relative to assetsUrl.
 */
class PlaylistModel {
    @SerializedName("assets_url")
    var assetsUrl: String? = null

    @SerializedName("ads")
    var ads: MutableList<Ad> = ArrayList()

    class Ad {
        @SerializedName("image")
        var image: String? = null
    }
}
