/*
 * Pairs an optional default button with an optional second button, both serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfoController (
    var defaultBtn: AdInfoBtn? = null,
    var otherBtn: AdInfoBtn? = null,
): Serializable
