/*
 * Holds the inflated cell binding, so onBindCell can reach its root and title.
 */
package pinyin.chart

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinTableBinding

class PinyinCellViewHolder(val binding: AdapterPinyinTableBinding) : RecyclerView.ViewHolder(binding.root)
