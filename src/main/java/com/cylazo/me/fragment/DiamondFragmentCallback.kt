/*
 * Routes the results of asynchronous loads on the diamond screen into the fragment's views, with
 * the constructor's action code choosing the branch. Code 0 records the picked diamond and makes
 * the buy button opaque, and the click listener checks that opacity before buying. Code 1 shows
 * the wallet balance. Code 2 refills the diamond list. If that list is empty, code 2 fetches a
 * recharge notice, whose result comes back through a new instance built with code 3 and lands in
 * the else branch.
 */
package com.cylazo.me.fragment

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.model.ContentData
import com.cylazo.model.Diamond
import com.cylazo.model.Wallet
import ui.ViewUtils

class DiamondFragmentCallback(private val fragment: DiamondFragment, private val action: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(action){
            0->{
                (p1 as Diamond).run {
                    fragment.selectedDiamond = p1
                    fragment.binding!!.run {
                        // Full opacity is the signal the buy click handler checks; until a diamond
                        // is picked, taps on the buy button are ignored.
                        diamondBuyView.alpha = 1.0f
                    }
                }
            }
            1->{
                fragment.binding!!.run {
                    // A null wallet or a null diamond_num both show "0".
                    diamondView.text = ((p1 as Wallet?)?.diamond_num?:0).toString()
                    // Ends the pull-to-refresh spinner even when the wallet is null.
                    diamondRefreshLayout.isRefreshing = false
                }
            }
            2->{
                (p1 as ArrayList<*>).run {
                    fragment.binding!!.run {
                        // All purchase views share one rule: they are shown only when at least one
                        // diamond came back.
                        ViewUtils.setVisible(exchangeView, !isEmpty())

                        ViewUtils.setVisible(diamondRuleView, !isEmpty())
                        ViewUtils.setVisible(diamondBuyView, !isEmpty())
                        ViewUtils.setVisible(diamondBuyMsgView, !isEmpty())
                        ViewUtils.setVisible(recyclerView, !isEmpty())
                        fragment.adapter.run {
                            // The adapter's list is replaced in place rather than appended, so
                            // repeated loads never duplicate entries.
                            diamonds.clear()
                            diamonds.addAll(p1 as ArrayList<Diamond>)
                            notifyDataSetChanged()
                            if (diamonds.isEmpty()) {
                                // Code 3 is not matched by any branch, so the notice result falls
                                // into the else branch.
                                val back: HttpCallBack<*> = TaggedCallBack(DiamondFragmentCallback(fragment, 3), 17)
                                val map = ApiClient.buildAuthParams(true)
                                back.setApi("/v2/talk/recharge-notice")
                                // Signing runs after the auth params are built and before they are
                                // logged and sent, so the log and request carry the signed map.
                                ApiClient.signParams(map)
                                back.setParamsLog(map)
                                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().talkRechargeNotice(map))
                            }
                        }
                    }
                }
            }
            else->{
                val data = p1 as ContentData?
                fragment.binding!!.run {
                    // The empty view is hidden even when the notice is null; the title keeps its
                    // previous text if none arrives.
                    ViewUtils.hideView(emptyView)
                    data?.title?.let {
                        emptyTitleView.text = it
                    }
                    ViewUtils.setTextOrGone(emptyContentView, data?.content)
                }
            }
        }
    }
}
