package com.bumptech.glide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.EncourageItemBinding
import com.cylazo.base.RecordListener
import android.content.Context
import com.cylazo.ext.loadImage
import com.cylazo.model.EncourageListItemBean
import com.cylazo.model.RecordInfo

/**
 * The recorder listener the recording screens extend: `b` the volume/wave level, `c` a retry (the
 * recording ended without a result), `a` and `t` the finished recording (each subclass overrides one).
 */
abstract class d_2 : RecordListener {
    open fun a(recordInfo: RecordInfo) {}

    open fun b(volume: Int, value: Int) {}

    open fun c(recordInfo: RecordInfo) {}

    open fun t(recordInfo: RecordInfo) {}

    override fun onRecordFinished(recordInfo: RecordInfo) {
        a(recordInfo)
        t(recordInfo)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) = c(recordInfo)

    override fun onScoreChanged(i: Int, i1: Int) = b(i, i1)

    companion object {
        /** Set while the type-0 dialog is shown (cleared when it is dismissed). */
        @JvmField
        var a = false

        /** One reward row of the check-in page: the day's label and its reward image. */
        @JvmStatic
        fun n(activity: Context, parent: ViewGroup, item: EncourageListItemBean, attach: Boolean): EncourageItemBinding {
            val binding = EncourageItemBinding.inflate(LayoutInflater.from(activity), parent, attach)
            binding.content.text = item.dateLabel ?: ""
            binding.image.loadImage(item.icon, 0, 0)
            return binding
        }
    }
}
