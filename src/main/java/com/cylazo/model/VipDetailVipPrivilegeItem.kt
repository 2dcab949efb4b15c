/*
 * One privilege row: ability, title and four status codes.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Without annotations, Gson keys on these property names.
 */
data class VipDetailVipPrivilegeItem(
        var ability: String? = null,
        var title: String? = null,
        var userStatus: Int? = null,
        var vipStatus: Int? = null,
        var plusStatus: Int? = null,
        var chaoStatus: Int? = null
): Serializable
