package ad

import com.cylazo.me.UserInfoActivity

/**
 * The project's own UI-thread tasks (not a library class), chosen by [kind]:
 * 25: the profile's upload finished with the file's [url]: the upload dialog closes and the
 *     profile field [key] is saved with the url (UserInfoActivity.updateUser).
 */
class ProfileUploadDoneTask(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val url: String, @JvmField val key: String) : Runnable {
    override fun run() {
        when (kind) {
            25 -> {
                val activity = target as UserInfoActivity
                activity.dialog?.dismiss()
                activity.updateUser(key, url)
            }
        }
    }
}
