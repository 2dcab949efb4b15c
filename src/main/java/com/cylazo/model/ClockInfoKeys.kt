/*
 * Serializable holder of two optional KeyModel lists, title and content.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class ClockInfoKeys(
    var title:ArrayList<KeyModel>?=null,
    var content:ArrayList<KeyModel>?=null
):Serializable
