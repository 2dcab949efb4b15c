package androidx.compose.runtime.internal

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.CharacterSpaceItemBinding
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.character.CharacterBookActivity
import com.cylazo.model.CharacterPracticeSpecialItem
import com.huawei.hms.adapter.PrefsHelper
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * The project's own row binder (not a Compose class): one choice of the character book's special
 * practice dialog, a rounded card in [color] with the choice's label and its description; a tap
 * closes the dialog ([dialog], set once it is shown) and opens that practice (SwitchClickListener 3).
 */
class SpaceItemBinder(
    @JvmField val color: String,
    @JvmField val size: Int,
    @JvmField val dialog: Ref.ObjectRef<Any?>,
    @JvmField val activity: CharacterBookActivity
) : (CharacterSpaceItemBinding, CharacterPracticeSpecialItem) -> Any? {

    override fun invoke(binding: CharacterSpaceItemBinding, item: CharacterPracticeSpecialItem): Any? {
        val root = binding.root
        val drawable = PrefsHelper.createDrawable(color, "color")
        PrefsHelper.setRoundBackground(color, drawable, size, root, drawable)
        root.setPadding(size, size, size, size)
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = size
        root.removeAllViews()
        val label = TextView(root.context)
        label.text = item.label ?: ""
        label.setTypeface(label.typeface, Typeface.BOLD)
        ViewUtils.setTextColorRes(label, R.color.dy_txt_l1)
        root.addView(label)
        if (!item.content.isNullOrEmpty()) {
            val content = TextView(root.context)
            content.text = item.content
            ViewUtils.setTextColorRes(content, R.color.dy_txt_l2)
            root.addView(content)
        }
        root.setOnClickListener(SwitchClickListener(dialog, 3, activity, item))
        return Unit
    }
}
