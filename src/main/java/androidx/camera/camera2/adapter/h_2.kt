package androidx.camera.camera2.adapter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.cylazo.R
import com.cylazo.ai.AiLevelCallback
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.discover.DiscoverAILessonStartActivity
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.discover.DiscoverRunnable
import com.cylazo.ext.loadImage
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.TalkSessionScenes
import com.cylazo.model.User
import com.cylazo.view.BtnView
import ui.ViewUtils
import android.view.View

/**
 * The project's own one-argument callbacks (not a CameraX class), chosen by [kind]; [first] and
 * [second] are what the caller captured.
 * 10: the AI level dialog's row callback (AiSelectLevelAdapter.callback): [callback] gets the tapped
 *     position, hands that level of the detail to the AiLevelCallback in first and closes the dialog
 *     in second.
 * 13 / 25 / 27: what the VIP screen picker (c_2.x / c_2.y) hands the chosen screen class to: the
 *     activity in first opens it with the bundle in second (request code, as the other pickers' backs).
 * 21: the AI tutor scene's start page (DispatchCallBack 18), once the user is known: the scene in
 *     first is shown on the DiscoverAILessonStartActivity in second, with its start buttons.
 * 23: the tutor unit (DispatchCallBack 19): the unit's lessons and scenes are laid out in the row
 *     (DiscoverRunnable 0), members seeing no membership badges.
 * 24: the tutor unit's own scene (rpg_start in first): the start buttons of the unit page.
 */
open class h_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Unit {

    open fun callback(position: Int) {
        val callback = first as AiLevelCallback
        val level = callback.__detail.levels?.getOrNull(position) ?: return
        callback.invoke(level)
        (second as Dialog).dismiss()
    }

    override fun invoke(value: Any?) {
        when (kind) {
            10 -> callback(value as Int)
            13, 25, 27 -> {
                val activity = first as Activity
                ViewUtils.launchActivity(activity, value as Class<*>, second as Bundle, 12)
            }
            21 -> {
                val scenes = first as TalkSessionScenes
                val activity = second as DiscoverAILessonStartActivity
                val user = value as User
                val binding = activity.binding
                binding.imageView.loadImage(scenes.large_image ?: scenes.image, 0, 0)
                binding.typeTitleView.text = scenes.title ?: ""
                ViewUtils.setText(binding.summaryView, scenes.info?.intro ?: scenes.content)
                val userRole = scenes.info?.user_role ?: scenes.user_role
                val aiRole = scenes.info?.ai_role ?: scenes.ai_role
                binding.userRoleView.text = "${activity.getString(R.string.you_role)}:${userRole ?: ""}"
                binding.aiRoleView.text = "${activity.getString(R.string.ai_role)}:${aiRole ?: ""}"
                ViewUtils.visibleIf(binding.roleLayout, !userRole.isNullOrEmpty() || !aiRole.isNullOrEmpty())
                ViewUtils.visibleIf(binding.roleLineView, !userRole.isNullOrEmpty() || !aiRole.isNullOrEmpty())
                val task = scenes.info?.user_task ?: scenes.target
                binding.taskTitleView.setText(R.string.your_task)
                binding.taskContentView.text = task ?: ""
                ViewUtils.visibleIf(binding.taskTitleView, !task.isNullOrEmpty())
                ViewUtils.visibleIf(binding.taskContentView, !task.isNullOrEmpty())
                showStartButtons(activity, scenes, user, binding.startBtnView, binding.restartBtnView, binding.startChaoView, 26)
            }
            23 -> {
                val data = first as DiscoverLessonView
                val activity = second as DiscoverAILessonUnitActivity
                val user = value as User
                val fits = (data.collections?.size ?: 0) <= 3
                activity.binding.contentLayout.post(DiscoverRunnable(activity, data, fits, user.is_chao == 1, 0))
            }
            24 -> {
                val scenes = first as TalkSessionScenes
                val activity = second as DiscoverAILessonUnitActivity
                val user = value as User
                val binding = activity.binding
                showStartButtons(activity, scenes, user, binding.startBtnView, binding.restartBtnView, binding.startChaoView, 27)
            }
        }
    }

    /**
     * A member or an open scene starts at once (start, or restart beside it when a session is left
     * unfinished); otherwise the membership button shows, whose tap goes the same start way and so
     * offers the membership.
     */
    private fun showStartButtons(
        activity: CylaZoBaseActivity,
        scenes: TalkSessionScenes,
        user: User,
        startBtnView: BtnView,
        restartBtnView: BtnView,
        startChaoView: View,
        clickKind: Int
    ) {
        val canStart = user.is_chao == 1 || scenes.isOpen()
        ViewUtils.visibleIf(startBtnView, canStart)
        ViewUtils.visibleIf(startChaoView, !canStart)
        ViewUtils.visibleIf(restartBtnView, canStart && !scenes.continue_session?.session_id.isNullOrEmpty())
        startBtnView.setOnClickListener(ActionClickListener(clickKind, activity, scenes))
        startChaoView.setOnClickListener(ActionClickListener(clickKind, activity, scenes))
        restartBtnView.setOnClickListener {
            when (activity) {
                is DiscoverAILessonStartActivity -> activity.startScene(scenes, true, false)
                is DiscoverAILessonUnitActivity -> activity.startScene(scenes, true, false)
            }
        }
    }
}
