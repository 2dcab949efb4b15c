package mainview

/** The views of one home lesson item: the name the home layout uses for [ViewData]. */
typealias LessonViewData = ViewData
