/*
 * Routes a chat-screen button tap, by its fixed index, to IMActivity's send, close, panel and
 * photo actions; any index above 3 opens the camera.
 */
package listener

import android.view.View
import com.cylazo.im.IMActivity
import com.cylazo.im.util.IMHelper

/** The chat screen's buttons: 0 send, 1 back, 2 the panel, 3 a picture, 4 the camera. */
class IndexedClickListener(val activity: IMActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val text = activity.binding.contentEditView.text.toString().trim()
                // The input is cleared only when the trimmed text is non-empty and sendText
                // reports success, so a failed send keeps the draft.
                if (text.isNotEmpty() && IMHelper.sendText(text, activity.conversationId)) {
                    activity.binding.contentEditView.setText("")
                }
            }
            1 -> activity.finish()
            2 -> {
                activity.isPanelShown = !activity.isPanelShown
                activity.setPanelVisible(activity.isPanelShown)
            }
            3 -> activity.launchPhotoAction(0)
            else -> activity.launchPhotoAction(1)
        }
    }
}
