/*
 * Drives the photo grid of a moment editor: onBindItem draws one cell per entry in items plus a
 * trailing add cell while fewer than nine are held, and a single cell once an item is an uploaded
 * video. Each bound item cell files its progress, retry and background views in the three maps
 * under the item's local path, so code holding the adapter can reach a cell's views by file.
 * addItems and refreshItems both redraw the whole grid.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.MomentImageEditBinding
import com.cylazo.R
import com.cylazo.course.template.ActionClickListener
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.UploadFileModel
import com.cylazo.talk.MomentEditCallback
import ui.ViewUtils
import java.util.HashMap

class MomentEditImageAdapter(
    val click: MomentEditCallback,
    val refresh: MomentEditCallback,
    val del: MomentEditCallback
) : SingleBindingAdapter<MomentImageEditBinding>(
    MomentImageEditBinding::inflate
) {

    /**
     * Taken from the parent when each cell is created, so reading it before the first cell exists
     * throws.
     */
    lateinit var context: Context

    /** The add cell's tap (= [click] with no item: the editor picks photos); an item's tap passes it. */
    @JvmField
    val clickListener: (Any?) -> Unit = click
    /** An item's retry (= [refresh]: uploads it again). */
    @JvmField
    val refreshListener: (Any?) -> Unit = refresh
    /** After an item was removed (= [del]). */
    @JvmField
    val deleteListener: (Any?) -> Unit = del

    /** Redraws the grid after the items changed. */
    fun refreshItems() = notifyDataSetChanged()
    @JvmField
    val items = ArrayList<UploadFileModel>()
    /**
     * Keyed by local file path, with a null path stored under the empty string, so all path-less
     * items share one entry; this adapter only adds or overwrites entries.
     */
    val progressViews = HashMap<String, View?>()
    val refreshViews = HashMap<String, View?>()
    val bgViews = HashMap<String, View?>()
    override fun onBindingCreated(
        binding: MomentImageEditBinding,
        parent: ViewGroup
    ) {
        context = parent.context
    }

    override fun onBindItem(binding: MomentImageEditBinding, position: Int) {
        try {
            // An uploaded video occupies the single cell; otherwise the cell after the last item is the add button
            if (position < items.size || getUploadedVideoPath().isNullOrEmpty().not()) {
                val item = items[position]
                progressViews[item.localFile ?: ""] = binding.imageMomentEditProgress
                refreshViews[item.localFile ?: ""] = binding.imageMomentEditRefresh
                // The last argument tells the three listeners apart: 0 for the retry view, 1 for
                // the whole cell, 2 for the delete view.
                binding.imageMomentEditRefresh.setOnClickListener(TalkConfirmClickListener(this, item, 0))
                binding.imageMomentEditBgView.setBackgroundResource(R.drawable.image_edit_box_uploading)
                bgViews[item.localFile ?: ""] = binding.imageMomentEditBgView
                ViewUtils.hide(binding.imageMomentEditAddView)
                ViewUtils.show(binding.imageMomentEditDelView)
                ViewUtils.show(binding.imageMomentEditImageView)
                ViewUtils.hide(binding.imageMomentEditBgView)
                binding.imageMomentEditImageView.loadUserAvatar(item.localFile)
                binding.root.setOnClickListener(TalkConfirmClickListener(this, item, 1))
                binding.imageMomentEditDelView.setOnClickListener(TalkConfirmClickListener(this, item, 2))
                // The preview gets the adapter position, which here equals the item's index in
                // items.
                binding.imageMomentEditImageView.setOnClickListener {
                    click.onPreviewClick(position)
                }
            } else {
                ViewUtils.hide(binding.imageMomentEditImageView)
                ViewUtils.hide(binding.imageMomentEditDelView)
                ViewUtils.show(binding.imageMomentEditAddView)
                ViewUtils.show(binding.imageMomentEditBgView)
                binding.imageMomentEditBgView.setBackgroundResource(R.drawable.image_edit_box)
                binding.root.setOnClickListener(ActionClickListener(this, 18))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * For example 3 items give 4 cells, the last being the add cell, and 9 give 9 with no add
     * cell; an uploaded video forces 1.
     */
    override fun getItemCount(): Int {
        return if (getUploadedVideoPath().isNullOrEmpty().not()) {
            1
        } else {
            if (items.size < 9) items.size + 1 else items.size
        }
    }

    /**
     * Skips any item whose local path is already held, including one added earlier in the same
     * call, so of two items with null paths only the first is kept.
     */
    fun addItems(items: List<UploadFileModel>) {
        items.forEach { item ->
            if (this.items.firstOrNull { it.localFile == item.localFile } == null) {
                this.items.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Null when no item is an uploaded video, and also when that item has no server path; status 1
     * counts as uploaded here.
     */
    fun getUploadedVideoPath(): String? {
        val uploadedVideo = items.firstOrNull { it.status == 1 && it.type == "video" }
        return uploadedVideo?.serverPath
    }

    fun isAllUploaded(): Boolean {
        if (items.isEmpty()) return true
        return items.all { it.status == 1 }
    }

}
