package com.cylazo.talk.adapter

import android.view.View
import com.cylazo.model.UploadFileModel

/**
 * A moment attachment cell's taps ([kind]): 0 the retry mark (uploads the file again), 1 the cell
 * (shows the picture), 2 the delete mark (removes the attachment).
 */
class UploadFileClickListener(
    private val adapter: MomentEditImageAdapter,
    private val item: UploadFileModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                item.status = 0
                adapter.refreshViews[item.localFile ?: ""]?.visibility = View.GONE
                adapter.refresh.invoke(item)
            }
            1 -> {
                val position = adapter.items.indexOf(item)
                if (position >= 0) adapter.click.onPreviewClick(position)
            }
            else -> {
                val position = adapter.items.indexOf(item)
                if (position < 0) return
                adapter.items.removeAt(position)
                adapter.progressViews.remove(item.localFile ?: "")
                adapter.refreshViews.remove(item.localFile ?: "")
                adapter.bgViews.remove(item.localFile ?: "")
                adapter.notifyDataSetChanged()
                adapter.del.invoke(position)
            }
        }
    }
}
