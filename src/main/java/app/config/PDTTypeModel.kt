package app.config

/**
 * Pairs a type name with its items.
 */
data class PDTTypeModel(
    val type: String,
    val list: List<Any?>
)
