/*
 * Serializable pairing of an all_num count with a TalkUser; both fields are nullable and default
 * to null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkContributeTop(var all_num: Int?=null, var user: TalkUser?=null): Serializable
