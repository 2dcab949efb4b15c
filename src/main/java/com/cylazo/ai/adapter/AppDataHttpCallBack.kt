/*
 * Handles successful HTTP responses for several requests, picking the handling by kind and casting
 * the response to the type that kind expects. Kind 12 refreshes the user profile and records a
 * per-day, per-user share marker. Kind 13 caches base settings in the database, in preferences and
 * in the base activity. Kind 28 blanks the stored push registration id. Any other kind does
 * nothing on success.
 */
package com.cylazo.ai.adapter

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.bean.HomeBasis
import com.cylazo.db.dbSaveUpdateBasis
import com.cylazo.db.getTodayTimeString
import com.cylazo.event.ShareSuccessEvent
import com.cylazo.ext.toJson2
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.BaseModel
import com.cylazo.model.STSlack

class AppDataHttpCallBack : HttpCallBack<Any?> {
    /**
     * Selects the branch in success and is fixed at construction.
     */
    val kind: Int

    /**
     * The type argument is not stored.
     */
    constructor(ctx: Context, type: Int, kind: Int) : super(ctx) {
        this.kind = kind
    }

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * Always selects kind 13, whatever the argument is.
     */
    constructor(activity: CylaZoBaseActivity?) : super() {
        kind = 13
    }

    override fun success(o: Any?) {
        when (kind) {
            12 -> {
                o as String

                UserSync.fetchProfile(null, null, ShareSuccessEvent())

                val today: String = getTodayTimeString()
                val userId: String = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                // The key joins the day string and the user id; for example, day D and uid 42 give
                // "D_42", and a missing uid leaves a trailing underscore.
                val key = "${today}_$userId"
                val spe: SharedPreferences.Editor = PrefsHelper.getEditor(0, key, "value", "CylaZo")
                spe.putString("shareTag", key)
                spe.apply()
            }
            13 -> {
                o as BaseModel

                // A response without a version skips all caching.
                if (!TextUtils.isEmpty(o.version)) {
                    // 缓存 thumbs.format
                    o.thumbs?.format?.let { format ->
                        PrefsHelper.putString(0, "CylaZo", "thumbsFormat", format)
                    }
                    // Stores the level, the version and the whole model as JSON.
                    val homeBasis = HomeBasis(o.level, o.version, o.toJson2())
                    dbSaveUpdateBasis(homeBasis)
                    CylaZoBaseActivity.cacheBaseModel(o)

                    val st: STSlack? = o.st
                    if (st != null) {
                        try {
                            // A missing value counts as 0.0; a non-numeric string throws and skips
                            // only this field, so the Chinese value is still processed.
                            val enSlack: Float = (st.enSlack ?: "0.0").toFloat()
                            // Clamps the value to [-1, 1]; for example, 1.7 becomes 1 and -3
                            // becomes -1.
                            val clampedSlack = if (enSlack < -1f) -1f else if (enSlack > 1f) 1f else enSlack
                            val sp = AppContextHolder.getContext().getSharedPreferences("CylaZo", android.content.Context.MODE_PRIVATE)!!
                            val edit = sp.edit()
                            edit.putFloat("stENSlack", clampedSlack)
                            edit.apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // Uses the same parsing and clamping as the English value, stored
                            // independently under stCNSlack.
                            val cnSlack: Float = (st.cnSlack ?: "0.0").toFloat()
                            val clampedSlack = if (cnSlack < -1f) -1f else if (cnSlack > 1f) 1f else cnSlack
                            val sp = AppContextHolder.getContext().getSharedPreferences("CylaZo", android.content.Context.MODE_PRIVATE)!!
                            val edit = sp.edit()
                            edit.putFloat("stCNSlack", clampedSlack)
                            edit.apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            28 -> {
                o as String

                // Blanks the registration id instead of removing the key.
                PrefsHelper.putString(0, "CylaZo", "jPushRegistrationId", "")
            }
        }
    }
}
