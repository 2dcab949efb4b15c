/*
 * Serializable wrapper around an optional list of PricingPhase entries.
 */
package com.cylazo.model

import java.io.Serializable

data class PricingPhases(
    val pricingPhaseList: ArrayList<PricingPhase>?=null
):
    Serializable
