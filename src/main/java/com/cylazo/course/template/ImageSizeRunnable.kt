/*
 * Sets the image view's layout height to its current width times the item's height-to-width ratio,
 * for either value of kind.
 */
package com.cylazo.course.template

import com.cylazo.model.TargetItem
import app.binding2.PinyinListItemBinding3

class ImageSizeRunnable(
    val item: TargetItem,
    val binding: PinyinListItemBinding3,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            // Integer math: width 400 with an 800x600 image gives 400*600/800 = 300.
            if (item.image_width!! > 0) {
                binding.image.layoutParams.height =
                    binding.image.width * item.image_height!! / item.image_width!!
            }
        } else {
            if (item.image_width!! > 0) {
                binding.image.layoutParams.height =
                    binding.image.width * item.image_height!! / item.image_width!!
            }
        }
    }

}
