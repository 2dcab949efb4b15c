/*
 * Sends an encrypted device-identifier report to a remote config endpoint and records the value's
 * hash once the report succeeds. fetchConfig hashes the value and skips the request when the hash
 * matches the stored nonce. Otherwise it builds headers with a freshly generated key, encrypts the
 * payload with that same key and posts it synchronously. handleResponse then writes the hash back
 * to the store. generateKey must run before buildPayload because buildPayload reads the static
 * secretKey.
 */
package com.zx2.device;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UdidConfigClient {
    private static final String REQ_URL = "https://config.example/sdk/ext/tconfig";
    private static final String HDR_ERROR_CODE_KEY = "Udid-Error-Code";
    private static final String HDR_ERROR_MESSAGE_KEY = "Udid-Error-Message";

    public static byte[] keyBytes;
    public static SecretKey secretKey;
    public static final SecureRandom random = new SecureRandom();

    /**
     * Creates 16 random bytes, derives secretKey from them and the decoded app key, and returns
     * the bytes as unwrapped Base64 for the caller to pass to buildHeaders. It is synchronized so
     * keyBytes and secretKey change together.
     */
    public static synchronized String generateKey() {
        keyBytes = new byte[16];
        random.nextBytes(keyBytes);
        secretKey = CryptoUtils.deriveKey(keyBytes, AppContext.decode(AppContext.appKey));
        return new String(Base64.encode(keyBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String lastMd5 = ""; // 当前tb2的Md5

    public static void fetchConfig(String value) {
        try {
            String md5 = CryptoUtils.digest(value, "MD5");
            AppContext.nonce = Dispatcher2.Holder.Instance.store.getNonce(64);
            // When the stored value equals this hash, no request is sent.
            if (TextUtils.equals(AppContext.nonce, md5)) return;

            // lastMd5 holds the hash until handleResponse stores it. A failed request leaves the
            // stored value unchanged, so the next call with the same value sends again.
            lastMd5 = md5;

            HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder();
            HashMap<String, String> headers = InfoProvider.buildHeaders(generateKey());
            // Clearing first ensures that only the headers from buildHeaders are sent.
            builder.headers.clear();
            builder.headers.putAll(headers);
            HttpRequest.RequestBuilder urlBuilder = builder.url(REQ_URL);
            urlBuilder.method = "POST";
            urlBuilder.body = RequestBody2.create(MediaType2.parse("application/json; charset=utf-8"), buildPayload(value));
            urlBuilder.tag = "ext tb2 request get api";
            HttpClient client = InfoProvider.client;
            HttpRequest request = new HttpRequest(builder);
            // execute runs on the calling thread. Any error, including a non-200 response, is
            // caught below and only logged.
            handleResponse(new Call2(client, request).execute());

        } catch (Throwable e) {
            ZXLogger.exception(e);
        }
    }

    /**
     * The device IDs are encrypted once into tb2 and placed with context, SDK and device info into
     * one JSON object. That whole object is then encrypted again with the same key and returned as
     * Base64 text.
     */
    public static String buildPayload(String deviceIds) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        JSONObject jsonObject = new JSONObject();


        JSONObject ctxObj = new JSONObject();
        ctxObj.put("lid", AppContext.decode(AppContext.appKey));
        ctxObj.put("zid", AppContext.zid);
        jsonObject.put("ctx", ctxObj);

        jsonObject.put("sdkInfo", InfoProvider.getSdkInfo());
        jsonObject.put("deviceInfo", InfoProvider.getDeviceInfo());

        JSONObject extObj = new JSONObject();
        byte[] tb2 = CryptoUtils.encrypt(deviceIds, secretKey, "UDID_ENC_AUTHTAG");
        extObj.put("tb2", new String(Base64.encode(tb2, Base64.NO_WRAP), StandardCharsets.UTF_8));
        extObj.put("ood", DeviceInfo.getDeviceProperty("62"));
        jsonObject.put("extensionInfo", extObj);

        byte[] encParams = CryptoUtils.encrypt(jsonObject.toString(), secretKey, "UDID_ENC_AUTHTAG");
        return new String(Base64.encode(encParams, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static void handleResponse(HttpResponse response) throws IOException, JSONException {
        // A non-200 status closes the response and throws with the server's error headers.
        // fetchConfig catches this, so lastMd5 stays set and the store is not updated.
        if (response.code != 200) {
            final String errCode = response.header(HDR_ERROR_CODE_KEY);
            final String errMsg = response.header(HDR_ERROR_MESSAGE_KEY);
            response.close();
            throw new RuntimeException("response errCode: " + errCode + ", errMsg: " + errMsg);
        }

        String body = response.body.string();
        // Parsing the body as JSON makes a non-JSON reply throw before the store update.
        JSONObject extensionInfo = new JSONObject(body);
        ZXLogger.info(body);
        if (!TextUtils.isEmpty(lastMd5)) {
            Dispatcher2.Holder.Instance.store.updateNonce(lastMd5);
            ZXLogger.info("tb2 rp suc!, lastmd5:"+lastMd5);
            lastMd5 = "";
        }
    }

}
