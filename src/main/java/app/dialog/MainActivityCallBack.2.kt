/*
 * Shows one of three popups on the main screen when an HTTP request succeeds, and the mode given
 * at construction decides which. Mode 0 shows an invitation summary, mode 1 a check-in card with
 * streak bars, and every other mode a home promotion that is then reported as activated. When no
 * promotion is shown, it may start a visitor user sync. The popups share the activity's dialogList
 * and its checkVisitorLogin flag, and end() for mode 0 goes on to load the app config through a
 * separate callback.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.ClockInfoDialogBinding
import app.binding2.DialogHomeActivityBinding
import app.binding2.DialogInviteBinding
import app.checkin.ClockDialogs
import com.cylazo.R
import com.cylazo.ai.util.DialogActionListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.encourage.adapater.ClockInfoAdapter
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.replaceAppName
import com.cylazo.main.MainActivity
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.ClockInfoModel
import com.cylazo.model.HomeActivityModel
import com.cylazo.model.InviteList
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import ui.hide as gone
import app.ui3.setHtmlText as setHtml
import ui.show
import util.DensityUtils

class MainActivityCallBack : HttpCallBack<Any?> {

    /**
     * Picks the branch in both success and end: 0 for invitations, 1 for the check-in card, and
     * any other value for the home promotion.
     */
    val mode : Int
    val activity : MainActivity

    /**
     * Calls the HttpCallBack base with no argument, while the one-argument form passes the
     * activity to the base constructor.
     */
    constructor(activity: MainActivity, mode : Int) : super() {
        this.mode = mode
        this.activity = activity
    }

    /**
     * Mode defaults to 0, so this form always takes the invitation path.
     */
    constructor(activity: MainActivity) : super(activity) {
        mode = 0
        this.activity = activity
    }

    /**
     * The model is cast to the type each mode expects, so a model of another type throws
     * ClassCastException.
     */
    override fun success(model: Any?) {
        when(mode){
            0->{
                val inviteList = model as InviteList
                // A null or empty list shows no dialog and logs no event.
                if (!inviteList.list.isNullOrEmpty()){
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "HomepageInvitationInform")
                    val dialogs = activity.dialogList
                    val binding = DialogInviteBinding.inflate(LayoutInflater.from(activity), null, false)
                    val dialog = Dialog(activity)
                    // The placeholder is filled with the list size, so seven invited users give
                    // seven even though only five avatars appear.
                    val userMessage = String.format(
                        activity.getString(R.string.invite_new_users).replaceAppName(),
                        inviteList.list?.size ?: 0)
                    // A missing prize_count falls back to the string "0".
                    val vipMessage = String.format(
                        activity.getString(R.string.lottery_number_get),
                        inviteList.prize_count ?: "0")
                    binding.inviteVipMessage.text = vipMessage
                    binding.inviteUserMessage.text = userMessage
                    binding.inviteClose.setOnClickListener { dialog.dismiss() }
                    binding.inviteBtn.setOnClickListener(DialogActionListener(3, dialog, activity))
                    // Only the first five invited users get an avatar slot
                    inviteList.list?.forEachIndexed { position, user ->
                        when(position){
                            0 -> {
                                binding.inviteAvatar1.loadUserAvatar(user.targetUser?.avatar)
                                binding.inviteAvatar1.show()
                            }
                            1 -> {
                                binding.inviteAvatar2.loadUserAvatar(user.targetUser?.avatar)
                                binding.inviteAvatar2.show()
                            }
                            2 -> {
                                binding.inviteAvatar3.loadUserAvatar(user.targetUser?.avatar)
                                binding.inviteAvatar3.show()
                            }
                            3 -> {
                                binding.inviteAvatar4.loadUserAvatar(user.targetUser?.avatar)
                                binding.inviteAvatar4.show()
                            }
                            4 -> {
                                binding.inviteAvatar5.loadUserAvatar(user.targetUser?.avatar)
                                binding.inviteAvatar5.show()
                            }
                        }
                    }
                    // The window is set to full screen width and anchored at the bottom before it
                    // is shown.
                    DialogUtil.setupDialogWindow(activity, dialog, binding.root,
                        R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                    // Showing a dialog for an activity that is finishing or destroyed would fail,
                    // so the dialog is only built in that case.
                    if (!activity.isFinishing && !activity.isDestroyed){
                        dialog.show()
                    }
                    // The dialog is recorded in the activity's dialogList whether or not it was
                    // shown.
                    dialogs.add(dialog)
                }
            }
            1->{
                val clockInfoModel = model as ClockInfoModel
                val binding = ClockInfoDialogBinding.inflate(LayoutInflater.from(activity))
                val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#1A000000", "color")
                drawable.setColor(Color.parseColor("#1A000000"))
                drawable.cornerRadius = 10f
                binding.dragView.background = drawable
                val dialog = Dialog(activity)
                // Types other than "shield" and "continue" keep the layout's default icon.
                when(clockInfoModel.type){
                    "shield" -> {
                        // A null count counts as zero. For example, 3 or 2 gives two blue shields,
                        // 1 gives blue then gray, and 0 gives two gray.
                        val shieldCount = clockInfoModel.shield_count?:0
                        if (shieldCount >= 2){
                            binding.clockShield1View.setImageResource(R.mipmap.shield_blue)
                            binding.clockShield2View.setImageResource(R.mipmap.shield_blue)
                        }else if (shieldCount == 1){
                            binding.clockShield1View.setImageResource(R.mipmap.shield_blue)
                            binding.clockShield2View.setImageResource(R.mipmap.shield_gray)
                        }else{
                            binding.clockShield1View.setImageResource(R.mipmap.shield_gray)
                            binding.clockShield2View.setImageResource(R.mipmap.shield_gray)
                        }
                        binding.clockShieldLayout.show()
                        binding.clockInfoIcon.gone()
                    }
                    "continue"->{
                        binding.clockInfoIcon.setImageResource(R.mipmap.clock_fire_gray)
                    }
                }
                var title = clockInfoModel.title?:""
                var content = clockInfoModel.content?:""
                // Wrap every key word in a font tag of its color
                clockInfoModel.keys?.let { keys ->
                    keys.title?.forEach { key ->
                        title = title.replace(key.key ?: "", "<font color='${key.color}'>${key.key}</font>")
                    }
                    keys.content?.forEach { key ->
                        content = content.replace(key.key ?: "", "<font color='${key.color}'>${key.key}</font>")
                    }
                }
                // Braces are stripped after the font tags go in, so the example title becomes "Day
                // <font color='#F00'>5</font> streak".
                binding.clockInfoTitleView.setHtml(title.replace("{","").replace("}",""))
                binding.clockInfoContentView.setHtml(content.replace("{","").replace("}",""))
                // The start and the run length are held in IntRefs so that addCheckInBar receives
                // the live values rather than copies.
                val startPosition = Ref.IntRef()
                startPosition.element = -1
                val index = Ref.IntRef()
                val textSize = DensityUtils.dp2px(activity,5)
                // A run is made of consecutive items that are continuations and used no shield.
                // For example, if items 0 and 1 qualify and item 2 does not, addCheckInBar is
                // called at item 2 with start 0 and a count of 2.
                clockInfoModel.items?.forEachIndexed { position, it ->
                    if (it.isContinue() && (it.use_shield?:0)<=0){
                        if (startPosition.element == -1){
                            startPosition.element = position
                        }
                        index.element++
                        if (position == (clockInfoModel.items?.size?:0)-1){
                            ClockDialogs.addCheckInBar(activity,index,textSize,startPosition,binding)
                        }
                    }else{
                        // A non-qualifying item with no pending run adds no bar.
                        if (index.element > 0){
                            ClockDialogs.addCheckInBar(activity,index,textSize,startPosition,binding)
                        }
                    }
                }
                // The span count equals the item count, so all items fit in one row. A null list
                // gives 1, and an empty list gives 0, which is raised to 1 because
                // GridLayoutManager rejects spans below 1.
                binding.clockInfoRecyclerView.layoutManager = GridLayoutManager(activity, (clockInfoModel.items?.size?:1).coerceAtLeast(1))
                binding.clockInfoRecyclerView.adapter = ClockInfoAdapter(clockInfoModel.items)
                binding.clockInfoBtnView.setOnClickListener { dialog.dismiss() }
                DialogUtil.setupDialogWindow(activity,dialog,binding.root,
                    R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                if (!activity.isFinishing && !activity.isDestroyed){
                    dialog.show()
                }
            }
            else->{
                // Shadows the parameter with its cast form for the rest of this branch.
                val model = model as HomeActivityModel
                // A promotion without an image is skipped, and control falls through to the
                // visitor check.
                if(model.activity != null && !TextUtils.isEmpty(model.activity?.image)){
                    model.activity?.let{
                        // The event name ends with the promotion's actionName and is only logged
                        // when that name is non-null.
                        it.actionName?.let{ name->
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(activity,"Home_window_discounts_${name}")
                        }
                    }
                    val detail = model.activity
                    val binding = DialogHomeActivityBinding.inflate(LayoutInflater.from(activity), null, false)
                    val dialog = Dialog(activity)
                    // The dialog takes seven eighths of the screen width, for example 945 of 1080
                    // pixels.
                    val width = App.screenWidth * 7 / 8
                    if (detail != null){
                        binding.dialogHomeActivityImage.layoutParams.width = width
                        // Height keeps the image's aspect ratio using integer maths. For example,
                        // a 600x800 image at width 945 gets 800*945/600 = 1260.
                        binding.dialogHomeActivityImage.layoutParams.height = detail.height * width / detail.width
                    }
                    binding.dialogHomeActivityImage.loadImageSizedDefault(detail?.image, 0, 6)
                    binding.dialogHomeActivityImage.setOnClickListener(ClickActionListener(detail, 7, activity, dialog))
                    binding.dialogHomeActivityClose.setOnClickListener { dialog.dismiss() }
                    DialogUtil.setupDialogWindow(activity, dialog, binding.root,
                        R.style.anim_center, width, 0, Gravity.CENTER, true)
                    if (!activity.isFinishing && !activity.isDestroyed){
                        dialog.show()
                    }
                    // The activation request is sent as soon as the dialog is shown, without
                    // waiting for a tap.
                    val id = "${model.activity?.id}"
                    val back: HttpCallBack<*> = SparringCallback(10)
                    val params = ApiClient.buildAuthParams(true)
                    // The id goes into params before signParams runs, so signParams sees the full
                    // set.
                    params["id"] = id
                    back.setApi("/v1/activity/active")
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().activateActivity(params))
                    // Returning here means the visitor sync below only runs when no promotion was
                    // shown.
                    return
                }
                if(activity.checkVisitorLogin){
                    // The flag is cleared before the check, so this branch runs at most once until
                    // the activity sets it again.
                    activity.checkVisitorLogin = false
                    // The sync needs the stored visitor value to equal 1 and the activity to have
                    // been started with fromWelcome set to true.
                    if (com.huawei.hms.adapter.PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1
                        && activity.intent.getBooleanExtra("fromWelcome",false)){
                        // Hands UserSync a MainActivityCallback built with mode 1.
                        UserSync.withUser(MainActivityCallback(activity, 1))
                    }
                }
            }
        }
    }

    /**
     * Only mode 0 replaces the base end behaviour, and it chains the app config load after the
     * invitation request.
     */
    override fun end() {
        when(mode){
            0->{
                // The config, whether cached or fetched, is delivered to a MainActivityCallback
                // built with mode 11.
                val back = MainActivityCallback(activity, 11)
                val config = LauncherIconUtil.config
                // Use the cached app config unless it has to be reloaded
                if (config != null && !LauncherIconUtil.configReady){
                    back.invoke(config)
                }else{
                    // The same ApiCallBack, wrapping back with 0, is passed both to the request
                    // builder and to subscribe.
                    val callBack = ApiCallBack(back, 0)
                    com.huawei.hms.adapter.PrefsHelper.subscribe(
                        com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, callBack, "/v1/user/app-config"), callBack)
                }
            }
            else->{
                // Every mode other than 0 keeps the base HttpCallBack end behaviour.
                super.end()
            }
        }
    }

}
