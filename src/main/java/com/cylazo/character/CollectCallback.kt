/*
 * Applies a successful collect request to the result screen. Mode 0 stores the response as the
 * model's Collect and shows the collected icon. Any other mode clears it and shows the uncollected
 * icon; each path ends with a toast.
 */
package com.cylazo.character

import android.widget.ImageView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CharacterModel
import com.cylazo.model.Collect
import app.ui3.showToast as toast

class CollectCallback(private val collectView: ImageView, private val model: CharacterModel,private val activity: CharacterResultActivity,private val mode : Int) : HttpCallBack<Any?>() {
    override fun success(response: Any?) {
        when(mode){
            0 -> {
                val collect = response as Collect
                collectView.setImageResource(R.mipmap.lesson_collect_yes)
                model.collect = collect
                activity.toast(R.string.collect_add)
            }
            else -> {
                // The cast only checks the type: a response that is not a String throws
                // ClassCastException before the icon or model change.
                response as String
                collectView.setImageResource(R.mipmap.lesson_collect_no)
                model.collect = null
                activity.toast(R.string.collect_remove)
            }
        }
    }

}
