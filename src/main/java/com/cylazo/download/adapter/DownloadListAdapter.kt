/*
 * Turns a lesson's units into download list rows. setData replaces the units, and each bind
 * compares every versioned lesson (or the unit itself when it has none) with its stored copy from
 * dbInitLessonBean. The stale ones become the row's download list and size. Binding also writes
 * isDownloaded and unlock back onto the unit. Clicking the status icon calls handleUnitClick,
 * which caches the unit and its collections as pages and then posts a DownloadTaskEvent, either at
 * once or after the download dialog is confirmed. selectMode is shared with the row listener and
 * replaces status icons with selection marks.
 */
package com.cylazo.download.adapter

import android.view.View
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.DownloadListItemBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.DBUnlockUtil
import com.cylazo.db.dbInitLessonBean
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.toJson
import com.cylazo.ext.withRtlMark
import com.cylazo.model.DownloadFile
import com.cylazo.model.LessonStartLesson
import com.cylazo.model.LessonViewUnit
import com.cylazo.util.DialogUtil
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import com.cylazo.me.vip.util.startAppAny

/**
 * lessonId is only used inside each DownloadFile location; selectMode is a var so a caller can
 * flip it and then call refreshSelection.
 */
class DownloadListAdapter(private val lessonId: String, var selectMode:Boolean): SingleBindingAdapter<DownloadListItemBinding>(DownloadListItemBinding::inflate) {

    /**
     * Read once when the adapter is built, so a later change to the stored value only shows in a
     * new adapter.
     */
    val isVip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1
    val units = java.util.ArrayList<LessonViewUnit>()
    /**
     * Holds the binding last bound at each position; a rebind of that position overwrites the
     * entry.
     */
    val bindings = HashMap<Int, DownloadListItemBinding>()

    override fun getItemCount(): Int = units.size

    override fun onBindItem(binding: DownloadListItemBinding, position: Int) {
        val unit = units[position]
        if(selectMode) {
            binding.selectIcon.show()
        }else{
            binding.selectIcon.hide()
        }
        // Only the last row shows the bottom spacer: with 3 units only position 2 passes.
        if (position >= itemCount - 1) {
            binding.bottomView.show()
        } else {
            binding.bottomView.hide()
        }
        if (unit.isSelected == true) {
            binding.selectIcon.setImageResource(R.mipmap.download_select_y)
        } else {
            binding.selectIcon.setImageResource(R.mipmap.download_select_n)
        }
        binding.apply {
            icon.loadImage(unit.data?.learnedImage, 0, 0)
            title.text = "${unit.location} ${unit.title}".withRtlMark()
            root.tag = position
        }
        bindings[position] = binding

        // fileList holds only the lessons whose stored versions differ, code counts every lesson
        // that has both versions, and totalSize adds up only the sizes of the stale ones.
        val fileList = ArrayList<DownloadFile>()
        var showPlus = false
        var code = 0
        var totalSize = 0L
        val lessons = unit.defaultLesson
        if (!lessons.isNullOrEmpty()) {
            for (item in lessons) {
                // One lesson with strategy 0 is enough to show the plus badge, which stays hidden
                // for VIP users.
                if (item.strategy == 0) {
                    showPlus = true
                }
                // A lesson without both versions is skipped entirely and neither counted nor
                // downloaded. Otherwise a mismatch in either version marks it stale, e.g. stored
                // fileVer "3" against item fileVer "4".
                if (!item.fileVer.isNullOrEmpty() && !item.dataVer.isNullOrEmpty()) {
                    code++
                    val lid = item.id
                    val data = dbInitLessonBean("$lid")
                    if (data.fileVer != item.fileVer || data.dataVer != item.dataVer) {
                        // Location has the form "position lessonId lid", e.g. "2 L7 15" for row 2.
                        val tag = "$position $lessonId $lid"
                        val bean = DownloadFile(
                            item.type,
                            url = item.cache?.file,
                            tag = "$lid",
                            location = tag,
                            fileVer = item.fileVer,
                            dataVer = item.dataVer,
                            bean = data
                        )
                        fileList.add(bean)
                        // A missing cache or size adds 0, so the dialog can show a total smaller
                        // than the real download.
                        totalSize += item.cache?.fileSize ?: 0
                    }
                }
            }
        } else {
            // A unit with no lessons is checked as one lesson, using its own id and versions.
            if (!unit.dataVer.isNullOrEmpty() && !unit.fileVer.isNullOrEmpty()) {
                code++
                val lid = unit.id
                val data = dbInitLessonBean("$lid")
                if (data.fileVer != unit.fileVer || data.dataVer != unit.dataVer) {
                    val tag = "$position $lessonId $lid"
                    val bean = DownloadFile(
                        unit.type,
                        url = unit.cache?.file,
                        tag = "$lid",
                        location = tag,
                        fileVer = unit.fileVer,
                        dataVer = unit.dataVer,
                        bean = data
                    )
                    fileList.add(bean)
                    totalSize += unit.cache?.fileSize ?: 0
                }
            }
        }
        binding.plusView.setVisible(!isVip && showPlus)
        // a lesson unlocked on the server or locally unlocks the whole unit
        unit.defaultLesson?.forEach {
            val info = DBUnlockUtil.getUnlockByLid(it.id)
            if (it.unlock == 1 || info != null) {
                unit.unlock = 1
                it.unlock = 1
            }
        }
        binding.lockView.setVisible((unit.unlock == 1).not())
        // There are three outcomes. Any stale file shows the download icon. Versioned content that
        // is all current (code > 0, e.g. two lessons that both match) shows the done icon and
        // marks the unit downloaded. No versioned content at all shows no icon.
        if (fileList.isNotEmpty()) {
            binding.statusIcon.setImageResource(R.mipmap.download_status_n)
            binding.seekBar.hide()
            binding.statusIcon.show()
            unit.isDownloaded = false
        } else {
            if (code > 0) {
                binding.statusIcon.setImageResource(R.mipmap.download_status_y)
                binding.seekBar.hide()
                binding.statusIcon.show()
                unit.isDownloaded = true
            } else {
                binding.seekBar.hide()
                binding.statusIcon.hide()
                unit.isDownloaded = false
            }
        }

        // Select mode overrides the status just set and keeps only downloaded units visible for
        // selection.
        if(selectMode){
            binding.seekBar.hide()
            binding.statusIcon.hide()
            binding.itemLayout.setVisible(unit.isDownloaded == true)
        }else{
            binding.itemLayout.show()
        }

        // Rows are recycled, so the listener must be cleared here, or a previous unit's click
        // would stay attached.
        binding.statusIcon.setOnClickListener(null)
        // While a download runs the progress bar replaces the icon and no click listener is
        // attached, which prevents a second start.
        if (unit.isDownloading == true) {
            binding.seekBar.show()
            binding.statusIcon.hide()
        } else if (fileList.isNotEmpty()) {
            binding.statusIcon.setOnClickListener {
                handleUnitClick(unit, binding, fileList, totalSize)
            }
        }
        // A downloaded unit opens offline, another one is selected or downloaded (DownloadClickListener 0)
        binding.root.setOnClickListener(DownloadClickListener(this, unit, binding, fileList, kotlin.jvm.internal.Ref.IntRef().apply { element = code }, kotlin.jvm.internal.Ref.LongRef().apply { element = totalSize }, 0))
    }

    override fun onBindingCreated(binding: DownloadListItemBinding, parent: ViewGroup) {
        // The bar only displays progress; disabling it stops the user from dragging it.
        binding.seekBar.isEnabled = false
        super.onBindingCreated(binding, parent)
    }

    val maxProgress = 10000f

    /** Shows this lesson's units (DownloadListFragment, once from the cache and again from the server). */
    fun setData(list: List<LessonViewUnit>) {
        // The whole list is replaced and every row rebinds, which recomputes all statuses.
        units.clear()
        units.addAll(list)
        notifyDataSetChanged()
    }

    /** Rebinds every row after [selectMode] changed (select mode hides status and undownloaded rows). */
    fun refreshSelection() = notifyDataSetChanged()

    /** Rebinds one row after its download finished. */
    fun updateUnit(index: Int) = notifyItemChanged(index)

    /** The row click's name for [selectMode] (DownloadClickListener kind 0). */
    val inSelectMode: Boolean get() = selectMode

    /**
     * The status icon calls this only when fileList is non-empty. The list and size are the ones
     * computed at bind time.
     */
    fun handleUnitClick(
        unit: LessonViewUnit,
        binding: DownloadListItemBinding,
        fileList: ArrayList<DownloadFile>,
        totalSize: Long
    ) {
        val activity = (binding.root.context as? CylaZoBaseActivity)
        // A visible plus badge means a non-VIP user and a strategy 0 lesson; in that case nothing
        // is downloaded.
        if (binding.plusView.visibility == View.VISIBLE) {
            if (activity != null) {
                val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "离线课程")
                com.azure.core.util.serializer.c_2.x(bundle, activity) {
                    activity.startAppAny(bundle)
                }
            }
        } else {
            // The unit and each collection are cached before downloading; a collection without a
            // lesson gets one built from the unit, with the unit image and its num as
            // id.
            unit.apply {
                // The page key is lid, or id when lid is null.
                DBCachePageUtil.saveOrReplaceCachePage(
                    "lessonUnit",
                    "${lid ?: id}",
                    toJson()
                )
            }.collections?.forEach {
                if (it.lesson == null) {
                    it.lesson = LessonStartLesson(
                        title = unit.title,
                        image = unit.image,
                        data = unit.data,
                        level = unit.level,
                        id = unit.num
                    )
                }
                DBCachePageUtil.saveOrReplaceCachePage("lessonStart", "${it.id}", it.toJson())
            }

            // The stored checkbox flag skips the dialog. Both branches do the same three steps:
            // show progress, mark the unit downloading, post the event.
            if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "dialogDownloadMessageCheckBox", false)) {
                binding.seekBar.show()
                binding.statusIcon.hide()
                unit.isDownloading = true
                binding.root.postEventFromView(DownloadTaskEvent(fileList))
            } else {
                // The dialog shows the formatted totalSize, and the download starts only from its
                // confirm callback.
                DialogUtil.showDownloadDialog(
                    binding.root.context,
                    AppUtils.formatFileSize(totalSize)
                ) { _, _ ->
                    binding.seekBar.show()
                    binding.statusIcon.hide()
                    unit.isDownloading = true
                    binding.root.postEventFromView(DownloadTaskEvent(fileList))
                }
            }

        }
    }
}

/** The unit's downloadable lessons (its collections without "ai" lessons), read as a property here. */
private val LessonViewUnit.defaultLesson: List<com.cylazo.model.LessonStart>?
    get() = getDefaultLesson()
