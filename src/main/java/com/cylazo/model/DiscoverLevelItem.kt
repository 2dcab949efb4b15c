/*
 * Describes one level entry: two level strings, image, title, summary and an integer progress,
 * each nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverLevelItem(
    var level: String? = null,
    var real_level: String? = null,
    var image: String? = null,
    var title: String? = null,
    var summary: String? = null,
    var progress: Int? = null
) : Serializable {
}
