package compress

import com.cylazo.api.BasisApi
import com.cylazo.im.IMActivity
import com.cylazo.talk.util.DispatchHttpCallBack
import top.zibin.luban.OnCompressListener
import java.io.File

/** The chat screen's picture compression (kind 2): the compressed file is uploaded and sent. */
class CompressCallback(val activity: IMActivity, val kind: Int) : OnCompressListener {
    override fun onStart() {}

    override fun onSuccess(file: File) {
        BasisApi.uploadFile(file, DispatchHttpCallBack(activity, 12))
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog?.dismiss()
        e.printStackTrace()
    }
}
