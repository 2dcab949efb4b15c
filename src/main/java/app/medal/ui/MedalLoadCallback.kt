/*
 * Acts as a medal screen callback with a branch chosen by kind. Kind 0 handles a tapped medal: it
 * shows loading, decides whether the page's tid is the current user, then requests the detail with
 * a MedalDetailCallback that later dismisses the loading. Every other kind handles user medal
 * data: it stops loading and refreshing, replaces the adapter's items, and fills the avatar, name
 * and medal layout.
 */
package app.medal.ui

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.MedalActivity
import com.cylazo.model.MedalModel
import com.cylazo.model.MedalUserModel
import com.cylazo.util.AppSettings
import com.cylazo.medal.util.MedalApi
import app.ui3.getStringExtraOrEmpty as stringExtra
import ui.show as visible

class MedalLoadCallback(val activity: MedalActivity, val kind: Int)
    : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                data as MedalModel
                activity.showLoadingDialog()
                val tid = activity.tid
                // The uid is read from preferences only while the cache is empty. A missing stored
                // uid leaves it empty, so it is read again next time.
                if (AppSettings.cachedUid.isEmpty()) {
                    AppSettings.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                val isSelf = tid == AppSettings.cachedUid
                // On the user's own page no medal id is sent; otherwise the id goes as text, e.g.
                // 42 becomes "42".
                val medalId = if (isSelf) null else data.medal_id.toString()
                MedalApi.medalDetail(data.type ?: "", activity.tid, medalId, MedalDetailCallback(activity, isSelf))
            }
            else -> {
                data as MedalUserModel?
                activity.dismissLoadingDialog()
                activity.binding.medalRefreshLayout.setRefreshing(false)
                val adapter = activity.medalAdapter
                val medals = data?.medals
                val items = adapter.items
                // Null data or a null medal list keeps the current items instead of clearing them.
                if (medals != null) {
                    items.clear()
                    items.addAll(medals)
                    adapter.notifyDataSetChanged()
                }
                activity.binding.medalAvatarView.loadUserAvatar(data?.user?.avatar)
                activity.binding.medalNameView.text = data?.user?.nickname ?: ""
                activity.binding.medalLayout.showMedals(activity.intent.stringExtra("tid"), data?.user?.medals)
                activity.binding.medalAvatarView.visible()
                activity.binding.medalRecyclerView.visible()
                // Swipe-back is turned off once the data has been shown.
                activity.isSwipeBackEnabled = false
            }
        }
    }
}
