/*
 * Serializable title and content pair whose fields default to empty strings rather than null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkContributeRule(var title: String?="",var content: String?=""): Serializable
