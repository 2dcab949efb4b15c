/*
 * Sends two study requests, a segmented word view and a lesson study record. Each starts from
 * ApiClient.buildAuthParams and adds only the optional fields that are non-empty, so empty strings
 * and nulls leave their keys out. It then signs the map, records it on the callback and subscribes
 * through ApiClient.subscribeObservable.
 */
package com.cylazo.api

import ui.ViewUtils

object StudyApi {

    fun postParticipleView(
        content: String?,
        word: String,
        pinyin:String,
        index: String?="",
        color: String?="",
        location: String?="",
        xpath:String?="",
        id:String?="",
        isSentence:Boolean=false,
        wordId:String?="",
        cardId:String?="",
        call: HttpCallBack<*>
    ) {
        val params = ApiClient.buildAuthParams()
        // When content contains "|", each segment from ViewUtils.splitSegments keeps only its text
        // before its first "|", and the pieces are joined by spaces. For example, segments "ab|x"
        // and "cd|y" give "ab cd".
        if(content != null && content.contains("|")){
            var ns = ""
            for (c in ViewUtils.splitSegments(content)) {
                ns += c.split("|").first() + " "
            }
            params["content"] = ns.trim()
        }else{
            // Null content falls back to word.
            params["content"] = content ?: word
        }
        // Like content, word keeps only its text before the first "|".
        params["word"] = if(word.contains("|")) word.split("|").first() else word
        params["pinyin"] = pinyin
        if(!index.isNullOrEmpty()) {
            params["word_index"] = index
        }
        if(!color.isNullOrEmpty()) {
            params["color"] = color
        }
        if(!wordId.isNullOrEmpty()) {
            params["word_id"] = wordId
        }
        if(!cardId.isNullOrEmpty()) {
            params["card_id"] = cardId
        }
        if(!location.isNullOrEmpty()) {
            params["location"] = location
        }
        if(!xpath.isNullOrEmpty()) {
            params["xpath"] = xpath
        }
        // The id is sent under exactly one key, chosen by isSentence; an empty id sends neither
        // key.
        if(!id.isNullOrEmpty()){
            if(isSentence){
                params["sentence_id"] = id
            }else{
                params["exercise_id"] = id
            }
        }
        call.api = "/v3/participle/view"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(
            call,
            ApiClient.getApiInterface().getParticipleView(params)
        )
    }

    fun postLessonStudy(
        lesson_coll_id:String?="",
        lesson_id:String?="",
        coll_id:String?="",
        type:String="",
        call: HttpCallBack<*>
    ) {
        val params = ApiClient.buildAuthParams()
        if(!lesson_coll_id.isNullOrEmpty()){
            params["lesson_coll_id"] = lesson_coll_id
        }
        if(!lesson_id.isNullOrEmpty()){
            params["lesson_id"] = lesson_id
        }
        if(!coll_id.isNullOrEmpty()){
            params["coll_id"] = coll_id
        }
        // type cannot be null here, so only emptiness is checked.
        if(type.isNotEmpty()){
            params["type"] = type
        }
        call.api = "/v9/lesson/study"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface()
            .submitLessonStudy(params))
    }

}
