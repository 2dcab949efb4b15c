/*
 * Wraps the root of the pinyin cell binding, or the line-break binding when u is null; nc must
 * then be non-null.
 */
package com.cylazo.course.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.ReturnBinding

class SentenceViewHolder(val u: AdapterPinyinFlowBinding? = null, nc: ReturnBinding? = null) :
    RecyclerView.ViewHolder(u?.root ?: nc!!.root)
