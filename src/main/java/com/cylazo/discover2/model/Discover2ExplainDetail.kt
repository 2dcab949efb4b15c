/*
 * Serializable explain item pairing an id and type string with its data.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2ExplainDetail(
    var id: Int? = null,
    var type: String? = null,
    var data: Discover2ExplainDetailData? = null
): Serializable
