/*
 * Wraps a single nullable string, res, which defaults to null, in a Serializable class.
 */
package com.cylazo.model

import java.io.Serializable

data class UserKnowlDataModel(
        var res: String? = null
) : Serializable
