/*
 * Runs as an Anko background task in one of two modes fixed by the order of constructor arguments.
 * The (activity, file) order sets index 0: it measures the folder and posts the size back through
 * runOnUiThread. The (file, activity) order sets index 1: it deletes the folder and then the app
 * cache directory.
 */
package app.callback2

import com.google.android.material.datepicker.h_2
import com.cylazo.setting.SettingActivity
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

class ClearCacheAction: Function1<AnkoAsyncContext<*>, Unit> {
    val activity: SettingActivity
    val file: File
    val index: Int
    constructor(activity: SettingActivity, file: File) {
        this.activity = activity
        this.file = file
        this.index = 0
    }
    constructor(file: File, activity: SettingActivity) {
        this.file = file
        this.activity = activity
        this.index = 1
    }
    override fun invoke(p1: AnkoAsyncContext<*>) {
        when(index) {
            0 -> {
                val size = SettingActivity.getFolderSize(file)
                activity.runOnUiThread(h_2(size, activity, 4))
            }
            else -> {
                // An exception from the folder delete skips the cache delete, and in either case
                // the exception is only printed.
                try {
                    file.deleteRecursively()
                    activity.cacheDir.deleteRecursively()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
