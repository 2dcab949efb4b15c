/*
 * Holds optional right and wrong SpcModel records, both null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class SpcNextModel(
        var right: SpcModel? = null,
        var wrong: SpcModel? = null
) : Serializable
