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
            App.getInstance().getDaoSession().getLessonBeanDao().deleteAll()
            App.getInstance().getDaoSession().getHomeBasisDao().deleteAll()
            App.getInstance().getDaoSession().getUserDataDao().deleteAll()
            App.getInstance().getDaoSession().getUserDataBeanDao().deleteAll()
            App.getInstance().getDaoSession().getUserResultDao().deleteAll()
            App.getInstance().getDaoSession().getExpRecordDao().deleteAll()
            App.getInstance().getDaoSession().getPinYinBeanDao().deleteAll()
            App.getInstance().getDaoSession().getPinYinResultDao().deleteAll()
            App.getInstance().getDaoSession().getPinYinRecordBeanDao().deleteAll()
            App.getInstance().getDaoSession().getPinYinRecordDataDao().deleteAll()
            App.getInstance().getDaoSession().getCachePageDataDao().deleteAll()
            App.getInstance().getDaoSession().getUserStudyRecordDao().deleteAll()
            App.getInstance().getDaoSession().getLessonEventDao().deleteAll()
            App.getInstance().getDaoSession().getUnlockLessonRecordDao().deleteAll()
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
