package com.cylazo.course.view

import com.cylazo.model.HighData

/** The keywords of the data's high1..4 lists with their colours (HighData.getKeyMap()). */
val HighData.keyMap: HashMap<String, String>
    get() = getKeyMap()
