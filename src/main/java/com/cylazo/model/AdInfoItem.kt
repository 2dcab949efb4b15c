/*
 * One serializable ad entry that ties together a controller, media, identity fields and weight,
 * any of which may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfoItem(
    var controller: AdInfoController? = null,
    var id: String? = null,
    var isFinished: String? = null,
    var media: AdInfoMedia? = null,
    var name: String? = null,
    var showType:String? = null,
    var weight: Int? = null,
) : Serializable
