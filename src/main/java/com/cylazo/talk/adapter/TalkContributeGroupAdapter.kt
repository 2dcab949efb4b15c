/*
 * Shows a ranked list of contributors, one row per TalkContributeTop, from a list the adapter
 * keeps itself. Callers fill that list through addContributors or replaceContributors, and each
 * call refreshes the whole view. bindItem reads the entry at a row's position, so the order of the
 * list decides each rank. A tap on a row's avatar fetches that user and opens a user-info dialog
 * over the activity's loading dialog.
 */
package com.cylazo.talk.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkUser
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkUserApi
import app.binding2.TalkContributeGroupBinding as AdapterTalkContributeGroupBinding

class TalkContributeGroupAdapter(private val activity: MyBaseActivity) : BaseBindingAdapter<AdapterTalkContributeGroupBinding, TalkContributeTop>(AdapterTalkContributeGroupBinding::inflate) {

    /**
     * The only data source: getItemCount and bindItem read it, and only addContributors and
     * replaceContributors change it.
     */
    private val contributors = ArrayList<TalkContributeTop>()

    override fun bindItem(binding: AdapterTalkContributeGroupBinding, i: Int) {

        try {
            val top = contributors[i]

            // the first three ranks show an icon, the rest show the number
            when(i) {
                0 -> {
                    binding.numberIconView.setImageResource(R.mipmap.info_ico_rank_top1)
                    binding.numberIconView.visible()
                    binding.numberView.gone()
                }
                1 -> {
                    binding.numberIconView.setImageResource(R.mipmap.info_ico_rank_top2)
                    binding.numberIconView.visible()
                    binding.numberView.gone()
                }
                2 -> {
                    binding.numberIconView.setImageResource(R.mipmap.info_ico_rank_top3)
                    binding.numberIconView.visible()
                    binding.numberView.gone()
                }
                else -> {
                    // Ranks are 1-based, so position 3 shows "4".
                    binding.numberView.showText((i+1).toString())
                    binding.numberIconView.gone()
                }
            }
            binding.allNumberView.text = (top.all_num ?: 0).toString()
            binding.name.text = top.user?.nickname ?: ""
            binding.avatar.loadAvatar(top.user?.avatar)

            // A null or empty image hides the flag instead of loading nothing.
            if (top.user?.nationality_image.isNullOrEmpty()) {
                binding.nationality.gone()
            } else {
                binding.nationality.loadImage(top.user?.nationality_image)
                binding.nationality.visible()
            }
            // The vip badge needs is_chao != 1 and the chao badge needs is_chao == 1, so the two
            // never show together.
            binding.vip.visibleIf(top.user?.vip == 1 && top.user?.is_chao != 1)
            binding.chaoView.visibleIf(top.user?.is_chao == 1)

            binding.medalView.showMedals(top.user?.uid ?: "", top.user?.medals, width = 20)

            // The loading dialog is dismissed in the callback whether or not a user came back; the
            // info dialog opens only for a non-null user.
            binding.avatar.setOnClickListener { view ->
                activity.showLoadingDialog()
                TalkUserApi.loadUserView(top.user?.uid.toString()) {
                    it?.let { u ->
                        TalkDialogs.createUserInfoDialog(view.context, u, "")
                    }
                    activity.dismissLoadingDialog()
                }
            }

        } catch (e: Exception) {
            // A failure leaves the row partly bound and is only printed.
            e.printStackTrace()
        }
    }

    fun addContributors(list: ArrayList<TalkContributeTop>?) {
        // A null list changes nothing and triggers no refresh.
        list?.let {
            contributors.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun getActivity() = activity

    fun replaceContributors(list: ArrayList<TalkContributeTop>?) {
        // Clearing comes first, so a null list leaves the adapter empty and still refreshes.
        contributors.clear()
        list?.let {
            contributors.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contributors.size

    /** Told when a contributor's avatar is tapped in a contribution list row. */
    interface Listener {
        fun userAvatarClick(user: TalkUser?)
    }
}
