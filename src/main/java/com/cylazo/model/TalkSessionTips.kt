/*
 * Groups participle, translation and pinyin strings, each nullable and defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionTips(
        var participle: String?=null,
        var translation: String?=null,
        var pinyin: String?=null
):Serializable
