/*
 * A Function1 that either forwards a ProductDetails to the activity (any nonzero tag) or, with tag
 * 0, wipes local study data. The wipe resets the study id, empties each listed DAO table, blanks
 * stored settings keys and clears Glide's disk cache. The argument is ignored in the reset branch,
 * and both branches return Unit.
 */
package com.cylazo.base

import com.android.billingclient.api.ProductDetails
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil

class DataResetAction : Function1<Any?, Any?> {
    val tag: Int
    val activity: CylaZoBaseActivity

    override fun invoke(it: Any?): Any? {
        if (this.tag != 0) {
            this.activity.onProductDetails(it as ProductDetails)
        } else {
            val activity: android.app.Activity = this.activity
            // -1 resets the current study id before the related records are deleted.
            RxTimerUtil.setStudyId(-1L)
            // Each deleteAll empties a whole table through the shared session on App.instance. The
            // fourteen tables cover lessons, home data, user data and results, experience, pinyin
            // records, cached pages, study records, lesson events and unlock records.
            App.instance.daoSession.getLessonBeanDao().deleteAll()
            App.instance.daoSession.getHomeBasisDao().deleteAll()
            App.instance.daoSession.getUserDataDao().deleteAll()
            App.instance.daoSession.getUserDataBeanDao().deleteAll()
            App.instance.daoSession.getUserResultDao().deleteAll()
            App.instance.daoSession.getExpRecordDao().deleteAll()
            App.instance.daoSession.getPinYinBeanDao().deleteAll()
            App.instance.daoSession.getPinYinResultDao().deleteAll()
            App.instance.daoSession.getPinYinRecordBeanDao().deleteAll()
            App.instance.daoSession.getPinYinRecordDataDao().deleteAll()
            App.instance.daoSession.getCachePageDataDao().deleteAll()
            App.instance.daoSession.getUserStudyRecordDao().deleteAll()
            App.instance.daoSession.getLessonEventDao().deleteAll()
            App.instance.daoSession.getUnlockLessonRecordDao().deleteAll()
            // These keys are reset by saving empty strings.
            AppSettings.save("studyLessonStart_v2", "")
            AppSettings.save("lessonGuideFileDir", "")
            AppSettings.save("chiVoxSerialNumber", "")
            AppSettings.save("h5DownloadData", "")
            // Cached images on disk are cleared through the Glide instance for the application
            // context.
            com.bumptech.glide.Glide.get(activity.getApplication()).clearDiskCache()
            // Stored moment editing text, file and audio details are blanked the same way.
            AppSettings.save("momentEditContent", "")
            AppSettings.save("momentEditFile", "")
            AppSettings.save("momentAudioPath", "")
            AppSettings.save("momentAudioLocalPath", "")
            AppSettings.save("momentAudioDuration", "")
        }
        return Unit
    }

    constructor(activity: CylaZoBaseActivity, tag: Int) {
        this.tag = tag
        this.activity = activity
    }
}
