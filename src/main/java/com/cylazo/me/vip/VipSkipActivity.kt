package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.VipSkipAnimationListener
import app.binding2.ActivityVipSkipBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.adapter.VipSkipAdapter
import com.cylazo.model.LessonNextSkip
import kotlin.jvm.internal.Ref

/**
 * The lessons VIP lets the learner skip ("list"), shown over an animation; when it ends the report
 * or the next lesson opens (VipSkipAnimationListener, StrokeLengthInitializer 20).
 */
class VipSkipActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 18))
    val binding: ActivityVipSkipBinding
        get() = bindingLazy.value as ActivityVipSkipBinding

    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        val list = intent.getSerializableExtra("list") as? ArrayList<LessonNextSkip> ?: arrayListOf()
        binding.recyclerView.adapter = VipSkipAdapter(list)
        binding.svgaImageView.addAnimatorListener(VipSkipAnimationListener(Ref.BooleanRef(), this))
        binding.svgaImageView.playAnimation()
    }
}
