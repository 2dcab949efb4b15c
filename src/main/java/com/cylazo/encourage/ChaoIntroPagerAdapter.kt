/*
 * Turns a list of intro items into ViewPager pages. Each page is inflated from a binding and
 * filled with a title (keywords wrapped in font markup and rendered as HTML), the content text,
 * and a Lottie animation picked from the item's type string. The page's animation view goes into
 * the shared map under its position so the owner can reach it. The page root is the key object,
 * matched by identity in isViewFromObject and removed in destroyItem.
 */
package com.cylazo.encourage

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding2.ChaoItemPagerBinding
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.model.ChaoIntroItem
import pager.TabPagerAdapter
import ui.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class ChaoIntroPagerAdapter(val items: ArrayList<ChaoIntroItem>, val animationViews: HashMap<Int, LottieAnimationView>) : TabPagerAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        val item = items[position]
        val binding = ChaoItemPagerBinding.inflate(LayoutInflater.from(container.context), container, false)
        container.addView(binding.root)
        // A null title becomes empty. Each keyword replaces all of its occurrences in turn, so
        // with keywords "AI" and "face" both words get wrapped.
        var title = item.title ?: ""
        // highlight every keyword in the title
        item.keywords?.forEach {
            title = title.replace(it, "<font color='#19B0F8'>${it}</font>")
        }
        ViewUtils.setHtmlText(binding.chaoItemTitleView, title)
        binding.chaoItemContentView.text = item.content ?: ""
        // A type outside these four leaves the animation view with no animation set.
        when(item.type) {
            "ai_face" -> {
                binding.chaoItemAnimationView.setAnimation("svga_json/chao_ai_face.json")
            }
            "ai_teacher" -> {
                binding.chaoItemAnimationView.setAnimation("svga_json/chao_ai_teacher.json")
            }
            "ai_lesson" -> {
                binding.chaoItemAnimationView.setAnimation("svga_json/chao_ai_lesson.json")
            }
            "ai_exercise" -> {
                binding.chaoItemAnimationView.setAnimation("svga_json/chao_ai_exercise.json")
            }
        }
        // A page that is rebuilt at the same position overwrites the earlier entry, so the map
        // holds the most recently inflated view.
        animationViews[position] = binding.chaoItemAnimationView
        return binding.root
    }

    override fun destroyItem(container: ViewPager, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
