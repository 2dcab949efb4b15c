/*
 * Lays out the home content once the view has first been laid out, then stops listening. On the
 * first layout change it detaches itself and hands the scroll view to the content layout. It then
 * calls layoutItems with the model and an action bound to the fragment and the refresh flag.
 */
package com.cylazo.main.fragment

import android.view.View
import com.cylazo.model.HomeModelV2
import app.binding2.MainV2ViewBinding
import com.cylazo.main.view.MainV2Layout

class ContentLayoutListener(
    val fragment: MainV2Fragment,
    val model: HomeModelV2,
    val refresh: Boolean
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it run once; without this every later layout pass
        // would lay out the items again.
        view.removeOnLayoutChangeListener(this)
        (fragment.binding as MainV2ViewBinding).apply {
            contentLayout.scrollView = scrollViewContent
            // layoutItems is called inside with(MainV2Layout) so that object's members are in
            // scope.
            with(MainV2Layout) {
                contentLayout.layoutItems(
                    model,
                    MainV2FragmentAction(
                        fragment,
                        refresh
                    )
                )
            }
        }
    }
}
