/*
 * Groups a titled set of recommended courses, with a slogan, read from the lessons key.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2FeaturedRecommendation(
    var title: String? = null,
    var slogan: String? = null,
    var lessons: ArrayList<Discover2Course>? = null
) : Serializable
