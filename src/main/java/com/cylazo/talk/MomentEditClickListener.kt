/*
 * Handles taps on the moment editor's controls, with one listener per control chosen by the action
 * code given at construction. Each branch reads and changes state held on MomentEditActivity
 * (mediaType, the audio fields, isSubmitting, the image adapter) and calls back into it for
 * capture, playback and recording. The camera and record branches check the runtime permission
 * first; if it is missing they hand off to a permission dialog and return without opening anything
 * on that tap. The submit branch collects the trimmed text, uploaded images, video and audio into
 * a signed parameter map and posts it, routing the response to MomentEditCallback code 4.
 */
package com.cylazo.talk

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFileModel
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.DialogUtil
import ui.ViewUtils

/**
 * action picks the branch in onClick; any value outside 0 to 7 falls into the else branch, which
 * opens the record panel.
 */
class MomentEditClickListener(val action: Int, val activity: MomentEditActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity
        when (action) {
            // 0 -> video
            0 -> {
                // Video and camera are blocked while mediaType is 0 or 1, while the record
                // branches below are blocked only by mediaType 2.
                if (a.mediaType == 0 || a.mediaType == 1) return
                a.getVideo()
            }
            // 1 -> camera
            1 -> {
                if (a.mediaType == 0 || a.mediaType == 1) return
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 检查权限
                    DialogUtil.requestPermission(a,
                        MomentEditPermissionCallback(
                            a
                        ))
                    return
                }
                a.openCamera()
            }
            // 2 -> visibility
            2 -> {
                // The dialog opens on the current visibleType and its choice comes back through
                // MomentEditCallback code 6.
                TalkDialogs.showVisibleDialog(a,  a.visibleType, false,
                    MomentEditCallback(
                        6, a
                    )
                )
            }
            // 3 -> delete the recorded audio
            3 -> {
                // Both fields must be cleared, because submit adds the audio and audio_duration
                // params only when they are non-empty.
                a.audioPath = ""
                a.audioDuration = ""
                ViewUtils.gone(a.binding.momentRecordAudioLayout)
                ViewUtils.visible(a.binding.momentEditRecordView)
                a.updateMediaType(0, true)
            }
            // 4 -> play / stop the recorded audio
            4 -> {
                // The play view's tag holds the play state: 1 means playing, and anything else,
                // including null before the first tap, means stopped, so the first tap starts
                // playback.
                if (a.binding.momentRecordAudioPlayView.tag == 1) {
                    a.stopAudio()
                    a.binding.momentRecordAudioPlayView.tag = 0
                    a.binding.momentRecordAudioPlayView.setImageResource(R.mipmap.moment_audio_play)
                    a.binding.momentRecordAudioPlayAnimationView
                        .cancelAnimation()
                } else {
                    a.binding.momentRecordAudioPlayView.tag = 1
                    a.binding.momentRecordAudioPlayView.setImageResource(R.mipmap.moment_audio_stop)
                    a.binding.momentRecordAudioPlayAnimationView
                        .setAnimation("svga_json/moment_mp3.json")
                    a.binding.momentRecordAudioPlayAnimationView
                        .playAnimation()
                    // Playback uses localAudioPath, while submit sends audioPath.
                    a.playAudio(a.localAudioPath, MomentEditPermissionCallback(
                        a
                    ))
                }
            }
            5 -> {
                a.onTopicClick()
            }
            // 6 -> submit
            6 -> {
                val binding = a.binding
                val adapter = a.imageAdapter
                // The button reaches alpha 1 only when MomentEditTextWatcher sees non-empty text
                // and every upload finished; the upload check is repeated because uploads can
                // change after the last edit.
                if (binding.momentEditSubmitView.alpha != 1f || !adapter.isAllUploaded()) return
                // The limit applies to trimmed text, so with maxContentLength 500, a text of 500
                // characters plus surrounding spaces passes, while 501 characters shows the toast.
                if (a.content.trim().length > a.maxContentLength) {
                    val format = a.getString(R.string.moment_edit_content_length)
                    ViewUtils.showToast(a, String.format(format, a.maxContentLength))
                } else if (!a.isSubmitting) {
                    a.showLoadingDialog()
                    a.isSubmitting = true
                    val contentText = a.content.trim().toString()
                    val visible = a.visibleType
                    val imageArray = ArrayList<String>()
                    val mImageList = adapter.items
                    val uploadedList = ArrayList<UploadFileModel>()
                    // Only image items with status 1 are kept; the cast requires every adapter
                    // item to be an UploadFileModel.
                    for (item in mImageList) {
                        val model = item as UploadFileModel
                        if (model.status == 1 && model.type == "image") {
                            uploadedList.add(model)
                        }
                    }
                    // Items without a serverPath are skipped, so the empty-string fallback is
                    // never added.
                    for (img in uploadedList) {
                        if (!img.serverPath.isNullOrEmpty()) {
                            imageArray.add(img.serverPath ?: "")
                        }
                    }
                    // With no images the value is null rather than an empty JSON array, so the
                    // images key is left out entirely.
                    val image_lists = if (imageArray.isEmpty()) null else imageArray.toJson2()
                    val video_url = adapter.getUploadedVideoPath()
                    val audio_path = a.audioPath
                    val audio_duration = a.audioDuration
                    // The response reaches MomentEditCallback code 4 through ApiCallbackAdapter.
                    val back: HttpCallBack<*> = ApiCallbackAdapter(MomentEditCallback(4, a), 12)
                    val params = ApiClient.buildAuthParams(true)
                    params["content"] = contentText
                    if (!image_lists.isNullOrEmpty()) {
                        params["images"] = image_lists
                    }
                    if (!video_url.isNullOrEmpty()) {
                        params["video"] = video_url
                    }
                    if (!audio_path.isNullOrEmpty()) {
                        params["audio"] = audio_path
                    }
                    if (!audio_duration.isNullOrEmpty()) {
                        params["audio_duration"] = audio_duration
                    }
                    PrefsHelper.putPageParams(params, "type", "moment", visible, "visible")
                    back.setApi("/v2/talk/moment/publish")
                    // Signing happens once every field is in place, and the map that is logged and
                    // sent is the signed one.
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().publishTalkMoment(params))
                }
            }
            // 7 -> record audio
            7 -> {
                // Recording is refused while mediaType is 2, the same value that blocks the record
                // panel below.
                if (a.mediaType == 2) return
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // 检查权限
                    DialogUtil.requestPermission(a,
                        CallbackDispatcher(a,
                            18
                        ))
                    return
                }
                a.startRecord()
            }
            else -> {
                if (a.mediaType == 2) return
                a.showRecordPanel()
            }
        }
    }
}
