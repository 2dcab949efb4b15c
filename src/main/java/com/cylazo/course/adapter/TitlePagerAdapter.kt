package com.cylazo.course.adapter

import androidx.fragment.app.c1_2
import androidx.fragment.app.x0_2

class TitlePagerAdapter(fm: x0_2, private val titles: ArrayList<String>): c1_2(fm) {
    override fun c(): Int {
        return titles.size
    }

    override fun e(position: Int): CharSequence {
        // Each title must contain a "|"; the text after the first one is shown, so "a|Intro" gives
        // "Intro", and a title without "|" throws.
        return titles[position].split("|")[1]
    }
}
