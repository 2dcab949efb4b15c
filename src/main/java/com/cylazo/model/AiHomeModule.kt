/*
 * Holds five optional strings, all defaulting to null, in a serializable data class.
 */
package com.cylazo.model

import java.io.Serializable

data class AiHomeModule (
    var type:String?=null,
    var icon:String?=null,
    var title:String?=null,
    var begin_color:String?=null,
    var end_color:String?=null
):Serializable
