/*
 * Holds five Tone values, all and tone1 through tone4, each defaulting to a new Tone.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinTable(
    var all: Tone = Tone(),
    var tone1: Tone = Tone(),
    var tone2: Tone = Tone(),
    var tone3: Tone = Tone(),
    var tone4: Tone = Tone()
) : Serializable
