/*
 * Carries a BrowserSwitchException as a subtype of a_2.
 */
package telvitor

import androidx.datastore.preferences.a_2
import com.braintreepayments.api.BrowserSwitchException

class TelviTorError(val error: BrowserSwitchException) : a_2()
