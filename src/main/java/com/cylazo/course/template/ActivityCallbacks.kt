package com.cylazo.course.template

import com.cylazo.api.FileUploader
import com.cylazo.api.HttpCallBack
import com.cylazo.me.UserInfoActivity
import com.cylazo.model.UploadFile
import java.io.File

/**
 * The photo picker's answer on the profile screen (CallbackDispatcher kind 10): the picked picture's
 * local path. Kind 11 uploads it and saves its URL as the account's avatar, as the profile's other
 * fields are saved.
 */
class ActivityCallbacks(private val activity: UserInfoActivity, private val kind: Int) : (String) -> Unit {

    override fun invoke(path: String) {
        when (kind) {
            11 -> FileUploader.upload(File(path), object : HttpCallBack<UploadFile>(activity) {
                override fun success(t: UploadFile) {
                    activity.updateUser("avatar", t.url)
                }
            })
        }
    }
}
