/*
 * Wraps the list of CharacterPracticeSpecial entries, which stays null when absent.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CharacterPracticeHome(
        val specials: ArrayList<CharacterPracticeSpecial>?= null
):Serializable
