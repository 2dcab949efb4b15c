/*
 * Groups one chat message with its row binding and the row's optional flow layout, play items,
 * title and content views. The title and content views are stored under the wider TextView and
 * View types.
 */
package chat.view

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding as ItemBinding
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.font.FontTextView
import com.cylazo.model.ChatMessageModel

class ChatItemHolder(
    val message: ChatMessageModel,
    val itemBinding: ItemBinding,
    val flowLayout: RecyclerFlowLayout?,
    titleView: FontTextView?,
    val leftPlayItem: PlayViewItem?,
    val rightPlayItem: PlayViewItem?,
    contentView: FontTextView?
) {
    val titleView: TextView? = titleView
    val contentView: View? = contentView
}
