package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view of "waiting" dots: each [tick] adds a dot, up to three, then starts again from none. */
class WaitingDotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var count = 0

    fun tick() {
        count = (count + 1) % 4
        text = ".".repeat(count)
    }
}
