/*
 * Holds one talk session's state as a mutable, serializable data class with nested topic, hint and
 * TalkUser objects.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * All properties default to null, so it can be built empty; serializing it fails unless
 * TalkTopicModel, TalkUser and TalkHints are Serializable too.
 */
data class TalkModel(
    var id:String?=null,
    var group_id:String?=null,
    var message:String?=null,
    var match_timeout:Int?=null,
    var status:String?=null,
    var allow_join:String?=null,
    var channel:String?=null,
    var rtc_token:String?=null,
    var rtm_token:String?=null,
    var is_full:Int?=null,
    var is_top:Int?=null,
    var userCount:Int?=null,
    var duration:Long?=null,
    var wait_duration :Long?= null,
    var data:TalkTopicModel?=null,
    var num:Int?=null,
    var title:String?=null,
    var type:String?=null,
    var users:ArrayList<TalkUser>?=null,
    var talkUsers:ArrayList<TalkUser>?=null,
    var nationality_image:ArrayList<String>?=null,
    var hints: TalkHints? = null,
    var guess_message:String? = null
):Serializable
