/*
 * Handles taps on the three bill-list tabs: each tap picks a subtype filter from kind and the
 * activity's type, gives only the chosen label selectedColor, and resets paging before calling
 * loadBills. The listener keeps no state and writes straight into the activity's fields.
 */
package app.binding

import android.view.View
import com.cylazo.me.vip.BillListActivity

class TabClickListener(val activity: BillListActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 is the all tab, and an empty subtype applies no filter.
            0 -> {
                activity.subtype = ""
                activity.binding.billListAllView.setTextColor(activity.selectedColor)
                activity.binding.billListTab1View.setTextColor(activity.unselectedColor)
                activity.binding.billListTab2View.setTextColor(activity.unselectedColor)
                // Clearing isLoading and setting page to 1 before loadBills makes the new filter
                // load from its first page.
                activity.isLoading = false
                activity.page = 1
                activity.loadBills()
            }
            1 -> {
                // Type "1" filters tab 1 on "recharge" and any other type on "coin".
                activity.subtype = if (activity.type == "1") "recharge" else "coin"
                activity.binding.billListTab1View.setTextColor(activity.selectedColor)
                activity.binding.billListAllView.setTextColor(activity.unselectedColor)
                activity.binding.billListTab2View.setTextColor(activity.unselectedColor)
                activity.isLoading = false
                activity.page = 1
                activity.loadBills()
            }
            else -> {
                // Any kind other than 0 or 1 selects tab 2, which uses "consume" for type "1" and
                // "exchange" otherwise.
                activity.subtype = if (activity.type == "1") "consume" else "exchange"
                activity.binding.billListTab2View.setTextColor(activity.selectedColor)
                activity.binding.billListAllView.setTextColor(activity.unselectedColor)
                activity.binding.billListTab1View.setTextColor(activity.unselectedColor)
                activity.isLoading = false
                activity.page = 1
                activity.loadBills()
            }
        }
    }
}
