/*
 * Builds and saves course-progress records. getUserDataBean returns the stored user data for an id
 * and type, or creates it. lessonEvent derives a LessonEvent from that bean and saves it.
 * updateUserDataBean refreshes the bean's update time before saving it.
 */
package com.cylazo.db

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.db.bean.LessonEvent
import com.cylazo.db.bean.UserDataBean
import com.cylazo.util.AppSettings

object CourseDBUtil {

    /**
     * 獲取 user data bean，不存在時建立並儲存
     */
    fun getUserDataBean(id: String, type: String, dataVer: String, extras: String): UserDataBean {
        // dataVer and extras are written only when a new bean is created; an existing bean comes
        // back unchanged.
        var dbBean = dbUserDataBean(id, type)
        if (dbBean == null) {
            dbBean = UserDataBean()
            dbBean.coll_id = id
            dbBean.position = 0
            dbBean.type = type
            if (AppSettings.uid.isEmpty()) {
                // Fills AppSettings.uid from preferences when it is empty, so later calls reuse
                // it.
                AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            dbBean.uid = AppSettings.uid
            dbBean.level = PrefsHelper.getString(0, "CylaZo", "level", "") ?: ""
            dbBean.begin_at = (System.currentTimeMillis() / 1000).toString() + ""
            dbBean.updateTime = System.currentTimeMillis() / 1000
            dbBean.data_ver = dataVer
            dbBean.extras = extras
            // Keeps the id returned by the save on the bean that is returned.
            dbBean.id = dbSaveUserDataBean(dbBean)
        }
        return dbBean
    }

    fun lessonEvent(
        dbUserDataBean: UserDataBean?,
        pageType: String,
        pageId: String,
        eventType: String,
        leaveType: String? = null,
        isRetrying: Boolean,
        index: Int,
        reTryIndex: Int = 0,
        isMistakes: Boolean = false
    ): LessonEvent? {
        if (isMistakes || dbUserDataBean == null) {
            return null
        }
        val event = LessonEvent()
        event.coll_id = dbUserDataBean.coll_id
        event.primary_key = dbUserDataBean.primary_key
        event.begin_at = dbUserDataBean.begin_at
        event.page_type =
            if (isRetrying && pageType == "exercise") "wrong_" + pageType else pageType
        // For example, index 2 gives 3 with reTryIndex 0, 4 with reTryIndex 1, and 3 with any
        // negative reTryIndex.
        event.number = if (reTryIndex >= 0) index + reTryIndex + 1 else index + 1
        event.page_id = pageId
        event.event_type = eventType
        event.leave_type = leaveType
        DBLessonEventUtil.save(event)
        return event
    }

    /**
     * 更新 userData bean
     */
    fun updateUserDataBean(bean: UserDataBean?) {
        bean?.let {
            it.updateTime = System.currentTimeMillis() / 1000
            dbSaveUserDataBean(it)
        }
    }
}
