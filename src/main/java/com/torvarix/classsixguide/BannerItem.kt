/*
 * Holds a banner image URL and link URL; the all-default fields give a no-argument constructor.
 */
package com.torvarix.classsixguide

import androidx.annotation.Keep

@Keep
data class BannerItem(
    val bannerUrl: String = "",
    val linkUrl: String = ""
)
