/*
 * Requests an identifier from a remote gateway once the network monitor reports a usable route,
 * using a fresh 16-character key per request. The callback chooses the granted Network or the
 * default route and uses the shared inFlight flag against overlapping requests. It builds an
 * encrypted, signed form request and sends it. If the reply has result 0 and data, it decrypts
 * that data with the same key and dispatches it with the token timestamp. Each callback path
 * clears the flag before it ends, and errors are logged, not rethrown.
 */
package com.zx2.device;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UniqIdRequestTask implements Runnable {

    /**
     * Set at construction and copied into the decrypted payload as tokenGenerationTs. It is public
     * and not final, so it can be changed before the callback runs.
     */
    public long tokenGenerationTs;

    public UniqIdRequestTask(final long tokenGenerationTs) {
        this.tokenGenerationTs = tokenGenerationTs;
    }

    /**
     * Static, so all instances share it: it is true while one request is being handled.
     */
    public static volatile AtomicBoolean inFlight = new AtomicBoolean(false);

    @Override
    public void run() {
        try {
            // run only registers the callback; the request itself happens in whichever callback
            // method the monitor invokes.
            NetworkMonitorHolder.Holder.INSTANCE.requestNetwork(new NetworkMonitorHolder.NetworkCallback() {
                @Override
                public void onDefaultNetwork() {
                    if(UniqIdRequestTask.inFlight.getAndSet(true)) { //已有请求进行中,复位标志并跳过
                        UniqIdRequestTask.inFlight.set(false);
                        return;
                    }
                    handleNetwork(null);//有可能直接调用defaultNetwork执行HTTP
                }

                @Override
                public void onAvailable(Network network) {
                    if(UniqIdRequestTask.inFlight.getAndSet(true)) { //已有请求进行中,复位标志并跳过
                        UniqIdRequestTask.inFlight.set(false);
                        return;
                    }
                    handleNetwork(network);
                }

                @Override
                public void onUnavailable(int status, String message) {
                    UniqIdRequestTask.inFlight.set(false); //网络不可用,复位标志
                }

                // Performs the request over the given network, or over the default route when
                // network is null. Only a SIM carrier type of 2 sends anything; any other type
                // just clears the flag.
                public final void handleNetwork(final Network network) {
                    try {
                        Context context = AppContext.context;
                        int bzt = DeviceInfo.getSimCarrierType(context);
                        if (bzt == 2) {
                            //开始发送各联运要求的请求
                            String reqRandomKey = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
                            // The key above comes from a UUID, which has 32 hex digits once its
                            // dashes are removed. Keeping 16 of them gives 16 ASCII bytes, an
                            // AES-128 key used both to encrypt the request and decrypt the reply.
                            JSONObject reqPreUniq = buildPreUniqRequest(UniqIdRequestTask.this, bzt, reqRandomKey);
                            JSONObject resp_ok;
                            // A non-null Network binds the call to that network; null comes from
                            // the default-network callback, so the direct requester is used.
                            if (network != null) {
                                resp_ok = HttpRequester.sendRequest(network, reqPreUniq);
                            } else {
                                resp_ok = DirectRequester.doRequest(reqPreUniq);
                            }
                            // The send result carries the raw reply in respBody and a bzt that
                            // replaces the local value for dispatch.
                            String respBody = resp_ok.getString("respBody");
                            bzt = resp_ok.getInt("bzt");
                            JSONObject jRoot = new JSONObject(respBody);
                            // getInt throws when result is missing or not a number; the catch
                            // below then clears the flag and logs.
                            int result = jRoot.getInt("result");
                            String dataValue = jRoot.optString("data");
                            if (result == 0 && !TextUtils.isEmpty(dataValue)) {//联运的接口请求成功
                                JSONObject jData = decryptResponse(UniqIdRequestTask.this, reqRandomKey, dataValue);
                                // The constructor timestamp is added to the decrypted payload
                                // before it is dispatched with the returned bzt.
                                jData.put("tokenGenerationTs", UniqIdRequestTask.this.tokenGenerationTs);
                                ResultDispatcher.dispatch(bzt, jData);
                            }
                        }
                        // Reached alike on success, on a carrier type other than 2, and on a
                        // non-zero result or empty data.
                        UniqIdRequestTask.inFlight.set(false);
                    } catch (Throwable e) {
                        // The clear is wrapped on its own so the log call below still runs.
                        try {
                            UniqIdRequestTask.inFlight.set(false);
                        } catch (Throwable ex2) {

                        }
                        ZXLogger.info(e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            ZXLogger.exception(e);
        }
    }

    /**
     * Reverses the request encryption. It decodes the data text with CryptoUtils.decode and
     * decrypts it with AES/CBC/PKCS5Padding, using the request's random key and the same IV bytes
     * as buildPreUniqRequest. It then parses the UTF-8 result as JSON. A wrong key or corrupted
     * data throws, and handleNetwork catches and logs it.
     */
    public static JSONObject decryptResponse(final UniqIdRequestTask task, final String reqRandomKey, final String b64DecryptResponse) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        String algorithm = "AES/CBC/PKCS5Padding";
        byte[] randomKeyBytes = reqRandomKey.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(randomKeyBytes, "AES");
        IvParameterSpec keyIv = new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8));
        byte[] cipherResponse = CryptoUtils.decrypt(algorithm, keySpec, keyIv, CryptoUtils.decode(b64DecryptResponse));
        String response = new String(cipherResponse, StandardCharsets.UTF_8);
        JSONObject jResp = new JSONObject(response);
        return jResp;
    }

    /**
     * Builds the send description. The random key, encrypted with the embedded public key, becomes
     * paramKey. A timeStamp=<current millis> body, AES-encrypted with that key and encoded,
     * becomes paramStr. Both are joined with fixed form fields, and a signature is appended as
     * sign.
     */
    public static JSONObject buildPreUniqRequest(final UniqIdRequestTask task, final int bzt, final String reqRandomKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        String paramKey = CryptoUtils.encryptWithPublicKey(reqRandomKey,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5se07mkN71qsSJHjZ2Z0+Z+4L\nlLvf2sz7Md38VAa3EmAOvI7vZp3hbAxicL724ylcmisTPtZQhT/9C+25AELqy9PN\n9JmzKpwoVTUoJvxG4BoyT49+gGVl6s6zo1byNoHUzTfkmRfmC9MC53HvG8GwKP5x\ntcdptFjAIcgIR7oAWQIDAQAB\n");
        String paramStr;
        {
            String algorithm = "AES/CBC/PKCS5Padding";
            byte[] randomKeyBytes = reqRandomKey.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec keySpec = new SecretKeySpec(randomKeyBytes, "AES");
            IvParameterSpec keyIv = new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8));
            String reqBody = MessageBuilder.create("timeStamp=").append(System.currentTimeMillis()).toString();
            byte[] cipherParamStrBytes = CryptoUtils.encrypt(algorithm, keySpec, keyIv, reqBody.getBytes(StandardCharsets.UTF_8));
            paramStr = CryptoUtils.encode(cipherParamStrBytes);
        }
        StringBuilder reqBody = new StringBuilder();

        reqBody.append("appId=").append("YOUR_APP_ID")
                .append("&clientType=").append("Android-30100")
                .append("&format=").append("json")
                .append("&version=").append("1.1")
                .append("&paramKey=").append(paramKey)
                .append("&paramStr=").append(paramStr);

        //计算签名
        {
            // The signed string joins the values without separators and in a different order from
            // the form: appId, clientType, format, paramKey, paramStr, then version.
            String raw = new StringBuilder("YOUR_APP_ID").append("Android-30100").append("json")
                    .append(paramKey)
                    .append(paramStr).append("1.1").toString();
            String fullAESKeyOfPlatform = "YOUR_APP_SECRET";
            String signature = CryptoUtils.encode(CryptoUtils.sign(raw, fullAESKeyOfPlatform));
            reqBody.append("&sign=").append(signature);
        }

        // The description is written as JSON text and then parsed, so reqBody must contain no
        // quote or backslash that would break the literal. It holds method, url, header, reqBody,
        // an empty respBody and bzt.
        StringBuilder jReqSb = new StringBuilder();
        jReqSb.append("{\"method\": \"POST\", \"url\": \"")
                .append("https://id6.me/gw/preuniq.do")
                .append("\", \"header\": {\"Charset\": \"UTF-8\", \"Content-type\": \"application/x-www-form-urlencoded; charset=UTF-8\" }, \"reqBody\": \"")
                .append(reqBody)
                .append("\", \"respBody\": \"\", \"bzt\": ").append(bzt).append("}");
        JSONObject jReq = new JSONObject(jReqSb.toString());
        // Content-type is also set at the top level, alongside the one inside the header object.
        jReq.put("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");

        return jReq;
    }
}
