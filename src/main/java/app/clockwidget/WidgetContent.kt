package app.clockwidget

data class WidgetContent(
    val finished : Boolean,
    val icon     : Int,
    val text     : String,
    val num      : Int,
    val warn     : Boolean
) {
    /**
     * Logs under the name ClockWidgetData, not WidgetContent.
     */
    override fun toString(): String =
        "ClockWidgetData(finished=$finished, icon=$icon, text=$text, num=$num, warn=$warn)"
}
