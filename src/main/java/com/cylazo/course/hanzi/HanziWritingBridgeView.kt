/*
 * Hosts a Compose writing board inside a FrameLayout so view-based screens can drive it. Settings
 * from outside are written to Compose snapshot state, so each setter leads to a recomposition of
 * the board. The board's HanziGridState is created once inside the composition and handed back
 * through bindController, after which incrementRedraw, reset and playAnimation bump its counters.
 * Before the first composition gridState is null and those calls do nothing. Board events come out
 * as onEvaluation with WriteMismatch, WriteNext or WriteDone, and dispatchTouchEvent stops parents
 * from taking a stroke gesture while handwriting is enabled.
 */
package com.cylazo.course.hanzi

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.cylazo.learning.hanzi.core.HanziWritingGridStyle
import com.cylazo.learning.hanzi.ui.HanziGridState
import com.cylazo.learning.hanzi.ui.HanziWritingBoard
import hanzi.writing.HanziWritingCharacterSpec
import hanzi.writing.WriteDone
import hanzi.writing.WriteEvaluation
import hanzi.writing.WriteMismatch
import hanzi.writing.WriteNext

class HanziWritingBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until applyCharacter runs; while null the composition draws no board.
     */
    private var characterSpec by mutableStateOf<HanziWritingCharacterSpec?>(null)
    /**
     * Default size until applyCharacter replaces it.
     */
    private var boardSize by mutableStateOf(260.dp)
    private var nightMode by mutableStateOf(false)
    private var currentOutlineVisible by mutableStateOf(true)
    private var currentMistakeHintVisible by mutableStateOf(true)
    private var currentHandwritingEnabled by mutableStateOf(true)
    private var gridStyle by mutableStateOf(HanziWritingGridStyle.STANDARD)
    @JvmField
    var gridState: HanziGridState? = null

    var onUserStrokeStarted: () -> Unit = {}
    var onEvaluation: (WriteEvaluation) -> Unit = {}
    var onAnimationFinished: () -> Unit = {}

    /** The board's composition, as the compose view runs it (see [renderContent]). */
    private var content: @Composable () -> Unit = {}

    init {
        val view = ComposeView(context)
        addView(
            view,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // The composition is disposed when the view tree's lifecycle is destroyed, not on detach,
        // so detaching and reattaching keeps the board's state.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        content = {
            val outlineVisible = currentOutlineVisible
            val handwritingEnabled = currentHandwritingEnabled
            val controller = remember {
                // remember keeps one controller for the life of the composition; its starting
                // flags come from the first composition, and later changes reach it only through
                // bindController.
                HanziGridState(outlineVisible, !handwritingEnabled)
            }
            SideEffect {
                // SideEffect runs after every successful recomposition, so outline and handwriting
                // changes are copied onto the controller each time.
                bindController(controller)
            }

            characterSpec?.let { spec ->
                HanziWritingBoard(
                    character = spec,
                    controller = controller,
                    modifier = Modifier,
                    boardSize = boardSize,
                    nightMode = nightMode,
                    gridStyle = gridStyle,
                    // Tracing over the outline is easy, so it is checked strictly.
                    strict = currentOutlineVisible,
                    onMistake = {
                        onEvaluation(WriteMismatch)
                        // With the mistake hint on, a wrong stroke shows the guide of the stroke due.
                        if (currentMistakeHintVisible) controller.hintTrigger.intValue += 1
                    },
                    onStrokeWritten = { onEvaluation(WriteNext) },
                    onFinished = {
                        onEvaluation(WriteDone)
                        onAnimationFinished()
                    }
                )
            }
        }
        view.setContent(content)
    }

    private fun bindController(controller: HanziGridState) {
        this.gridState = controller
        controller.outlineVisible.value = currentOutlineVisible
        // The controller stores the inverse of the handwriting flag: handwriting on means input
        // unlocked.
        controller.inputLocked.value = !currentHandwritingEnabled
    }

    fun incrementRedraw() {
        // Bumps a counter rather than setting a value; with no controller bound yet the call does
        // nothing.
        gridState?.hintTrigger?.let { it.intValue = it.intValue + 1 }
    }

    /** Clears the written strokes and starts the character again. */
    fun reset() {
        gridState?.restartTrigger?.let { it.intValue = it.intValue + 1 }
    }

    /** Shows how the stroke due is written. */
    fun playAnimation() {
        gridState?.demoTrigger?.let { it.intValue = it.intValue + 1 }
    }

    fun startWriting() {
        // Sets the snapshot state and unlocks the controller directly, so input opens at once
        // rather than after the next recomposition.
        currentHandwritingEnabled = true
        gridState?.inputLocked?.value = false
    }

    fun applyCharacter(
        spec: HanziWritingCharacterSpec,
        boardSize: Float,
        nightMode: Boolean,
        gridStyle: HanziWritingGridStyle = HanziWritingGridStyle.STANDARD,
        outlineVisible: Boolean = true,
        allowHandwriting: Boolean = true
    ) {
        // The Float is read as dp, e.g. 295f becomes 295.dp.
        this.boardSize = boardSize.dp
        this.nightMode = nightMode
        this.gridStyle = gridStyle
        this.currentOutlineVisible = outlineVisible
        // Every new character turns the mistake hint back on, undoing an earlier
        // setMistakeHintVisible(false).
        this.currentMistakeHintVisible = true
        this.currentHandwritingEnabled = allowHandwriting
        // Snapshot writes made together on the main thread are picked up by the same
        // recomposition, so the board sees the new spec with its settings.
        characterSpec = spec
    }

    // While handwriting is on, keep the parent from stealing the stroke gesture
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With handwriting off, parents may intercept touches as usual.
        if (!currentHandwritingEnabled) {
            parent?.requestDisallowInterceptTouchEvent(false)
            return super.dispatchTouchEvent(ev)
        }

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Blocking interception from ACTION_DOWN covers the whole stroke that follows.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        return try {
            super.dispatchTouchEvent(ev)
        } finally {
            // The finally releases the block at the end of the gesture even if dispatch to the
            // child throws.
            if (ev.actionMasked == MotionEvent.ACTION_UP ||
                ev.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Read at each mistake, so the change applies to the next wrong stroke.
     */
    fun setMistakeHintVisible(visible: Boolean) {
        currentMistakeHintVisible = visible
    }

    fun setOutlineVisible(visible: Boolean) {
        currentOutlineVisible = visible
        // Updates both the state read for the strict flag and the bound controller, so the outline
        // changes without waiting for a recomposition.
        gridState?.outlineVisible?.value = visible
    }

    /**
     * Leaves outline and handwriting at their defaults, so calling it turns both back on.
     */
    fun setCharacter(
        spec: HanziWritingCharacterSpec,
        boardSize: Float,
        nightMode: Boolean,
        gridStyle: HanziWritingGridStyle = HanziWritingGridStyle.STANDARD
    ) = applyCharacter(spec, boardSize, nightMode, gridStyle)

    /**
     * Uses the default grid style, outline and handwriting, all of which reset on each call.
     */
    fun loadCharacter(spec: HanziWritingCharacterSpec, boardSize: Float, nightMode: Boolean) =
        applyCharacter(spec, boardSize, nightMode)

    companion object {
        /** Runs the board's composition of [view] in [composer] (the compiled form of its content). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderContent(view: HanziWritingBridgeView, composer: Composer, changed: Int) {
            (view.content as Function2<Composer, Int, Unit>).invoke(composer, changed)
        }

        /** Keeps the board's controller and its flags in step (the composition's side effect). */
        fun applyGridState(view: HanziWritingBridgeView, state: HanziGridState) = view.bindController(state)
    }
}
