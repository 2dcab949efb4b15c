package androidx.compose.animation

import country.CountryItem

/**
 * The project's own comparator (not a Compose class): kind 3 orders the country list of the
 * translation language dialog (DialogUtil.showCountryPicker) by section letter, with the "#" section
 * (and a country without a letter) last, as the guide's country list orders it.
 */
class CountryComparator(@JvmField val kind: Int) : Comparator<CountryItem> {

    override fun compare(a: CountryItem, b: CountryItem): Int {
        val x = a.sortLetters ?: "#"
        val y = b.sortLetters ?: "#"
        return when {
            x == y -> 0
            x == "#" -> 1
            y == "#" -> -1
            else -> x.compareTo(y)
        }
    }
}
