package request

import com.cylazo.base.RecordListener
import java.lang.ref.WeakReference

/** A recording that waits for the record permission; replayed on the host once it is granted. */
class PendingRecordRequest {
    var value: String? = null
    var pinyin: String? = null
    var chiVoxValue: String? = null
    var audio: String? = null
    var uuid: String? = null
    var index: Int = 0
    var listener: RecordListener? = null
    var hostRef: WeakReference<*>? = null
}
