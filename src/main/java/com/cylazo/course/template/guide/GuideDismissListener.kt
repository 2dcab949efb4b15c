package com.cylazo.course.template.guide

import android.content.DialogInterface
import com.cylazo.model.TalkInfoModel
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.util.TalkUserApi

/**
 * Closing the record guide's score dialog moves the lesson on (kind 0). Kind 1: the talk profile dialog of [fragment]
 * (the user's info) was closed: its guide is marked once, as when there is no avatar to pick.
 */
class GuideDismissListener(private val view: RecordGuideView?, private val kind: Int) : DialogInterface.OnDismissListener {
    private var info: TalkInfoModel? = null
    private var fragment: TalkFragment? = null

    constructor(info: TalkInfoModel?, fragment: TalkFragment) : this(null, 1) {
        this.info = info
        this.fragment = fragment
    }

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> view?.listener?.continueLesson()
            1 -> if (info?.is_guide != 1) {
                TalkUserApi.markGuide(null, 1)
            }
        }
    }
}
