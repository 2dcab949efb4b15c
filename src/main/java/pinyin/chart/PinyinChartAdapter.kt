/*
 * Supplies the cells of a scrollable pinyin table to a ScrollTablePanel. items is a grid indexed
 * as [row][column], and its first row sets the column count. onBindCell sizes each cell from its
 * model type and colours it from the shared selectedRow and selectedColumn. It also attaches a
 * PinyinCellClickListener, which changes that selection and refreshes the panel, so the
 * highlighting follows the user's taps.
 */
package pinyin.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinTableBinding
import com.cylazo.R
import com.cylazo.course.pinyin.PinyinTableActivity
import com.cylazo.course.pinyin.view.ScrollTablePanel
import com.cylazo.model.PinYinTableModel
import pinyin.PinyinBaseAdapter
import app.ui3.setTextColorRes
import java.util.ArrayList

/**
 * 拼音表格适配器
 * 负责根据每个数据项的类型动态设置单元格尺寸，并处理单元格的样式和点击事件。
 */
class PinyinChartAdapter(
    var items: ArrayList<List<PinYinTableModel>>,
    context: PinyinTableActivity,
    val panel: ScrollTablePanel
) : PinyinBaseAdapter() {

    /**
     * Stored as a plain Context. The click listener casts it back to activity types to play audio
     * and to show dialogs.
     */
    val context: Context = context

    /**
     * 普通单元格的宽度。
     */
    val cellWidth = context.resources.getDimension(R.dimen.pinyin_w)

    /**
     * 普通单元格的高度。
     */
    val cellHeight = context.resources.getDimension(R.dimen.pinyin_h)

    /**
     * 大号标题文本的字体大小。
     */
    val largeTextSize = 15f

    /**
     * 小号标题文本的字体大小，用于较长的文本。
     */
    val smallTextSize = 13f

    /**
     * 当前选中单元格的行索引。
     */
    var selectedRow = -1

    /**
     * 当前选中单元格的列索引。
     */
    var selectedColumn = -1

    override fun getRowCount(): Int = items.size

    /**
     * Assumes every row has the first row's length; an empty grid gives 0 columns.
     */
    override fun getColumnCount(): Int = items.firstOrNull()?.size ?: 0

    override fun onBindCell(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
        val cellHolder = holder as PinyinCellViewHolder
        val model = items[row][column]

        // Type 0 is a cellWidth square. Type 1 is cellWidth wide by cellHeight tall, type 2 is the
        // reverse, and type 3 is a cellHeight square. Any other type keeps the size the recycled
        // view already had.
        when (model.type) {
            0 -> {
                cellHolder.binding.root.layoutParams.width = cellWidth.toInt()
                cellHolder.binding.root.layoutParams.height = cellWidth.toInt()
            }
            1 -> {
                cellHolder.binding.root.layoutParams.width = cellWidth.toInt()
                cellHolder.binding.root.layoutParams.height = cellHeight.toInt()
            }
            2 -> {
                cellHolder.binding.root.layoutParams.width = cellHeight.toInt()
                cellHolder.binding.root.layoutParams.height = cellWidth.toInt()
            }
            3 -> {
                cellHolder.binding.root.layoutParams.width = cellHeight.toInt()
                cellHolder.binding.root.layoutParams.height = cellHeight.toInt()
            }
        }

        // Type 3 titles ignore the selection and always use the default background with white
        // text. Other titles are highlighted when their row or column is selected.
        if (model.isTitle) {
            if (model.type == 3) {
                cellHolder.binding.root.setBackgroundResource(R.drawable.pinyin_default)
                cellHolder.binding.title.setTextColorRes(R.color.dy_txt_white)
            } else if (row == selectedRow || column == selectedColumn) {
                cellHolder.binding.root.setBackgroundResource(R.drawable.pinyin_item_title_select)
                cellHolder.binding.title.setTextColorRes(R.color.dy_txt_white)
            } else {
                cellHolder.binding.root.setBackgroundResource(R.drawable.pinyin_item_title_default)
                cellHolder.binding.title.setTextColorRes(R.color.dy_txt_l1)
            }
        } else {
            // Content cells use the same row-or-column highlight rule, and their text always uses
            // the theme colour.
            if (row == selectedRow || column == selectedColumn) {
                cellHolder.binding.root.setBackgroundResource(R.drawable.pinyin_item_select)
            } else {
                cellHolder.binding.root.setBackgroundResource(R.drawable.pinyin_item_default)
            }
            cellHolder.binding.title.setTextColorRes(R.color.dy_theme)
        }

        // Text longer than four characters gets the smaller size. For example, "zhuang" (6
        // characters) gets 13, and "ang" gets 15.
        val txtSize = if (model.text.toString().length > 4) {
            smallTextSize
        } else {
            largeTextSize
        }
        // The TextView textSize setter reads this value in sp.
        cellHolder.binding.title.textSize = txtSize
        cellHolder.binding.title.text = model.text
        // A new listener is created on every bind, capturing this cell's row, column and model, so
        // a recycled view never keeps a stale position.
        cellHolder.binding.root.setOnClickListener(PinyinCellClickListener(row, column, this, model))
    }

    override fun onCreateCell(parent: ViewGroup): PinyinCellViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return PinyinCellViewHolder(AdapterPinyinTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
