package androidx.media3.ui

import android.content.Intent
import android.view.View
import com.cylazo.ai.AiEssayDetailActivity
import com.cylazo.ai.AiImageRecognitionDetailActivity
import com.cylazo.ai.AiQaReportActivity
import com.cylazo.ai.AiTransDetailActivity
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiTrans
import com.cylazo.model.Essay

/**
 * The project's own click listener (not a media3 class): opens the detail of the item in target;
 * kind 9 an essay, 10 an image recognition, 11 an AI special report, 12 a translation.
 */
class i_2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = when (kind) {
            9 -> Intent(context, AiEssayDetailActivity::class.java).putExtra("id", (target as Essay).id ?: "")
            10 -> Intent(context, AiImageRecognitionDetailActivity::class.java).putExtra("id", (target as AiRecognitionDetail).id ?: "")
            11 -> Intent(context, AiQaReportActivity::class.java).putExtra("isHistory", true)
                .putExtra("special_id", (target as AiSpecialData).special_id ?: "")
            else -> Intent(context, AiTransDetailActivity::class.java).putExtra("id", (target as AiTrans).id ?: "")
        }
        context.startActivity(intent)
    }
}
