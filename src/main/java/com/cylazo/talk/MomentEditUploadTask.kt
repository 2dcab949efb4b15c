/*
 * Applies the outcome of an upload to MomentEditActivity, with the branch picked by the mode and
 * step given at construction. In mode 0, step 0 finds the image entry for localFile, sets its
 * status to 2, hides its progress view and shows its refresh and background views; any other step
 * only dismisses the loading dialog. In every other mode, step 0 sets the image entry's status to
 * 1 with payload as its server path and hides all three overlays. Step 1 stores payload as the
 * audio path and shows the audio layout; other steps do nothing.
 */
package com.cylazo.talk

import ui.hide as gone
import ui.show as visible

class MomentEditUploadTask(
    private val step: Int,
    private val activity: MomentEditActivity,
    private val localFile: String,
    private val payload: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (step == 0) {
                    val adapter = activity.imageAdapter
                    // The entry is matched by localFile, the same key the adapter's view maps use;
                    // if nothing matches, no status or view changes.
                    val model = adapter.items.firstOrNull { it.localFile == localFile }
                    if (model != null) {
                        model.status = 2
                        adapter.progressViews[model.localFile]?.gone()
                        adapter.refreshViews[model.localFile]?.visible()
                        adapter.bgViews[model.localFile]?.visible()
                    }
                } else {
                    activity.dismissLoadingDialog()
                }
            }
            else -> {
                if (step == 0) {
                    val adapter = activity.imageAdapter
                    val model = adapter.items.firstOrNull { it.localFile == localFile }
                    if (model != null) {
                        model.status = 1
                        model.serverPath = payload
                        adapter.bgViews[model.localFile]?.gone()
                        adapter.progressViews[model.localFile]?.gone()
                        adapter.refreshViews[model.localFile]?.gone()
                    }
                    // This check runs even when no entry matched, and it only ever raises the
                    // submit view's alpha to 1, never lowers it.
                    if (adapter.isAllUploaded()) {
                        activity.binding.momentEditSubmitView.alpha = 1f
                    }
                } else if (step == 1) {
                    activity.audioPath = payload
                    // The label is the activity's audioSeconds with an "s" suffix, so 12 is shown
                    // as "12s".
                    activity.binding.momentRecordAudioTimeView.text = activity.audioSeconds.toString() + "s"
                    activity.binding.momentRecordAudioLayout.visible()
                    activity.binding.momentEditSubmitView.alpha = 1f
                    activity.dismissLoadingDialog()
                }
            }
        }
    }

}
