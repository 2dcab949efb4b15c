package textutils

/** The text as one string per character, so indexes line up with per-character scores. */
fun String.splitToCharacters(): List<String> = map { it.toString() }
