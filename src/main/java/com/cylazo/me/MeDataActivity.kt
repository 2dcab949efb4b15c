/*
 * Screen showing the signed-in user's study statistics, medal and punch streaks, with a share
 * action and a medal detail overlay. initPage does one-time setup: it shows the loading dialog,
 * wires the back and share buttons, applies RTL direction, writes "0" placeholders and fades the
 * header on scroll. Each onResume calls loadUserData, which fetches the user, stores it through
 * Prefs and hands it to bindUserView; onFinish dismisses the loading dialog whether or not the
 * request succeeded. The medalLayout overlay is opened by MedalClickListener and closed by
 * HideOnClickListener or onBackPressed.
 */
package com.cylazo.me

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiRequest
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.ext.AnalyticsUtil
import com.cylazo.ext.formatColored
import com.cylazo.ext.formatHighlight
import com.cylazo.ext.loadSvga
import com.cylazo.ext.runDelayed
import com.cylazo.ext.toBitmap
import com.cylazo.ext.toImageUrl
import com.cylazo.model.User
import com.cylazo.util.Prefs
import com.jalvemex.library.ext.gone
import com.jalvemex.library.ext.visible

class MeDataActivity : CylaZoBaseActivity() {

    /**
     * Runs after every successful fetch and overwrites the placeholders from initPage; empty or
     * null counts fall back to "0", and an empty study_time falls back to the local database
     * value.
     */
    private fun bindUserView(user: User) {
        // Inside apply, this is the medal, so MedalClickListener receives the medal plus the
        // activity through this@MeDataActivity; with no medal the whole block is skipped and no
        // overlay listeners are set.
        user.treasure?.medal?.apply {
            findViewById<SVGAImageView>(R.id.medalSVGA).loadSvga(icon ?: "")
            // The listener is attached first and then cleared below for the default medal, so
            // tapping a default medal does nothing.
            findViewById<SVGAImageView>(R.id.medalSVGA).setOnClickListener(MedalClickListener(this, this@MeDataActivity))
            // the default medal opens no detail view
            if (is_default == 1){
                findViewById<SVGAImageView>(R.id.medalSVGA).setOnClickListener(null)
            }
            // Tapping anywhere on the open overlay hides it; the shared singleton is just
            // reattached on each bind.
            findViewById<ConstraintLayout>(R.id.medalLayout).setOnClickListener(HideOnClickListener)
        }
        // A null or empty avatar uses the bundled image for both the avatar and its background;
        // otherwise both load the same converted URL.
        if (user.avatar.isNullOrEmpty()){
            Glide.with(this).load(R.mipmap.my_bg).into(findViewById<ImageView>(R.id.avatar))
            Glide.with(this).load(R.mipmap.my_bg).apply(RequestOptions.bitmapTransform(f.a.a.a.b(1, 50))).into(findViewById<ImageView>(R.id.avatarBackground))
        }else {
            Glide.with(this).load((user.avatar ?: "").toImageUrl()).apply(RequestOptions.o0()).into(findViewById<ImageView>(R.id.avatar))
            Glide.with(this).load((user.avatar ?: "").toImageUrl()).apply(RequestOptions.bitmapTransform(f.a.a.a.b(1, 50))).into(findViewById<ImageView>(R.id.avatarBackground))
        }
        // Integer division drops the remainder, so a study_time of "150" shows "2".
        findViewById<TextView>(R.id.studyTime).text = if (!user.study_time.isNullOrEmpty()) "${user.study_time.toInt() / 60}" else "${dbGetUserStudyTime()/60}"
        // Each count below takes the server string, or "0" when it is empty, and passes it through
        // the same formatHighlight call with its unit string.
        findViewById<TextView>(R.id.readCount).text = if (!user.read_count.isNullOrEmpty()) {
            formatHighlight(user.read_count ?: "", getString(R.string.me_data_sentence), Color.parseColor("#FEAC2B"), true, 18)
        }else {
            formatHighlight("0", getString(R.string.me_data_sentence), Color.parseColor("#FEAC2B"), true, 18)
        }
        findViewById<TextView>(R.id.writeCount).text = if (!user.write_count.isNullOrEmpty()) {
            formatHighlight(user.write_count ?: "", getString(R.string.me_data_word), Color.parseColor("#FEAC2B"), true, 18)
        }else {
            formatHighlight("0", getString(R.string.me_data_word), Color.parseColor("#FEAC2B"), true, 18)
        }
        findViewById<TextView>(R.id.studyCount).text = if (!user.study_count.isNullOrEmpty()) {
            formatHighlight(user.study_count ?: "", getString(R.string.me_data_unit), Color.parseColor("#FEAC2B"), true, 18)
        }else {
            formatHighlight("0", getString(R.string.me_data_unit), Color.parseColor("#FEAC2B"), true, 18)
        }
        findViewById<TextView>(R.id.wordCount).text = if (!user.word_count.isNullOrEmpty()) {
            formatHighlight(user.word_count ?: "", getString(R.string.me_data_number), Color.parseColor("#FEAC2B"), true, 18)
        }else {
            formatHighlight("0", getString(R.string.me_data_number), Color.parseColor("#FEAC2B"), true, 18)
        }
        findViewById<TextView>(R.id.grammarCount).text = if (!user.grammar_count.isNullOrEmpty()) {
            formatHighlight(user.grammar_count ?: "", getString(R.string.me_data_number), Color.parseColor("#FEAC2B"), true, 18)
        }else {
            formatHighlight("0", getString(R.string.me_data_number), Color.parseColor("#FEAC2B"), true, 18)
        }
        // The gap to the best streak is shown only while the current streak is below it, e.g.
        // con_high 10 and con_punch 7 give "3"; otherwise the text keeps its earlier value.
        if (user.con_high > user.con_punch){
            findViewById<TextView>(R.id.conPunchBeakText).text = "${user.con_high.minus(user.con_punch)}".formatColored(getString(R.string.me_data_con_punch), Color.parseColor("#FD6A00"))
        }
        if (!user.over_students.isNullOrEmpty()){
            findViewById<TextView>(R.id.cumPunchBeyondText).text = "${user.over_students}".formatColored(getString(R.string.me_data_cum_punch2), Color.parseColor("#FD6A00"))
        }
        if (!"${user.con_punch}".isNullOrEmpty()){
            findViewById<TextView>(R.id.conPunch).text = "${user.con_punch}"
        }
        if (!user.cum_punch.isNullOrEmpty()){
            findViewById<TextView>(R.id.cumPunch).text = user.cum_punch
        }
        // Clamps the value on the user object itself, so 120 becomes 100 and shows "100%"; values
        // below zero are not clamped.
        if (user.highest_accuracy > 100) user.highest_accuracy = 100
        findViewById<SeekBar>(R.id.seekBar).progress = user.highest_accuracy
        // Disabled so the bar only displays the accuracy and cannot be dragged.
        findViewById<SeekBar>(R.id.seekBar).isEnabled = false
        findViewById<TextView>(R.id.highestAccuracy).text = "${user.highest_accuracy}%"
        findViewById<TextView>(R.id.excellentCount).text = "${user.excellent_count}"
        findViewById<TextView>(R.id.greatCount).text = "${user.great_count}"
        findViewById<TextView>(R.id.goodCount).text = "${user.good_count}"
        findViewById<TextView>(R.id.passCount).text = "${user.pass_count}"
    }

    /**
     * The loading dialog opened here stays up until the first loadUserData request calls onFinish.
     */
    override fun initPage(bundle: Bundle?) {
        AnalyticsUtil.trackPage(this, "myData")
        showLoadingDialog()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // RTL comes from the stored login preference rather than the system locale.
        if (Prefs.LoginManager.isRtl()){
            findViewById<LinearLayout>(R.id.headLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
            findViewById<LinearLayout>(R.id.gridLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
            findViewById<LinearLayout>(R.id.highestAccuracyLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        findViewById<ImageView>(R.id.shareQR).setImageResource(R.mipmap.ic_app_green_qr)
        // Before capture, the share title and QR layout are shown and the top bar is hidden, so
        // the snapshot carries the share header and no navigation.
        findViewById<ImageView>(R.id.share).setOnClickListener {
            AnalyticsUtil.trackEvent(this@MeDataActivity, "mydata_share")
            showLoadingDialog()
            findViewById<TextView>(R.id.shareTitle).visible()
            findViewById<LinearLayout>(R.id.shareLayout).visible()
            findViewById<RelativeLayout>(R.id.topLayout).gone()
            // Waits 300 ms after the visibility changes so the views can re-lay out before
            // toBitmap captures contentLayout.
            runDelayed(300) {
                val bitmap = findViewById<ConstraintLayout>(R.id.contentLayout).toBitmap()
                dismissLoadingDialog()
                // The message embeds the study time exactly as currently displayed; when the
                // object returned by share is dismissed, the share views are hidden and the top
                // bar comes back.
                share(bitmap, String.format(getString(R.string.share_message_my_data), findViewById<TextView>(R.id.studyTime).text.toString())).setOnDismissListener {
                    findViewById<TextView>(R.id.shareTitle).gone()
                    findViewById<LinearLayout>(R.id.shareLayout).gone()
                    findViewById<RelativeLayout>(R.id.topLayout).visible()
                }
            }
        }
        // Applies the same RTL setting to the streak and study rows.
        if (Prefs.LoginManager.isRtl()) {
            findViewById<LinearLayout>(R.id.conPunchLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
            findViewById<LinearLayout>(R.id.cumPunchLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
            findViewById<LinearLayout>(R.id.studyLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Placeholders for the first fetch; wordCount and grammarCount are not prefilled, and
        // bindUserView replaces all of these with highlighted text.
        findViewById<TextView>(R.id.readCount).text = String.format(getString(R.string.me_data_sentence), "0")
        findViewById<TextView>(R.id.writeCount).text = String.format(getString(R.string.me_data_word), "0")
        findViewById<TextView>(R.id.studyCount).text = String.format(getString(R.string.me_data_unit), "0")

        // Header alpha follows scroll distance as a fraction of its height, e.g. height 200 and
        // scrollY 50 give 0.25; the height check avoids dividing by zero before layout.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (findViewById<LinearLayout>(R.id.topAlpha).height > 0) {
                findViewById<LinearLayout>(R.id.topAlpha).alpha = scrollY.toFloat() / findViewById<LinearLayout>(R.id.topAlpha).height.toFloat()
            }
        }

    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * onSuccess saves the user before binding it, and onFinish dismisses the loading dialog after
     * success or failure.
     */
    private fun loadUserData() {
        ApiRequest.getUser(object : ApiCallback<User>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess(t: User) {
                Prefs.LoginManager.saveUser(t)
                bindUserView(t)
            }
        })
    }

    override fun getLayoutId() =  R.layout.activity_me_data

    /**
     * Refetching on every resume shows fresh statistics when the user comes back from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
    }

    /**
     * While the medal overlay is visible, back only hides it; a second press leaves the screen.
     */
    override fun onBackPressed() {
        if ((findViewById<ConstraintLayout>(R.id.medalLayout)).visibility == View.VISIBLE){
            findViewById<ConstraintLayout>(R.id.medalLayout).gone()
            return
        }
        super.onBackPressed()
    }

}
