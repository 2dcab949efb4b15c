package popup

import android.view.View
import helpers.AppUtils

/**
 * The long-press bubble of a talk chat message, shown over [anchor] as soon as it is made: copy (0, when
 * [canCopy]), report (1, when [uid] is not the signed-in user), recall (2, when [canReBack]) and delete (3,
 * when [canDelete]); [onItemClick] gets the number of the chosen entry.
 */
class BubbleTextPopup(
    val anchor: View,
    val canDelete: Boolean,
    val canReBack: Boolean,
    val canCopy: Boolean,
    val uid: String?,
    val onItemClick: (Any?) -> Unit
) {
    init {
        AppUtils.showCommentPopup(anchor, canDelete, canReBack, canCopy, uid, onItemClick)
    }
}
