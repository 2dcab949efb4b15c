/*
 * Mutable, Java-serializable record of a talk's display data, nesting TalkInfoWelcomeMessage;
 * every property defaults to null, so an empty instance can be built.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkInfoModel(
    var avatar: String?= null,
    var refreshTime: Long?= null,
    var user_total: String?= null,
    var content: String?= null,
    var is_guide: Int?= null,
    var is_avatar: Int?= null,
    var is_message: Int?= null,
    var join_items: ArrayList<TalkInfoJoinItem>?= null,
    var title: String?= null,
    var users: ArrayList<TalkUser>?= null,
    var welcome_message: TalkInfoWelcomeMessage?= null
): Serializable
