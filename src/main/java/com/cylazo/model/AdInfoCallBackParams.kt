/*
 * Nullable, serializable key and value pair carried by an ad button's callback.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfoCallBackParams(
    var key:String? = null,
    var value:String? = null,
):Serializable
