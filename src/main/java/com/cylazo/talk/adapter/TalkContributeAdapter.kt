/*
 * Shows a contribution ranking in a RecyclerView. Position 0 is a header row that holds the first
 * three entries of items, and each later position shows one entry from index 3 on. setItems
 * replaces the list and addItems appends to it; both end with notifyDataSetChanged, so every row
 * is rebound. getItemViewType marks the header, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills the row according to which binding it got. Tapping any avatar shows
 * the activity's loading dialog, loads that user by uid, opens a user info dialog when a user
 * comes back, and then dismisses the loading dialog.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.hide as gone
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf
import com.cylazo.base.MyBaseActivity
import app.binding2.TalkContributeItemBinding as ContributeItemBinding
import app.binding2.TalkContributeTopBinding as ContributeTopBinding
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkContributeTop
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkUserApi

/**
 * The activity is used both to inflate rows and to show or dismiss the loading dialog during
 * avatar lookups.
 */
class TalkContributeAdapter(val activity: MyBaseActivity): RecyclerView.Adapter<TalkContributeAdapter.ContributeViewHolder>() {

    /**
     * Kept in ranked order, with indices 0 to 2 feeding the header row. Changing this list
     * directly does not tell the RecyclerView; setItems and addItems notify it after each change.
     */
    val items = ArrayList<TalkContributeTop>()

    class ContributeViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null argument leaves both the list and the display untouched. Entries are appended without
     * any check for duplicates, so a repeated entry appears twice.
     */
    fun addItems(data: ArrayList<TalkContributeTop>?) {
        if (null != data) {
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * The list is cleared first and notify still runs, so a null or empty argument leaves just the
     * header row, with all three slots hidden.
     */
    fun setItems(data: ArrayList<TalkContributeTop>?) {
        items.clear()
        if (null != data)
            items.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Only position 0 gets type 1 (the header), and every other position gets type 0, which
     * onCreateViewHolder maps to its bindings.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 1){
            return 1
        }
        return 0
    }

    // The first row holds the top three; every later row shows one entry from the fourth on.
    override fun getItemCount(): Int {
        // For example, 5 entries give 3 rows: the header plus items[3] and items[4]. Zero to three
        // entries give the header row alone.
        val size = items.size
        return if (size <= 3){
            1
        }else{
            size - 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributeViewHolder {
        // Type 0 gets a single ranked-entry row, and any other type gets the three-slot header.
        val binding = if (viewType == 0) {
            ContributeItemBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        } else {
            ContributeTopBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        }
        return ContributeViewHolder(binding)
    }

    override fun onBindViewHolder(holderView: ContributeViewHolder, position: Int) {
        // Any exception while binding, such as an index past the end of items, is printed and
        // swallowed. The row then stays partly bound instead of crashing the list.
        try {
            val binding  = holderView.binding
            if (binding is ContributeTopBinding){
                // All three slots are hidden first, so a reused header does not keep slots from an
                // earlier, longer list. Each slot is shown again only if its entry exists.
                binding.contributeTop1Layout.gone()
                binding.contributeTop2Layout.gone()
                binding.contributeTop3Layout.gone()
                if (items.size > 0){
                    binding.contributeTop1Layout.show()
                    val item = items[0]
                    binding.allNumberTop1View.text = (item.all_num?:0).toString()
                    binding.nameTop1.text = item.user?.nickname ?: ""
                    binding.avatarTop1.loadAvatar(item.user?.avatar)
                    // The flag image is hidden when the URL is null or empty, and otherwise loaded
                    // and shown. The list rows use the same rule.
                    if (item.user?.nationality_image.isNullOrEmpty()){
                        binding.nationalityTop1.hide()
                    }else{
                        binding.nationalityTop1.loadImage(item.user?.nationality_image)
                        binding.nationalityTop1.show()
                    }
                    // The vip badge appears only when vip is 1 and is_chao is not 1, so the chao
                    // badge wins when both apply.
                    binding.vipTop1.showIf(item.user?.vip == 1 && item.user?.is_chao != 1)
                    binding.chao1View.showIf(item.user?.is_chao == 1)
                    // A missing uid is passed as an empty string.
                    binding.medalViewTop1.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                    // Each bind sets a new listener that captures this slot's item, replacing the
                    // one set on the earlier bind.
                    binding.avatarTop1.setOnClickListener {
                        onTop1AvatarClick(this, item, it)
                    }
                }

                // Slots 2 and 3 repeat slot 1's steps for items[1] and items[2].
                if (items.size > 1){
                    binding.contributeTop2Layout.show()
                    val item = items[1]
                    binding.allNumberTop2View.text = (item.all_num?:0).toString()
                    binding.nameTop2.text = item.user?.nickname ?: ""
                    binding.avatarTop2.loadAvatar(item.user?.avatar)
                    if (item.user?.nationality_image.isNullOrEmpty()){
                        binding.nationalityTop2.hide()
                    }else{
                        binding.nationalityTop2.loadImage(item.user?.nationality_image)
                        binding.nationalityTop2.show()
                    }
                    binding.vipTop2.showIf(item.user?.vip == 1 && item.user?.is_chao != 1)
                    binding.chao2View.showIf(item.user?.is_chao == 1)
                    binding.medalViewTop2.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                    binding.avatarTop2.setOnClickListener {
                        onTop2AvatarClick(this, item, it)
                    }
                }

                if (items.size > 2){
                    binding.contributeTop3Layout.show()
                    val item = items[2]
                    binding.allNumberTop3View.text = (item.all_num?:0).toString()
                    binding.nameTop3.text = item.user?.nickname ?: ""
                    binding.avatarTop3.loadAvatar(item.user?.avatar)
                    if (item.user?.nationality_image.isNullOrEmpty()){
                        binding.nationalityTop3.hide()
                    }else{
                        binding.nationalityTop3.loadImage(item.user?.nationality_image)
                        binding.nationalityTop3.show()
                    }
                    binding.vipTop3.showIf(item.user?.vip == 1 && item.user?.is_chao != 1)
                    binding.chao3View.showIf(item.user?.is_chao == 1)
                    binding.medalViewTop3.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                    binding.avatarTop3.setOnClickListener {
                        onTop3AvatarClick(this, item, it)
                    }
                }
            }else if (binding is ContributeItemBinding){
                // List position p shows items[p + 2], and the rank shown is p + 3. For example,
                // position 1 shows items[3] with rank 4, which is one-based.
                val item = items[position + 2]
                binding.numberView.text = (position + 3).toString()
                binding.allNumberView.text = (item.all_num?:0).toString()
                binding.name.text = item.user?.nickname ?: ""
                binding.avatar.loadAvatar(item.user?.avatar)
                if (item.user?.nationality_image.isNullOrEmpty()){
                    binding.nationality.hide()
                }else{
                    binding.nationality.loadImage(item.user?.nationality_image)
                    binding.nationality.show()
                }
                binding.vip.showIf(item.user?.vip == 1 && item.user?.is_chao != 1)
                binding.chaoView.showIf(item.user?.is_chao == 1)
                binding.medalView.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                binding.avatar.setOnClickListener {
                    onListAvatarClick(this, item, it)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * The loading dialog is shown before the request. The callback always dismisses it, whether or
     * not a user came back. The three other avatar handlers below run the same steps.
     */
    private fun onTop1AvatarClick(adapter: TalkContributeAdapter, top1: TalkContributeTop, view: View){
        adapter.activity.showLoadingDialog()
        TalkUserApi.loadUserView(top1.user?.uid.toString()){user ->
            if (user != null) {
                TalkDialogs.createUserInfoDialog(view.context, user, "")
            }
            adapter.activity.dismissLoadingDialog()
        }
    }

    private fun onTop2AvatarClick(adapter: TalkContributeAdapter, top1: TalkContributeTop, view: View){
        adapter.activity.showLoadingDialog()
        TalkUserApi.loadUserView(top1.user?.uid.toString()){user ->
            if (user != null) {
                TalkDialogs.createUserInfoDialog(view.context, user, "")
            }
            adapter.activity.dismissLoadingDialog()
        }
    }

    private fun onTop3AvatarClick(adapter: TalkContributeAdapter, top1: TalkContributeTop, view: View){
        adapter.activity.showLoadingDialog()
        TalkUserApi.loadUserView(top1.user?.uid.toString()){user ->
            if (user != null) {
                TalkDialogs.createUserInfoDialog(view.context, user, "")
            }
            adapter.activity.dismissLoadingDialog()
        }
    }

    private fun onListAvatarClick(adapter: TalkContributeAdapter, top1: TalkContributeTop, view: View){
        adapter.activity.showLoadingDialog()
        TalkUserApi.loadUserView(top1.user?.uid.toString()){user ->
            if (user != null) {
                TalkDialogs.createUserInfoDialog(view.context, user, "")
            }
            adapter.activity.dismissLoadingDialog()
        }
    }

}
