/*
 * Holds finals, initials and rows of PinYinItem lists, each empty by default.
 */
package com.cylazo.model

import java.io.Serializable

data class Tone(
        var finals: List<Final> = emptyList(),
        var initials: List<Initial> = emptyList(),
        var items: List<List<PinYinItem>> = emptyList()
): Serializable{}
