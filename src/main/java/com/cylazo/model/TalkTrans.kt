/*
 * Holds three nullable strings defaulting to null, so TalkTrans() is valid.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkTrans (
    var lang: String? = null,
    var title: String? = null,
    var name: String? = null
): Serializable {
}
