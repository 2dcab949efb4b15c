/*
 * Fills one list row from a view binding and its model, with kind choosing the pair: kind 1 binds
 * a character row, and any other kind binds a word row. Both paths set the pinyin, text and
 * translation, give the play view the audio path, and show that view only when the audio is
 * non-empty. The character row also paints its background by night mode and attaches a click
 * listener. The word row shows a level badge only when a level is present. Both paths return Unit.
 */
package androidx.camera.video.internal.config

import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.CharacterItemBinding
import app.binding2.WordItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.character.FinishActivityClickListener
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.model.CharacterModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings
import ui.ViewUtils

// Shared invoke target; kind selects which item is bound.
class CharacterListAdapter(
	val position: Int,
	val kind: Int
) : Function2<Any?, Any?, Any?>
{
	override fun invoke(o: Any?, o2: Any?): Any?
	{
		// Any kind other than 1 takes the word path, so the two arguments must match the kind or
		// the casts throw ClassCastException.
		return when(this.kind)
		{
			1 -> {
				val b = this.position
				val characterItemBinding = o as CharacterItemBinding
				val characterModel = o2 as CharacterModel
				val characterItemView: LinearLayout = characterItemBinding.characterItemView
				// Uses the cached night-mode flag when it is non-null and otherwise reads the
				// stored preference, defaulting to false; true picks the dark colour and false
				// picks white.
				val characterModel2 = if (AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#FFFFFF"
				val nightModeCache = PrefsHelper.createDrawable(characterModel2, "color")
				// The row position is passed along with the chosen colour and drawable.
				PrefsHelper.setRoundBackground(characterModel2, nightModeCache, b, characterItemView, nightModeCache)
				val pinyinView :TextView= characterItemBinding.pinyinView
				val pinyin = characterModel.pinyin
				pinyinView.setText(pinyin?:"")
				characterItemBinding.textView.applyJapaneseTypeface()
				characterItemBinding.textView.setText(characterModel.text?:"")
				characterItemBinding.trView.setText(characterModel.translation?.text?:"")
				characterItemBinding.playView.setMPath(characterModel.audio?:"")
				// A null audio path counts as length 0, so the play view is hidden for both null
				// and empty paths.
				if(characterModel.audio?.length?:0 == 0)
				{
					ViewUtils.hide(characterItemBinding.playView)
				}
				else
				{
					ViewUtils.show(characterItemBinding.playView)
				}
				val onClickListener: FinishActivityClickListener = FinishActivityClickListener(characterItemBinding, 3)
				characterItemBinding.characterItemView.setOnClickListener(onClickListener)
				Unit
			}
			else->{
				val b = this.position
				val wordItemBinding = o as WordItemBinding
				val lessonWordGrammarEntity = o2 as LessonWordGrammarEntity
				ViewUtils.bindText(wordItemBinding.pinyinView, lessonWordGrammarEntity.pinyin)
				ViewUtils.bindText(wordItemBinding.textView, lessonWordGrammarEntity.text)
				ViewUtils.bindText(wordItemBinding.trView, lessonWordGrammarEntity.translation?.text)
				wordItemBinding.playView.setMPath(lessonWordGrammarEntity.audio?:"")
				// Same rule as the character row: the play view is visible only for a non-empty
				// audio path, so null or "" hides it.
				ViewUtils.setVisible(wordItemBinding.playView, lessonWordGrammarEntity.audio?.length?:0 != 0)
				val hsk_level = lessonWordGrammarEntity.hsk_level
				// A null or empty level hides the badge with gone, so it takes no space; any other
				// value gets a tinted rounded background and the level text.
				if (hsk_level == null || hsk_level.length == 0)
				{
					ViewUtils.gone(wordItemBinding.levelView)
				}
				else
				{
					val levelView:TextView = wordItemBinding.levelView
					val nightModeCache = PrefsHelper.createDrawable("#1A19B0F8", "color")
					PrefsHelper.setRoundBackground("#1A19B0F8", nightModeCache, b, levelView, nightModeCache)
					ViewUtils.bindText(wordItemBinding.levelView, lessonWordGrammarEntity.hsk_level)
				}
				Unit
			}
		}
	}
}
