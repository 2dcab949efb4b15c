/*
 * Handles server responses for the ChaoTX screen, with the constructor type choosing the branch.
 * Type 0 receives a ChaoTXUserInfo page. When loadMore is set and page is above 1, its usages are
 * appended to the adapter. Otherwise they replace the adapter's usages and user info, set the
 * empty-state title and slide in the buy button if it is hidden. Type 1 receives the product list
 * that ChaoTxActionHandler reads when it builds the buy dialog.
 */
package app.binding

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.api.HttpCallBack
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.model.ChaoTXUserInfo
import com.cylazo.model.ProductItem
import ui.show as visible

class ChaoTxInfoCallback(val activity: ChaoTXActivity, val type: Int) : HttpCallBack<Any>() {
    override fun success(data: Any, last: Boolean, errno: Int) {
        when (type) {
            0 -> {
                val info = data as ChaoTXUserInfo
                activity.loadMoreWrapper.setLoadMoreEnabled(!last)
                if(activity.loadMore && activity.page > 1){
                    info.usage_list?.let {
                        activity.usageAdapter.usages.addAll(it)
                        activity.usageAdapter.notifyDataSetChanged()
                    }
                }else{
                    activity.binding.chaoTxNoTitleView.text = info.title?:""
                    activity.usageAdapter.userInfo = info
                    val usages = activity.usageAdapter.usages
                    // Clearing before adding keeps a reload from duplicating rows, and a null
                    // usage_list leaves the list empty.
                    usages.clear()
                    info.usage_list?.let { usages.addAll(it) }
                    activity.usageAdapter.notifyDataSetChanged()

                    if(activity.binding.buyBtnView.visibility != View.VISIBLE){
                        activity.binding.buyBtnView.apply {
                            if(visibility != View.VISIBLE){
                                // The animation is set before visible() so the button plays
                                // bottom_enter as it appears. Later first-page loads find the
                                // button already visible and skip this.
                                animation = AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                                visible()
                            }
                        }
                    }
                }
                // Here, last (HttpCallBack's nextPage: more pages follow) is stored as the flag for
                // whether more pages can load, which decides append or replace on the next response.
                activity.loadMore = last
            }
            else -> super.success(data, last, errno)
        }
    }

    /**
     * Only type 1 acts on this single-argument success. It copies the list into productList in
     * place, so anyone holding that same list object sees the new items.
     */
    override fun success(data: Any) {
        when(type){
            1 -> {
                val list = data as ArrayList<ProductItem>
                activity.productList.clear()
                activity.productList.addAll(list)
            }
        }
    }

    override fun end() {
        when (type) {
            // For type 0, end closes the loading dialog, turns off swipe-back and stops the
            // refresh spinner. Other types defer to HttpCallBack.end.
            0 -> {
                activity.dismissLoadingDialog()
                activity.isSwipeBackEnabled = false
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
            else -> super.end()
        }
    }
}
