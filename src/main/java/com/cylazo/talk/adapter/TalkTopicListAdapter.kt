/*
 * Renders talk topics followed by one trailing spacer row. getItemCount adds one to the topic
 * count, and getItemViewType marks that last position as type 1. onCreateViewHolder then builds a
 * plain 60dp-high View for the spacer and inflates TopicItemBinding for real topics.
 * onBindViewHolder first hides every avatar slot and flag, because recycled holders keep their old
 * state. It then fills at most eight users and five flags, sets the type icon, and picks a pinned
 * or plain background. Night mode is read once at construction, so a theme change needs a new
 * adapter.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TopicItemBinding
import com.fasterxml.jackson.annotation.TalkUtil
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkTopicListActivity
import com.cylazo.talk.TalkTopicListCallback
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide
import app.ui3.setTextOrHide
import ui.show
import util.DensityUtils

class TalkTopicListAdapter(
    val context: TalkTopicListActivity,
    val itemClick: TalkTopicListCallback
): RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Public and mutable, and nothing here watches it, so callers must call refreshList after
     * changing it.
     */
    val topics = arrayListOf<TalkModel>()

    /**
     * Built once and shared by every pinned row. The night check takes the cached setting when it
     * is non-null, otherwise the stored preference, which defaults to false. The corners use a
     * 13dp radius.
     */
    val topicBackground = run {
        val item: Any? = AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        val color = if (item == true) {
            "#303132"
        } else {
            "#FEF9FF"
        }
        AppPrefs.createCornerDrawable(color, DensityUtils.dpToPxFloat(context, 13f))
    }

    /**
     * Assigned in the init block with the same lookup as topicBackground. Only non-pinned rows
     * read it, to choose their plain background colour.
     */
    val nightMode: Boolean

    /**
     * Nine pastel drawables with 13dp corners. The list is reshuffled each time a topic holder is
     * created, so its order keeps changing.
     */
    val backgrounds = arrayListOf<Drawable>(
        AppPrefs.createCornerDrawable("#FFF2F8", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#EAFAFB", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#FFF5F1", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#EFF7FF", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#FCF4FF", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#F4FDE5", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#FFFBF0", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#F2F3FF", DensityUtils.dpToPxFloat(context, 13f)),
        AppPrefs.createCornerDrawable("#EFFFF2", DensityUtils.dpToPxFloat(context, 13f)),
    )


    companion object {

        // Loads the avatar and shows the flag only when nationality_image is non-null and
        // non-empty. It always shows the layout, which undoes the hide that onBindViewHolder
        // applies to every slot before filling it.
        @JvmStatic
        fun loadUserAvatar(
            user: TalkUser,
            avatarView: ImageView,
            flagView: ImageView,
            avatarViewLayout: View
        ) {
            avatarView.loadAvatar(user.avatar)
            val nationality = user.nationality_image
            if (!nationality.isNullOrEmpty()) {
                flagView.show()
                flagView.loadImage(nationality, 0, 0)
            } else {
                flagView.hide()
            }
            avatarViewLayout.show()
        }
    }

    init {
        // Only an exact Boolean true counts as night mode; a null or any other value gives day
        // colours.
        val item: Any? = AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        nightMode = item == true
    }


    override fun onBindViewHolder(holderView: ItemViewHolder, position: Int) {
        try {
            // Returns early for the spacer position and for holders created without a binding.
            if(position >= topics.size)return
            val binding = holderView.binding ?: return
            val item = topics[position]
            binding.topicFlowLayout.setContent(17, item.data?.title, item.data?.pinyin)
            // Looks up the translation for the saved language; the result is not used.
            item.data?.trans?.firstOrNull {
                it.lang == (AppContextHolder.getAppContext().getSharedPreferences("CylaZo", 0)
                    .getString("lang", "") ?: "")
            }
            binding.topicTransView.setTextOrHide(TalkUtil.pickTrans(item.data?.trans)?.title)
            // Every slot is hidden before filling, so a row with fewer users than its previous
            // occupant shows no stale avatars or flags.
            binding.user1AvatarViewLayout.hide()
            binding.user2AvatarViewLayout.hide()
            binding.user3AvatarViewLayout.hide()
            binding.user4AvatarViewLayout.hide()
            binding.user5AvatarViewLayout.hide()
            binding.user6AvatarViewLayout.hide()
            binding.user7AvatarViewLayout.hide()
            binding.user8AvatarViewLayout.hide()
            binding.nationality1.hide()
            binding.nationality2.hide()
            binding.nationality3.hide()
            binding.nationality4.hide()
            binding.nationality5.hide()
            // A null count displays as "0".
            binding.userCountView.text = (item.userCount ?: 0).toString()
            // Only the type "word" gets the word icon; any other value, including null, gets the
            // topic icon.
            if (item.type == "word") {
                binding.typeIcon.setImageResource(R.mipmap.talk_list_word)
            }else{
                binding.typeIcon.setImageResource(R.mipmap.talk_list_topic)
            }
            // Only indices 0 to 7 have slots. With ten users, the last two are skipped.
            item.talkUsers?.forEachIndexed { index, user ->
                when(index){
                    0->{
                        loadUserAvatar(user, binding.user1AvatarView, binding.user1Nationality, binding.user1AvatarViewLayout)
                    }
                    1->{
                        loadUserAvatar(user, binding.user2AvatarView, binding.user2Nationality, binding.user2AvatarViewLayout)
                    }
                    2->{
                        loadUserAvatar(user, binding.user3AvatarView, binding.user3Nationality, binding.user3AvatarViewLayout)
                    }
                    3->{
                        loadUserAvatar(user, binding.user4AvatarView, binding.user4Nationality, binding.user4AvatarViewLayout)
                    }
                    4->{
                        loadUserAvatar(user, binding.user5AvatarView, binding.user5Nationality, binding.user5AvatarViewLayout)
                    }
                    5->{
                        loadUserAvatar(user, binding.user6AvatarView, binding.user6Nationality, binding.user6AvatarViewLayout)
                    }
                    6->{
                        loadUserAvatar(user, binding.user7AvatarView, binding.user7Nationality, binding.user7AvatarViewLayout)
                    }
                    7->{
                        loadUserAvatar(user, binding.user8AvatarView, binding.user8Nationality, binding.user8AvatarViewLayout)
                    }
                }
            }
            // Only the first five flags are shown, and each one is loaded before its view is made
            // visible.
            item.nationality_image?.forEachIndexed { index, s ->
                if (index == 0) {
                    binding.nationality1.loadImage(s, 0, 0)
                    binding.nationality1.show()
                } else if (index == 1) {
                    binding.nationality2.loadImage(s, 0, 0)
                    binding.nationality2.show()
                } else if (index == 2) {
                    binding.nationality3.loadImage(s, 0, 0)
                    binding.nationality3.show()
                } else if (index == 3) {
                    binding.nationality4.loadImage(s, 0, 0)
                    binding.nationality4.show()
                } else if (index == 4) {
                    binding.nationality5.loadImage(s, 0, 0)
                    binding.nationality5.show()
                }
            }
            // Only is_top equal to 1 counts as pinned. Any other value, including null, takes the
            // plain branch.
            if (item.is_top == 1) {
                binding.hotIcon.show()
                binding.topicBackgroundView.show()
                binding.topicItemLayout.background = topicBackground
            }else{
                binding.hotIcon.hide()
                binding.topicBackgroundView.hide()
                // A fresh drawable is made on every bind of a plain row, with a white or dark fill
                // according to nightMode.
                binding.topicItemLayout.background = GradientDrawable().apply {
                    val bgColor = if (nightMode) "#303132" else "#FFFFFF"
                    setColor(Color.parseColor(bgColor))
                    cornerRadius = DensityUtils.dpToPxFloat(context, 13f)
                }

            }
            // The listener captures the position at bind time, so it can point at the wrong row if
            // the list changes without a refresh.
            binding.topicItemLayout.setOnClickListener(ItemClickListener(this, position))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Type 1 is the spacer: a 1px-wide, 60dp-tall View with no binding.
        return if (viewType == 1) {
            val view = View(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(1, DensityUtils.dpToPx(context, 60))
            ItemViewHolder(view)
        }else{
            backgrounds.shuffle()
            val binding = TopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding = binding)
        }
    }
    /**
     * The extra slot is the spacer, so an empty topic list still reports one item.
     */
    override fun getItemCount(): Int = topics.size + 1

    fun refreshList() = notifyDataSetChanged()

    /**
     * With 3 topics, positions 0 to 2 return type 0 and position 3 returns type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < topics.size) 0 else 1
    }
}
