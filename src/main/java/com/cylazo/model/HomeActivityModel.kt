/*
 * Wraps an optional HomeActivityDetail with nullable display name, icon, url and view and click
 * names.
 */
package com.cylazo.model

import java.io.Serializable

data class HomeActivityModel(
    var activity: HomeActivityDetail? = null,
    var name: String? = null,
    var view_name: String? = null,
    var click_name: String? = null,
    var icon: String? = null,
    var url: String? = null
) : Serializable
