/*
 * Builds the discover lesson submission from each spoken entity's score. Coins and experience come
 * from the entity type and score band, and the averages and result level are packed into one
 * UserDataBean. The bean is posted as a one-item JSON list, and AiLessonMultiCallback handles the
 * reply. The back path only halts playback and timing before showing the lesson-back dialog.
 */
package com.cylazo.discover

import com.cylazo.ailesson.view.AiLessonMultiCallback
import com.cylazo.api.ApiClient
import com.cylazo.course.template.CourseTemplate
import com.cylazo.db.bean.UserData
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.bean.UserResult
import com.cylazo.ext.toJson
import com.cylazo.util.DialogUtil
import app.config.StudyRecordManager
import ui.hide

/**
 * 处理发现学习界面的交互。
 *
 * - type 0：处理提交按钮点击后的成绩递交。
 * - 其他：处理返回键事件。
 */
class DiscoverStudyActionHandler(private val activity: DiscoverStudyActivity, private val type: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(type) {
            0 -> { // 提交按钮点击
                activity.binding.submitView.hide()
                activity.showLoadingDialog()
                // The timer is stopped before studyDuration is read into the bean below.
                activity.stopTimer()
                var exp = 0
                var coin = 0
                var total_score = 0
                var accuracy = 0 // 正确率
                val bean = UserDataBean().apply {
                    type = "Discover"
                    begin_at = "${activity.beginTime}"
                    // finish_at is in Unix seconds, taken from the millisecond clock divided by
                    // 1000.
                    finish_at = "${System.currentTimeMillis() / 1000}"
                    coll_id = activity.collId
                    data = arrayListOf()
                    duration = "${activity.studyDuration}"
                }
                // With no current lesson or no entities, the data list stays empty and every total
                // stays 0, which gives result level 0.
                activity.currentLesson?.let { lesson ->
                    lesson.entities?.let { entities ->
                        var indexEntityCount = 0 // 句子数量计数，不包含不用评分的
                        entities.forEach{ entity ->
                            val notSpeak = when {
                                // An entity is skipped only when it has a sentence entity whose
                                // not_speak is 1. Entities without a sentence entity are always
                                // scored.
                                entity.enrichment_sentence_entity != null -> entity.enrichment_sentence_entity?.let {
                                    it.not_speak == 1
                                }
                                else -> false
                            }
                            if(notSpeak != true) { // 不用评测的句子，不参与计算
                                indexEntityCount++
                                val score = (entity.recordInfo?.let {
                                    it.getRecordScore()
                                } ?: 0.0).toInt()
                                total_score += score
                                var indexCoin = 0
                                var indexExp = 0
                                // Any other entity_type earns nothing, and so does any score
                                // outside the listed bands, such as a word below 40 or a sentence
                                // at 0. Such entities are still recorded and still count toward
                                // the averages.
                                when(entity.entity_type) {
                                    "enrichment_word" -> {
                                        when {
                                            // For example, a word scoring 85 earns 2 coins and 1
                                            // exp, while a sentence scoring 85 earns 4 coins and 3
                                            // exp.
                                            40 <= score && score < 60 -> {
                                                indexCoin = 1
                                            }
                                            60 <= score && score < 80 -> {
                                                indexCoin = 1
                                                indexExp = 1
                                            }
                                            80 <= score && score < 101 -> {
                                                indexCoin = 2
                                                indexExp = 1
                                            }
                                        }
                                    }
                                    "enrichment_sentence" -> {
                                        when {
                                            1 <= score && score < 40 -> {
                                                indexCoin = 1
                                            }
                                            40 <= score && score < 60 -> {
                                                indexCoin = 2
                                                indexExp = 1
                                            }
                                            60 <= score && score < 80 -> {
                                                indexCoin = 3
                                                indexExp = 2
                                            }
                                            80 <= score && score < 101 -> {
                                                indexCoin = 4
                                                indexExp = 3
                                            }
                                        }
                                    }
                                }
                                coin += indexCoin
                                exp += indexExp
                                // Each scored entity gets one UserData holding a single UserResult
                                // with that entity's own reward and score.
                                bean.data.add(UserData().apply {
                                    item_id = "${entity.entity_id}"
                                    item_type = "${entity.entity_type}"
                                    result = arrayListOf(UserResult().apply {
                                        this.exp = indexExp.toDouble() // 经验
                                        this.coin = indexCoin.toDouble() // 金币
                                        this.score = score.toDouble()
                                        sid = entity.enrichment_sentence_entity?.id ?: ""
                                        // Scores of 60 and above count as correct. At this point
                                        // accuracy is still a raw count of correct entities.
                                        val hasRightScore = score >= 60.0
                                        res = when {
                                            hasRightScore -> {
                                                accuracy++
                                                1
                                            }
                                            else -> 0 // 1代表对,0代表错
                                        }
                                    })
                                })
                            }
                        }
                        val accuracySubjectCount = indexEntityCount // 精准度的分母，不需要评分的句子不参与计算
                        // The correct count becomes a truncated integer percentage and the score
                        // sum a truncated integer mean. For example, 2 correct of 3 gives 66, and
                        // scores 90, 70 and 45 give 68. The guards return 0 when every entity was
                        // unspoken.
                        accuracy = if(accuracySubjectCount <= 0) 0 else accuracy * 100 / accuracySubjectCount
                        total_score = if (indexEntityCount <= 0) 0 else total_score / indexEntityCount
                    }
                }
                bean.exp = "$exp"
                bean.pronounced_coin = "$coin"
                bean.accuracy = "$accuracy"
                bean.score = "$total_score" // 平均分
                var resultType = 0 // 评测等级 0-3
                // The level comes from the mean: 1 to 59 gives 1, 60 to 79 gives 2, 80 to 100
                // gives 3, and anything else gives 0. The same level is handed to the callback.
                resultType = when {
                    1 <= total_score && total_score < 60 -> 1
                    60 <= total_score && total_score < 80 -> 2
                    80 <= total_score && total_score < 101 -> 3
                    else -> 0
                }
                bean.result = "$resultType"
                val tagKey = "finished_extension_lesson"
                // Tracking happens before the request is sent, so it does not depend on the
                // submit's outcome.
                StudyRecordManager.track(tagKey, activity.collId)
                val list = mutableListOf<UserDataBean>()
                list.add(bean)
                // The endpoint takes a list, so the single bean is wrapped before it is
                // serialized.
                val object2 = list.toJson()
                val callback = AiLessonMultiCallback(activity, bean, resultType, 1)
                val params = ApiClient.buildAuthParams(true)
                params.put("data", object2)
                callback.setApi("/discover/v2/extension/batch-submit")
                // Signing happens after data is added and before the params are logged and sent.
                ApiClient.signParams(params)
                callback.setParamsLog(params)
                val result = ApiClient.getApiInterface().batchSubmitDiscoverExtension(params)
                ApiClient.subscribeObservable(callback, result)
            }
            else -> { // 返回键
                // The timer is only paused here, unlike the stop on submit.
                activity.stopAudio()
                activity.pauseTimer()
                DialogUtil.showLessonBackDialogForBase(activity, false, false, CourseTemplate(activity, 10))
            }
        }
        return Unit
    }
}
