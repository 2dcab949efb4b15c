package listeners

import android.content.Context
import com.cylazo.model.LevelIndexItem

/**
 * The level list's row listener: [activity] is the level list (ClickDispatchListener 8 routes a
 * level from there), [onItem] what a tapped row does.
 */
class LevelItemClick(
    @JvmField val activity: Context,
    private val onItem: (LevelIndexItem) -> Unit = {}
) : (LevelIndexItem) -> Unit {
    override fun invoke(item: LevelIndexItem) = onItem(item)
}
