/*
 * Lists one lesson's downloadable units on a page and keeps each row in step with edit-mode and
 * download-progress events from EventBus. initView reads the page arguments, builds the adapter
 * and feeds it the offline index. The two subscribers then ignore events for other pages (by
 * index) or other lessons (by location) before touching rows. A row's seek bar splits the unit's
 * range evenly across its cached files, counting those whose stored version already matches.
 */
package com.cylazo.download.fragment

import android.view.View
import app.binding2.DownloadListBinding
import com.cylazo.R
import com.cylazo.base.BaseBindingFragment
import com.cylazo.db.dbInitLessonBean
import com.cylazo.download.adapter.DownloadListAdapter
import com.cylazo.event.DownloadStatusEvent
import com.cylazo.event.EditStatusEvent
import com.cylazo.main.util.LevelIndexCache
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import ui.splitWords as splitLocation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadListFragment : BaseBindingFragment<DownloadListBinding>(DownloadListBinding::inflate) {

    var isEdit = false
    var lessonId = ""
    /**
     * Stays -1 until the arguments set it; edit events whose index differs from it are ignored.
     */
    var pageIndex = -1
    var adapter: DownloadListAdapter? = null

    /** The page's binding (its empty text follows the downloaded units). */
    val viewBinding: DownloadListBinding?
        get() = binding

    fun isDownloadEnabled() = true

    /** The page hears the edit and download events (the base's switch for its EventBus registration). */
    override fun useEventBus() = isDownloadEnabled()

    override fun initView(view: View) {
        arguments?.apply {
            isEdit = getBoolean("isEdit", false)
            lessonId = getString("id", "")
            pageIndex = getInt("index", -1)
            adapter = DownloadListAdapter(lessonId, isEdit).also {
                binding.downloadRecyclerView.adapter = it
            }
            // Delivers the cached offline index first, then the one loaded from the server
            LevelIndexCache.offlineIndex(lessonId) { list ->
                adapter?.setData(list)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditStatusEvent){
        if (event.index != pageIndex){
            return
        }
        // With no change in mode, only leaving edit mode does anything, and that just hides the
        // empty text.
        if (isEdit == event.isEdit){
            if (!event.isEdit){
                binding.emptyTextView.hide()
            }
            return
        }
        isEdit = event.isEdit
        adapter?.apply {
            selectMode = isEdit
            refreshSelection()
        }
        // Counts the units already downloaded; the empty text shows only in edit mode when that
        // count is zero.
        val units = adapter?.units
        var selectedSize = 0
        if (units != null && !units.isEmpty()){
            for (unit in units){
                if (unit.isDownloaded == true){
                    selectedSize++
                }
            }
        }
        binding.emptyTextView.setVisible(isEdit && selectedSize <= 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadStatusEvent) {
        val location = event.model.location ?: return
        // The lesson id must appear with a space on each side, so an id that is a prefix of
        // another does not match.
        if (!location.contains(" $lessonId ")) {
            return
        }
        val adapter = adapter ?: return
        val progressPerUnit = adapter.maxProgress
        val loc = location.splitLocation() ?: return
        // Needs exactly three location parts, the first being the unit index; a max of zero or
        // less is skipped because progress divides by it.
        if (loc.size != 3 || event.max <= 0){
            return
        }
        val unitIndex = loc[0].toInt()
        val binding = adapter.bindings[unitIndex] ?: return
        // A recycled row whose tag holds another index is left alone.
        if (binding.root.tag != unitIndex){
            return
        }
        val unit = adapter.units!![unitIndex]
        var downloadMax = 0f
        var finished = 0f
        // Each collection and the unit itself count as one file if it has a cache file, and as
        // finished when its stored fileVer equals the current one.
        unit.collections?.forEach { collection ->
            if (collection.cache?.file?.isNotEmpty() == true){
                downloadMax += 1f
                if (dbInitLessonBean(collection.id.toString()).fileVer == collection.fileVer){
                    finished += 1f
                }
            }
        }
        unit.cache?.file?.apply {
            if (isNotEmpty()){
                downloadMax += 1f
                if (dbInitLessonBean(unit.id.toString()).fileVer == unit.fileVer){
                    finished += 1f
                }
            }
        }
        // Example: maxProgress 100, four files, one finished, event at 50 of 100, so base is 25
        // and progress is 25*50/100 + 25*1 = 37.5, shown as 37.
        var base = progressPerUnit
        if (downloadMax > 0){
            base = progressPerUnit.div(downloadMax)
        }
        // When every file is finished, the bar stays full at maxProgress.
        var progress = progressPerUnit
        if (finished != downloadMax){
            progress = base.times(event.progress).div(event.max) + base.times(finished)
        }
        when (event.status) {
            0 -> {
                binding.statusIcon.show()
                binding.seekBar.hide()
            }
            1, 2 -> {
                binding.statusIcon.hide()
                binding.seekBar.show()
                binding.seekBar.max = progressPerUnit.toInt()
                binding.seekBar.progress = progress.toInt()
            }
            3 -> {
                // A finish event is ignored until every counted file matches its version.
                if (finished < downloadMax){
                    return
                }
                binding.statusIcon.setImageResource(R.mipmap.download_status_y)
                binding.statusIcon.show()
                binding.seekBar.hide()
                unit.downloading = false
                unit.isDownloaded = true
                adapter.updateUnit(unitIndex)
            }
        }
    }
}

/** The download progress code's name for the unit's isDownloading flag. */
private var com.cylazo.model.LessonViewUnit.downloading: Boolean?
    get() = isDownloading
    set(value) {
        // Writes straight through to the unit's isDownloading.
        isDownloading = value
    }
