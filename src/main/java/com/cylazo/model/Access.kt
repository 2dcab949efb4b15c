/*
 * Holds a list of AccessItem entries plus vip_title, nonvip_title and title strings; Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class Access(
        var items: List<AccessItem> = listOf(), var vip_title:String="", var nonvip_title: String="", var title: String=""
): Serializable
