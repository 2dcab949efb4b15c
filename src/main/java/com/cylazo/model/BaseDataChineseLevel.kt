/*
 * Serializable pair of an optional level-test Label and a list of Labels.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseDataChineseLevel(
        var level_test: Label? = null,
        var items: ArrayList<Label>? = null
) : Serializable
