/*
 * Sorts each answered review item into the activity's lists by answer type and refreshes progress.
 * It then decides whether to fetch more practice, force the next stage, or announce that
 * everything is mastered with a tips dialog. The end-of-round checks follow one of two paths,
 * depending on whether VocabularyCache.wordList is empty. The same object is also the dialog
 * callback: option 0 closes the page, and option 1 collects a screenshot and a diagnostic log and
 * opens the feedback page. All state it reads and writes lives on ReviewCourseActivity.
 */
package com.cylazo.review

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.cylazo.base.App
import com.cylazo.course.template.KewenPlayerView
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson2
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import ui.ViewUtils
import java.io.File

/**
 * 复习答题处理监听器
 *
 * 处理复习过程中用户回答题目的逻辑，包括：
 * 1. 根据回答结果将内容分入不同列表
 * 2. 需要时补充练习内容
 * 3. 全部掌握时的分支处理（弹窗提示）
 * 4. 弹窗选项：退出页面或提交反馈
 */
class ReviewAnswerListener(
    /** 宿主 Activity */
    val activity: ReviewCourseActivity
) : DialogResultCallback {

    /**
     * 处理用户回答结果
     *
     * @param type 回答结果类型
     * @param wordGrammarEntity 当前答题的词汇/语法实体
     */
    fun onAnswer(type : Int, wordGrammarEntity: LessonWordGrammarEntity?) {
        // A null item is ignored, so nothing is sorted and progress does not change.
        if (wordGrammarEntity != null) {
            processAnswerResult(wordGrammarEntity, type)
        }
    }

    /**
     * 处理答题结果
     *
     * 根据回答类型将待复习项分入不同队列，并更新标记和进度。
     * 之后判断是否需要加载更多练习或结束复习。
     */
    private fun processAnswerResult(knowl: LessonWordGrammarEntity, type: Int) {
        // 获取各列表的引用
        val newList = activity.freshList
        val familiarList = activity.learnedList
        val hardList = activity.exerciseQueue
        // The local names refer to differently named activity fields: hardList is
        // activity.exerciseQueue and masteredList is activity.hardList. The branches below use the
        // local names.
        val masteredList = activity.hardList

        // 类型 0 和 2 以外时记录标记
        if (type != 0 && type != 2) {
            // Only types other than 0 and 2 write a mark, stored as the type's text; for example,
            // type 3 gives mark "3". If the model is null, nothing is written.
            val model = activity.getOrCreateKnowlModel()
            model?.mark = type.toString()
        }

        // Types 1 and 3 put the item back into the exercise queue as a wrapped entity and record
        // it in freshList or learnedList. Every other type, including 0 and 2, only adds it to the
        // activity's hardList.
        when (type) {
            1 -> {
                hardList.add(activity.wrapAsLessonEntity(knowl))
                newList.add(knowl)
                activity.updateProgress()
            }
            3 -> {
                hardList.add(activity.wrapAsLessonEntity(knowl))
                familiarList.add(knowl)
                activity.updateProgress()
            }
            else -> {
                masteredList.add(knowl)
                activity.updateProgress()
            }
        }

        val knowlEntities = activity.knowlEntities
        val wordList = VocabularyCache.wordList
        if (wordList.isEmpty()) {
            val masteredCount = newList.size + familiarList.size
            val remainingCount = masteredList.size + masteredCount
            // Example with batchSize 10: masteredList 6 plus 14 in freshList and learnedList gives
            // remainingCount 20, and 20 / 2 = 10 ends the round. Alternatively, masteredList
            // reaching 10 on its own ends it.
            if (remainingCount / 2 >= activity.batchSize || masteredList.size >= activity.batchSize) {
                // 达到本轮数量：全部掌握时弹窗，否则进入下一阶段
                activity.isPracticeMode = false
                // The dialog appears only when every answer this round went to masteredList; any
                // entry in freshList or learnedList forces the next stage instead.
                if (masteredList.size >= activity.batchSize && newList.isEmpty() && familiarList.isEmpty()) {
                    activity.allMastered = true
                    DialogUtil.showTipsDialog(activity, activity.getString(R.string.master_all_message), VipActionFunction(1)).setOnDismissListener(ReviewDismissListener(activity, 1))
                } else {
                    activity.forceNextStage = true
                }
            } else {
                // 即将用完时继续请求练习
                if (activity.isPracticeMode && knowlEntities.size - activity.currentPosition < 5) {
                    val requestSize = knowlEntities.size
                    activity.requestWordPractice("", false)
                }
                // When the number of sorted answers equals the number of loaded items, the stage
                // moves on even though the batch threshold was not reached.
                if (knowlEntities.size == remainingCount) {
                    activity.forceNextStage = true
                }
            }
        } else {
            if (knowlEntities.isNotEmpty()) {
                val masteredCount = newList.size + familiarList.size
                val remainingCount = masteredList.size + masteredCount
                // With a cached word list, the round ends once sorted answers reach the list's
                // size; the all-mastered dialog needs masteredList alone to reach it.
                if (remainingCount >= wordList.size) {
                    activity.isPracticeMode = false
                    if (masteredList.size >= wordList.size) {
                        // 全部掌握
                        activity.allMastered = true
                        DialogUtil.showTipsDialog(activity, activity.getString(R.string.master_all_message), VipActionFunction(2)).setOnDismissListener(ReviewDismissListener(activity, 2))
                    } else {
                        activity.forceNextStage = true
                    }
                }
            } else {
                // 首次使用词库：打乱后填入列表
                wordList.shuffle()
                knowlEntities.addAll(wordList)
                for (item in wordList) {
                    activity.entityList.add(activity.wrapAsLessonEntity(item))
                }
                activity.dismissLoadingDialog()
            }
        }
    }

    /**
     * 弹窗选项回调：0-退出页面，1-提交反馈
     */
    override fun onSelected(dialog: Dialog, which: Int) {
        when(which){
            0 -> {
                activity.actionHandled = true
                activity.finish()
            }
            1 -> {
                try {
                    val bundle = Bundle()
                    // The file name is the current time in milliseconds followed by .png, placed
                    // in the download directory.
                    val path = activity.getDownloadDir() + System.currentTimeMillis() + ".png"
                    ScreenshotSaveTask(activity, path).let {
                        // The save runs on a new thread that is not waited for; only the path is
                        // put into the bundle.
                        Thread(it).start()
                    }
                    bundle.putString("file", path)
                    bundle.putString("localFileDir", activity.localFileDir)
                    // Calling toString() on a null log yields the text "null" rather than failing,
                    // so later lines always have a string to append to.
                    var log = (activity.currentTemplate?.log).toString()
                    // Only the player template adds the play path, whether that file exists, and
                    // the recorded play exception.
                    if (activity.currentTemplate is KewenPlayerView) {
                        log += "\n 视频播放地址：${(activity.currentTemplate as KewenPlayerView).playPath}"
                        val file = File((activity.currentTemplate as KewenPlayerView).playPath)
                        log += "\n file.exists():${file.exists()}"
                        log += "\n 视频页面异常信息:${(activity.currentTemplate as KewenPlayerView).playException}"
                    }
                    log += "\n 屏幕宽x高:${App.screenWidth}x${App.screenHeight}"
                    log += "\n 倒计时是否可见:${if (activity.binding.actionTimerView.visibility == View.VISIBLE) true else false}   时间：${activity.binding.actionTimerView.duration}"
                    log += "\n api = ${activity.currentType}"
                    log += "\n className = ReviewCourseActivity"
                    log += "\n pageIndex = ${activity.currentPosition}"
                    log += "\n ${activity.extraInfo}"
                    // With no stored screenshot, the feedback page opens at once, carrying the
                    // current entity's JSON followed by the log, with request code 12. Otherwise
                    // the stored screenshot is uploaded, and the log and bundle are handed to
                    // ScrollYListener.
                    if (activity.screenshotPath.isEmpty()) {
                        var json = ""
                        activity.currentEntity?.let {
                            json = it.toJson2() ?: ""
                        }
                        bundle.putString("json", json + log)
                        bundle.putString("targetType", activity.currentEntity?.entity_type.toString())
                        bundle.putString("targetId", activity.currentEntity?.id.toString())
                        ViewUtils.startActivityWithBundleForResult(activity, FeedBackActivity::class.java, bundle, 12)
                    } else {
                        activity.showLoadingDialog()
                        BasisApi.uploadFile(File(activity.screenshotPath), ScrollYListener(activity, log, bundle))
                    }
                } catch (e:Exception){
                    // Any exception while building the feedback is printed and swallowed, so the
                    // dialog stays unaffected.
                    e.printStackTrace()
                }
            }
        }
    }

}
