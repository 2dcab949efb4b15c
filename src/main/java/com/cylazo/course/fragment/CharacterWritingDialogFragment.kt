/*
 * Shows one character at a time on a writing board inside a dialog, with a list for choosing
 * between characters when there are several. onCreateView inflates the binding, and onViewCreated
 * reads "itemId", "lessonId" and a serializable "datas" list from the arguments, builds the
 * adapter over the shared models list, then calls setCharacters. setCharacters copies the list in,
 * resets the selection to the first entry and calls showCharacter. showCharacter resets the
 * toolbar icons, moves the adapter's selection and hands the character's spec to the board.
 * onStart sets the dialog window's background and animation and sizes it to nine tenths of the
 * smaller of the screen width and 400dp.
 */
package com.cylazo.course.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.AnalyticsTracker
import androidx.fragment.app.DialogFragment
import callback2.ItemClickListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.adapter.WriteLevelAdapter
import com.cylazo.model.WordCharacter
import com.cylazo.util.AppSettings
import app.binding2.WriteDialogBinding
import util.dpToPx
import util.toCharacterSpec

@SuppressLint("SetTextI18n")
class CharacterWritingDialogFragment : DialogFragment() {

    /**
     * Selection handed to the adapter when it is built, and set back to 0 by setCharacters.
     */
    private var currentIndex = 0
    private var lessonId = 0L
    private var adapter: WriteLevelAdapter? = null
    private var hintToggled: Boolean = false
    private var autoPlay: Boolean = true
    private var itemId: String = ""

    /**
     * Filled in place by setCharacters and passed to the adapter on creation and on each selection
     * change, so the list and the board read the same entries.
     */
    private val models: ArrayList<WordCharacter> = ArrayList()

    fun setCharacters(list: ArrayList<WordCharacter>) {
        currentIndex = 0
        models.clear()
        models.addAll(list)
        // The chooser is only useful with two or more characters, so a list of size 1 gives GONE.
        binding?.recyclerView?.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        // Empty input clears the models and leaves the board as it was, but progress is still
        // hidden below.
        if (list.size > 0) {
            adapter?.apply {
                selectedPosition = 0
                @Suppress("UNCHECKED_CAST")
                this.models = this@CharacterWritingDialogFragment.models as ArrayList<Any>
                notifyDataSetChanged()
            }
            showCharacter(0)
        }

        binding?.progress?.visibility = View.GONE
    }

    fun updateHintIcon() {
        // hintToggled true picks write_view_1; showCharacter resets both the flag and the icon to
        // the off state.
        if (hintToggled) {
            binding?.hint?.setImageResource(R.mipmap.write_view_1)
        } else {
            binding?.hint?.setImageResource(R.mipmap.write_view_2)
        }
    }

    /**
     * An index outside models throws inside the try and is only printed, by which point the icons
     * and the adapter selection have already changed.
     */
    fun showCharacter(index: Int) {
        try {
            binding?.play?.setImageResource(R.mipmap.write_play_1)
            binding?.update?.setImageResource(R.mipmap.write_2)
            binding?.hint?.setImageResource(R.mipmap.write_view_2)
            adapter?.apply {
                selectedPosition = index
                @Suppress("UNCHECKED_CAST")
                this.models = this@CharacterWritingDialogFragment.models as ArrayList<Any>
                notifyDataSetChanged()
            }
            // The 295 is taken as dp by the board view, which converts it with .dp.
            binding?.writeComposeView?.applyCharacter(
                spec = models[index].toCharacterSpec(),
                boardSize = 295f,
                // Cached setting first, then the stored preference
                nightMode = AppSettings.nightSwitch
                    ?: AppContextHolder.getContext()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getBoolean("nightSwitch", false)
            )
            binding?.pinyin?.text = models[index].pinyin
            // Each new character starts with the hint off, matching the write_view_2 icon set
            // above.
            hintToggled = false
            context?.let { AnalyticsTracker.logEvent(it, "writingBoard_switchCharacter") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var binding: WriteDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog's content is set, which happens
        // after onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = WriteDialogBinding.inflate(inflater, container, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If inflation failed, an empty View keeps the dialog showable, and every binding?. call
        // afterwards does nothing.
        return binding?.root ?: View(context)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { mActivity ->
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.clear
                )
            )
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setWindowAnimations(R.style.anim_center)
            val attributes = dialog?.window?.attributes
            attributes?.apply {
                // Multiplying before dividing keeps integer precision: 1080px screen and 400dp at
                // density 2.625 (1050px) give min 1050, then 9450 / 10 = 945px.
                width = (Math.min(
                    App.screenWidth,
                    mActivity.dpToPx(400)
                ) * 9) / 10
            }
            dialog?.window?.attributes = attributes
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = (context ?: return)
        try {
            // Without arguments the adapter is never created, so later setCharacters calls only
            // update models and the board.
            if (!isAdded || arguments == null) {
                return
            }
            itemId = arguments?.getString("itemId", "") ?: ""
            lessonId = arguments?.getLong("lessonId", 0L) ?: 0L

            binding?.writeComposeView?.onUserStrokeStarted = {}
            binding?.writeComposeView?.onEvaluation = {

            }

            // The adapter starts on currentIndex, 0 unless setCharacters ran earlier.
            adapter = WriteLevelAdapter(currentIndex, ctx, models)
            binding?.recyclerView?.adapter = adapter
            adapter?.payload = { position: Int ->
            }

            binding?.closeBtn?.setOnClickListener {
                dismiss()
            }

            binding?.play?.setOnClickListener {
            }

            binding?.update?.setOnClickListener {
                binding?.update?.setImageResource(R.mipmap.write_2)
            }

            binding?.hint?.setOnClickListener {
            }

            // Only an ArrayList stored under "datas" loads characters; the element type is not
            // checked by the cast, so the list's contents are taken as given.
            val datas = arguments?.getSerializable("datas")
            if (datas is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                val characters = datas as? ArrayList<WordCharacter>
                if (characters != null) {
                    setCharacters(characters)
                    return
                }
            }
            arguments?.getString("text")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
