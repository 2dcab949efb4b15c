package cleanup

import android.app.Dialog
import app.binding2.HelpCenterItemBinding
import com.bumptech.glide.Glide
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.util.DialogResultCallback
import java.io.File

/**
 * The help centre's clear-cache confirmation: on OK (choice 1) Glide's memory caches are cleared
 * at once and its disk cache off the main thread, [cacheDir] is deleted and the row shows "0kb".
 * Any other choice does nothing.
 */
class HelpClearCallback(
    val activity: HelpCenterActivity,
    val cacheDir: File,
    val bind: HelpCenterItemBinding
) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, index: Int) {
        if (index != 1) return
        val glide = Glide.get(activity.application)
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
        cacheDir.deleteRecursively()
        bind.itemValue.text = "0kb"
    }
}
