/*
 * Handles the response to the lesson start list request for StartActivity. On success it caches
 * each entry, then merges a locally stored in-progress start from shared preferences into the
 * list, putting it first or last according to lastStartId. It then decides between the empty view
 * and the list. It copies the list into lessonStarts, computes progress for the start matching the
 * user's coll_id from the cached lesson, moves the activeId entry to the front and selects the
 * first studied entry. end clears isLoading and hides the loading indicator.
 */
package com.cylazo.course

import android.content.Context
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.dbLessonBean
import com.cylazo.db.delLessonBean
import com.cylazo.ext.parseJson
import com.cylazo.ext.toJson
import com.cylazo.model.Lesson
import com.cylazo.model.LessonStart
import ui.hide as gone
import app.ui3.getStringExtraOrEmpty as stringExtra
import ui.show as visible

class StartCallback(val activity: StartActivity) : HttpCallBack<ArrayList<LessonStart>>(activity) {

    /**
     * The network error view is always shown, but the empty view is updated only when networkError
     * is null.
     */
    override fun error(code: Int, msg: String) {
        activity.binding.netWorkErrorView.visible()
        if (activity.networkError == null) {
            activity.updateEmptyView(true)
        }
    }

    override fun end() {
        activity.isLoading = false
        activity.hideLoading()
    }

    override fun success(data: ArrayList<LessonStart>) {
        val userData = activity.savedUserData

        for (start in data) {
            // Each start is cached under its id as a key, with its JSON form as the value.
            DBCachePageUtil.saveOrReplaceCachePage("lessonStart", start.id.toString(), start.toJson())
        }
        // 已经学过的缓存课程
        try {
            val studyLessonStart = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getString("studyLessonStart_v2", "") ?: ""
            if (studyLessonStart.isNotEmpty()) {
                val json = parseJson(LessonStart::class.java, studyLessonStart)
                // The stored start is merged only when it matches the user's current coll_id and
                // finished is not 1.
                if (json != null && userData.value?.coll_id == json.id && json.finished != 1) {
                    // 查找是否有正在学习中的课程
                    var myLessonStart: LessonStart? = null
                    // If several entries share that id, the last one found is kept.
                    data.forEach {
                        if (it.id == json.id) {
                            myLessonStart = it
                        }
                    }
                    // 列表中没有该课程时加入队列
                    if (myLessonStart == null) {
                        // 不是最后的课程
                        if (json.id != activity.lastStartId && activity.lastStartId.isNotEmpty()) {
                            // 添加到队列最后
                            data.add(json)
                        } else {
                            // 添加到队列最前
                            data.add(0, json)
                        }
                    } else {
                        // A copy already in the list is pulled out and reinserted. It goes first
                        // when lastStartId is empty or equals its id, and is appended at the end
                        // otherwise.
                        data.remove(myLessonStart)
                        // 是最后课程？
                        if (activity.lastStartId.isEmpty()) {
                            data.add(0, myLessonStart!!)
                        } else {
                            if (activity.lastStartId == myLessonStart!!.id) {
                                data.add(0, myLessonStart!!)
                            } else {
                                data.add(myLessonStart!!)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or preference failure skips the merge, and the server list is used as
            // received.
            e.printStackTrace()
        }
        // With a single entry the selector card is hidden. If that entry is unstudied and there is
        // no network error, the empty view replaces the list and lessonStarts is left untouched.
        if (data.size == 1) {
            activity.binding.selectCard.gone()
            if (activity.networkError == null && (data[0].type == "unstudy" || data[0].study == "unstudy")) {
                activity.updateEmptyView(false)
                return
            }
        } else {
            activity.binding.selectCard.visible()
        }
        activity.lessonStarts.clear()
        activity.lessonStarts.addAll(data)
        // This is also true for an empty list when networkError is set; then the loop and
        // reordering run over nothing and no start is selected.
        if (activity.networkError != null || activity.lessonStarts.isNotEmpty()) {
            // total is declared outside the loop, so it keeps accumulating if more than one start
            // matches coll_id.
            var total = 0
            activity.lessonStarts.forEach {
                if (userData.value?.coll_id != null && it.id != null && userData.value?.coll_id == it.id) {
                    activity.currentStart = it
                    val title: String = it.title ?: ""

                    try {
                        val lessonBean = dbLessonBean(userData.value?.coll_id.toString())
                        val result = lessonBean?.data
                        val lesson = if (lessonBean != null && result != null) {
                            parseJson(Lesson::class.java, result)
                        } else null
                        lesson?.collections?.forEach {
                            total += it.entities?.size ?: 0
                        }
                        val position = userData.value?.position ?: 0
                        if (total > 0) {
                            // Gives an integer percentage: position 3 of 12 entities yields 25.
                            // When total is 0, progress keeps its previous value.
                            activity.progress = position * 100 / total
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If reading or parsing the cached lesson fails, that cache entry is
                        // deleted and currentStart is cleared.
                        delLessonBean(userData.value?.coll_id.toString())
                        activity.currentStart = null
                    }
                }
            }

            // activeId 对应的课程移到最前
            val activeId = activity.intent.stringExtra("activeId")
            // findLast picks the last entry with the activeId and moves it to index 0.
            val active = activity.lessonStarts.findLast {
                it.id == activeId
            }
            if (active != null) {
                activity.lessonStarts.remove(active)
                activity.lessonStarts.add(0, active)
            }
            // After that move, the first entry whose study is not unstudy is selected, so the
            // activeId entry wins if it is studied.
            val activeStart = activity.lessonStarts.find {
                it.study != "unstudy"
            }
            if (activeStart != null) {
                activity.selectStart(activeStart)
            }
            if (activity.lessonStarts.size > 1) {
                activity.binding.selectCard.visible()
            }
        } else {
            activity.updateEmptyView(false)
        }
    }
}
