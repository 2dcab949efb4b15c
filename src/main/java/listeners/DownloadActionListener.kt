package listeners

import android.view.View
import app.ui.tasks.ViewTask
import com.cylazo.base.AppContextHolder
import com.cylazo.db.dbInitLessonBean
import com.cylazo.download.DownloadActivity
import com.cylazo.download.fragment.DownloadListFragment

/**
 * The download page's edit bar: kind 2 selects every downloaded unit of the page shown (or clears
 * the selection when all are selected), kind 3 deletes the selected units' downloads (their files
 * and stored lessons) in the background, then the page leaves edit mode (ViewTask 22).
 */
class DownloadActionListener(private val activity: DownloadActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val page = activity.binding.viewPager.currentItem
        val fragment = (activity.pagerAdapter?.extra as HashMap<*, *>?)?.get(page) as DownloadListFragment?
        val adapter = fragment?.adapter ?: return
        val downloaded = adapter.units.filter { it.isDownloaded == true }
        when (kind) {
            2 -> {
                val selectAll = activity.binding.selectAllIcon.tag != 1
                downloaded.forEach { it.isSelected = selectAll }
                adapter.refreshSelection()
                activity.refreshSelection(page)
            }
            else -> {
                val selected = downloaded.filter { it.isSelected == true }
                if (selected.isEmpty()) return
                activity.showLoadingDialog()
                Thread {
                    val dao = AppContextHolder.getApp().daoSession.lessonBeanDao
                    for (unit in selected) {
                        val lessons = unit.getDefaultLesson()
                        val ids = if (lessons.isNullOrEmpty()) listOf(unit.id) else lessons.map { it.id }
                        for (lid in ids) {
                            val bean = dbInitLessonBean("$lid")
                            DownloadActivity.deleteLocalFiles(bean.data ?: "")
                            if (bean.id != null) {
                                dao.delete(bean)
                            }
                        }
                    }
                    activity.runOnUiThread(ViewTask(activity, 22))
                }.start()
            }
        }
    }
}
