/*
 * Links the callback to its result model, beside a nullable integer status.
 */
package com.cylazo.model

data class XFDataModel(
        val result: XFResultModel? = null,
        val status: Int? = null
)
