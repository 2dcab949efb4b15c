package com.cylazo.ai.fragment

import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson2
import com.cylazo.model.TalkSessionScenes
import kotlinx.coroutines.Job

/** One page of the AI tab's scenes (/v2/ai/scene/index); the first page is cached as "HomeAiScene". */
class AiListLoadCallback(val fragment: AiFragment, val job: Job?) : HttpCallBack<ArrayList<TalkSessionScenes>>() {

    override fun success(any: ArrayList<TalkSessionScenes>, nextPage: Boolean, total: Int) {
        job?.cancel()
        if (fragment.view == null) return
        fragment.loadMoreWrapper.setLoadMoreEnabled(nextPage)
        if (fragment.page > 1) {
            fragment.sceneAdapter.finishLoading(any)
        } else {
            DBCachePageUtil.saveOrReplaceCachePage("HomeAiScene", "1", any.toJson2())
            fragment.sceneAdapter.setData(any, com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1)
        }
        // The load-more listener pages on while this is set (another page follows).
        fragment.isLastPage = nextPage
    }

    override fun end() {
        job?.cancel()
        fragment.isLoading = false
    }
}
