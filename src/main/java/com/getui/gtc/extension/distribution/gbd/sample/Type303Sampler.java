/*
 * Builds one pipe-separated record of type 303 and passes it to the shared record store. The
 * record holds the time, app and client ids, a device field (manufacturer, model, brand, Android
 * SDK level, target SDK and a storage-permission flag) and an optional extra-info field. sample()
 * first checks the type blacklist and, when networking is enabled, a weekend-only rule.
 * buildSampleValue sets the scopedStorage field that getExtraInfo then reads, so the device field
 * must be built before the extra field; the left-to-right string concatenation ensures this.
 */
package com.getui.gtc.extension.distribution.gbd.sample;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.getui.gtc.extension.distribution.gbd.report.store.RecordStore;
import com.getui.gtc.extension.distribution.gbd.sample.Sampler;
import com.getui.gtc.extension.distribution.gbd.settings.AppInfo;
import com.getui.gtc.extension.distribution.gbd.settings.CoreState;
import com.getui.gtc.extension.distribution.gbd.settings.SdkConfig;
import com.getui.gtc.extension.distribution.gbd.utils.DateUtils;
import com.getui.gtc.extension.distribution.gbd.utils.DeviceInfo;
import com.getui.gtc.extension.distribution.gbd.utils.ExtraInfo;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class Type303Sampler implements Sampler {


    private static final String TAG = "GBD_303";

    /**
     * Starts true and is overwritten by each successful buildSampleValue call; if that call
     * throws, the value from the previous run is kept.
     */
    private boolean scopedStorage = true;  //是否开启分区存储

    /**
     * Read once, when the singleton is created, so AppInfo.context must already be set before
     * Holder is first loaded.
     */
    private final Context context = AppInfo.context;

    private Type303Sampler() {
    }

    private static Type303Sampler getInstance() {
        return Holder.get();
    }


    public static final class Holder {

        private static final Type303Sampler INSTANCE = new Type303Sampler();

        private Holder() {
        }

        public static Type303Sampler get() {
            return INSTANCE;
        }
    }



    @Override
    public void onStop() {

    }

    @Override
    public void sample() {
        GBDLog.log(TAG, "doSample");
        if (DeviceInfo.isTypeBlacklisted(303)) {
            GBDLog.log(TAG, "type 303 in type black list, return.");
            return;
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long sampleTime = System.currentTimeMillis();
        String time = dateFormat.format(new Date(sampleTime));

        // When networkEnabled is false, a sample is taken on any day of the week.
        if (SdkConfig.networkEnabled) {
            if (!DateUtils.isWeekend(sampleTime)) {
                GBDLog.log(TAG, "only weekend, abort.");
                return;
            }
        }

        //time|appId|clientId|sample value|extra info
        String value = time + "|" + AppInfo.appId + "|" + AppInfo.clientId + "|" + buildSampleValue() + "|" + getExtraInfo();
        saveValue(value);
    }

    private String getExtraInfo() {
        // With lazy init off, the extra field is empty, so the record ends with a trailing "|".
        return SdkConfig.lazyInitEnabled ? ExtraInfo.getInstance().collect(scopedStorage) : "";
    }

    private String buildSampleValue() {

        try {

            final String manufacturer = DeviceInfo.getManufacturer();
            final String model = DeviceInfo.getModel();
            final String brand = DeviceInfo.getBrand();

            final int osVersion = CoreState.androidSDKVersion;
            final int targetVersion = context.getApplicationInfo().targetSdkVersion;
            final boolean storagePermission = hasStoragePermission(osVersion);

            // Examples: SDK 30 or above gives true; SDK 29 with target 29 gives true; SDK 29 with
            // target 28 and storage permission held gives false; any level without storage
            // permission gives true.
            scopedStorage = osVersion >= Build.VERSION_CODES.R
                    || osVersion == Build.VERSION_CODES.Q && targetVersion >= Build.VERSION_CODES.Q
                    || !storagePermission;

            //build value  manufacturer,model,brand,os,target,storage permission
            return manufacturer + "," + model + "," + brand + "," + osVersion + "," + targetVersion + "," + (storagePermission ? 1 : 0);
        } catch (Throwable e) {
            GBDLog.e(e);
            // The device field becomes "error", but sample() still saves the record.
            return "error";
        }
    }

    private static void saveValue(final String value) {
        GBDLog.log(TAG, "save 303 value = " + value);
        // Records flagged for instant reporting are sent at once; all others are stored for a
        // later upload.
        if (DeviceInfo.isInstantReport(303)) {
            GBDLog.log(TAG, "instant r 303");
            RecordStore.getInstance().reportNow(value, 303);
        } else {
            GBDLog.log(TAG, "not instant r 303");
            RecordStore.getInstance().save(value, 303);
        }
    }

    private boolean hasStoragePermission(int sdk) {
        // Because && binds tighter than ||, read permission counts only from API 16 upward, while
        // write permission counts on every level.
        return sdk >= Build.VERSION_CODES.JELLY_BEAN && DeviceInfo.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || DeviceInfo.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isWeekend(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY;
    }

    @Override
    public int getType() {
        // The same code, 303, is used for the blacklist check, the instant-report check and the
        // store calls in this class.
        return 303;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }
}
