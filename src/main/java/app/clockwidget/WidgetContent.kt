/*
 * Immutable data class holding what one clock widget shows (text, icon id, number and flags), with
 * a custom string form for logging.
 */
package app.clockwidget

data class WidgetContent(
    val text     : String,
    val icon     : Int,
    val num      : Int,
    val finished : Boolean,
    val warn     : Boolean
) {
    override fun toString(): String =
        "ClockWidgetData(finished=$finished, icon=$icon, text=$text, num=$num, warn=$warn)"
}
