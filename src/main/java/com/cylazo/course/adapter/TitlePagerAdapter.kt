/*
 * Builds a fragment pager's tabs from "key|label" strings: the tab text is the second
 * "|"-separated segment, and the key picks the page, so "dialogue|Text" is labelled Text and shows
 * the dialogue fragment.
 */
package com.cylazo.course.adapter

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

class TitlePagerAdapter(fm: FragmentManager, private val titles: ArrayList<String>): FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A title without "|" throws IndexOutOfBoundsException here.
        return titles[position].split("|")[1]
    }

    /** The tab's page by the key before "|": the dialogue, its characters (words) or its grammar. */
    override fun getItem(position: Int): androidx.fragment.app.Fragment = when (titles[position].substringBefore("|")) {
        "dialogue" -> com.cylazo.course.TextBookDialogueFragment()
        "characters" -> com.cylazo.course.fragment.TextBookWordFragment()
        else -> com.cylazo.course.fragment.TextBookGrammarFragment()
    }
}
