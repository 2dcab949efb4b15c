/*
 * Two nullable lists of filter entries, named types and levels.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CollectFilter(val types: ArrayList<CollectFilterItem>? = null,
                         val levels: ArrayList<CollectFilterItem>? = null) : Serializable
