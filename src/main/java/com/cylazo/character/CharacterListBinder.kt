/*
 * Binds one list row from its view binding and data, with kind choosing the row type. Kind 0 fills
 * a level row on the book screen, and any other kind fills a character row on the result screen.
 * Level rows show their selection by comparing against the activity's levelId. Clicking a level
 * row goes through CharacterClickListener, which changes levelId and refreshes the adapter, so
 * these rows are bound again.
 */
package com.cylazo.character

import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.CharacterLevel
import com.cylazo.model.CharacterModel
import app.binding2.CharacterItemBinding2
import app.binding2.CharacterLevelBinding
import ui.show
import app.ui3.setTextColorRes as text_color

class CharacterListBinder(
    private val target: BaseAudioActivity,
    private val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(view: Any, data: Any) = when (kind) {
        0 -> {
            val activity = target as CharacterBookActivity
            val binding = view as CharacterLevelBinding
            val model = data as CharacterLevel
            binding.levelItemView.text = model.name ?: ""
            binding.levelSelectIcon.show(activity.levelId == model.level_id)
            if(model.level_id == activity.levelId){
                binding.levelItemView.text_color(R.color.txt_theme)
            }else{
                binding.levelItemView.text_color(R.color.dy_txt_l1)
            }
            binding.levelItemLayout.setOnClickListener(
                CharacterClickListener(activity,model)
            )
        }

        else -> {
            val activity = target as CharacterResultActivity
            val binding = view as CharacterItemBinding2
            val model = data as CharacterModel
            binding.pinyinView.text = model.pinyin ?: ""
            binding.textView.text = model.text ?: ""
            binding.trView.text = model.translation?.text ?: ""
            binding.playView.mPath = model.audio ?: ""
            // A collect record without an id counts as not collected and gets the empty icon.
            if(model.collect?.id == null){
                binding.collectView.setImageResource(R.mipmap.lesson_collect_no)
            }else{
                binding.collectView.setImageResource(R.mipmap.lesson_collect_yes)
            }
            // Tapping the icon goes to SwitchClickListener kind 4 with the model and this binding.
            binding.collectView.setOnClickListener(SwitchClickListener(activity,4,model,binding))
        }
    }
}
