package com.cylazo.base

import app.config.LessonNotificationManager
import com.cylazo.api.ApiClient
import com.cylazo.db.gen.DaoMaster
import org.greenrobot.greendao.database.Database
import java.io.File

/**
 * App's lazy initialisers, picked by kind: 1 the http client, 2 the api service, 3 the database,
 * 4 the cache directory, 5 the DaoSession on that database, 6 the lesson notification (shown when
 * the app leaves a lesson for the background); 0 is the deferred start step, the push alias sync.
 */
class ExerciseActionView(private val app: App, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> app.requestPushSync()
            1 -> ApiClient.client
            2 -> ApiClient.getApiInterface()
            3 -> DaoMaster.DevOpenHelper(app, "CylaZo.db").writableDb
            4 -> File(app.cacheDir, "CylaZo").apply { mkdirs() }
            5 -> DaoMaster(app.lazyDatabase.value as Database).newSession()
            else -> LessonNotificationManager(app)
        }
    }
}
