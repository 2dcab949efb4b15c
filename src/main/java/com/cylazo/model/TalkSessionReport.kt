/*
 * Bundles a session with its kewen entity and chat message list, all nullable.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class TalkSessionReport(var session: TalkSessionModel? = null, var kewen: KewenEntity? = null, var messages: ArrayList<ChatMessageModel>? = null): Serializable
