package com.cylazo.ai.fragment

import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson2
import com.cylazo.model.AiHomeInfo
import kotlinx.coroutines.Job
import ui.show

/** The AI tab's home info (/v3/ai/home/info): cached as page "HomeAi" and bound; [job] is the 5 s retry. */
class AiHomeInfoCallback(val fragment: AiFragment, val job: Job?) : HttpCallBack<AiHomeInfo>() {

    override fun success(any: AiHomeInfo) {
        job?.cancel()
        DBCachePageUtil.saveOrReplaceCachePage("HomeAi", "1", any.toJson2())
        fragment.bindHomeInfo(any)
    }

    override fun error(code: Int, msg: String) {
        job?.cancel()
        // The error view (whose retry reloads) shows only while nothing was bound yet.
        if (fragment.view != null && fragment.binding.shineLayout.tag != 1) {
            fragment.binding.netWorkErrorView.show()
        }
    }
}
