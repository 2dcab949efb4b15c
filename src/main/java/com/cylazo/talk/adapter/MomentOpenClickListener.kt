package com.cylazo.talk.adapter

import android.os.Bundle
import android.view.View
import app.binding2.AdapterMomentListBinding
import com.cylazo.ext.startActivityWithBundle
import com.cylazo.model.MomentModel
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.QADetailActivity

/** A tap on a feed row: [kind] 0 opens the moment's detail, 1 the question's Q&A detail. */
class MomentOpenClickListener(
    private val moment: MomentModel,
    private val binding: AdapterMomentListBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        bundle.putString("id", moment.id ?: "")
        bundle.putString("type", moment.type)
        val screen = if (kind == 1) QADetailActivity::class.java else MomentDetailActivity::class.java
        binding.root.context.startActivityWithBundle(screen, bundle)
    }
}
