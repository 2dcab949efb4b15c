/*
 * Merges a duration quota fetched from the server into DurationManager.current, then charges the
 * pending duration against it.
 */
package app.config

import com.cylazo.api.HttpCallBack
import com.cylazo.model.DurationModel
import kotlin.math.min

class DurationCallBack(val duration: Long) : HttpCallBack<Any?>() {
    override fun success(model: Any?) {
        model as DurationModel
        if (DurationManager.current != null && DurationManager.current?.id == model.id) {
            // Same id: keep the lower remaining amount, e.g. server 300 and cache 250 gives 250.
            DurationManager.current?.left =
                min(model?.left ?: 0L, DurationManager.current?.left ?: 0L)
        } else {
            DurationManager.current = model
        }
        DurationManager.current?.left = (DurationManager.current?.left ?: 0L) - duration
    }
}
