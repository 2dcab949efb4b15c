/*
 * For an OptionsLayoutGrid, types 0 and 1 return 16 dp or 12 dp in pixels. Any other type cascades
 * the option views and rewrites exercise.items in the order cascadeViews returns them, so the data
 * matches what is shown.
 */
package com.cylazo.course.options

import com.cylazo.model.ExerciseItem
import anim.cascadeViews
import util.DensityUtils

class OptionsGridTask(private val t:OptionsLayoutGrid,private val type:Int) :() ->Any{
    override fun invoke(): Any {
        return when(this.type){
            0->{DensityUtils.dp2px(t.context, 16)}
            1->{DensityUtils.dp2px(t.context, 12)}
            else->{
                val hs= ArrayList<ExerciseItem>()
                // Only OptionItemView children with a non-null exerciseItem are collected; any
                // other child drops out of the rewritten list.
                cascadeViews(t.optionViews).forEach {
                    if(it is OptionItemView){
                        if(it.exerciseItem!=null){
                            hs.add(it.exerciseItem!!)
                        }
                    }
                }
                if(t.exercise!=null){
                    // If items is null, clear and addAll are both skipped, so the exercise keeps
                    // no reordered list.
                    t.exercise!!.items?.clear()
                    t.exercise!!.items?.addAll(hs)
                }
                Unit
            }
        }
    }
}
