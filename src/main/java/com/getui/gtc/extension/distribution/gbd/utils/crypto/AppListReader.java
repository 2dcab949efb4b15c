/*
 * Decrypts an embedded list with AesCipher.decrypt, logs it, splits it into pieces and returns the
 * non-empty pieces as package names.
 */
package com.getui.gtc.extension.distribution.gbd.utils.crypto;

import android.text.TextUtils;

import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.util.ArrayList;
import java.util.List;

public final class AppListReader {


    private static final String TAG = "AppListFileUtils";

    private static final String encryptedList = "";


    public static List<String> loadAppList() {
        List<String> result = new ArrayList<>();
        try {
            // 读取加密内容并解密
            String list = AesCipher.decrypt(AesCipher.keyFactoryAlgorithm, encryptedList);

            GBDLog.log(TAG, " " + list);

            String[] packages = list.split("");

            // 对每个包名进行处理
            for (String packageName : packages) {
                // Skips empty pieces left by the split.
                if (!TextUtils.isEmpty(packageName)) {
                    result.add(packageName);
                }
            }
        } catch (Throwable e) {
            GBDLog.e(e);
        }
        // Always returns a list, possibly empty, never null.
        return result;
    }
}
