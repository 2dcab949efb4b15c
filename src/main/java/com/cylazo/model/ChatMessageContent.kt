/*
 * Holds the content of one chat message as a serializable data class whose fields are all optional
 * and default to null, so each message can fill only the parts it uses, such as text, audio,
 * translations, pinyin, suggestions and nested lesson objects.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only constructor properties count in the generated equals, hashCode, toString and copy, so
 * isAdviceClick is ignored by them and copy resets it to false. Java serialization fails at
 * runtime if any non-null nested field has a type that is not Serializable.
 */
data class ChatMessageContent(
    var not_allow_think: String? = null,
    var content: String? = null,
    var prompt_type: String? = null,
    var tips: String? = null,
    var audio_content: String? = null,
    var suggest: String? = null,
    var audio: String? = null,
    var audio_code: String? = null,
    var user_audio: String? = null,
    var contentTranslation: String? = null,
    var translation: String? = null,
    var participle: String? = null,
    var suggest_participle: String? = null,
    var suggest_pinyin: String? = null,
    var suggest_translation: String? = null,
    var pinyin: String? = null,
    var gift: TalkGift? = null,
    var num: Int? = null,
    var mark: Int? = null,
    var allow_skip: Int? = null,
    var trial: MessageTrial? = null,
    var advice: String? = null,
    var adviceClick: Boolean? = null,
    var show_advice_ask: Int? = null,
    var action: String? = null,
    var subtype: String? = null,
    var icon_url: String? = null,
    var icon_name: String? = null,
    var kewen: KewenEntity? = null,
    var user_message: ChatMessageModel? = null,
    var sentence: LessonSentence? = null,
    var sentences: ArrayList<LessonSentence>? = null,
    var words: ArrayList<KnowlEntity>? = null,
    var review_knowl: ArrayList<KnowlEntity>? = null,
    var knowl: AiLessonKnowl? = null,
    var guide: AiLessonGuide? = null,
    var stt_format: ArrayList<TTSFormat>? = null,
    var is_user_task: String? = null,/*是否是用户任务*/
    val exercise_data: AiExerciseData? = null, /*测评试题完成情况*/
    var image: String? = null, // the picture a message carries (a local path until it is uploaded)
): Serializable {
    /** The advice bubble of this message was opened. */
    var isAdviceClick: Boolean = false

}
