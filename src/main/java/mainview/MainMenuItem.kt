package mainview

import app.binding2.MainItemBinding

/** One lesson item of the main page's path, by its row binding (the animation, image box and root). */
class MainMenuItem(val binding: MainItemBinding)
