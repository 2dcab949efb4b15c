package com.cylazo.model

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an absent key leaves null. Being Serializable
 * lets it travel between components, and nested types must be Serializable too.
 */
data class UserAppConfig(
    var ploy: UserPloy? = null,
    var voice_scores: ArrayList<VoiceScore>? = null,
    var ws: String? = null,
    var talk_ws: String? = null,
    var talk_agora_app_id: String? = null,
    var share_url: String? = null,
    var plan: UserPlan? = null,
    var invite_friends: String? = null,
    var inviteUserName: String? = null,
    var inviteCode: String? = null,
    var show_ranking: String? = null,
    var ranking_icon: String? = null,
    var show_talk: String? = null,
    var translation_switch: Int? = null,
    var show_my_collect: Int? = null,
    var quest_combo_num: Int? = null
) : Serializable {
    var infos: AppConfigInfos? = null

    /** The character course's settings (strategy 3: the login guide shows in regular lessons). */
    var character: AppConfigCharacter? = null

    /** "1" when the moments page shows; else the tab type the profile opens at. */
    var moment: String? = null

    /** The dictionary's character-note permission (the word popup's note button). */
    var note: AppConfigNote? = null
}

/** The feature switches of /v1/user/app-config: `infos.ai_lesson_tr.params.enabled` turns the AI lesson's translation on. */
data class AppConfigInfos(
    var ai_lesson_tr: AppConfigSwitch? = null
) : Serializable

data class AppConfigSwitch(
    var params: AppConfigSwitchParams? = null
) : Serializable

data class AppConfigSwitchParams(
    var enabled: Boolean? = null
) : Serializable

/** The character course part of /v1/user/app-config. */
data class AppConfigCharacter(
    var strategy: Int? = null
) : Serializable

/** The character-note part of /v1/user/app-config: whether notes show and whether the user may write them. */
data class AppConfigNote(
    var showCharacterNote: Boolean? = null,
    var isValid: Boolean? = null
) : Serializable
