/*
 * Root of a serializable tree in which each home level holds its banners.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class TalkSceneHome(
    var levels:ArrayList<TalkSceneHomeLevel>? = null
): Serializable
