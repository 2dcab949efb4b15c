/*
 * Serializable, fully mutable record whose fields all default to non-null values, including a
 * countdown of 20 and a fresh Config.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseExrType(
    var config: Config = Config(),
    var description: String = "",
    var id: String = "",
    var inspection: String = "",
    var template: String = "",
    var countdown:Int = 20,
    var title: String = ""
) : Serializable {
    /**
     * Writes config.listening in place; because data-class copy() is shallow, a copy shares this
     * Config and sees the change too.
     */
    fun setListening(listening:String = "1")
    {
        config.listening = listening;
    }
}
