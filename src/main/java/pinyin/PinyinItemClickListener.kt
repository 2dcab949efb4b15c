/*
 * Handles a single click on a pinyin item in MainPinyinLayout. Both types first track a click
 * event whose name is built from the item number. Type 0 copies the model's version, id, group,
 * title and number into a Bundle and starts PinyinTestReadyActivity with that bundle and 12. Any
 * other type builds a pinyin dialog with the image, title, duration and count sized to the screen
 * width, and wires the study button to a ClickActionListener.
 */
package pinyin

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import anim.SingleClickListener
import com.cylazo.ext.trackEvent
import app.binding2.DialogPinyinBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.pinyin.PinyinTestReadyActivity
import com.cylazo.course.pinyin.view.MainPinyinLayout
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.withRtlMark
import com.cylazo.model.PinYinModel
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.util.DialogUtil
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity

class PinyinItemClickListener(val layout: MainPinyinLayout, val model: PinYinModel, val type: Int): SingleClickListener() {
    override fun onSingleClick(v: View?) {
        when(type){
            0 ->{
                // Dashes in the number become underscores, so number "1-2" gives
                // "pinin_click_1_2".
                layout.context.trackEvent("pinin_click_${model.number.replace("-","_")}")
                val bundle =  Bundle()
                bundle.putString("data_ver",model.data_ver)
                bundle.putString("file_ver",model.file_ver)
                bundle.putString("id",model.id)
                bundle.putString("groups",model.groups)
                bundle.putString("title",model.title)
                bundle.putString("number",model.number)
                // The launchActivity alias is resolved by its argument types: a Class, a Bundle
                // and an Int.
                layout.context.launchActivity(PinyinTestReadyActivity::class.java,bundle,12)
            }
            else ->{

                layout.context.trackEvent("pinin_click_${model.number.replace("-","_")}")
                val context = layout.context
                val binding = DialogPinyinBinding.inflate(LayoutInflater.from(context), null, false)
                val dlg = Dialog(context)
                // All sizes use integer arithmetic. With a screen width of 1080, width is 864 and
                // imageHeight is 864 * 341 / 609, which is 483.
                val width = App.screenWidth * 4 / 5
                val imageHeight=width * 341 /609
                binding.pinyinImage.layoutParams.width=width
                binding.pinyinImage.layoutParams.height=imageHeight
                binding.pinyinImage.loadImageSizedDefault(model.image)

                // The number and title are joined with a space before the RTL mark is added.
                binding.pinyinTitle.text=(model.number +" "+model.title).withRtlMark()
                // The duration label is only set when it is not empty, so otherwise the layout's
                // default text stays.
                if (!TextUtils.isEmpty(model.durationLabel)){
                    binding.pinyinDuration.text=model.durationLabel.withRtlMark()
                }
                if (!TextUtils.isEmpty(model.count.toString())){
                    binding.pinyinCount.text=model.count.toString()
                }

                // The dialog is passed in so the study action can work with it.
                binding.pinyinStudy.setOnClickListener(ClickActionListener(context, 14, model, dlg))
                // The dialog height is width * 379 / 300, so a width of 864 gives 1091, centred
                // with the anim_center style.
                DialogUtil.setupDialogWindow(context,dlg,binding.root, R.style.anim_center,width,width*379/300,Gravity.CENTER,true)
                // Only show while the hosting activity is still alive
                val activity = context as? BaseActivity
                // If the context is not a BaseActivity, the dialog is built but never shown.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    dlg.show()
                }
            }
        }
    }

}
