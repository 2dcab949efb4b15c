/*
 * Handles the two server responses of the account-deletion screen by writing straight into
 * DelAccountActivity's fields and views. A notice response stores the UserDeleteNotify on the
 * activity, marks it loaded, reveals the scroll view, tips and button, loads the saved avatar and
 * adds one row per account entry. Any other response clears stored login data, calls
 * ActivityStack.finishAll and launches LoginStartActivity. The end callback dismisses the
 * activity's loading dialog.
 */
package app.callback2

import android.view.LayoutInflater
import app.binding2.DelAccountItemBinding
import stack.ActivityStack
import ui.ViewUtils
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.loadImage
import com.cylazo.me.LoginStartActivity
import com.cylazo.model.UserDeleteNotify
import com.cylazo.setting.DelAccountActivity
import com.cylazo.util.AppSettings as AppPrefs

// kind 0 shows the deletion notice; any other kind handles the completed deletion.
class DelAccountCallback(
    private val activity: DelAccountActivity,
    private val kind: Int
) : HttpCallBack<Any?>(
    if (kind == 1) activity else null
) {
    override fun end() {
        activity.dismissLoadingDialog()
    }

    override fun success(t: Any?) {
        when (kind) {
            0 -> {
                // The cast is to a non-null type, so a null or differently typed body throws
                // ClassCastException here, before any view is shown.
                activity.deleteNotify = t as UserDeleteNotify
                activity.loaded = true
                ViewUtils.show(activity.binding.delAccountScrollView)
                ViewUtils.show(activity.binding.delAccountTips)
                ViewUtils.show(activity.binding.delAccountBtn)
                val avatar = AppPrefs.getAvatar()
                activity.binding.avatarDel.loadImage(avatar, 0, 0)
                activity.binding.notifyView.text = activity.deleteNotify?.notify?:""
                activity.deleteNotify?.account?.forEach {
                    // Entries lacking either a label or a text are skipped, so no row is shown
                    // half empty.
                    if (!it.label.isNullOrEmpty() && !it.text.isNullOrEmpty()){
                        // Rows are appended without clearing itemsLayout, so each kind-0 success
                        // adds its rows after any already there.
                        val bind = DelAccountItemBinding.inflate(LayoutInflater.from(activity.binding.itemsLayout.context),activity.binding.itemsLayout,false)
                        activity.binding.itemsLayout.addView(bind.root)
                        // A label such as Email is shown as "Email:".
                        bind.itemLabel.text = "${it.label}:"
                        bind.itemText.text = it.text?:""
                    }
                }
            }
            else -> {
                // Login data is cleared before the stack is finished and the login screen opened.
                AppPrefs.clearLoginData()
                ActivityStack.instance()
                ActivityStack.finishAll()
                ViewUtils.launchActivity(activity, LoginStartActivity::class.java, false)
            }
        }
    }
}
