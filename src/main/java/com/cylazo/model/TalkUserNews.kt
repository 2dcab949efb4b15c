package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The talk tab's news from /v2/talk/user-news: how many messages are unread.
 */
data class TalkUserNews(
    @SerializedName("unread_num") var unreadNum: Int? = 0
) : Serializable
