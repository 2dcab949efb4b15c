/*
 * Serializable titled list of TalkContributeTop entries; the list can be null as well as empty.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkContributeTopModel(var title: String?=null, var list: ArrayList<TalkContributeTop>?=null): Serializable
