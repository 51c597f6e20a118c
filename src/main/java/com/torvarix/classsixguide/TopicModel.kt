/*
 * A chapter topic entry with a title, main URL and alternate URL; the defaults allow no-argument
 * construction.
 */
package com.torvarix.classsixguide

import androidx.annotation.Keep

@Keep
data class TopicModel(
    val chapterName: String = "",
    val title: String = "",
    val url: String = "",
    val altUrl: String = ""
)
