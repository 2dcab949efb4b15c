/*
 * Shares the record guide's recording in two requests. First the audio file is uploaded; then the
 * uploaded URL is sent to the share endpoint, whose answer a SwitchedHttpCallBack of case 11
 * handles with that URL and the page. The loading dialog is shown before the upload and is
 * dismissed here only when the upload fails.
 */
package com.cylazo.course.template.guide

import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.BasisApi
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.RecordInfo
import com.cylazo.model.UploadFile
import java.io.File

/**
 * The record guide's share of a passed recording: the recording is uploaded, its share page is
 * asked for (/v1/share/audio), and the share sheet opens on the page (SwitchedHttpCallBack 11).
 */
class RecordResultAction(
    private val view: RecordGuideView,
    private val record: RecordInfo,
    private val kind: Int
) : GuideCallback {
    override fun invoke() {
        val path = record.path
        // An empty path, or a file no longer on disk, returns before the loading dialog is shown,
        // so there is nothing to dismiss.
        if (path.isEmpty() || !File(path).exists()) return
        val activity = view.context as? CylaZoBaseActivity
        activity?.showLoadingDialog()
        BasisApi.uploadFile(File(path), object : HttpCallBack<UploadFile>(view.context) {
            override fun success(any: UploadFile) {
                val params = ApiClient.buildAuthParams(true)
                params["audio"] = any.url
                val back = SwitchedHttpCallBack(11, any.url, view)
                back.api = "/v1/share/audio"
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getShareAudio(params))
            }

            override fun error(code: Int, msg: String) {
                super.error(code, msg)
                activity?.dismissLoadingDialog()
            }
        })
    }
}
