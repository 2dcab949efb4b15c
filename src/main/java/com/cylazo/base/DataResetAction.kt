package com.cylazo.base

import com.android.billingclient.api.ProductDetails
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import threads.ThreadCheck

class DataResetAction : Function1<Any?, Any?> {
    val tag: Int
    val activity: CylaZoBaseActivity

    override fun invoke(it: Any?): Any? {
        if (this.tag != 0) {
            this.activity.onProductDetails(it as ProductDetails)
        } else {
            val activity: android.app.Activity = this.activity
            RxTimerUtil.reset(-1L)
            App.getInstance().daoSession.getLessonBeanDao().deleteAll()
            App.getInstance().daoSession.getHomeBasisDao().deleteAll()
            App.getInstance().daoSession.getUserDataDao().deleteAll()
            App.getInstance().daoSession.getUserDataBeanDao().deleteAll()
            App.getInstance().daoSession.getUserResultDao().deleteAll()
            App.getInstance().daoSession.getExpRecordDao().deleteAll()
            App.getInstance().daoSession.getPinYinBeanDao().deleteAll()
            App.getInstance().daoSession.getPinYinResultDao().deleteAll()
            App.getInstance().daoSession.getPinYinRecordBeanDao().deleteAll()
            App.getInstance().daoSession.getPinYinRecordDataDao().deleteAll()
            App.getInstance().daoSession.getCachePageDataDao().deleteAll()
            App.getInstance().daoSession.getUserStudyRecordDao().deleteAll()
            App.getInstance().daoSession.getLessonEventDao().deleteAll()
            App.getInstance().daoSession.getUnlockLessonRecordDao().deleteAll()
            AppSettings.save("studyLessonStart_v2", "")
            AppSettings.save("lessonGuideFileDir", "")
            AppSettings.save("chiVoxSerialNumber", "")
            AppSettings.save("h5DownloadData", "")
            val glide = com.bumptech.glide.b.b(activity.getApplication())
            if (!ThreadCheck.isBackgroundThread()) {
                throw IllegalArgumentException("You must call this method on a background thread")
            }
            glide.a.f.a().clear()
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
