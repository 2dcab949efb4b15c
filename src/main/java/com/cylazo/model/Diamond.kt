/*
 * Serializable data holder whose fields are all nullable, mutable and default to null; price nests
 * a DiamondPrice.
 */
package com.cylazo.model

import java.io.Serializable

data class Diamond(
    var discount: Int? = null,
    var payssion_url: String? = null,
    var diamond_num: Int? = null,
    var google_pid: String? = null,
    var id: String? = null,
    var ios_pid: String? = null,
    var price: DiamondPrice? = null,
    var send_num: Int? = null
) : Serializable {

}
