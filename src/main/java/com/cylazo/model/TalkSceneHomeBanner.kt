/*
 * Serializable leaf of that tree, holding a banner's title, image and action strings.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSceneHomeBanner(
    var title:String? = null,
    var image:String? = null,
    var action:String? = null
): Serializable
