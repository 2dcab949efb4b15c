/*
 * Callable action that settles a title binding's content area: mode 0 lets `contentLayout` size
 * itself again, and every other mode hides it.
 */
package com.cylazo.review.adapter

import android.view.ViewGroup
import app.binding2.AdapterReviewTitleBinding
import ui.hide

class ExpandContentAction:()->Unit {

    val mode:Int
    val holder: AdapterReviewTitleBinding

    constructor(holder: AdapterReviewTitleBinding, mode:Int){
        this.mode = mode
        this.holder = holder
    }

    override fun invoke() {
        when(mode){
            0->{
                val layoutParams = holder.contentLayout.layoutParams
                // WRAP_CONTENT replaces any fixed pixel height, so the layout measures its own
                // content again.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.contentLayout.layoutParams = layoutParams
            }
            else ->{
                holder.contentLayout.hide()
            }
        }
    }

}
