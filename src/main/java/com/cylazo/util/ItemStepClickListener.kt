/*
 * Click listener that moves a position through a PinYinItem list and rebinds the dialog item at
 * the new position through DialogUtil.bindPinyinItem. The position lives in an IntRef, so all
 * listeners holding the same IntRef move one counter.
 */
package com.cylazo.util

import android.view.View
import app.binding2.DialogPinyinItemBinding
import com.cylazo.model.PinYinItem
import kotlin.jvm.internal.Ref

class ItemStepClickListener private constructor(
    mode: Int,
    private val index: Ref.IntRef,
    private val list: List<PinYinItem>,
    private val binding: DialogPinyinItemBinding
) : View.OnClickListener {
    // 0 steps back, 1 steps forward
    private val mode: Int

    /**
     * The argument order picks the direction: (index, list, binding) builds a forward stepper, and
     * (index, binding, list) builds a backward one.
     */
    constructor(index: Ref.IntRef, list: List<PinYinItem>, binding: DialogPinyinItemBinding) : this(
        1,
        index,
        list,
        binding
    )

    constructor(index: Ref.IntRef, binding: DialogPinyinItemBinding, list: List<PinYinItem>) : this(
        0,
        index,
        list,
        binding
    )

    init {
        this.mode = mode
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Stepping back stops at 0, so the index never goes negative.
                if (index.element > 0) {
                    index.element -= 1
                    DialogUtil.bindPinyinItem(binding, list, index.element)
                }
            }
            1 -> {
                if (index.element <= list.size - 1) {
                    index.element += 1
                    DialogUtil.bindPinyinItem(binding, list, index.element)
                }
            }
        }
    }
}
