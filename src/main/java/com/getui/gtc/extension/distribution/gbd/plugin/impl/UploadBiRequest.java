/*
 * Builds and handles one upload of a batch of BI records. Each constructor stores the batch, sets
 * keepAlive and builds the JSON request body before returning. The inherited request machinery
 * then calls back into onResponse, onRequestFailed or onException. Those paths report the stored
 * list to reportCallback with a success flag, except where onResponse finds no result key or a
 * null list.
 */
package com.getui.gtc.extension.distribution.gbd.plugin.impl;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Pair;

import com.getui.gtc.extension.distribution.gbd.model.BiData;
import com.getui.gtc.extension.distribution.gbd.model.ReportParams;
import com.getui.gtc.extension.distribution.gbd.plugin.BaseRequest;
import com.getui.gtc.extension.distribution.gbd.plugin.RequestConfig2;
import com.getui.gtc.extension.distribution.gbd.settings.AppInfo;
import com.getui.gtc.extension.distribution.gbd.utils.ByteUtils;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传埋点数据
 */
public final class UploadBiRequest extends BaseRequest {

    private static final String TAG = "GBD_UBIP";
    private static final String ACTION_KEY = "action";
    private static final String ACTION_UPLOAD_BI = "upload_BI";
    private static final String BI_TYPE_KEY = "BIType";
    private static final String CID_KEY = "cid";
    private static final String BI_DATA_KEY = "BIData";
    private static final String RESULT_KEY = "result";
    private static final String OK_VALUE = "ok";

    /**
     * 上报的数据
     */
    List<BiData> dataList;
    /**
     * 数据类型
     */
    int type;

    public UploadBiRequest(byte[] param, List<BiData> list) {
        super(RequestConfig2.getConfig());
        keepAlive = true;

        dataList = list;
        // type stays 255 and only appears in log lines; the body writes its own "255" string, so
        // changing one does not change the other.
        type = 255;

        // Runs last so the body is ready when the constructor returns.
        buildRequestBody(param);
    }

    public UploadBiRequest(byte[] param, List<BiData> list, Pair<Network, ConnectivityManager.NetworkCallback> pair, ConnectivityManager cm) {
        super(RequestConfig2.getConfig());
        keepAlive = true;

        dataList = list;
        type = 255;
        // Only this constructor fills the inherited network fields; the two-argument one leaves
        // them as inherited.
        networkPair = pair;
        connectivityManager = cm;

        buildRequestBody(param);
    }

    @Override
    public void onRequestFailed(int responseCode) {
        // Reports the whole batch as failed whatever the response code; any exception from the
        // callback is caught and logged.
        try {
            ReportParams params = new ReportParams();
            params.mSuccess = false; // 失败
            params.mList = dataList;
            reportCallback.onReport(params);
            GBDLog.log(TAG, "type = " + type + " requestFailed doReport failed...");
        } catch (Throwable e) {
            GBDLog.e(e);
        }
    }

    @Override
    public void onException(Throwable e) {
        try {
            // With no callback set, the failure is only logged.
            if (reportCallback != null) {
                ReportParams params = new ReportParams();
                params.mSuccess = false; // 失败
                params.mList = dataList;
                reportCallback.onReport(params);
            }
            GBDLog.log(TAG, "type = " + type + " exceptionHandler doReport error..." + e.toString());
        } catch (Throwable t) {
            GBDLog.e(t);
        }
    }

    @Override
    public void onResponse(Map<String, List<String>> responseHeaders, byte[] respData) {
        try {
            // Decodes with the platform default charset, and the response must be a JSON object.
            // Anything else reports the batch as failed.
            String parseData = new String(respData);
            GBDLog.d(TAG, "parseData = " + parseData);
            JSONObject json;
            try {
                json = new JSONObject(parseData);
            } catch (Throwable t) {
                // A body that is not a JSON object is handled like a transport error, so the batch
                // is reported as failed.
                onException(t);
                return;
            }
            // A JSON object without a result key triggers no callback, so the batch is reported
            // neither way.
            if (json.has(RESULT_KEY)) {
                String result = json.getString(RESULT_KEY);
                // With a null list or callback, nothing is reported and only a log line is
                // written.
                if (dataList != null && reportCallback != null) {
                    ReportParams params = new ReportParams();
                    params.mList = dataList;
                    // The match is exact and case-sensitive, so a result of "OK" counts as a
                    // failure.
                    if (result.equals(OK_VALUE)) {
                        // 回调 - 成功
                        params.mSuccess = true;
                        reportCallback.onReport(params);
                        GBDLog.log(TAG, "gbdreportRsp|" + type);
                    } else {
                        // 回调 - 失败
                        params.mSuccess = false;
                        reportCallback.onReport(params);
                        GBDLog.d(TAG, "result error type = " + type);
                    }
                } else {
                    GBDLog.log(TAG, "send list = null type = " + type);
                }
            }
        } catch (Throwable e) {
            GBDLog.e(e);
        }
    }

    /**
     * 构造请求
     */
    private void buildRequestBody(byte[] param) {
        JSONObject json = new JSONObject();
        try {
            json.put(ACTION_KEY, ACTION_UPLOAD_BI);
            json.put(BI_TYPE_KEY, "255");

            json.put(CID_KEY, AppInfo.cid);

            // param is passed through ByteUtils.encode, and the result is read as UTF-8 text for
            // the BIData field next to cid.
            String str = new String(ByteUtils.encode(param), "UTF-8");
            json.put(BI_DATA_KEY, str);
            // getBytes uses the platform default charset. If any step above throws, requestBody is
            // not set here and the error is only logged; the log line below still runs.
            requestBody = json.toString().getBytes();
        } catch (Exception e) {
            GBDLog.e(e);
        }
        GBDLog.log(TAG, "gbdreportReq|" + "255");
    }

}
