/*
 * Describes one VIP choice entry, with separate icon and title fields for its upgrade form.
 */
package com.cylazo.model

import java.io.Serializable

data class VipChooseItem(
        var title: String? = null,
        var icon: String? = null,
        var upgrade_icon: String? = null,
        var upgrade_title: String? = null,
        var content: String? = null,
        var video: String? = null
): Serializable
