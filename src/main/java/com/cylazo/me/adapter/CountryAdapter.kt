/*
 * Turns a list of CountryItem rows into one of two row layouts, picked by the constructor used,
 * and implements SectionIndexer so a letter index can jump into the list. For each row, getView
 * gets the row's section code from getSectionForPosition, then asks getPositionForSection for the
 * first row with that code. The letter header and divider are shown only when the two positions
 * match, so rows that share a first letter are expected to sit together. Each row's holder is kept
 * in its root view's tag, so recycled views skip the binding lookups.
 */
package com.cylazo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import com.jalvemex.library.base.ContextListAdapter
import app.binding2.AdapterCountryBinding
import app.binding2.GuideCountryBinding
import country.CountryItem
import java.util.ArrayList
import java.util.Locale

/**
 * Backs a sectioned country list; a section is the character code of the uppercased first letter
 * of an item's sortLetters, and the first row of each section shows a letter header.
 */
class CountryAdapter : ContextListAdapter, SectionIndexer {
    /**
     * Only the value 1 makes rows show the "+intl" dial code; the two-argument constructor leaves
     * it at 0.
     */
    var showCountryCode = 0
    // 0: country list layout, 1: guide country list layout
    val variant: Int

    /**
     * Selects variant 0, the country list layout, and records whether dial codes are shown.
     */
    constructor(showCountryCode: Int, ctx: Context, data: ArrayList<CountryItem>?) : super(ctx, data) {
        this.variant = 0
        this.showCountryCode = showCountryCode
    }

    /**
     * Selects variant 1, the guide layout, with dial codes hidden unless showCountryCode is set
     * afterwards.
     */
    constructor(context: Context, data: ArrayList<CountryItem>?) : super(context, data) {
        this.variant = 1
    }

    /** The rows and context under the names the row code uses (ContextListAdapter's items/ctx). */
    private val list: ArrayList<*>? get() = items
    private val context: Context get() = ctx

    /**
     * Holds the views of an AdapterCountryBinding row, including the tagLayout wrapper that
     * variant 0 shows and hides instead of the tag text itself.
     */
    private class ViewHolder {
        lateinit var name: TextView
        lateinit var tag: TextView
        lateinit var tagLayout: LinearLayout
        lateinit var line: View
        lateinit var intl: TextView
    }

    /**
     * Returning null gives no section labels; only the two mapping methods below carry the
     * indexing.
     */
    override fun getSections(): Array<Any>? {
        return null
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // '*' maps to the top before any row is checked, so sectionIndex 42 ('*'.code) returns 0
        // even if no row starts with '*'.
        if (sectionIndex == '*'.code) return 0
        // Scans from the top, so the first matching row wins; with rows A, A, B, section 66
        // ('B'.code) yields 2.
        for (i in 0 until count) {
            // Uppercased with a Chinese locale, the same way getSectionForPosition computes it.
            val c = (list?.get(i) as CountryItem).sortLetters!!.uppercase(Locale.CHINESE)[0]
            if (c.code == sectionIndex) {
                return i
            }
        }
        // -1 means no row starts with that letter.
        return -1
    }

    override fun getSectionForPosition(position: Int): Int {
        // Takes the char code of the first uppercased character, e.g. sortLetters "b" gives 66. A
        // null item or null sortLetters makes the !! below throw, and an empty sortLetters throws
        // on get(0); getView catches both.
        val section = (list?.get(position) as CountryItem?)?.sortLetters?.uppercase(Locale.CHINESE)?.get(0)?.code
        return section!!
    }

    private class SimpleViewHolder {
        lateinit var name: TextView
        lateinit var tag: TextView
        lateinit var line: View
        lateinit var intl: TextView
    }

    /**
     * Variant 0 inflates AdapterCountryBinding and variant 1 inflates GuideCountryBinding; both
     * reuse convertView by rebinding it and reading the holder back from its tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (variant == 0) {
            val holder: ViewHolder
            val binding: AdapterCountryBinding
            if (convertView == null) {
                holder = ViewHolder()
                binding = AdapterCountryBinding.inflate(LayoutInflater.from(context), parent, false)
                holder.name = binding.name
                holder.tag = binding.tagView
                holder.tagLayout = binding.tagLayout
                holder.line = binding.line
                holder.intl = binding.intl
                binding.root.tag = holder
            } else {
                // The tag is cast to ViewHolder, so a recycled view must have been inflated by
                // this same branch.
                binding = AdapterCountryBinding.bind(convertView)
                holder = binding.root.tag as ViewHolder
            }
            try {
                val item = list?.get(position) as CountryItem
                holder.name.text = item.name
                // The dial code is written only when showCountryCode is 1, e.g. intl 86 shows
                // "+86".
                if (showCountryCode == 1) {
                    holder.intl.text = "+${item.intl}"
                }
                val section = getSectionForPosition(position)
                // True only for the first row of its letter group, which gets the header showing
                // the item's full sortLetters text.
                if (position == getPositionForSection(section)) {
                    holder.tagLayout.visibility = View.VISIBLE
                    holder.line.visibility = View.VISIBLE
                    holder.tag.text = item.sortLetters
                } else {
                    holder.tagLayout.visibility = View.GONE
                    holder.line.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure, such as missing sortLetters, is printed, and the row is returned
                // still showing whatever it held before.
                e.printStackTrace()
            }
            binding.root
        } else {
            val holder: SimpleViewHolder
            val binding: GuideCountryBinding
            if (convertView == null) {
                holder = SimpleViewHolder()
                binding = GuideCountryBinding.inflate(LayoutInflater.from(context), parent, false)
                holder.name = binding.name
                holder.tag = binding.tagView
                holder.line = binding.line
                holder.intl = binding.intl
                binding.root.tag = holder
            } else {
                binding = GuideCountryBinding.bind(convertView)
                holder = binding.root.tag as SimpleViewHolder
            }
            try {
                val item = list?.get(position) as CountryItem
                holder.name.text = item.name
                if (showCountryCode == 1) {
                    holder.intl.text = "+${item.intl}"
                }
                val section = getSectionForPosition(position)
                // Same header rule as variant 0, but the guide layout has no tagLayout, so it
                // hides the tag view itself.
                if (position == getPositionForSection(section)) {
                    holder.tag.visibility = View.VISIBLE
                    holder.line.visibility = View.VISIBLE
                    holder.tag.text = item.sortLetters
                } else {
                    holder.tag.visibility = View.GONE
                    holder.line.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.root
        }
    }
}
