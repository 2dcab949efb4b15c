/*
 * A SwitchResult that keeps a return Uri plus the request code and JSON taken from c_2 when
 * constructed.
 */
package telvitor

import android.net.Uri
import androidx.recyclerview.widget.c_2
import org.json.JSONObject
import result.SwitchResult

class TelviTorRequest internal constructor(
    internal val returnUrl: Uri,
    originalRequest: c_2
) : SwitchResult() {
    internal val requestCode: Int = originalRequest.b
    /**
     * A null d gives null, and a non-null value that is not a JSONObject throws
     * ClassCastException.
     */
    internal val requestJson: JSONObject? = originalRequest.d as JSONObject?
}
