/*
 * Groups a label, an action, image text, four colour strings and a remaining time, each nullable
 * and null by default.
 */
package com.cylazo.model

data class HomeMenuDynamic(
        var time_left: Int? = null,
        var image_json: String? = null,
        var label: String? = null,
        var action: String? = null,
        var text_color: String? = null,
        var border_color: String? = null,
        var begin_color: String? = null,
        var end_color: String? = null
)
