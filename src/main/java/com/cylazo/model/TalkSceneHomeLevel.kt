/*
 * Middle of the home tree, holding a level's id and name plus its banner list.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class TalkSceneHomeLevel(
    var id:String? = null,
    var name:String? = null,
    var banners:ArrayList<TalkSceneHomeBanner>? = null
): Serializable
