package cache

import android.app.Dialog
import com.bumptech.glide.Glide
import com.cylazo.setting.SettingActivity
import com.cylazo.util.DialogResultCallback
import java.io.File

/**
 * The settings page's clear-cache confirmation: on OK (choice 1) Glide's memory caches are cleared
 * at once and its disk cache off the main thread, [cacheDir] is deleted and the cache row shows
 * "0kb". Any other choice does nothing.
 */
class ClearCacheListener(val activity: SettingActivity, val cacheDir: File) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, index: Int) {
        if (index != 1) return
        val glide = Glide.get(activity.application)
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
        cacheDir.deleteRecursively()
        activity.mBinding.cache.text = "0kb"
    }
}
