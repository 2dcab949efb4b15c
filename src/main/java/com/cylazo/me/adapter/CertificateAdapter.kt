/*
 * Binds a list of HomeLevelTest items into certificate rows, each with a level label, a status
 * text, an icon, a background and four star images. The base adapter inflates
 * CertificateItemBinding, calls onBindingCreated once per created binding and bindItem for each
 * position. bindItem picks the visuals from the item's unlock flag and star count. Row taps reach
 * an OnItemClickListener as the bound position.
 */
package com.cylazo.me.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import com.cylazo.R
import com.cylazo.ext.localizeText
import com.cylazo.model.HomeLevelTest
import com.cylazo.util.LocalDataUtil
import app.binding2.CertificateItemBinding

class CertificateAdapter(
    private var context: Context,
    private val isMy: Boolean,
    private val model: ArrayList<HomeLevelTest>
) : BaseBindingAdapter<CertificateItemBinding, HomeLevelTest>(CertificateItemBinding::inflate) {

    override fun getItemCount(): Int = model.size

    private var selectedIndex = -1
    private var listener: OnItemClickListener? = null

    /**
     * This runs once per created binding, not on every bind. The night-mode dimming set here
     * therefore stays on that view for every item later bound into it, and nothing restores full
     * alpha.
     */
    override fun onBindingCreated(binding: CertificateItemBinding, parent: ViewGroup) {
        if (LocalDataUtil.isNightMode()) {
            binding.bgView.alpha = 0.2f
        }
    }

    override fun bindItem(binding: CertificateItemBinding, i: Int) {
        try {
            val item = model[i]
            // When the language setting is "ug", the label comes from a fixed template passed
            // through localizeText, with an empty string if that yields null. Otherwise level 3
            // reads "Level 3".
            val level = if (LocalDataUtil.lang == "ug") "${item.level}-دەرىجە".localizeText() ?: "" else "Level ${item.level}"
            binding.unLockLevel.text = level.localizeText()
            binding.statusView.text = level.localizeText()
            // Only unlock == 1 counts as unlocked; any other value gets the locked look in the
            // else branch.
            if (item.unlock == 1) {
                binding.bgView.setBackgroundResource(R.drawable.sel_level_test_item_unlock_bg)
                // The star count picks the top icon and how many of the four star images are
                // filled, so 2 gives yes, yes, no, no. Each branch sets all four stars, so a
                // reused row keeps no stars from an earlier item.
                when (item.star) {
                    4 -> {
                        binding.unLockLevel.gone()
                        binding.startLayout.visible()
                        binding.iconView.setImageResource(R.mipmap.level_test_top_4)
                        binding.levelTestStar1.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar2.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar3.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar4.setImageResource(R.mipmap.level_test_item_star_yes)
                    }
                    3 -> {
                        binding.unLockLevel.gone()
                        binding.startLayout.visible()
                        binding.iconView.setImageResource(R.mipmap.level_test_top_3)
                        binding.levelTestStar1.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar2.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar3.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar4.setImageResource(R.mipmap.level_test_item_star_no)
                    }
                    2 -> {
                        binding.unLockLevel.gone()
                        binding.startLayout.visible()
                        binding.iconView.setImageResource(R.mipmap.level_test_top_2)
                        binding.levelTestStar1.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar2.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar3.setImageResource(R.mipmap.level_test_item_star_no)
                        binding.levelTestStar4.setImageResource(R.mipmap.level_test_item_star_no)
                    }
                    1 -> {
                        binding.unLockLevel.gone()
                        binding.startLayout.visible()
                        binding.iconView.setImageResource(R.mipmap.level_test_top_1)
                        binding.levelTestStar1.setImageResource(R.mipmap.level_test_item_star_yes)
                        binding.levelTestStar2.setImageResource(R.mipmap.level_test_item_star_no)
                        binding.levelTestStar3.setImageResource(R.mipmap.level_test_item_star_no)
                        binding.levelTestStar4.setImageResource(R.mipmap.level_test_item_star_no)
                    }
                    else -> {
                        // An unlocked item whose star count is outside 1 to 4, such as 0, is drawn
                        // like a locked one. The locked background replaces the unlocked one set
                        // above.
                        binding.unLockLevel.visible()
                        binding.startLayout.gone()
                        binding.iconView.setImageResource(R.mipmap.certificate_locked)
                        binding.statusView.text = context.getString(R.string.certificate_status_locked)
                        binding.bgView.setBackgroundResource(R.drawable.sel_level_test_item_lock_bg)
                    }
                }
            } else {
                binding.unLockLevel.visible()
                binding.startLayout.gone()
                binding.statusView.text = context.getString(R.string.certificate_status_locked)
                binding.iconView.setImageResource(R.mipmap.certificate_locked)
                binding.bgView.setBackgroundResource(R.drawable.sel_level_test_item_lock_bg)
            }
            // The click handler captures i at bind time, so a tap reports the position the row was
            // last bound with.
            binding.root.setOnClickListener {
                onItemClick(this, i, it)
            }
        } catch (ex: Exception) {
            // Any exception while binding, such as an index outside model, is printed, and the row
            // keeps whatever views it already had.
            ex.printStackTrace()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The listener is read when the tap happens, so one registered after binding still gets taps.
     * With no listener, a tap does nothing.
     */
    private fun onItemClick(adapter: CertificateAdapter, i: Int, it: View) {
        adapter.listener?.onItemClick(i)
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }
}
