/*
 * For index 0, checks the ranking switch unless show_ranking is "1", so a null config leaves it
 * checked. For any other index, a show_ranking of "1" opens a confirmation dialog wired to
 * ConfirmCallback code 13. Any other value, null included, calls updateShowRanking("1") directly.
 */
package app.callback2

import com.cylazo.R
import com.cylazo.model.UserAppConfig
import com.cylazo.setting.StudySettingActivity
import com.cylazo.util.DialogUtil
import dialog.ConfirmCallback

class RankingSwitchCallback(val activity: StudySettingActivity, val index: Int):Function1<UserAppConfig?, Unit> {
    override fun invoke(config: UserAppConfig?) {
        when(index) {
            0 -> {
                activity.mBinding.rankingSwitchButton.isChecked = config?.show_ranking != "1"
            }
            else -> {
                if(config?.show_ranking == "1") {
                    DialogUtil.showMessageBtnDialog(activity, ConfirmCallback(activity, 13), activity.getString(R.string.ranking_close_message), activity.getString(R.string.cancel), activity.getString(R.string.ok))
                }else {
                    activity.updateShowRanking("1")
                }
            }
        }
    }
}
