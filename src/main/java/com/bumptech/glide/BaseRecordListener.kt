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
 * The recorder listener the recording screens extend: `onLevel` the volume/wave level, `onRetry` a retry (the
 * recording ended without a result), `onResult` the finished recording.
 */
abstract class BaseRecordListener : RecordListener {
    open fun onResult(recordInfo: RecordInfo) {}

    open fun onLevel(volume: Int, value: Int) {}

    open fun onRetry(recordInfo: RecordInfo) {}

    override fun onRecordFinished(recordInfo: RecordInfo) {
        onResult(recordInfo)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) = onRetry(recordInfo)

    override fun onScoreChanged(i: Int, i1: Int) = onLevel(i, i1)

    companion object {
        /** Set while the type-0 dialog is shown (cleared when it is dismissed). */
        @JvmField
        var dialogShown = false

        /** One reward row of the check-in page: the day's label and its reward image. */
        @JvmStatic
        fun inflateRewardItem(activity: Context, parent: ViewGroup, item: EncourageListItemBean, attach: Boolean): EncourageItemBinding {
            val binding = EncourageItemBinding.inflate(LayoutInflater.from(activity), parent, attach)
            binding.content.text = item.dateLabel ?: ""
            binding.image.loadImage(item.icon, 0, 0)
            return binding
        }
    }
}
