/*
 * Opens the dictionary word popup for a word tapped in an exercise item's text, passing the
 * adapter's entityId and the tap's pinyin data; modes 0, 1 and 2 and any other value all take this
 * same path.
 */
package com.cylazo.course.adapter

import android.view.View
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.ExerciseDHTItem

class ExerciseTextListener(val holder: DhtExerciseAdapter,val item: ExerciseDHTItem,val defaultIndex: Int,val mode: Int): ItemClickListener2 {
    override fun onItemClick(position: Int, view: View, value: String, data: PinYinData) {
        when(mode){
            0,1,2 -> word(position,view,value,data)
            else -> word(position,view,value,data)
        }
    }

    private fun word(position: Int,v: View,text: String,pinYinData: PinYinData){
        // A missing item index falls back to defaultIndex, so index 3 and position 5 give
        // items[3].text:5; a null pinyin is passed as an empty string.
        DictWordHelper.showWordPopup(null, id = holder.entityId, xpath ="items[${item.index?:defaultIndex}].text:$position", view = v, word = text, pinyin = pinYinData.pinyin?:"", pinYinData = pinYinData)
    }
}
