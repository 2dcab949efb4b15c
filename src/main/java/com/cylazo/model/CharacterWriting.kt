/*
 * Holds a piece of text with its study and practise counts, both kept as strings rather than
 * numbers.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterWriting(
        var text: String ?= null,
        var study_count: String ?= null,
        var practise_count: String ?= null): Serializable
