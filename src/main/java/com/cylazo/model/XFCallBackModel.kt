/*
 * Top of a nested tree that runs data, then result, ws and finally cw; every field is nullable.
 */
package com.cylazo.model

data class XFCallBackModel(
        val code: Int? = null,
        val message: String? = null,
        val sid: String? = null,
        val data: XFDataModel? = null
)
