/*
 * Pairs an optional showCount with an optional ArrayList of AdInfoItem; Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfo(var showCount:Int?=null, var data:ArrayList<AdInfoItem>?=null): Serializable
