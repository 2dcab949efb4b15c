/*
 * Holds one record's counts, labels, image, version strings and status in mutable non-null fields
 * that default to zero or empty, so it can be built with no arguments.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinModel(
    var count:Int = 0,
    var description:String = "",
    var duration:String = "",
    var durationLabel:String = "",
    var id:String = "",
    var learned:Int = 0,
    var accuracy:Int = 0,
    var image:String = "",
    var groups:String = "",
    var num:Int = 0,
    var number:String = "",
    var file_ver:String = "",
    var data_ver:String = "",
    var status:Int = 0,
    var title:String = ""
) : Serializable
