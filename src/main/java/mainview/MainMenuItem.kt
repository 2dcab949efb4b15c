package mainview

/** One lesson item of the main page's path (n_2 kind 25: the item that comes into view): its lesson and row bindings. */
typealias MainMenuItem = ViewData
