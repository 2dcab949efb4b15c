package country

/**
 * One country of the nationality and phone-code lists: its code, name, international dialling
 * code and flag icon; [sortLetters] is the section letter the list is sorted and indexed by.
 */
class CountryItem(
    val code: String?,
    val name: String?,
    val intl: String?,
    val icon: String?
) {
    var sortLetters: String? = null
}
