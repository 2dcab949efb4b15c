/*
 * Serializable, read-only holder of five nullable integers, each defaulting to null when not
 * supplied.
 */
package com.cylazo.model

import java.io.Serializable

data class EssayConfig(val max_wrods_num: Int? = null,
                       val min_wrods_num: Int? = null,
                       val interval_time: Int? = null,
                       val strategy: Int? = null,
                       val free_num: Int? = null
                       ): Serializable
