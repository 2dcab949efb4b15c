/*
 * Five nullable strings, all defaulting to null; Serializable, so Java serialization can write
 * instances.
 */
package com.cylazo.model

import java.io.Serializable

data class OauthData(
        var need_bind: String? = null,
        var type: String? = null,
        var name: String? = null,
        var content: String? = null,
        var icon:String? = null
):Serializable
