package com.cylazo.me

import android.os.Bundle
import app.binding2.UserInfoBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.CountryEvent
import com.cylazo.event.EditEvent
import com.cylazo.event.LoginEvent
import com.cylazo.model.Label
import com.cylazo.model.User
import com.cylazo.setting.EditActivity
import com.cylazo.util.DialogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The account's profile: avatar, nickname, introduction, gender, nationality (once), location,
 * the inviter's code, purchases, privacy, follows and logout (UserInfoClickListener); the profile
 * comes from /v1/user/account and each change is posted to /v2/my/update (UserInfoCallback).
 */
class UserInfoActivity : CylaZoBaseActivity() {

    val binding: UserInfoBinding by lazy { ActivityBindingInflater(this, 13).invoke() as UserInfoBinding }
    fun binding() = binding

    var userInfo = User()
    val user: User get() = userInfo
    val genders = ArrayList<Label>()
    var isShow = false
    var sendSms = false
    var dialog: android.app.Dialog? = null
    var isInviteEditable = false
    val introduceMaxLength = 200

    override fun initView(savedInstanceState: Bundle?) {
        binding.genderLayout.setOnClickListener(UserInfoClickListener(this, 0))
        binding.nationalityLayout.setOnClickListener(UserInfoClickListener(this, 1))
        binding.locationLayout.setOnClickListener(UserInfoClickListener(this, 2))
        binding.back.setOnClickListener(UserInfoClickListener(this, 4))
        binding.historyLayout.setOnClickListener(UserInfoClickListener(this, 5))
        binding.privacySettingsLayout.setOnClickListener(UserInfoClickListener(this, 6))
        binding.logout.setOnClickListener(UserInfoClickListener(this, 7))
        binding.avatarLayout.setOnClickListener(UserInfoClickListener(this, 8))
        binding.nickNameLayout.setOnClickListener(UserInfoClickListener(this, 9))
        binding.introduceLayout.setOnClickListener(UserInfoClickListener(this, 10))
        binding.inviteLayout.setOnClickListener(UserInfoClickListener(this, 11))
        binding.followLayout.setOnClickListener(UserInfoClickListener(this, 12))
        loadUser()
    }

    fun loadUser() {
        val callBack = UserInfoCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/account")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserAccount(params))
    }

    /** Posts one profile field; the answer is the saved profile, shown again. */
    fun updateUser(key: String, value: String) {
        val callBack = UserInfoCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params[key] = value
        callBack.setApi("/v2/my/update")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().updateMyProfile(params))
    }

    fun loadGenders(show: Boolean) {
        val callBack = object : HttpCallBack<ArrayList<Label>>(this) {
            override fun success(any: ArrayList<Label>) {
                genders.clear()
                genders.addAll(any)
                if (show) showGenderPicker()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/basis/genders")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getGenders(params))
    }

    /** The genders as a wheel; OptionsItemTask 5 takes the choice. */
    fun showGenderPicker() {
        val names = ArrayList(genders.map { it.name ?: "" })
        val selected = genders.indexOfFirst { it.id == userInfo.gender }.coerceAtLeast(0)
        DialogUtil.showTextOptionsDialog(selected, this, names, OptionsItemTask(5, names, this))
    }

    /** The genders as plain names, when their answer gives names (CallBackDispatcher 5). */
    val dataList = ArrayList<String>()

    /** The wheel of [dataList]; OptionsItemTask 5 takes the choice, as for [showGenderPicker]. */
    fun refreshList() {
        val selected = genders.indexOfFirst { it.id == userInfo.gender }.coerceAtLeast(0)
        DialogUtil.showTextOptionsDialog(selected, this, dataList, OptionsItemTask(5, dataList, this))
    }

    /** The nationality (tag 2, asked to confirm) or the location (tag 3) from the country list. */
    fun showRegionPicker(tag: Int) {
        val bundle = Bundle()
        bundle.putInt("tag", tag)
        bundle.putInt("type", tag)
        bundle.putBoolean("isNationality", tag == 2)
        ViewUtils.openActivity(this, CountryActivity::class.java, bundle, 12)
    }

    /** Edits one text field (1 nickname, 2 inviter's code, 3 introduction); EditEvent answers. */
    fun showEditDialog(type: Int, maxLength: Int, title: String, value: String) {
        val bundle = Bundle()
        bundle.putInt("tag", type)
        bundle.putInt("max", maxLength)
        bundle.putString("title", title)
        bundle.putString("value", value)
        ViewUtils.openActivity(this, EditActivity::class.java, bundle, 12)
    }

    /** The inviter's code was taken: the profile is read again. */
    fun onInviteUpdated() {
        loadUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (!event.isLogin) finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountryEvent) {
        when (event.tag) {
            2 -> updateUser("nationality", event.id)
            3 -> updateUser("location", event.id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditEvent) {
        when (event.tagIndex) {
            1 -> updateUser("nickname", event.value)
            3 -> updateUser("introduce", event.value)
            2 -> {
                val callBack = UserInfoCallback(this, 0)
                val params = ApiClient.buildAuthParams(true)
                params["code"] = event.value
                callBack.setApi("/v2/invite/code")
                ApiClient.signParams(params)
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitInviteCode(params))
            }
        }
    }

    /** A gender picked on the wheel (OptionsItemTask 5 sets isShow) is saved as the avatar is, when the screen closes. */
    override fun finish() {
        if (isShow) {
            isShow = false
            com.cylazo.main.util.UserSync.update(userInfo)
        }
        super.finish()
    }

    override fun isAiCustomCreateActivity() = true
}
