/*
 * Launches the activity class passed to invoke, from CharacterBookActivity for kind 0 or
 * CharacterStartActivity otherwise, forwarding the stored bundle and the code 12 to openActivity.
 */
package com.cylazo.character

import android.os.Bundle
import com.cylazo.base.BaseAudioActivity
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

class CharacterNavigator(
    private val target: BaseAudioActivity,
    private val bundle: Bundle,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) = when (kind) {
        0 -> (target as CharacterBookActivity).openActivity(it as Class<*>, bundle, 12)
        else -> (target as CharacterStartActivity).openActivity(it as Class<*>, bundle, 12)
    }
}
