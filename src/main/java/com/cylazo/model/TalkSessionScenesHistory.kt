/*
 * Holds one past scene-session record whose fields all default to null, so partial data fits.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Serializing also writes the nested scene, whose type must be Serializable too.
 */
data class TalkSessionScenesHistory(
        var convId: String?=null,
        var is_over: String?=null,
        var created_at: Long?=null,
        var dialogue_num: Int?=null,
        var good_num: Int?=null,
        var last_message_id: String?=null,
        var miss_num: Int?=null,
        var perfect_num: Int?=null,
        var session_id: String?=null,
        var star: Int?=null,
        var type: String?=null,
        var scene: TalkSessionScenes?=null
): Serializable
