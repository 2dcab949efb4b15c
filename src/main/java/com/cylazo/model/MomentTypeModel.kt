/*
 * Mutable serializable record of a moment type, with its title, a list of sort options and a
 * default value.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class MomentTypeModel(
        var type: String? = null, var title: String?=null, var sorts: ArrayList<MomentSortTypeModel>?=null,var default:Int?=null) : Serializable {

}
