/*
 * Shows offline course levels as pager tabs, each a DownloadListFragment, with an edit mode for
 * selecting and deleting downloaded units. initView passes any cached level list to the object
 * from b(this, 21), then requests levels from the server with that same object wrapped in a
 * TaggedCallBack. isEditing and currentPage are broadcast as EditStatusEvent. Each
 * DownloadEditSelectEvent makes refreshSelection recount the current tab and update the select-all
 * icon and the delete button.
 */
package com.cylazo.download

import android.os.Bundle
import app.binding2.DownloadBinding
import app.callback2.ViewBindingLoader
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.DBCachePageUtil
import com.cylazo.download.adapter.DownloadPagerAdapter
import com.cylazo.download.fragment.DownloadListFragment
import com.cylazo.event.DownloadEditSelectEvent
import com.cylazo.event.EditStatusEvent
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.postEvent
import com.cylazo.ext.resolveCachedFile
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.model.OffLineLevel
import com.cylazo.util.AppSettings
import kotlinx.coroutines.sync.b
import listeners.DownloadActionListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import ui.show
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

/*
* 课程下载页面
* */
class DownloadActivity:CylaZoBaseActivity() {
    val binding by lazy { ViewBindingLoader(this, 8).invoke() as DownloadBinding }
    var pagerAdapter:DownloadPagerAdapter?=null
    var currentPage = DEFAULT_PAGE
    var isEditing = false

    fun dismissLoading() = dismissLoadingDialog()

    companion object{
        const val DEFAULT_PAGE = 0
        fun deleteLocalFiles(source: String) {
            val pattern = Pattern.compile("(\\w+://|@)[\\w\\.\\/\\-\\?=\\&]+")
            val matcher = pattern.matcher(source)
            while (matcher.find()) {
                matcher.group().let { url ->
                    val path = resolveCachedFile(url)
                    if (!path.startsWith("http")) {
                        File(path).delete()
                    }
                }
            }
        }
    }

    /**
     * The event carries currentPage, not the pager's item. Entering edit then calls
     * refreshSelection, which updates currentPage from the pager and posts a second event.
     */
    fun setEditMode(edit: Boolean) {
        isEditing = edit
        postEvent(EditStatusEvent(currentPage, edit))
        if (edit) {
            binding.topBarLayout.iconRight.hide()
            binding.topBarLayout.topRightAction.show()
            binding.editLayout.show()
            refreshSelection(binding.viewPager.currentItem)
        } else {
            binding.topBarLayout.iconRight.show()
            binding.topBarLayout.topRightAction.hide()
            binding.editLayout.hide()
        }
    }

    /**
     * The icon's tag records the shown state: 1 when all are selected, 0 otherwise.
     */
    fun updateSelectAllIcon(isAll: Boolean) {
        if (isAll) {
            binding.selectAllIcon.setImageResource(R.mipmap.download_select_y)
            binding.selectAllIcon.tag = 1
        } else {
            binding.selectAllIcon.setImageResource(R.mipmap.download_select_n)
            binding.selectAllIcon.tag = 0
        }
    }

    fun refreshSelection(pageIndex: Int) {
        currentPage = pageIndex
        // Looks up the tab's fragment in the position map that DownloadPagerAdapter fills. A null
        // adapter or no fragment at that position yields the (0, false) fallback below.
        val fragment = (pagerAdapter?.extra as HashMap<*, *>?)?.get(pageIndex) as DownloadListFragment?
        val adapter = fragment?.adapter
        // Only downloaded units count. The pair holds the selected count and whether no downloaded
        // unit is unselected. Three downloaded with two selected gives (2, false), leaving
        // select-all off but delete opaque. No downloaded units falls back to (0, false).
        val allSelectableSelected = adapter?.units
            ?.filter { it.isDownloaded == true }
            ?.takeIf { it.isNotEmpty() }
            ?.let { downloadedUnits ->
                val selectedCount = downloadedUnits.count { it.isSelected == true }
                Pair(selectedCount, downloadedUnits.asReversed().find { it.isSelected != true } == null)
            } ?: Pair(0, false)
        postEvent(EditStatusEvent(pageIndex, isEditing))
        updateSelectAllIcon(allSelectableSelected.second)
        if (allSelectableSelected.first > 0) {
            binding.deleteView.alpha = 1f
        } else {
            binding.deleteView.alpha = 0.3f
        }
    }

    override fun isWebAlphaActivity(): Boolean {
        // Uses the cached night-mode flag if set, else the stored nightSwitch preference, which
        // defaults to false. The result is true unless night mode is on.
        val nightSwitch = AppSettings.nightModeCache
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        return !nightSwitch
    }

    override fun isAiCustomCreateActivity(): Boolean {
        return true
    }
    override fun isAiLessonScreen(): Boolean {
        return true
    }
    override fun initView(savedInstanceState: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        binding.topBarLayout.topRightAction.setTextColorRes(R.color.dy_txt_l3)
        binding.topBarLayout.topTitle.setTextValue(getString(R.string.download_lesson))
        showLoadingDialog()
        val pendingCall = b(this, 21)
        // 预加载缓存数据
        val cacheEntity = DBCachePageUtil.getCachePage("offLineLevel", "offLineLevel")
        // A parse failure is only printed, so a corrupt cache still lets the network request below
        // run.
        cacheEntity?.let {
            try {
                parseJsonArray(OffLineLevel::class.java, it.json)?.let { list -> pendingCall.invoke(list) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val callBack: HttpCallBack<*> = TaggedCallBack(pendingCall, 1)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v7/offline/level")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getOfflineLevels(params))
        binding.topBarLayout.iconRight.setImageResource(R.mipmap.download_edit)
        binding.topBarLayout.iconRight.show()
        binding.topBarLayout.iconRight.setOnClickListener { setEditMode(true) }
        binding.topBarLayout.topRightAction.text = getString(R.string.cancel)
        binding.topBarLayout.topRightAction.setOnClickListener { setEditMode(false) }
        binding.selectAll.setOnClickListener(DownloadActionListener(this, 2))
        binding.deleteView.setOnClickListener(DownloadActionListener(this, 3))
    }

    /**
     * Main thread is required because refreshSelection changes views. DownloadClickListener posts
     * this event after toggling a unit's selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadEditSelectEvent) {
        refreshSelection(binding.viewPager.currentItem)
    }
}
