/*
 * Serializable record of one knowl entry's rights, wrongs and mark, all kept as nullable strings,
 * with mark starting at "0".
 */
package com.cylazo.model

import java.io.Serializable

data class UserKnowlModel(
    var knowl_type: String? = null,
    var knowl_id: String? = null,
    var rights: String? = null,
    var wrongs: String? = null,
    var mark: String? = "0",
    var data: ArrayList<UserKnowlDataModel> = arrayListOf()
) : Serializable
