/*
 * Handles the clicks on the lesson-detail screen and the completion screen, with the constructor's
 * type choosing which action a click runs. Type 0 finishes the lesson. It adds up rewards from the
 * recorded entities in tenths and builds a completion request from the record states not yet
 * synced. It then saves that request in a pending map in shared preferences and submits it. After
 * that it opens the completion screen, deletes the local recording files and closes the lesson.
 * The other types step through entities and collections, start or stop recording, toggle pinyin
 * display, or open the settings dialog.
 */
package com.cylazo.discover2

import android.content.Intent
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.ralrato.SkEgnManager
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.discover2.Discover2LessonDetailActivity.RecordSubmitStatus
import com.cylazo.discover2.model.Discover2CompletionRequest
import com.cylazo.discover2.model.Discover2SubmitData
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import app.discover.sync.CompletionUploader
import app.discover.sync.Discover2Store
import app.discover.sync.Discover2Support
import com.cylazo.discover2.util.ScoreCalculator
import ui.ViewUtils

/**
 * Each branch casts target to a concrete activity, so type and target must agree: 0 to 9 expect
 * Discover2LessonDetailActivity and any other value expects Discover2CompleteActivity, or the cast
 * throws.
 */
class ActionClickListener(
    val target: CylaZoBaseActivity,
    val type: Int,
) : View.OnClickListener {

    /**
     * The clicked view is not used; only the type fixed at construction decides the action.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                if (interceptIfLocked()) return
                val currentCollection = getCurrentCollection() ?: return
                // keepStudyTimer is set to true just below, so a second tap while it is still true
                // returns here instead of submitting the lesson twice.
                if (!canCompleteCollection(currentCollection, entityAdapter.entities.size) || keepStudyTimer) return
                if (taskId <= 0) {
                    ViewUtils.showToast(this, R.string.network_error)
                    return
                }
                keepStudyTimer = true
                accumulateStudyTime(false)
                val allRecords = getRecordedEntities()
                var totalExpTenths = 0
                var totalCoinTenths = 0
                // Rewards are summed in tenths of a unit so that fractional per-entity values are
                // only rounded once, at the end.
                for (entity in allRecords) {
                    val record = entity.studyResult?.latestRecord()
                    // The latest record's score wins over the study result's score; entities with
                    // neither fall through to their stored exp and coin values.
                    val realScore = record?.score ?: entity.studyResult?.score
                    if (realScore != null) {
                        val reward = ScoreCalculator.calculate(entity, realScore)
                        totalExpTenths += reward.expTenths
                        totalCoinTenths += reward.coinTenths
                    } else {
                        val exp = record?.exp ?: entity.studyResult?.exp
                        // Negative values count as zero. For example, exp 1.25 becomes
                        // Math.round(12.5) = 13 tenths.
                        totalExpTenths += Math.round((exp ?: 0.0).coerceAtLeast(0.0) * 10.0).toInt()
                        val coin = record?.coin ?: entity.studyResult?.coin
                        totalCoinTenths += Math.round((coin ?: 0.0).coerceAtLeast(0.0) * 10.0).toInt()
                    }
                }
                // Tenths are rounded back to whole units, half rounding up. For example, 27 tenths
                // gives round(2.7) = 3 and 25 gives round(2.5) = 3.
                val incomeExp = Math.round(totalExpTenths.coerceAtLeast(0) / 10.0).toInt()
                val incomeCoin = Math.round(totalCoinTenths.coerceAtLeast(0) / 10.0).toInt()
                val recordingCount = getRecordedEntities().size
                val practiceCount = getRecordedEntities().size
                if (AppPrefs.cachedUid.isEmpty()) {
                    // A blank cached uid is refilled from preferences before the request is built;
                    // if it is still blank, the request below uses "visitor".
                    AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                val completionRequest = Discover2CompletionRequest(
                    uid = AppPrefs.cachedUid.takeIf { it.isNotBlank() } ?: "visitor",
                    lid = lessonId,
                    taskId = taskId,
                    title = lessonDetail?.title.orEmpty(),
                    finishedAt = System.currentTimeMillis() / 1000L,
                    duration = studySeconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                    exp = incomeExp,
                    coin = incomeCoin,
                    recordingCount = recordingCount,
                    practiceCount = practiceCount,
                    data = recordStates.values
                        .filter { state -> state.taskId == taskId && state.status != RecordSubmitStatus.SYNCED }
                        .mapTo(ArrayList()) { state ->
                            Discover2SubmitData(
                                state.collId,
                                state.positionId,
                                state.duration,
                                arrayListOf(
                                    state.record,
                                ),
                            )
                        },
                )
                // For a task already marked completed, nothing is stored or submitted again, but
                // the completion screen is still opened.
                val alreadyCompleted = CompletionUploader.isCompleted(completionRequest.taskId)
                if (!alreadyCompleted) {
                    // Any scheduled upload for this task is cancelled before the new request is
                    // saved and submitted directly.
                    CompletionUploader.cancelScheduled(completionRequest.taskId)
                    // 保存待上报的完成请求
                    val store = Discover2Store.completionStore
                    // Loading, editing and saving the pending map happen under the store's lock so
                    // that two writers cannot drop each other's entries.
                    synchronized(store) {
                        if (completionRequest.taskId > 0 && completionRequest.uid.isNotBlank()) {
                            val pendingRequests = store.loadPendingRequests()
                            // The key is built from taskId and uid, so a newer request for the
                            // same pair replaces the older one.
                            pendingRequests[store.buildKey(completionRequest.taskId, completionRequest.uid)] = completionRequest
                            val json = Discover2Support.GSON.toJson(pendingRequests)
                            val editor = AppContextHolder.getApp()
                                .getSharedPreferences("CylaZoJson", 0)
                                .edit()
                            // The whole pending map is rewritten as JSON under this key; apply()
                            // writes to disk asynchronously.
                            editor.putString("discover2_pending_completion_requests", json)
                            editor.apply()
                        }
                    }
                    CompletionUploader.submit(completionRequest)
                }
                // Exp and coin go to the completion screen as doubles, although the request holds
                // them as rounded integers.
                val intent = Intent(this@apply, Discover2CompleteActivity::class.java).apply {
                    putExtra("lid", lessonId)
                    putExtra("task_id", taskId)
                    putExtra("title", completionRequest.title)
                    putExtra("exp", completionRequest.exp.toDouble())
                    putExtra("coin", completionRequest.coin.toDouble())
                    putExtra("has_recording", recordingCount > 0)
                    putExtra("recording_count", recordingCount)
                    putExtra("practice_count", practiceCount)
                }
                startActivity(intent)
                // 清理录音文件
                val keys = pendingKeys.toList()
                pendingKeys.clear()
                for (key in keys) {
                    Discover2LessonDetailActivity.deleteFile(key)
                }
                finish()
            }
            // Starts speech evaluation for the selected entity; getOrNull makes an out-of-range
            // selectedIndex do nothing.
            1 -> (target as Discover2LessonDetailActivity).apply {
                if (interceptIfLocked()) return
                val entity = entityAdapter.entities.getOrNull(entityAdapter.selectedIndex)
                entity?.let { startSpeechEvaluation(it) }
            }
            2 -> (target as Discover2LessonDetailActivity).apply {
                SkEgnManager.getInstance(applicationContext).stopRecord()
                hideRecordingLayout()
            }
            3 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                if (interceptIfLocked()) return
                stopSpeech()
                // Inside a collection this moves one entity back. From the first entity it saves
                // tab, study and progress state before showing the previous collection. On the
                // first entity of the first collection it does nothing.
                if (entityIndex > 0) {
                    selectEntity(entityIndex - 1)
                } else if (collectionIndex > 0) {
                    saveTabIndex()
                    flushStudyState(true)
                    reportProgress()
                    showCollection(collectionIndex - 1, false)
                }
            }

            4 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                if (interceptIfLocked()) return
                stopSpeech()
                val totalEntityCount = entityAdapter.entities.size
                // On the last entity of the collection, moving on is left to goToNextEntity.
                if (entityIndex < totalEntityCount - 1) {
                    selectEntity(entityIndex + 1)
                } else {
                    goToNextEntity()
                }
            }
            5 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                if (interceptIfLocked()) return
                goToNextEntity()
            }
            // 点击拼音按钮
            6 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                // Reads the persisted pinyin flag, which defaults to true, and stores its inverse,
                // so the first tap hides pinyin.
                val showPinyin = !PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                val editor = PrefsHelper.getEditor(0, "showPinYin", "key", "CylaZo")
                editor.putBoolean("showPinYin", showPinyin)
                editor.apply()
                entityAdapter.showPinyin = showPinyin
                entityAdapter.refresh()
                updatePinyinVisibility()
            }
            7 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                // Unlike type 6, this toggle is kept only in the activity field and is mirrored
                // into the adapter's first-highlight flag.
                pinyinHidden = !pinyinHidden
                entityAdapter.isFirstHighlighted = pinyinHidden
                entityAdapter.refresh()
                updatePinyinVisibility()
            }
            8 -> (target as Discover2LessonDetailActivity).apply {
                stopSpeech()
                DialogUtil.showSettingOptionsDialog(
                    target,
                    DiscoverLessonSettingListener(this@apply),
                    true,
                )
            }
            9 -> (target as Discover2LessonDetailActivity).apply {
                interceptIfLocked()
            }
            // 完成页面
            else -> (target as Discover2CompleteActivity).apply {
                // Reached for any type outside 0 to 9.
                showOverlayThen {
                }
            }
        }
    }
}
