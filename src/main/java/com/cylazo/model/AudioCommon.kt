/*
 * Carries one nullable app_id, which stays null unless the caller supplies it.
 */
package com.cylazo.model

data class AudioCommon(
    val app_id: String? = null
)
