/*
 * Handles a click on one of two role choices in a dialogue exercise: the first click sets the
 * owner's user and partner roles, builds the exercise view and hides the role picker.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.model.ExerciseDHTRole
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.makeInvisible as invisible

// 角色点击事件监听
class RoleClickListener(
    private val clickedFlag: Ref.BooleanRef,
    private val owner: ResultHolder,
    private val roles: ArrayList<ExerciseDHTRole>,
    private val roleIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (roleIndex == 0) {
            // clickedFlag is passed as a reference, so any listener given the same Ref ignores
            // clicks once one has been handled.
            if (!clickedFlag.element) {
                clickedFlag.element = true
                owner.userRole = roles[0]
                owner.partnerRole = roles[1]
                owner.initExerciseView()
                owner.binding.selectRoleLayout.gone()
            }
        } else {
            if (!clickedFlag.element) {
                clickedFlag.element = true
                // Any roleIndex other than 0 picks roles[1] and swaps the pair; roles must hold at
                // least two entries.
                owner.userRole = roles[1]
                owner.partnerRole = roles[0]
                owner.initExerciseView()
                owner.binding.selectRoleLayout.gone()
                // Invisible rather than gone keeps role A's space in the layout.
                owner.binding.roleALayout.invisible()
            }
        }
    }
}
