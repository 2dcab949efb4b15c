/*
 * Handles taps on a RecordingPanel: btnId 0 passes the panel and view to onButtonClick, any other
 * id stops user audio playback.
 */
package com.cylazo.course.view

import android.view.View

class RecordingPanelClickListener(
    val it:RecordingPanel,
    val btnId:Int
) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(btnId){
            0 ->{
                `RecordingPanel$updateScore$2`.onButtonClick(it, p0)
            }
            else ->{
                it.binding.userAudioView.stop()
            }
        }
    }
}
