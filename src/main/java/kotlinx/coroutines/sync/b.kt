package kotlinx.coroutines.sync

import app.callback2.DelAccountCallback
import app.initialization.TalkSessionController
import com.cylazo.api.ApiClient
import com.cylazo.character.PageChangeAdapter
import com.cylazo.download.DownloadActivity
import com.cylazo.download.adapter.DownloadPagerAdapter
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.setting.DelAccountActivity
import com.cylazo.setting.SettingActivity
import java.util.ArrayList

/**
 * The project's own one-argument callbacks (not a kotlinx.coroutines class), chosen by [kind]:
 * kind 17: the delete-account dialog's answer on a DelAccountActivity (ConfirmDialogClickListener):
 * 0 cancel, 1 confirm, which sends /user/delete (DelAccountCallback 1 then logs out).
 * kind 19: the launcher icon chosen on the SettingActivity (0, 1 or 2; the caller stores it under
 * "launcherIcon"): its launcher alias is enabled.
 * kind 20: a TalkSessionController's RecognitionCoordinator: the recording stopped taking input
 * (the value says whether the provider uploads a file).
 * kind 21: the offline levels of a DownloadActivity (cached ones first, then the server's): one
 * list page per level in the pager and its tabs.
 */
class b(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            17 -> {
                val activity = target as DelAccountActivity
                if (value as Int == 1) {
                    activity.showLoadingDialog()
                    val back = DelAccountCallback(activity, 1)
                    val params = ApiClient.buildAuthParams(true)
                    back.setApi("/user/delete")
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().deleteUser(params))
                }
            }
            19 -> {
                val activity = target as SettingActivity
                LauncherIconUtil.applyLauncherIcon(activity, value as Int)
            }
            20 -> {
                val controller = target as TalkSessionController
                controller.onRecordingInputStopped(value as Boolean)
            }
            21 -> {
                val activity = target as DownloadActivity
                val levels = value as ArrayList<*>
                activity.dismissLoading()
                val adapter = DownloadPagerAdapter(activity.supportFragmentManager, ArrayList<Any>(levels.filterNotNull()))
                activity.pagerAdapter = adapter
                activity.binding.viewPager.adapter = adapter
                activity.binding.slidingTabLayout.setViewPager(activity.binding.viewPager)
                activity.binding.viewPager.clearOnPageChangeListeners()
                activity.binding.viewPager.addOnPageChangeListener(PageChangeAdapter(activity, 3))
            }
        }
    }
}
