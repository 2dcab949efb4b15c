/*
 * Mutable record of title, description, image and action data; version defaults to 1, most text
 * fields to empty.
 */
package com.cylazo.model

data class HomeActivity(
    var id: String = "",
    var title: String = "",
    var title_copy: String? = "",
    var desc: String = "",
    var action: String? = null,
    var image: String = "",
    var image_json: String? = "",
    var version: Int = 1,
    var time_left: Int? = 0
)
