/*
 * Runs one deferred action on a target object. The integer kind picks the branch, and each branch
 * casts target to the type it expects. A target that does not match its kind fails with a
 * ClassCastException when run, and a kind with no branch does nothing.
 */
package app.ui.tasks

import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.discover.view.StudyItemView
import com.cylazo.discover2.model.Discover2CompletionRequest
import com.cylazo.download.DownloadActivity
import com.cylazo.download.fragment.DownloadListFragment
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.lottery.view.LotteryView
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.PayPayStatusActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.util.PayPalHelper
import com.cylazo.me.vip.view.PlusItemLayout
import com.cylazo.model.LessonViewUnit
import com.cylazo.setting.EditActivity
import com.cylazo.view.ShineLayout
import app.discover.sync.CompletionUploader
import app.binding2.PlusItemProductBinding
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableRunnable
import ui.ViewUtils

class ViewTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> LotteryView.loadIcons(target as LotteryView)
            1 -> (target as BuyChao2Activity).binding.lockRecyclerView.applyOffset(12.0f)
            2 -> {
                val activity = target as PayPayStatusActivity
                ViewUtils.toast(activity, R.string.pay_error)
                PayPalHelper.handlePayPalResult(activity.intent)
                activity.finish()
            }
            3 -> (target as VipDetail2Activity).binding.lockRecyclerView.applyOffset(12.0f)
            4 -> {
                val target = target as VipDetailActivity
                // Sets the empty top view's height to the gap between the window-space bottom
                // edges of guideLayout and vipTableTag2. For example, bottoms at 900 and 600 give
                // 300. Both views must already be measured and laid out for these values to mean
                // anything.
                val guideLayoutY = IntArray(2).let {
                    target.binding.guideLayout.getLocationInWindow(it)
                    it[1] + target.binding.guideLayout.measuredHeight
                }
                val vipTableTagY = IntArray(2).let {
                    target.binding.vipTableTag2.getLocationInWindow(it)
                    it[1] + target.binding.vipTableTag2.measuredHeight
                }
                target.binding.emptyTopView.layoutParams.height = guideLayoutY - vipTableTagY
            }
            5 -> PlusItemLayout.adjustProductWidth(target as PlusItemProductBinding)
            6 -> target as ShineLayout
            // The commons-lang helpers call the runnable, so a checked exception it throws leaves
            // run() unchecked.
            7 -> Functions.run(target as Functions.FailableRunnable<*>)
            9 -> Failable.run(target as FailableRunnable<*>)
            14 -> StudyItemView.updateBlurry(target as StudyItemView)
            20 -> {
                val request = target as Discover2CompletionRequest
                val uploader = CompletionUploader
                var removed = false
                // The removal is done under the CompletionUploader lock, so only one runner can
                // take a given taskId out of pendingTasks. Only that runner submits the request,
                // outside the lock, and a request whose taskId is no longer pending is skipped.
                synchronized(uploader) {
                    if (CompletionUploader.pendingTasks.remove(request.taskId) != null) {
                        removed = true
                    }
                }
                if (removed) {
                    uploader.submit(request)
                }
            }
            21 -> {
                val activity = target as EditActivity
                // The field is made focusable in both modes first, so the focus request made next
                // can succeed.
                activity.binding.edit.isFocusable = true
                activity.binding.edit.isFocusableInTouchMode = true
                val edit = activity.binding.edit
                edit.focusWithKeyboard(activity)
            }
            22 -> {
                // Runs after a delete. It closes the loading dialog, shows the success toast,
                // deselects every unit in the current page's fragment and redraws its list, then
                // leaves edit mode. A null adapter, fragment, list adapter or units list skips the
                // rest of that chain, but edit mode is still turned off.
                val activity = target as DownloadActivity
                activity.dismissLoadingDialog()
                ViewUtils.toast(activity, R.string.delete_success)
                val pagerAdapter = activity.pagerAdapter
                if (pagerAdapter != null) {
                    val currentItem = activity.binding.viewPager.currentItem
                    // The fragment is looked up in the adapter's map by the pager's current page
                    // index. A page missing from the map gives null.
                    val fragment = (pagerAdapter.fragments as HashMap<Int, *>)[currentItem] as DownloadListFragment?
                    if (fragment != null) {
                        val listAdapter = fragment.adapter
                        if (listAdapter != null) {
                            val units = listAdapter.units
                            if (units != null) {
                                for (unit in units as ArrayList<LessonViewUnit>) {
                                    unit.isSelected = false
                                }
                            }
                            listAdapter.notifyDataSetChanged()
                        }
                    }
                }
                activity.setEditMode(false)
            }
        }
    }
}
