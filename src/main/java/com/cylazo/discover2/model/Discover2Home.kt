/*
 * Top-level home payload from JSON: modules, a featured recommendation, extra columns and two Int
 * flags.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two show flags are nullable Int rather than Boolean, so callers compare values and handle
 * null.
 */
data class Discover2Home(
    var modules: ArrayList<Discover2HomeModule>? = null,
    @SerializedName("featured_recommendation")
    var featuredRecommendation: Discover2FeaturedRecommendation? = null,
    @SerializedName("extension_columns")
    var extensionColumns: ArrayList<Discover2Column>? = null,
    @SerializedName("show_all_lesson")
    var showAllLesson: Int? = null,
    @SerializedName("show_old_discover_entry")
    var showOldDiscoverEntry: Int? = null
) : Serializable
