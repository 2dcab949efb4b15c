package country

/** The older nationality list's name for the converter that writes a name in Latin letters. */
typealias PinyinConverter = NameConverter
