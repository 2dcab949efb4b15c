/*
 * Routes the outcome of one HTTP request to one of many screens or callbacks, chosen by an integer
 * kind fixed at construction. end() clears loading and refresh state. error() reports failure to
 * the stored callback as null or false. The two success overloads cast the untyped result and hand
 * it on, and paged lists use the three-argument form. Because every branch casts target without a
 * check, the kind and the target must agree.
 */
package com.cylazo.setting.debug

import ui.ViewUtils
import androidx.camera.camera2.adapter.i_2
import androidx.camera.camera2.impl.p_2
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.CourseTemplate
import com.cylazo.course.template.ReportSuccessCallBack
import com.cylazo.course.template.SwitchCallback
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson2
import com.cylazo.main.fragment.SwitchCallback as MainFragmentCallback
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.ExerciseType
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.model.STTItem
import com.cylazo.model.StsToken
import com.cylazo.model.TalkInfoModel
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkRoomConfig
import com.cylazo.model.TalkSessionRule
import com.cylazo.model.TalkViewInfoModel
import com.cylazo.model.UploadFile
import com.cylazo.sparring.fragment.SparringListFragment
import com.cylazo.setting.debug.adapter.DebugExerciseTypeAdapter
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.QaChatListActivity
import com.cylazo.talk.QaChatRuleActivity
import com.cylazo.talk.TalkSessionDetailActivity
import com.cylazo.talk.MomentEditCallback
import com.cylazo.talk.MomentTagCallback
import com.cylazo.talk.TalkActionHandler
import com.cylazo.talk.TalkTopicListCallback
import com.cylazo.talk.TalkGiftOrTopicCallback
import com.cylazo.talk.ActivityCallback
import com.cylazo.talk.TalkActionCallback
import com.cylazo.talk.TalkTopicActionListener
import com.cylazo.talk.MomentViewUpdater
import com.cylazo.talk.fragment.MomentWendaCallback
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.fragment.TalkFragmentDataHandler
import com.cylazo.talk.util.GiftUserListUpdater
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.util.WatchListRefreshCallback
import com.cylazo.talk.util.ZipExtraFieldReader
import com.cylazo.talk.view.MomentUpdateCallback

// Shared request callback: kind selects the caller, target is the object the result is passed on to.
class ApiCallbackAdapter : HttpCallBack<Any?> {
    /**
     * Selects the branch in every override. Each kind expects one target type, for example 2 needs
     * a SparringListFragment, so a mismatched pair throws ClassCastException on the first
     * callback.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) : super(null) {
        this.kind = kind
        this.target = target
    }

    /**
     * The only constructor that hands its activity to the base class; it fixes kind 0.
     */
    constructor(activity: DebugExerciseTypeActivity) : super(activity) {
        kind = 0
        target = activity
    }

    /**
     * Kind 3 delivers the follow toggle result for the question detail screen.
     */
    constructor(activity: QADetailActivity) : super(null) {
        kind = 3
        target = activity
    }

    /**
     * Only kinds 0, 1, 2, 3, 4 and 6 have their own cleanup; every other kind defers to
     * HttpCallBack.end(). Kind 3 only clears its loading flag and dismisses no dialog.
     */
    override fun end() {
        when (kind) {
            0 -> (target as DebugExerciseTypeActivity).dismissLoadingDialog()
            1 -> {
                val activity = target as DebugSTTCreateActivity
                activity.isLoading = false
                activity.dismissLoadingDialog()
            }
            2 -> {
                val fragment = target as SparringListFragment
                // The !! requires the fragment's view binding to still exist when the request
                // finishes.
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.isLoading = false
            }
            3 -> (target as QADetailActivity).isLoading = false
            4 -> {
                val activity = target as QaChatListActivity
                activity.isLoading = false
                activity.binding.qaChatListRefreshLayout.isRefreshing = false
                activity.dismissLoadingDialog()
            }
            6 -> {
                val activity = target as TalkSessionDetailActivity
                activity.binding.talkSessionRefreshLayout.isRefreshing = false
                activity.isLoading = false
                activity.dismissLoadingDialog()
            }
            else -> super.end()
        }
    }

    /**
     * Kinds 0 to 6, 23 and 27 have no branch here, so their failures go to HttpCallBack.error with
     * the code and message. Listed kinds pass null or false so the receiver can tell failure from
     * data.
     */
    override fun error(code: Int, msg: String) {
        when (kind) {
            7 -> {
                // The fragment's activity is null once detached; the type check then skips the
                // dismissal.
                val mContext = (target as TalkFragment).activity
                if (mContext is CylaZoBaseActivity) {
                    mContext?.dismissLoadingDialog()
                }
            }
            8 -> (target as MomentWendaCallback).invoke(null)
            9 -> (target as TalkActionHandler).invoke(null)
            10 -> (target as i_2).invoke(false)
            11 -> (target as MomentTagCallback).invoke(false)
            12 -> (target as MomentEditCallback).invoke(false)
            13 -> (target as MomentUpdateCallback).invoke(false)
            14 -> (target as MomentViewUpdater).invoke(null)
            15 -> (target as MomentTagCallback).invoke(null)
            16 -> (target as ActivityCallback).invoke(null, false)
            17 -> (target as WatchListRefreshCallback).invoke(null, false)
            18 -> (target as p_2).invoke(null)
            19 -> (target as ZipExtraFieldReader).invoke(null, false)
            20 -> (target as TalkFragmentDataHandler).invoke(null, false)
            21 -> (target as GiftUserListUpdater).invoke(null, false, 0)
            22 -> (target as SwitchCallback).invoke(null)
            24 -> (target as TalkTopicListCallback).invoke(null)
            25 -> (target as MainFragmentCallback).invoke(null)
            // On failure the third argument is true, while the paged success for kind 26 passes
            // false.
            26 -> (target as TalkGiftOrTopicCallback).invoke(null, false, true)
            28 -> (target as androidx.compose.runtime.snapshots.s).invoke(null, false)
            29 -> (target as TalkActionCallback).invoke(null)
            else -> super.error(code, msg)
        }
    }

    /**
     * There is no else branch, so kinds 2, 4, 6, 16, 17, 19, 21, 26 and 28 do nothing here and
     * react only through the three-argument overload.
     */
    override fun success(o: Any?) {
        when (kind) {
            0 -> {
                val mDatas = o as ArrayList<ExerciseType>
                val activity = target as DebugExerciseTypeActivity
                // Item clicks go to CourseTemplate with 20. The first type is then selected, so
                // the screen opens with a choice made; an empty list leaves nothing selected.
                val adapter = DebugExerciseTypeAdapter(activity, 1, 0, mDatas)
                adapter.onItemClickListener = CourseTemplate(activity, 20)
                activity.binding.recyclerView1.adapter = adapter
                mDatas?.firstOrNull()?.apply {
                    DebugExerciseTypeActivity.selectType(activity, this)
                }
            }
            1 -> {
                val items = o as ArrayList<STTItem>
                val activity = target as DebugSTTCreateActivity
                val adapter = activity.adapter
                // Appends only items whose id is not already in the adapter. With existing ids {1,
                // 2} and a page of {2, 3}, only 3 is added.
                adapter.addItems(items.filter { item ->
                    adapter.items.find {
                        val m = it as STTItem
                        m.id == item.id
                    } == null
                })
                // An empty page turns off further loading.
                activity.loadMoreWrapper.setLoadMoreEnabled(items.isNotEmpty())
                // When the switch is on, the first item with null or empty text triggers a toast;
                // nothing is shown if every item has text.
                if (activity.getBinding().switchOpenButton.isChecked) {
                    val item = adapter.items.find { (it as STTItem).text.isNullOrEmpty() }
                            as STTItem?
                    item?.apply {
                        adapter.items.find {
                            val m = it as STTItem
                            m.id == this.id
                        }
                        ViewUtils.showToast(activity, "功能已不可用")
                    }
                }
            }
            3 -> {
                val msg = o as String
                val activity = target as QADetailActivity
                val moment = activity.moment
                // Toggles the follow state: followed == 1 unfollows and decrements, anything else
                // (including null) follows and increments. With follow_num 0 and followed 1, the
                // count becomes -1 and is clamped to 0. A null moment changes nothing, but
                // refreshView still runs.
                var follow = moment?.follow_num ?: 0
                if (moment != null && moment.followed != null && moment.followed == 1) {
                    moment?.followed = 0
                    follow --
                } else {
                    moment?.followed = 1
                    follow ++
                }
                moment?.follow_num = Math.max(follow, 0)
                activity.refreshView()
            }
            5 -> {
                val model = o as TalkSessionRule
                val activity = target as QaChatRuleActivity
                activity.binding.qaChatRuleTitleView.text = model.title ?: ""
                activity.binding.qaChatRuleContentView.text = model.content ?: ""
            }
            7 -> {
                // The uploaded file's path is passed on to requestUpload together with
                // VipActionFunction(9).
                val file = o as UploadFile
                (target as TalkFragment).requestUpload(file.path, VipActionFunction(9))
            }
            8 -> {
                val mList = o as ArrayList<*>
                (target as MomentWendaCallback).invoke(mList)
            }
            9 -> {
                val model = o as MomentComment
                (target as TalkActionHandler).invoke(model)
            }
            10 -> {
                val msg = o as String
                (target as i_2).invoke(true)
            }
            11 -> {
                val msg = o as String
                (target as MomentTagCallback).invoke(true)
            }
            12 -> {
                val model = o as MomentModel
                (target as MomentEditCallback).invoke(true)
            }
            13 -> {
                val msg = o as String
                (target as MomentUpdateCallback).invoke(true)
            }
            14 -> {
                val mList = o as ArrayList<*>
                (target as MomentViewUpdater).invoke(mList)
            }
            15 -> {
                val model = o as MomentTag
                (target as MomentTagCallback).invoke(model)
            }
            18 -> {
                val mUsers = o as ArrayList<*>
                // The shared pending list is replaced wholesale before the callback runs, so the
                // callback already sees the new contents.
                TalkUserApi.pendingList.clear()
                TalkUserApi.pendingList.addAll(mUsers)
                (target as p_2).invoke(mUsers)
            }
            20 -> {
                val model = o as TalkInfoModel
                (target as TalkFragmentDataHandler).invoke(model, false)
                // The model is cached as JSON under page "HomeTalk", key "1", after it is
                // delivered to the handler.
                DBCachePageUtil.saveOrReplaceCachePage("HomeTalk", "1", model.toJson2())
            }
            22 -> {
                val data = o as ArrayList<*>
                (target as SwitchCallback).invoke(data)
            }
            23 -> {
                val msg = o as String
                (target as ReportSuccessCallBack).invoke()
            }
            24 -> {
                val model = o as TalkRoomConfig
                (target as TalkTopicListCallback).invoke(model)
            }
            25 -> {
                val model = o as StsToken
                (target as MainFragmentCallback).invoke(model)
            }
            27 -> {
                val model = o as TalkModel
                (target as TalkTopicActionListener).invoke(model)
            }
            29 -> {
                val model = o as TalkViewInfoModel
                (target as TalkActionCallback).invoke(model)
            }
        }
    }

    /**
     * The stored isLoadMore flag, set from the previous response, decides whether to append or
     * replace. It is then overwritten with this response's value. For example, a first page
     * returning true makes the next response append.
     */
    override fun success(o: Any?, isLoadMore: Boolean, total: Int) {
        when (kind) {
            6 -> {
                val items = o as ArrayList<*>
                val activity = target as TalkSessionDetailActivity
                val adapter = activity.followAdapter
                activity.loadMoreWrapper.setLoadMoreEnabled(isLoadMore)
                if(activity.isLoadMore) {
                    adapter.addItems(items)
                } else {
                    // An empty replacement list disables loading more even when the response
                    // allows it.
                    if (items.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    adapter.setItems(items)
                }
                activity.isLoadMore = isLoadMore
                // Kind 6 dismisses the dialog here as well as in end().
                activity.dismissLoadingDialog()
            }
            4 -> {
                val items = o as ArrayList<*>
                val activity = target as QaChatListActivity
                val loadMore = activity.loadMoreWrapper
                val adapter = activity.adapter
                // The wrapper is accessed null-safely here, unlike in the other paged kinds.
                loadMore?.setLoadMoreEnabled(isLoadMore)
                if(activity.isLoadMore) {
                    adapter.addData(items)
                } else {
                    adapter.setData(items)
                }
                activity.isLoadMore = isLoadMore
            }
            28 -> {
                val mList = o as ArrayList<*>
                (target as androidx.compose.runtime.snapshots.s).invoke(mList, isLoadMore)
            }
            // Kind 2 follows the same append-or-replace rule as the kinds above, with the flag
            // kept on the fragment.
            2 -> {
                val data = o as ArrayList<*>
                val fragment = target as SparringListFragment
                fragment.loadMoreWrapper.setLoadMoreEnabled(isLoadMore)
                if (fragment.isLoadMore) {
                    fragment.adapter.finishLoading(data)
                } else {
                    // A first page is not set directly; it goes through UserSync.withUser with a
                    // kind 5 MainFragmentCallback that carries the fragment and data.
                    UserSync.withUser(MainFragmentCallback(5, fragment, data))
                }
                fragment.isLoadMore = isLoadMore
            }
            16 -> {
                val mList = o as ArrayList<*>
                (target as ActivityCallback).invoke(mList, isLoadMore)
            }
            17 -> {
                val mList = o as ArrayList<*>
                (target as WatchListRefreshCallback).invoke(mList, isLoadMore)
            }
            19 -> {
                val mList = o as ArrayList<*>
                (target as ZipExtraFieldReader).invoke(mList, isLoadMore)
            }
            21 -> {
                // Kind 21 is the only one that forwards the total count to its receiver.
                val mList = o as ArrayList<*>
                (target as GiftUserListUpdater).invoke(mList, isLoadMore, total)
            }
            26 -> {
                // Passes false as the third argument, the opposite of the failure path for this
                // kind.
                val mList = o as ArrayList<*>
                (target as TalkGiftOrTopicCallback).invoke(mList, isLoadMore, false)
            }
            else -> super.success(o, isLoadMore, total)
        }
    }

}

/** The sparring list's binding (kind 2: SparringListFragment keeps an FSparringListBinding). */
private val androidx.viewbinding.ViewBinding.refreshLayout
    get() = (this as app.binding2.FSparringListBinding).refreshLayout
