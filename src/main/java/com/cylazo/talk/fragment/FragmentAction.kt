package com.cylazo.talk.fragment

import com.cylazo.api.BasisApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.setting.debug.ApiCallbackAdapter
import java.io.File

/**
 * Steps of the talk tab's avatar change; [kind] 1: the picked (cropped) photo's path — it is
 * uploaded, and the answer (ApiCallbackAdapter 7) makes it the talk avatar.
 */
class FragmentAction(private val fragment: TalkFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val path = value as? String
                if (path.isNullOrEmpty()) return Unit
                (fragment.activity as? CylaZoBaseActivity)?.showLoadingDialog()
                BasisApi.uploadFile(File(path), ApiCallbackAdapter(fragment, 7))
            }
        }
        return Unit
    }
}
