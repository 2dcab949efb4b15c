package com.cylazo.course.view

/** What a lock page's action belongs to (the level test result's guide course). */
interface ResultHolder
