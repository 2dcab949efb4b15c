/*
 * Handles the end, error and success of requests made from several settings screens, with kind
 * choosing which activity the stored target is cast to and how the result is shown. Kind 0
 * finishes an education application, 1 and 2 fill the follow-us list and the help centre FAQ list,
 * 3 binds message notification settings and saves the remind time, and the remaining kinds read
 * user settings that control a debug entry. A kind that does not match the activity's real type
 * fails with a ClassCastException at the first cast.
 */
package app.callback2

import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import ui.showToast
import android.view.LayoutInflater
import android.view.ViewGroup
import com.huawei.hms.adapter.PrefsHelper
import com.igexin.sdk.PushManager
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.FAQ
import com.cylazo.model.FollowUS
import com.cylazo.model.SubmitMessage
import com.cylazo.model.TalkNotifySetting
import com.cylazo.model.UserSetting
import com.cylazo.setting.EduApplyActivity
import com.cylazo.setting.FollowUSActivity
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.setting.MessageSettingActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.setting.adapter.FollowUSAdapter
import com.cylazo.talk.adapter.ClickActionListener
import app.dialog.ClickHandler
import app.binding2.ActivityFollowUsBinding
import app.binding2.HelpCenterItemBinding

class SettingCallback : HttpCallBack<Any?> {
    val kind: Int
    val target: CylaZoBaseActivity

    constructor(activity: CylaZoBaseActivity, kind: Int) : super(activity) {
        this.kind = kind
        this.target = activity
    }

    /**
     * Passes no context to the base callback, unlike the other constructor, and forces kind 3.
     */
    constructor(activity: MessageSettingActivity) : super() {
        this.kind = 3
        this.target = activity
    }

    /**
     * Only kinds 0 and 3 replace the base end(); kind 0 also turns off swipe-back before
     * dismissing its dialog.
     */
    override fun end() {
        when (kind) {
            0 -> (this.target as EduApplyActivity).let {
                it.isSwipeBackEnabled = false
                it.dismissLoadingDialog()
            }

            3 -> this.target.let {
                (it as MessageSettingActivity).dismissLoadingDialog()
            }

            else -> super.end()
        }
    }

    override fun error(code: Int, error: String) {

        // Kind 3 skips the base error handling entirely and only puts tag 1 back on the remind
        // switch, the same tag the success path sets last.
        when (kind) {
            3 -> {
                with(target as MessageSettingActivity) {
                    getBinding().remindSwitchButton.setTag(1)
                }
            }

            // Kind 4 runs the base handling first, then clears both openDebug and openLessonDebug
            // and hides the debug entry, matching the success path when the server reports debug
            // off.
            4 -> {
                super.error(code, error)
                PrefsHelper.putBoolean(0, "CylaZo", "openDebug", false)
                val editor = PrefsHelper.getEditor(
                    0,
                    "openLessonDebug",
                    "key",
                    "CylaZo"
                )
                editor.putBoolean("openLessonDebug", false)
                editor.apply()
                with(target as SettingActivity) {
                    getBinding().debugLayout.hide()
                }
            }

            else -> super.error(code, error)
        }
    }

    override fun success(data: Any?) {
        when (kind) {
            0-> {
                val submitMessage = data as SubmitMessage
                (target as EduApplyActivity).let {
                    // A null message skips the toast, but the activity still finishes.
                    submitMessage.message?.let { it1 -> it.showToast(it1) }
                    it.finish()
                }
            }

            1 -> {
                // Because of type erasure this cast checks only that data is an ArrayList, not its
                // element type, so a wrong element type is not caught here.
                data as ArrayList<FollowUS>
                (target as FollowUSActivity).let {
                    val recyclerView = (it.binding.value as ActivityFollowUsBinding).recyclerView
                    val followUSAdapter = FollowUSAdapter(it, data)
                    recyclerView.adapter = followUSAdapter
                    Unit
                }
            }

            2 -> {
                data as ArrayList<FAQ>
                (target as HelpCenterActivity).let { activity ->
                    if (data.size > 0) {
                        activity.getBinding().contentLayout.addView(
                            LayoutInflater.from(
                                activity
                            ).inflate(R.layout.faq, activity.getBinding().contentLayout, false)
                        )
                    }
                    data.forEach {item ->
                        val contentLayout = activity.getBinding().contentLayout
                        val view =
                            contentLayout.run {
                                // The static inflate(LayoutInflater, ViewGroup, boolean) is called
                                // reflectively with a null receiver and attachToParent false, so
                                // the row is sized against contentLayout but must be added by the
                                // explicit addView below.
                                LayoutInflater.from(context)
                                    .let { layoutInflater ->
                                        HelpCenterItemBinding::class.java
                                            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                                            .invoke(null, layoutInflater, this, false)
                                    } as HelpCenterItemBinding
                            }
                                .apply {
                                    contentLayout.addView(root)
                                }

                        with(view) {
                            itemIcon.hide()
                            itemTitle.text = item.title
                            root.setOnClickListener(ClickHandler(11, item, activity))
                        }
                    }
                }
            }

            3 -> {
                data as TalkNotifySetting
                target.let { activity ->
                    with(activity as MessageSettingActivity) {
                        bindSetting(data)
                        // A null remind_time is stored as "21:30" in preferences, and the time
                        // view shows the same value.
                        val remind_time = data.remind_time ?: "21:30"
                        // apply() writes to disk asynchronously, though the in-memory preferences
                        // see remindTimeV2 at once.
                        val editor = AppContextHolder.getApp()
                            .getSharedPreferences("CylaZo", 0).edit()
                        editor.putString("remindTimeV2", remind_time)
                        editor.apply()
                        getBinding().remindTimeView.text = remind_time
                        // The switch is on only when remind_type is 1 and notifications are
                        // enabled; if the notification check throws, it counts as enabled. For
                        // example remind_type 1 with a failing check gives on, while remind_type 0
                        // gives off without calling PushManager.
                        getBinding().remindSwitchButton.isChecked =
                            if (data.remind_type == 1) {
                                val notificationsEnabled = try {
                                    PushManager.getInstance().areNotificationsEnabled(this)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    true
                                }
                                notificationsEnabled
                            } else {
                                false
                            }
                        // Read after the assignment above, so the time row follows the final
                        // switch state.
                        getBinding().remindTimeLayout.setVisible(getBinding().remindSwitchButton.isChecked)
                        // Each message switch is on only for exactly 1; 0, 2 or any other value
                        // turns it off.
                        getBinding().messageCommentSwitchButton.isChecked = data.comment_type == 1
                        getBinding().messageZanSwitchButton.isChecked = data.zan_type == 1
                        getBinding().messageFollowSwitchButton.isChecked = data.follow_type == 1
                        getBinding().messageSystemSwitchButton.isChecked = data.system_type == 1
                        getBinding().messageChatSwitchButton.isChecked = data.chat_type == 1
                        setting = data
                        getBinding().messageSettingLayout.show()
                        getBinding().remindSwitchButton.setTag(1)
                        Unit
                    }
                }
            }

            else -> {
                // Every kind other than 0 to 3 lands here, so those kinds need a SettingActivity
                // target and a UserSetting result.
                data as UserSetting
                target.let { activity ->
                    if (data.debug) {
                        with(activity as SettingActivity) {
                            (getBinding().debugLayout).setVisible(
                                AppContextHolder.getApp()
                                    .getSharedPreferences("CylaZo", 0)
                                    .getBoolean("openDebug", false)
                            )
                            // The title listener receives this callback instance along with code
                            // 16 and the settings.
                            getBinding().topBarLayout.topTitle.setOnClickListener(
                                ClickActionListener(
                                    this, 16, data, this@SettingCallback
                                )
                            )
                            getBinding().debugLayout.setOnClickListener(
                                ClickHandler(
                                    14,
                                    data,
                                    activity
                                )
                            )
                            Unit
                        }
                    } else {
                        // When the server reports debug off, both debug flags are cleared and the
                        // entry hidden, the same reset the kind 4 error path performs.
                        PrefsHelper.putBoolean(0, "CylaZo", "openDebug", false)
                        val editor = PrefsHelper
                            .getEditor(0, "openLessonDebug", "key", "CylaZo")
                        editor.putBoolean("openLessonDebug", false)
                        editor.apply()
                        with(activity as SettingActivity) {
                            (getBinding().debugLayout).hide()
                        }
                    }
                }

            }
        }
    }

}
