package com.cylazo.model

import java.io.Serializable

/**
 * A user as the talk rooms, chats and sessions send them: profile fields as in User, plus the seat,
 * microphone and online state of a room member; id, name and flag_icon are what the local chat
 * user is built from. isChecked is only the gift dialog's selection.
 */
data class TalkUser(
    var id: String? = null,
    var uid: String? = null,
    var name: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var flag_icon: String? = null,
    var nationality: String? = null,
    var nationalityLabel: String? = null,
    var nationality_image: String? = null,
    var gender: String? = null,
    var introduce: String? = null,
    var level: String? = null,
    var lesson: String? = null,
    var followers: String? = null,
    var fans: String? = null,
    var moment_num: String? = null,
    var block: String? = null,
    var hide_relationship: String? = null,
    var followed: Int? = 0,
    var faned: Int? = 0,
    var vip: Int = 0,
    var is_chao: Int = 0,
    var treasure_medal: UserEncourageMedalBean? = null,
    var medals: ArrayList<MedalModel>? = null,
    var seat_no: Int? = null,
    var seat_toll: String? = null,
    var is_owner: Int? = null,
    var audio_enable: String? = null,
    var is_online: String? = null,
    var isChecked: Boolean = false
) : Serializable {
    /** The user has already passed on the talk radar. */
    var isRun: Boolean = false
        @JvmName("updateRun") set

    /** Drawn on the radar as a plain dot of this colour. */
    var emptyColor: String? = null

    /** 1 for the user who describes the word in the word room. */
    var word_role: Int? = null

    fun setRun(run: Boolean) {
        isRun = run
    }
}
