/*
 * Holds three nullable integer settings, each null until assigned, in a serializable data model.
 */
package com.cylazo.model

import java.io.Serializable

data class UserBaseConfig(
    var login_show_gt: Int? = null,
    var code_show_gt: Int? = null,
    var guest_show_gt: Int? = null
) : Serializable
