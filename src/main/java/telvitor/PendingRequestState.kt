/*
 * Carries a pending request string as a subtype of a_2.
 */
package telvitor

import androidx.datastore.preferences.a_2

class  PendingRequestState(val pendingRequest: String) : a_2()
