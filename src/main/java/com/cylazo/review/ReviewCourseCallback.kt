/*
 * Handles responses to the review page's requests, branching on the action code. Code 0 copies the
 * review configuration into the activity and then calls loadData. Other codes turn a Lesson into
 * items and exercises: matched words and grammar parts go into knowlEntities, exercises are built
 * through ExerciseGenerator and appended to entityList, and onLessonLoaded runs last. When a
 * request ends, codes 1 and 2 close the loading dialog; other codes leave that to the base class.
 */
package com.cylazo.review

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.ReviewConfig
import app.config.ExerciseGenerator

/**
 * 复习课程数据回调
 *
 * 处理复习页面中各种 API 请求的回调，包括：
 * - 获取复习配置参数
 * - 获取课程数据并生成练习列表
 */
class ReviewCourseCallback : HttpCallBack<Any?> {

    /** 宿主 Activity */
    val activity: ReviewCourseActivity

    /** 操作类型：0-复习配置, 1-课程练习, 其他-课程练习（含词语与课文题目） */
    val action: Int

    /**
     * Passes the activity to the base class, unlike the one-argument form below.
     */
    constructor(activity: ReviewCourseActivity, action: Int) : super(activity) {
        this.activity = activity
        this.action = action
    }

    /**
     * 次要构造函数：用于复习配置请求，父类参数全部使用默认值
     */
    constructor(activity: ReviewCourseActivity) : super() {
        this.activity = activity
        this.action = 0
    }

    override fun end() {
        when (action) {
            1, 2 -> activity.dismissLoadingDialog()
            else -> super.end()
        }
    }

    override fun success(result: Any?) {
        when (action) {
            0 -> {
                // 处理复习配置响应：提取参数并保存
                val config = result as ReviewConfig
                // Each missing config field falls back to a fixed default; for example, a null
                // review_num sets batchSize to 10.
                activity.baseExpPerAnswer = config.exr_param ?: 0.71
                activity.expMultiplier = config.level_param ?: 1.0
                activity.initialComboExp = config.coin ?: 2.0
                activity.comboExpStep = config.coinx ?: 0.3
                activity.batchSize = config.review_num ?: 10
                config.max_word_review_num
                activity.maxExpCap = config.max_combo_num ?: 20.0
                config.toJson2()
                // with the configuration in, the items to review are asked for
                activity.loadData()
            }
            1 -> {
                // 处理课程响应：收集词语与语法项并生成语法练习
                val lesson = result as Lesson
                val knowlEntities = activity.knowlEntities
                // A word entity is kept only when lesson.words has an entry with the same id. The
                // match is stored on the entity and added to knowlEntities; unmatched entries are
                // skipped without notice.
                lesson.word_entities?.forEach {
                    lesson.words?.find { t -> t.id == it.entity_id }?.let { k ->
                        it.word_entity = k
                        knowlEntities.add(k)
                    }
                }
                // The graphic and grammar parts are added separately, so one grammar entity adds
                // zero, one or two items.
                lesson.grammar_entities?.forEach {
                    it.graphic_entity?.run { knowlEntities.add(this) }
                    it.grammar_entity?.run { knowlEntities.add(this) }
                }

                ExerciseGenerator.filterLessonEntities(lesson)
                val exercises = arrayListOf<LessonEntity>()
                // orderList lives on ExerciseGenerator rather than on this callback, and it is
                // reset to 1..4 and shuffled before every build.
                ExerciseGenerator.orderList = arrayListOf(1, 2, 3, 4)
                ExerciseGenerator.orderList.shuffle()
                ExerciseGenerator.collectGrammarExercises(activity, lesson, exercises)
                // This branch builds only grammar exercises, and it shuffles them before appending
                // to entityList.
                exercises.shuffle()
                activity.entityList.addAll(exercises)
                ReviewCourseActivity.onLessonLoaded(activity, lesson)
                activity.showMessage(lesson.toJson2())
            }
            else -> {
                // 处理课程响应：构建包含词语、语法与课文题目的练习队列
                val lesson = result as Lesson
                val knowlEntities = activity.knowlEntities
                lesson.word_entities?.forEach {
                    lesson.words?.find { t -> t.id == it.entity_id }?.let { k ->
                        it.word_entity = k
                        knowlEntities.add(k)
                    }
                }
                lesson.grammar_entities?.forEach {
                    it.graphic_entity?.run { knowlEntities.add(this) }
                    it.grammar_entity?.run { knowlEntities.add(this) }
                }

                ExerciseGenerator.filterLessonEntities(lesson)
                val exercises = arrayListOf<LessonEntity>()
                ExerciseGenerator.orderList = arrayListOf(1, 2, 3, 4)
                ExerciseGenerator.orderList.shuffle()
                // Unlike code 1, word exercises come first, grammar exercises follow, and the
                // combined list is not shuffled.
                ExerciseGenerator.buildExercises(
                    activity,
                    true,
                    false,
                    lesson.word_entities,
                    exercises,
                    lesson,
                    true
                )
                ExerciseGenerator.collectGrammarExercises(activity, lesson, exercises)
                // Each text entry adds either a generated sentence exercise or the entry itself.
                // Other entity types, and sentences without detail, add nothing.
                lesson.kewen_entities?.forEach {
                    when (it.entity_type) {
                        "iq_sentence" -> {
                            val sentenceDetail = it.iq_sentence_entity ?: return@forEach
                            ExerciseGenerator.retryCount = 0
                            // nextInt(100) gives 0..99, so draws 11..99 pick mode 2 (89 in 100)
                            // and draws 0..10 pick mode 3 (11 in 100).
                            val pickMode =
                                if (ExerciseGenerator.random.nextInt(100) > 10) 2 else 3
                            // A null result is dropped, so a sentence may add no exercise.
                            ExerciseGenerator.createSentenceExercise(
                                activity,
                                it,
                                sentenceDetail,
                                lesson,
                                isLastItem = false,
                                isXktcEligible = false,
                                modeOverride = pickMode
                            )?.let { ex -> exercises.add(ex) }
                        }
                        "exercise" -> {
                            exercises.add(it)
                        }
                    }
                }
                activity.entityList.addAll(exercises)
                activity.withExtraLessons = true
                ReviewCourseActivity.onLessonLoaded(activity, lesson)
                activity.showMessage(lesson.toJson2())
            }
        }
    }
}
