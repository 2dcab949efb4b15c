/*
 * Holds one flat record for talk-session messages: channel and token fields, ping and chat
 * intervals, timing stamps, users, words, topic and groups. Every property is a nullable var
 * defaulting to null, so one instance carries whatever subset a given message fills and the rest
 * stay null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization walks every non-null field, so TalkTopicModel, TalkUser, ChatMessage and the
 * other nested types must also be serializable, or writing fails with NotSerializableException.
 * group_id and groupId, like msg and message, are separate properties, and neither is filled from
 * the other.
 */
data class TalkMessageData(
        var uid: String? = null,
        var code: String? = null,
        var role: String? = null,
        var data: String? = null,
        var channel: String? = null,
        var rtc_token: String? = null,
        var session_id: String? = null,
        var talk_user_chat_interval: Int? = null,
        var watch_user_chat_interval: Int? = null,
        var watch_user_show_choice: Int? = null,
        var chat_tips_duration: Int? = null,
        var topic: TalkTopicModel? = null,
        var ping_interval: Long? = null,
        var ping_reconnection_interval: Long? = null,
        var type: String? = null,
        var show_gift: String? = null,
        var show_contribute_list: String? = null,
        var group_id: String? = null,
        var groupId: String? = null,
        var target_uid: String? = null,
        var user: TalkUser? = null,
        var users: ArrayList<TalkUser>? = null,
        var contributeList: ArrayList<TalkContributeTop>? = null,
        var watch_users: ArrayList<TalkUser>? = null,
        var msg: String? = null,
        var message: String? = null,
        var chatMessage: ChatMessage? = null,
        var watch_count: Int? = null,
        var diamond_num: Int? = null,
        var max_num: Int? = null,
        var user_diamond_num: Int? = null,
        var request_send_at: Long? = null,
        var request_arrival_at: Long? = null,
        var server_send_at: Long? = null,
        var server_arrival_at: Long? = null,
        var start_at: Long? = null,
        var expire_at: Long? = null,
        var countdown_time: Long? = null,
        var online_interval: Long? = null,
        var words: ArrayList<TalkWord>? = null,
        var word: TalkWord? = null,
        var groups: ArrayList<TalkModel>? = null
) : Serializable
