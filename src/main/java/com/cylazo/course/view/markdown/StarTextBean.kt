package com.cylazo.course.view.markdown

/**
 * One starred run of a text ("*word*"): the run with and without its stars, where it stands in
 * the starred text, where it stands once the stars are stripped, and how many stars it had.
 */
class StarTextBean {
    var textWithStar: String = ""
    var text: String = ""
    var startIndexWithStar: Int = 0
    var endIndexWithStar: Int = 0
    var startIndex: Int = 0
    var endIndex: Int = 0
    var starNumber: Int = 0
}
