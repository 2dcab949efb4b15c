package com.cylazo.course

/** The textbook screen a level list reports its picks to (the level list adapter's payload). */
class TextBookLevelCallback(val activity: TextBookActivity)
