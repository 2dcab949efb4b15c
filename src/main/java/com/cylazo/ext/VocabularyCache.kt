/*
 * Holds mutable, process-wide state for lessons, reviews, results and sharing in a single object.
 * Several properties are aliases rather than copies: aliases returns cdnUrls; items, grammarItems
 * and words read reviewList; sentenceWords reads and writes lessonWords; and resultRecords returns
 * recordList. getShareInviteImageRes picks the invite share image from the region and the stored
 * language.
 */
package com.cylazo.ext

import com.cylazo.R
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.AppVersion
import com.cylazo.model.BaseModel
import com.cylazo.model.CharacterLessons
import com.cylazo.model.CharacterModel
import com.cylazo.model.CharacterSubmit
import com.cylazo.model.Lesson
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.model.VocabularyLessonData
import com.huawei.hms.adapter.PrefsHelper

object VocabularyCache {
    val cdnUrls = hashMapOf<String, String>(
        "@cdn" to "http://cdn.example",
        "@oss" to "http://cdn.example/res",
        "@video" to "http://cdn.example/res/video",
        "@audio" to "http://cdn.example/res/audio",
        "@web" to "http://api.example/web",
    )
    val aliases: HashMap<String, String>
        get() = cdnUrls
    var appVersion: AppVersion? = null
    var lastTimestamp: Long = 0
    var baseModel: BaseModel? = null
    var lessonWords: LessonWords? = null

    var lessonData: VocabularyLessonData? = null


    val sessionList: ArrayList<Any> = ArrayList()
    val draftList: ArrayList<Any> = ArrayList()

    val reviewList: ArrayList<Any> = ArrayList()

    val downloadList: ArrayList<Any> = ArrayList()
    val queueList: ArrayList<Any> = ArrayList()
    var currentLesson: Lesson? = null
    val resultList = ArrayList<Any>()
    val selectedList = ArrayList<Any>()
    var characterSubmit: CharacterSubmit? = null
    var characterLessons: CharacterLessons? = null
    var lessonStart: LessonStart? = null
    var defaultString: String = ""
    var pendingString: String = ""
    var pendingFlag: Boolean = false
    var isSubmitting: Boolean = false
    var shareChannel: String = ""
    var shareLink: String = ""
    var weixinPayNumber: String = ""
    val wordList = ArrayList<LessonWordGrammarEntity>()
    val wrongWords = ArrayList<LessonWordGrammarEntity>()
    val wrongCharacters = ArrayList<CharacterModel>()
    val sentenceList = ArrayList<LessonSentence>()
    val selectedWords = ArrayList<LessonWordGrammarEntity>()
    /**
     * reviewList under the names the list screens fill and the word and grammar screens read (at
     * their "index" extra): one list, which each opener fills right before it opens its screen.
     */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<LessonWordGrammarEntity>
        get() = reviewList as ArrayList<LessonWordGrammarEntity>
    /**
     * items, grammarItems and words all return reviewList itself, and items casts it unchecked, so
     * reviewList may hold only LessonWordGrammarEntity objects while it is read through these
     * names.
     */
    val grammarItems: ArrayList<LessonWordGrammarEntity>
        get() = items
    /**
     * Assigning words copies the given elements into reviewList instead of replacing it, so
     * references already taken through items or grammarItems see the new contents.
     */
    var words: ArrayList<LessonWordGrammarEntity>
        get() = items
        set(value) {
            items.clear()
            items.addAll(value)
        }
    /** lessonWords (a word list's sentence words) under the name the word screen reads. */
    var sentenceWords: LessonWords?
        get() = lessonWords
        set(value) {
            lessonWords = value
        }

    /** The last review's recordings and its scored words and grammar, for its result screen. */
    val recordList = ArrayList<RecordInfo>()
    /** The word a word screen opens at (cleared before WordActivity opens at an index). */
    var selected: LessonWordGrammarEntity? = null
    val resultRecords: ArrayList<RecordInfo>
        get() = recordList
    val resultWords = ArrayList<LessonWordGrammarEntity>()
    val resultGrammars = ArrayList<LessonWordGrammarEntity>()


    fun getShareInviteImageRes(): Int {
        // A true RegionUtil.isJapan selects the Japanese image before the language is checked;
        // e.g. isJapan true with lang "en" still gives share_image_invite_ja.
        if (RegionUtil.isJapan == true) {
            return R.mipmap.share_image_invite_ja
        }
        // Otherwise the stored "lang" decides; a missing value is read as an empty string and,
        // like any unlisted code, falls to the English image.
        return when (PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "") {
            "zh" -> {
                R.mipmap.share_image_invite_zh
            }

            "en" -> {
                R.mipmap.share_image_invite_en
            }

            "ja" -> {
                R.mipmap.share_image_invite_ja
            }

            "ko" -> {
                R.mipmap.share_image_invite_ko
            }

            "in" -> {
                R.mipmap.share_image_invite_in
            }

            "es" -> {
                R.mipmap.share_image_invite_es
            }

            "pt" -> {
                R.mipmap.share_image_invite_pt
            }

            "de" -> {
                R.mipmap.share_image_invite_de
            }

            "fr" -> {
                R.mipmap.share_image_invite_fr
            }

            "it" -> {
                R.mipmap.share_image_invite_it
            }

            "ru" -> {
                R.mipmap.share_image_invite_ru
            }

            "vi" -> {
                R.mipmap.share_image_invite_vi
            }

            "th" -> {
                R.mipmap.share_image_invite_th
            }

            "ug" -> {
                // ug reuses the Chinese image.
                R.mipmap.share_image_invite_zh
            }

            else -> {
                R.mipmap.share_image_invite_en
            }
        }
    }

}
