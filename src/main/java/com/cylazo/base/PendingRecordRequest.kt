package com.cylazo.base

import java.lang.ref.WeakReference

/**
 * A recording asked for while the record permission was still missing; SpeechBaseActivity starts
 * it once the permission is granted.
 */
class PendingRecordRequest {
    var value: String? = null
    var pinyin: String? = null
    var chiVoxValue: String? = null
    var audio: String? = null
    var uuid: String? = null
    var index = 0
    var listener: RecordListener? = null
    var hostRef: WeakReference<SpeechBaseActivity>? = null
}
