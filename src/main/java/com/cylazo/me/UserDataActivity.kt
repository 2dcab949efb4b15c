package com.cylazo.me

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding2.UserDataActivityBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.discover.fragment.PageChangeListener
import com.cylazo.follow.FollowActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.adapter.UserProfilePagerAdapter
import com.cylazo.model.User
import ui.ViewUtils
import ui.show

/**
 * A user's profile ("tid"): the header (TaggedCallBack 12 fills it from /v1/talk/user-view), the
 * info and moment pages (UserProfilePagerAdapter), follow, chat, gifts, medals and, for another
 * user, the report and block menu (UserDataClickListener, UserDataActionListener).
 */
class UserDataActivity : CylaZoBaseActivity() {

    val binding: UserDataActivityBinding by lazy { ActivityBindingInflater(this, 12).invoke() as UserDataActivityBinding }
    fun binding() = binding

    val uid: String by lazy { intent.getStringExtra("tid") ?: "" }
    var user: User? = null
    var nickname = ""
    var pagerAdapter: UserProfilePagerAdapter? = null
    val pTextColor by lazy { ContextCompat.getColor(this, R.color.dy_txt_l1) }
    val disTextColor by lazy { ContextCompat.getColor(this, R.color.dy_txt_l3) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener(UserDataClickListener(this, 6))
        binding.topUserDataLayout.backAlphaBack.setOnClickListener(UserDataClickListener(this, 6))
        binding.topBarLayout.rightIcon.setOnClickListener(UserDataClickListener(this, 9))
        binding.topUserDataLayout.rightIconBlack.setOnClickListener(UserDataClickListener(this, 10))
        binding.userInfoChatBtn.setOnClickListener(UserDataClickListener(this, 1))
        binding.userInfoFollowStatusLayout.setOnClickListener(UserDataClickListener(this, 2))
        binding.medalLayout.setOnClickListener(UserDataClickListener(this, 5))
        binding.userDataGiftLayout.setOnClickListener(UserDataClickListener(this, 11))
        binding.userDataTableMomentView.setOnClickListener(UserDataClickListener(this, 0))
        binding.userDataTableInfoView.setOnClickListener(UserDataClickListener(this, 12))
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this, 1))
        loadUser()
    }

    fun loadUser() {
        showLoadingDialog()
        val callBack = TaggedCallBack(this, 12)
        val params = ApiClient.buildAuthParams(true)
        params["tid"] = uid
        callBack.setApi("/v1/talk/user-view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkUserView(params))
    }

    fun showIntroduce(introduce: String?) {
        binding.introduceView.text = introduce ?: ""
    }

    /** Another user's profile: the top icons open the report and block menu, with the follow state. */
    fun showOtherUserActions(user: User) {
        binding.topBarLayout.rightIcon.setOnClickListener(UserDataClickListener(this, 7))
        binding.topUserDataLayout.rightIconBlack.setOnClickListener(UserDataClickListener(this, 8))
        refreshUser(user)
    }

    /** Shows the follow state and counts of [user] (after loading and after following). */
    fun refreshUser(user: User) {
        binding.followMeNumView.text = user.fans ?: "0"
        if (user.followed == 1) {
            ViewUtils.gone(binding.userInfoFollowStatusAdd)
            ViewUtils.gone(binding.userInfoFollowStatusMessage)
            binding.userInfoFollowStatusBtn.show()
            binding.userInfoFollowStatusBtn.setImageResource(if (user.faned == 1) R.mipmap.follow_status_2 else R.mipmap.follow_status_1)
        } else {
            binding.userInfoFollowStatusAdd.show()
            binding.userInfoFollowStatusMessage.show()
            ViewUtils.gone(binding.userInfoFollowStatusBtn)
            binding.userInfoFollowStatusMessage.text =
                getString(if (user.faned == 1) R.string.talk_followed_me_add else R.string.follow1)
        }
    }

    /** The block menu answered with the new block state ("1" blocked). */
    fun onBlockResult(block: String) {
        val user = user ?: return
        user.block = block
        ViewUtils.toast(this, if (block == "1") getString(R.string.black_user_in_msg)
            else getString(R.string.black_user_out_format).format(user.nickname ?: ""))
    }

    /** The users [user] follows (type 0) or who follow them (type 1). */
    fun showRelationList(user: User, type: Int) {
        val bundle = Bundle()
        bundle.putString("uid", user.uid ?: "")
        bundle.putInt("type", type)
        ViewUtils.openActivity(this, FollowActivity::class.java, bundle)
    }

    /** The page scrolled to [scrollY]: the top bar fades in over the header, the other page follows. */
    fun setScrollY(scrollY: Int) {
        pagerAdapter?.scrollY = scrollY
        val height = binding.headLayout.height
        binding.topUserDataLayout.root.alpha = if (height > 0) (scrollY.toFloat() / height).coerceIn(0f, 1f) else 0f
    }

    fun onListScrollChanged(scrollY: Int) = setScrollY(scrollY)

    /** Draws the loaded user again once the page is laid out ([page] is the page shown). */
    fun updateView(page: Int) {
        user?.let { refreshUser(it) }
    }
}
