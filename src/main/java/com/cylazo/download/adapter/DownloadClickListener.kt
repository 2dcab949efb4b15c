/*
 * Handles three unrelated clicks in one OnClickListener, picked by kind: 0 for a download list
 * item, 1 for the submit of a report dialog, and any other value for the save button of an
 * update-info dialog. The untyped constructor arguments are cast per kind. Each creator must pass
 * the types its branch expects, or the click throws ClassCastException.
 */
package com.cylazo.download.adapter

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.course.UnitActivity
import com.cylazo.event.DownloadEditSelectEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.DownloadFile
import com.cylazo.model.LessonViewUnit
import com.cylazo.talk.adapter.AvatarAdapter
import com.cylazo.talk.fragment.TalkProfileCallback as ControlsRunnable
import com.cylazo.course.template.ReportSuccessCallBack
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.api.HttpCallBack
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.showToast as toast
import app.binding2.DialogTalkReportUserBinding
import app.binding2.DialogUpdateInfoBinding
import app.binding2.DownloadListItemBinding
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/*
* 课程项、举报弹窗和资料更新弹窗的点击监听
* */
class DownloadClickListener(
    val owner: Any,
    val unit: Any,
    val binding: Any,
    val list: Any,
    val extra: Serializable,
    val extra2: Any,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> {
                val adapter = owner as DownloadListAdapter
                val u = unit as LessonViewUnit
                val b = binding as DownloadListItemBinding
                val kickoff = list as ArrayList<*>
                val position = extra as Ref.IntRef
                val wait = extra2 as Ref.LongRef
                // In select mode a click only toggles selection, treating null as unselected. It
                // then posts DownloadEditSelectEvent so DownloadActivity recounts the selection.
                if (adapter.inSelectMode) {
                    u.isSelected = u.isSelected != true
                    if (u.isSelected == true) {
                        b.selectIcon.setImageResource(R.mipmap.download_select_y)
                    } else {
                        b.selectIcon.setImageResource(R.mipmap.download_select_n)
                    }
                    b.root.postEventFromView(DownloadEditSelectEvent())
                } else if (kickoff.isEmpty() && position.element > 0) {
                    // Reached only when the list is empty and position.element is above zero. An
                    // unlocked unit opens UnitActivity in offline mode with its ids, versions and
                    // cached file as strings; any other unlock value shows the locked toast.
                    if (u.unlock == 1) {
                        val bundle = Bundle()
                        bundle.putString("lid", u.lid.toString())
                        bundle.putString("fileVer", u.fileVer.toString())
                        bundle.putString("fileUrl", u.cache?.file.toString())
                        bundle.putString("dataVer", u.dataVer.toString())
                        bundle.putBoolean("isOffline", true)
                        b.root.context.openActivity(UnitActivity::class.java, bundle, 12)
                    } else {
                        b.root.context.toast(R.string.lesson_locked_msg)
                    }
                } else {
                    // Every remaining case, such as a non-empty list or position.element of 0,
                    // goes to handleUnitClick with the current value of wait. While the unit is
                    // downloading, the click is ignored.
                    if (u.isDownloading != true) {
                        adapter.handleUnitClick(u, b, kickoff as ArrayList<DownloadFile>, wait.element)
                    }
                }
            }
            1 -> {
                val activity = owner as android.content.Context
                val view = unit as DialogTalkReportUserBinding
                val uid = binding as String
                val source = list as String
                val gid = extra as String
                val dialog = extra2 as android.app.Dialog
                
                (activity as android.app.Activity).getSystemService(android.content.Context.INPUT_METHOD_SERVICE).let { it as InputMethodManager }.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // Blank or whitespace-only content sends nothing, but the dialog below is
                // dismissed in every case.
                val content = view.dialogTalkReportUserContent.text.toString().trim()
                if (content.isNotEmpty()) {
                    val successBack = ReportSuccessCallBack(activity, 5)
                    val back: HttpCallBack<*> = ApiCallbackAdapter(successBack, 23)
                    // The report carries type, target_uid, group_id and content. It is signed
                    // after the last put, then logged and sent.
                    val map = ApiClient.buildAuthParams(true)
                    map.put("type", source)
                    map.put("target_uid", uid)
                    map.put("group_id", gid)
                    map.put("content", content)
                    back.setApi("/v1/talk/report")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().reportTalk(map))
                }
                dialog.dismiss()
            }
            else -> {
                val dialogBinding = owner as DialogUpdateInfoBinding
                val dialog = unit as android.app.Dialog
                val onSubmit = binding as ControlsRunnable
                val adapter = list as AvatarAdapter
                val nickname = extra as Ref.ObjectRef<String>
                val totalFile = extra2 as Ref.ObjectRef<String>
                
                // Save acts only when its button is fully opaque; any other alpha ignores the
                // click and keeps the dialog open. The Ref values are read at click time, so
                // changes made after the listener was created are sent.
                if (dialogBinding.dialogUploadSave.alpha == 1.0f) {
                    dialog.dismiss()
                    onSubmit(1, adapter.selectedUrl, nickname.element, totalFile.element)
                }
            }
        }
    }
}
