/*
 * Handles the replies to the lottery screen's network requests, routing each one by the mode it
 * was built with: 0 is the lottery info, 1 the invite list, 2 a spin result, 3 the prize list, and
 * any other mode a rule object. Each success branch casts the result to that mode's model type and
 * writes it into the LotteryActivity's fields and views. Mode 0 must run before a spin, because
 * the spin math in mode 2 reads the list and selectedItem it stores. end() and error() use the
 * same mode switch to decide between the activity's own cleanup and the base class behaviour.
 */
package app.lottery.callbacks

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import com.cylazo.R
import anim.blinkAlpha
import com.cylazo.api.HttpCallBack
import app.binding2.LotteryUserOtherBinding
import com.cylazo.discover2.adapter.SwitchAnimatorListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.withRtlMark
import com.cylazo.lottery.LotteryActivity
import com.cylazo.lottery.adapter.InviteRuleAdapter
import com.cylazo.lottery.adapter.LotteryListAdapter
import com.cylazo.model.InviteList
import com.cylazo.model.LotteryGo
import com.cylazo.model.LotteryInfo
import com.cylazo.model.LotteryItem
import com.cylazo.model.LotteryPrizeItem
import com.cylazo.model.LotteryRule
import app.ui3.hide as hideView
import app.ui3.setHtmlText
import app.ui3.show as showView
import com.cylazo.util.DialogUtil

class LotteryActivityCallback : HttpCallBack<Any?> {

    /**
     * Picks the request type; end(), success() and error() all switch on it, so it must match the
     * shape of the result the request returns.
     */
    val mode: Int
    /**
     * Screen whose binding, animators and fields (lotteryInfo, selectedItem, isSpinning,
     * inviteCode, lotteryRule) every branch reads or writes.
     */
    val activity: LotteryActivity

    /**
     * Passes no context to the base constructor, unlike the other constructor, which passes the
     * activity.
     */
    constructor(
        activity: LotteryActivity,
        mode: Int
    ) : super() {
        this.mode = mode
        this.activity = activity
    }

    /**
     * hasDialog is not read here; only choosing this overload changes what the base constructor
     * gets.
     */
    constructor(
        activity: LotteryActivity,
        mode: Int,
        hasDialog: Boolean
    ) : super(activity) {
        this.mode = mode
        this.activity = activity
    }

    /**
     * Modes 0, 2 and 4 close the activity's progress via dismissProgress; modes 1, 3 and any other
     * mode use the base end().
     */
    override fun end() {
        when(mode){
            0->{
                activity.dismissProgress()
            }
            2->{
                activity.dismissProgress()
            }
            4->{
                activity.dismissProgress()
            }
            else->{
                super.end()
            }
        }
    }

    /**
     * The cast matches the mode, so a mode paired with the wrong request ends in a
     * ClassCastException.
     */
    override fun success(result: Any?) {
        when(mode){
            0->{
                (result as LotteryInfo).let { info ->
                    activity.lotteryInfo = info
                    // The first wheel item becomes the starting selection; mode 2 measures each
                    // spin's offset from this item's index.
                    if (!info?.list.isNullOrEmpty()) activity.selectedItem = info?.list!![0]
                    activity.binding().lotteryLight1.loadImageRes(R.mipmap.lottery_1)
                    activity.binding().lotteryLight2.loadImageRes(R.mipmap.lottery_2)
                    // The two lights get opposite alpha ranges, 1→0 and 0→1, so they blink out of
                    // step.
                    activity.light1Animator = blinkAlpha(activity.binding().lotteryLight1, 1f, 0f)
                    activity.light2Animator = blinkAlpha(activity.binding().lotteryLight2, 0f, 1f)
                    activity.binding().lotteryImage.loadImage(activity.lotteryInfo?.turntableImage, 0, 0)
                    activity.binding().lotteryMessage.text = activity.lotteryInfo?.message?.title ?: ""
                    // The key inside the content is wrapped in a coloured font tag, and then all
                    // braces are removed. For example, "Win {x} now" with key "x" becomes "Win
                    // <font…>x</font> now". With no key, only the raw content is shown, braces
                    // included.
                    var content = activity.lotteryInfo?.message?.probability?.content ?: ""
                    if (!activity.lotteryInfo?.message?.probability?.key.isNullOrEmpty()) content = content
                        .replace("${activity.lotteryInfo?.message?.probability?.key}","<font color='#FFF00D'>${activity.lotteryInfo?.message?.probability?.key}</font>")
                        .replace("{","")
                        .replace("}","")
                    activity.binding().lotteryCurrent.setHtmlText(content)
                    activity.binding().inviteMessage.text = activity.lotteryInfo?.message?.inviteMessage ?: ""
                    activity.binding().lotteryNumber.text = String.format(activity.getString(R.string.lottery_number),activity.lotteryInfo?.prize_count?:0).withRtlMark()
                    activity.inviteCode = activity.lotteryInfo?.code?:""
                    activity.binding().lotteryCode.text = "${activity.getString(R.string.lottery_code)}\uff1a${activity.lotteryInfo?.code}"
                    activity.binding().lotteryCopy.showView()
                    // Marquee rows are added only for entries that have a target user and a
                    // non-empty prize name. Newlines in the prize name become spaces before the
                    // text is formatted.
                    if (!info?.otherList.isNullOrEmpty())info?.otherList?.let {
                        activity.binding().marqueeView.showView()
                        activity.binding().marqueeView.flipInterval = 3000
                        val format = activity.getString(R.string.lottery_format)
                        it.forEach { myTop ->
                            myTop.targetUser?.let { user ->
                                myTop.prize?.name?.let { name ->
                                    if (name.isNotEmpty()) {
                                        val binding = LotteryUserOtherBinding.inflate(
                                            LayoutInflater.from(activity.binding().marqueeView.context),
                                            activity.binding().marqueeView,
                                            false
                                        )
                                        activity.binding().marqueeView.addView(binding.root)
                                        binding.otherAvatar.loadUserAvatar(user.avatar)
                                        binding.otherMessage.text = String.format(format,user.nickname?:"",myTop.prize?.name?.replace("\n"," ")?:"").withRtlMark()
                                    }
                                }
                            }
                        }
                    }
                    // The wheel gets the same list that mode 2 later searches for the prize.
                    activity.binding().lotteryView.setData(activity.lotteryInfo?.list)
                    activity.binding().scrollView.showView()
                }
            }
            // An empty or null list shows the empty layout with the first empty message and hides
            // the recycler.
            1->{
                (result as InviteList).let {
                    if (it.list.isNullOrEmpty()){
                        activity.binding().lotteryEmptyText.text = activity.getString(R.string.lottery_empty1)
                        activity.binding().lotteryEmptyLayout.showView()
                        activity.binding().lotteryRecyclerView.hideView()
                    }else{
                        activity.binding().lotteryEmptyLayout.hideView()
                        activity.binding().lotteryRecyclerView.showView()
                        it.list?.let { list->
                            activity.binding().lotteryRecyclerView.adapter =
                                InviteRuleAdapter(list)
                        }
                    }
                }
            }
            // Status 0 updates the remaining count both in lotteryInfo and on screen. Any other
            // status, a missing prize or an empty list clears isSpinning without animating.
            2->{
                (result as LotteryGo).let { go ->
                    if (go.status==0){
                        activity.lotteryInfo?.prize_count = go.data?.prize_count
                        activity.binding().lotteryNumber.text = String.format(activity.getString(R.string.lottery_number),go.data?.prize_count?:0).withRtlMark()
                        var myprize : LotteryItem? = null
                        // Takes the last item whose id equals prize_id. A null or empty prize_id
                        // matches nothing, so prize is null.
                        val prize = activity.lotteryInfo?.list?.lastOrNull {
                            if (!go.data?.prize_id.isNullOrEmpty()) it.id==go.data?.prize_id else false
                        }
                        myprize = prize
                        if (prize==null){
                            activity.isSpinning = false
                        }else{
                            val intId = go.data?.id?:""
                            activity.lotteryInfo?.list?.let { list->
                                if (list.size==0){
                                    activity.isSpinning = false
                                    return@let
                                }
                                // Each item covers 360/size degrees. Example: 8 items give 45°. If
                                // the selected item is at index 2 and the prize at index 5, the
                                // offset is 45×3 = 135, so endNum = 3600 + 360 − 135 = 3825. That
                                // is ten full turns plus 225°, moving the wheel back by the
                                // offset.
                                val position = 360f / list.size
                                val listIndex = list.indexOf(activity.selectedItem)
                                val prizeIndex = list.indexOf(prize)
                                val anim = 3600f
                                val dur = 5000L
                                val animation = position * (prizeIndex - listIndex)
                                var endNum = anim + 360f - animation
                                // The prize becomes the new reference, so the next spin's offset
                                // is measured from where this one stops.
                                activity.selectedItem = myprize
                                // The animation starts from the layout's current rotation and adds
                                // endNum to it, so the rotation keeps building across spins
                                // instead of resetting to zero.
                                activity.rotationAnimator = ObjectAnimator.ofFloat(
                                    activity.binding().lotteryLayout,
                                    "rotation",
                                    activity.binding().lotteryLayout.rotation,
                                    endNum + activity.binding().lotteryLayout.rotation
                                )
                                activity.rotationAnimator?.duration = dur
                                activity.rotationAnimator?.interpolator = LotteryInterpolator()
                                // The listener receives the draw id, which falls back to "" when
                                // absent, and the matched prize.
                                activity.rotationAnimator?.addListener(SwitchAnimatorListener(1,intId,activity,prize))
                                activity.rotationAnimator?.start()
                            }
                        }
                    }else{
                        activity.isSpinning = false
                    }
                }
            }
            // Same empty/list toggle as mode 1, but with the second empty message and the prize
            // adapter.
            3->{
                (result as ArrayList<LotteryPrizeItem>).let {
                    if (it.isEmpty()){
                        activity.binding().lotteryEmptyText.text = activity.getString(R.string.lottery_empty2)
                        activity.binding().lotteryEmptyLayout.showView()
                        activity.binding().lotteryRecyclerView.hideView()
                    }else{
                        activity.binding().lotteryEmptyLayout.hideView()
                        activity.binding().lotteryRecyclerView.showView()
                        activity.binding().lotteryRecyclerView.adapter =
                            LotteryListAdapter(activity, it)
                    }
                }
            }
            else->{
                (result as LotteryRule).let {
                    // The rule is stored on the activity before the dialog is shown with it.
                    activity.lotteryRule = it
                    DialogUtil.showLotteryRuleDialog(it,activity)
                }
            }
        }
    }

    /**
     * A failed spin request only clears isSpinning, which matches the non-animating success paths.
     * Every other mode uses the base error handling.
     */
    override fun error(code: Int, msg: String) {
        when(mode){
            2->{
                activity.isSpinning = false
            }
            else->{
                super.error(code, msg)
            }
        }
    }

}
