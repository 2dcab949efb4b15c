/*
 * Supplies one QAnswerListView page per item to a ViewPager, titled by the item itself, and keeps
 * the live pages in pageViews keyed by position. syncScrollPositions moves every other live page's
 * list to the same vertical offset and remembers that offset. Pages that instantiateItem creates
 * later therefore start at that offset too.
 */
package com.cylazo.talk.adapter

import android.view.View
import androidx.compose.runtime.a2_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import analytics.AiConfigLoader
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.talk.QAAnswerWrite
import com.cylazo.talk.view.QAnswerListView
import pager.TabPagerAdapter

class QAnswerPagerAdapter(
    private val auto: Boolean,
    private val showAi: Boolean,
    private val qaId: String?,
    private val items: ArrayList<Any>,
    private val qaIndex:Int,
    private val scrollYListener: CallbackDispatcher?,
    private val qaAnswerWrite: QAAnswerWrite
) : TabPagerAdapter() {
    private var scrollY = 0
    // 保存创建的视图引用
    private val pageViews = HashMap<Int, QAnswerListView>()

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Items must be CharSequence, or this cast throws.
        return items[position] as CharSequence
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewPager, position: Int, `object`: Any) {
        val view = `object` as View?
        container.removeView(view)
        // The map entry is removed only when it still points to this view, so a newer page at the
        // same position stays registered.
        if (pageViews[position] === view) pageViews.remove(position)
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        val context = container.context
        val view = QAnswerListView(context)
        view.qaAnswerWrite = qaAnswerWrite
        view.showAi = showAi
        view.auto = auto
        // A new page starts at the last synced offset.
        view.mScrollY = scrollY
        view.scrollYListener = scrollYListener

        AiConfigLoader.instance.fetchConfig(a2_2(view,qaId ?: "",qaIndex,4)::invoke)
        container.addView(view)
        
        // 保存视图引用
        pageViews[position] = view
        
        return view
    }

    /**
     * 同步所有滚动位置
     * @param scrollY 屏幕滚动的总距离
     * @param skipPosition 跳过同步的viewPager位置
     */
    fun syncScrollPositions(scrollY:Int, position: Int,skipPosition: Int) {
        this.scrollY = scrollY
         for (viewPagerPosition in pageViews.keys) {
            if (skipPosition == viewPagerPosition) continue
            val view = pageViews[viewPagerPosition]
            if (view != null) {
                val binding = view.binding
                
                // 检查RecyclerView是否有子视图
                if (binding.answerRecyclerView.childCount > 0) {
                    // 获取第一个子视图
                    val firstChild = binding.answerRecyclerView.getChildAt(0)
                    
                    // 确保第一个子视图存在
                    if (firstChild != null) {
                        // The first visible row's height is taken as the height of every row.
                        val itemHeight = firstChild.height

                        var offset2viewpager = scrollY
                        var position2viewpager = 0
                        // Splits the distance into a row and a remainder: scrollY 250 with rows of
                        // 100 gives row 2 and offset 50, applied as scrollToPositionWithOffset(2,
                        // -50); otherwise row 0 is shifted up by the full scrollY.
                        if (position < scrollY) {
                            position2viewpager = offset2viewpager / itemHeight
                            offset2viewpager %= itemHeight
                        }
                        (binding.answerRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            position2viewpager,
                            -offset2viewpager
                        )
                    }
                }
            }
        }
    }

}
