/*
 * Serializable Gson model of a collection: coll_id maps to collId, plus a type, title and list of
 * entities.
 */
package com.cylazo.discover2.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Discover2Collection(
    @SerializedName("coll_id")
    var collId: Int? = null,
    var type: String? = null,
    var title: String? = null,
    var entities: ArrayList<Discover2Entity>? = null
) : Serializable
