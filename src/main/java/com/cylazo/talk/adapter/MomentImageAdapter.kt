/*
 * Binds a nullable list of image paths to thumbnails loaded at 200 by 200. Taps forward the path,
 * the view and the position to click. A null list yields zero items.
 */
package com.cylazo.talk.adapter

import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import app.binding2.MomentImageItemBinding as AdapterMomentImageBinding
import com.cylazo.ext.loadImage

/**
 * The caller's list is stored by reference, not copied. Later changes to it appear only after a
 * notify call.
 */
class MomentImageAdapter(private val list: ArrayList<String>?, private val click:(path:String,view:View,position:Int)->Unit): BaseBindingAdapter<AdapterMomentImageBinding,String>(AdapterMomentImageBinding::inflate) {

    override fun bindItem(vb: AdapterMomentImageBinding, position: Int) {
        try {
            val item = list?.get(position)
            vb.imageMomentView.loadImage(item, 200, 200)
            vb.imageMomentView.setOnClickListener { v->
                click(item ?: "",v,position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list?.size?:0
    }
}
