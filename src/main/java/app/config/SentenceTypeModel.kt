/*
 * Pairs an optional entity id with an integer sentence type.
 */
package app.config

data class SentenceTypeModel(
    val entity_id: Int?,
    val type: Int
)
