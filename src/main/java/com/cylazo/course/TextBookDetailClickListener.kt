/*
 * Handles three buttons of TextBookDetailActivity by type: 0 closes the screen, 1 opens settings
 * with no listener, and any other value toggles the stored repeat-play preference and its icon.
 */
package com.cylazo.course

import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.util.showSetting

class TextBookDetailClickListener(val activity: TextBookDetailActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        when(type){
            0 ->{
                //关闭页面
                a.finish()
            }
            1 -> {
                a.showSetting(null)
            }
            else -> {
                //点击了重复播放按钮
                val videoPlayRepeat = PrefsHelper.getBoolean(0, "CylaZo", "videoPlayRepeat", false)
                val editor = PrefsHelper.getEditor(0, "videoPlayRepeat", "key", "CylaZo")
                editor.putBoolean("videoPlayRepeat", !videoPlayRepeat)
                editor.apply()
                if(!videoPlayRepeat){
                    a.getBinding().actionRepeatView.setImageResource(R.mipmap.video_repeat_open)
                }else{
                    a.getBinding().actionRepeatView.setImageResource(R.mipmap.video_repeat_close)
                }
            }
        }
    }

}
