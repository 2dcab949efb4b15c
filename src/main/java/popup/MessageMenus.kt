package popup

import android.view.View
import helpers.AppUtils

/**
 * The long-press menus of chat messages and comments, shown as a bubble above or below the pressed view
 * (helpers.AppUtils' popups; DialogChoiceClickListener hands the chosen entry's number to the callback).
 */

/** A message's menu with its copy entry; [onCopy] runs when it is chosen. */
fun View.showMessageMenu(isShow: Boolean = true, onCopy: () -> Unit) =
    AppUtils.showCopyPopup(this, onCopy)

/**
 * A message's menu: the thumbs up and down (1 and 2, only when [isCanThink]), feedback (3) and copy (4);
 * [onAction] gets the number of the chosen entry.
 */
fun View.showChatMessageMenu(isCanThink: Boolean = true, onAction: (Int) -> Unit) =
    AppUtils.showZanPopup(this, isCanThink, onAction)

/**
 * A comment's menu: copy (0, when [isShort]), report (1, when [uid] is not the signed-in user), reply (2, when
 * [isParent]) and delete (3, when [isMine]); [onAction] gets the number of the chosen entry.
 */
fun View.showCommentMenu(
    isMine: Boolean,
    isParent: Boolean,
    isShort: Boolean,
    uid: String?,
    onAction: (Any?) -> Unit
) = AppUtils.showCommentPopup(this, isMine, isParent, isShort, uid, onAction)
