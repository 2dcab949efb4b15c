/*
 * Builds one map from keys to hex color strings, with each of four caret-separated key lists
 * getting its own color.
 */
package com.cylazo.model

import java.io.Serializable

open class HighData(val high1: String? = null,
                    val high2: String? = null,
                    val high3: String? = null,
                    val high4: String? = null): Serializable {

    private fun setKeyColor(
        value: String?,
        color: String,
        map: HashMap<String, String>
    ) {
        if(value != null) {
            // A value such as " a ^b^" yields a and b; blank pieces are skipped, and null adds
            // nothing.
            for (key in value.trim().split("^")) {
                if (key.trim().isNotEmpty()) {
                    map[key.trim()] = color
                }

            }
        }
    }

    fun getKeyMap(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        // Order matters: a key found in several fields keeps the last color applied, so high4
        // wins.
        setKeyColor(high1, "#FEAC2B", map)
        setKeyColor(high2, "#8E68FF", map)
        setKeyColor(high3, "#1DB0F7", map)
        setKeyColor(high4, "#FF842C", map)
        return map
    }
}
