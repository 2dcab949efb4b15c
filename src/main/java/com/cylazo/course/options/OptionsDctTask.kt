/*
 * Runs one operation on an OptionsLayoutGridDCT, chosen by type. Types 0 and 1 return 16 dp and 12
 * dp converted to pixels, 2 cascades the option views, 3 refreshes images after a reset, and any
 * other type shuffles the options. Callers get an Int back for 0 and 1 and Unit for every other
 * type.
 */
package com.cylazo.course.options

import anim.cascadeViews
import anim.shuffleViews
import util.DensityUtils

class OptionsDctTask(private val t:OptionsLayoutGridDCT,private val type:Int) : () ->Any{
    override fun invoke(): Any {
        return when(this.type){
            0->{ DensityUtils.dp2px(t.context, 16)}
            1->{DensityUtils.dp2px(t.context, 12)}
            2->{
                cascadeViews(t.optionViews)
                Unit
            }
            3->{
                // Only when a reset is pending is the listener told false and every option
                // refreshed. The current view is refreshed in either case, and resetDone is set
                // last.
                if(t.needReset){
                    t.actionListener?.onStateChange(false)
                    t.optionViews.forEach {it.refreshImage() }
                }
                t.currentView?.refreshImage()
                t.resetDone=true
                Unit
            }
            else->{
                shuffleViews(t.optionViews)
                Unit
            }
        }
    }

}
