package navigation

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.PlusUtil

/**
 * Opens the VIP page for [bundle]: the detail screen the server's test picks (PlusUtil.openActivity)
 * goes to [back], which starts it with the same bundle; nothing goes to back when the request fails.
 */
fun bundle2Activity(bundle: Bundle, activity: CylaZoBaseActivity?, back: (Class<*>) -> Unit) =
    PlusUtil.openActivity(bundle, activity) { it?.let(back) }
