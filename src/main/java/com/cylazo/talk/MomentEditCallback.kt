/*
 * Applies each result or user choice from the moment edit screen to MomentEditActivity, taking the
 * branch from the mode fixed at construction. The branches cover a failed upload, the server's
 * limits and which inputs to show, adding tags, saving or discarding the draft, the submit result,
 * starting a media upload, the visibility choice and going back. State is kept only in the
 * activity's fields and views. Mode 9 builds a tag list whose taps come back through a new
 * instance in mode 2.
 */
package com.cylazo.talk

import callback.UploadCallback
import com.cylazo.R
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.model.MomentConfig
import com.cylazo.model.MomentTag
import com.cylazo.model.UploadFileModel
import com.cylazo.talk.adapter.MomentTagAdapter
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.TemplateTextUtil
import ui.hide as gone
import app.ui3.showToast as toast
import ui.show as visible

/**
 * The type of p1 depends on the mode: MomentConfig in 1, String in 2 and 7, Int in 3 and 6,
 * Boolean in 4, UploadFileModel in 5 and a tag list in 9. A value of another type fails the cast.
 */
class MomentEditCallback(private val mode:Int, private val activity: MomentEditActivity): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode){
            0->{
                // Only a null result counts as a failure; a non-null value does nothing here.
                if (p1 == null) {
                    activity.onUploadError()
                }
            }
            1->{
                val config: MomentConfig = p1 as MomentConfig
                // The hashtag pattern is replaced only when the config sends a non-empty one, so a
                // missing value keeps the current pattern.
                if (!config.android_tag_regex.isNullOrEmpty()) {
                    TemplateTextUtil.hashtagRegex = config.android_tag_regex?:""
                }
                // Each limit falls back to a fixed default when the config leaves it null; for
                // example, a null image_max_num gives 9.
                activity.videoMaxSize = config.video_max_size ?: 30
                activity.imageMaxSize = config.image_max_size ?: 10
                activity.imageMaxNum = config.image_max_num ?: 9
                activity.contentMaxCharacter = config.content_max_character ?: 500
                activity.contentMaxLine = config.content_max_line ?: 20
                activity.audioMaxDuration = config.audio_max_duration ?: 60
                activity.audioMinDuration = config.audio_min_duration ?: 3
                activity.videoMaxDuration = config.video_max_duration ?: 15
                activity.videoMinDuration = config.video_min_duration ?: 3
                // This runs after contentMaxLine is set, so the editor takes the config's line
                // limit or the default of 20.
                activity.binding.momentEditView.setMaxLines(activity.contentMaxLine)

                // Each input section is shown only when its flag is exactly 1; any other value
                // leaves its visibility as it was.
                if (config.show_content == 1) {
                    activity.binding.momentEditView.visible()
                }
                if (config.show_image == 1) {
                    activity.binding.momentEditRecyclerView.visible()
                    activity.binding.momentEditPhotoView.visible()
                }
                if (config.show_audio == 1) {
                    activity.binding.momentRecordAudioContentLayout.visible()
                    activity.binding.momentEditRecordView.visible()
                }
                if (config.show_video == 1) {
                    activity.binding.momentEditSelectVideoView.visible()
                }
                activity.updateViews()
            }
            2->{
                // The tag arrives without a hash and '#' is added in front, so "travel" becomes
                // "#travel".
                activity.addTag("#${p1 as String}")
            }
            3->{
                // 0 discards the draft and closes the screen; 1 saves the draft and closes; any
                // other value does nothing.
                when (p1 as Int) {
                    0->{
                        activity.clearDraft()
                        activity.finish()
                    }
                    1->{
                        val content = activity.content
                        val files = activity.mediaAdapter.items
                        // The content is saved trimmed, and the audio fields are saved under their
                        // own keys next to it.
                        AppPrefs.save("momentEditContent", content.trim())
                        AppPrefs.save("momentAudioPath", activity.audioPath)
                        AppPrefs.save("momentAudioLocalPath", activity.audioLocalPath)
                        AppPrefs.save("momentAudioDuration", activity.audioDuration)
                        // An empty file list is written as "", as clearDraft leaves it.
                        AppPrefs.save("momentEditFile", if (files.isNotEmpty()) files.toJson() else "")
                        activity.finish()
                    }
                }
            }
            4->{
                // On true, the list is told to update for the chosen visibility and the draft is
                // cleared before the screen closes.
                if (p1 as Boolean) {
                    activity.toast(R.string.moment_submit_success)
                    activity.postEvent(MomentUpdateListEvent(activity.visibleType))
                    activity.clearDraft()
                    activity.finish()
                } else {
                    activity.toast(R.string.moment_submit_error)
                }
                // Progress closes and isSubmitting resets in both outcomes, so a failed submit
                // does not leave the screen stuck in submitting.
                activity.dismissProgress()
                activity.isSubmitting = false
            }
            5->{
                val model = p1 as UploadFileModel
                // The submit button is dimmed to 0.3 while the file uploads; UploadCallback in
                // mode 0 receives the result.
                activity.binding.momentEditSubmitView.alpha = 0.3f
                activity.uploader.upload(
                    model.localFile.toString(),
                    UploadCallback(0, activity),
                    false
                )
            }
            6->{
                val visible = p1 as Int
                // A negative value keeps the previous visibleType. Only 0, 1 and 2 change the icon
                // and label, so a value such as 3 sets visibleType but updates neither.
                if (visible >= 0) {
                    activity.visibleType = visible
                }
                when (visible) {
                    0->{
                        activity.binding.momentEditVisibleIconView.setImageResource(R.mipmap.moment_visible_0)
                        activity.binding.momentEditVisibleTextView.text = activity.getString(R.string.moment_visible_0)
                    }
                    1->{
                        activity.binding.momentEditVisibleIconView.setImageResource(R.mipmap.moment_visible_1)
                        activity.binding.momentEditVisibleTextView.text = activity.getString(R.string.moment_visible_1)
                    }
                    2->{
                        activity.binding.momentEditVisibleIconView.setImageResource(R.mipmap.moment_visible_2)
                        activity.binding.momentEditVisibleTextView.text = activity.getString(R.string.moment_visible_2)
                    }
                }
            }
            7->{
                activity.addTag("#${p1 as String}")
                // Picking a related tag hides the related list and brings back the regular tag
                // list.
                activity.binding.momentEditRelationTagsRecyclerView.gone()
                activity.binding.momentEditTagsRecyclerView.visible()
            }
            8->{
                activity.uploadNext(0, true)
            }
            9->{
                // A null list leaves the tag views as they are. A non-null list, even an empty
                // one, gets a new adapter whose taps add tags through mode 2.
                val list = p1 as ArrayList<MomentTag>?
                if (list != null) {
                    activity.binding.momentEditTagsRecyclerView.visible()
                    activity.binding.momentEditTagsRecyclerView.adapter = MomentTagAdapter(list, 0, MomentEditCallback(2, activity))
                }
            }
            else->{
                activity.handleBack()
            }
        }
    }

    /** A tap on an attachment's picture: shows it full size. */
    fun onPreviewClick(position: Int) {
        // getOrNull makes an out-of-range position, or an attachment with no local file, return
        // without opening anything.
        val image = activity.mediaAdapter.items.getOrNull(position)?.localFile ?: return
        ui.ViewUtils.launchActivityWithExtra(activity, "image", image, com.cylazo.base.ImageViewActivity::class.java)
    }
}
