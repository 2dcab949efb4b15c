/*
 * Handles clicks on a PtrHeader. Type 0 shows a fixed message on the header, and any other type
 * opens TextBookActivity through startActivityAfterLogin.
 */
package mainview

import android.view.View
import com.cylazo.course.TextBookActivity
import com.cylazo.ext.startActivityAfterLogin
import com.cylazo.main.view.PtrHeader
import ui.showMessage

class PtrHeaderClickListener(private val header: PtrHeader, val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type==0){
            header.showMessage("\u5206\u4eab")
        }else{
            header.context.startActivityAfterLogin(TextBookActivity::class.java)
        }
    }

}
