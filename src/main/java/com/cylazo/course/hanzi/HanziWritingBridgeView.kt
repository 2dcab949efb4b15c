package com.cylazo.course.hanzi

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.v0_2
import androidx.compose.ui.unit.dp
import com.cylazo.learning.hanzi.core.HanziWritingGridStyle
import com.cylazo.learning.hanzi.ui.HanziGridState
import com.cylazo.learning.hanzi.ui.HanziWritingBoard
import hanzi.writing.HanziWritingCharacterSpec
import hanzi.writing.WriteEvaluation

/**
 * Hosts HanziWritingBoard in a ComposeView so View-based layouts can use it. Fields backed by
 * mutableStateOf trigger recomposition when set.
 */
class HanziWritingBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var characterSpec by mutableStateOf<HanziWritingCharacterSpec?>(null)
    private var boardSize by mutableStateOf(260.dp)
    private var nightMode by mutableStateOf(false)
    private var currentOutlineVisible by mutableStateOf(true)
    private var currentMistakeHintVisible by mutableStateOf(true)
    private var currentHandwritingEnabled by mutableStateOf(true)
    private var gridStyle by mutableStateOf(HanziWritingGridStyle.STANDARD)
    private var controller: HanziGridState? = null

    var onUserStrokeStarted: () -> Unit = {}
    var onEvaluation: (WriteEvaluation) -> Unit = {}
    var onAnimationFinished: () -> Unit = {}

    init {
        val view = ComposeView(context)
        addView(
            view,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        view.setViewCompositionStrategy(v0_2.d)
        view.setContent {
            val outlineVisible = currentOutlineVisible
            val mistakeHintVisible = currentMistakeHintVisible
            // The controller is created once with the flags current at first composition. Later
            // flag changes reach it through bindController, not by rebuilding it.
            val controller = remember {
                HanziGridState(
                    showStyleHint = outlineVisible,
                    showDetail = mistakeHintVisible
                )
            }
            // Runs after every successful composition, keeping the controller reference and its
            // flags in sync. Until the first composition the controller is null, and setters only
            // update the backing state.
            SideEffect {
                bindController(controller)
            }

            // Nothing is drawn until applyCharacter supplies a spec.
            characterSpec?.let { spec ->
                HanziWritingBoard(
                    character = spec,
                    controller = controller,
                    modifier = null,
                    boardSize = boardSize,
                    nightMode = nightMode,
                    gridStyle = gridStyle,
                    allowHandwriting = currentHandwritingEnabled,
                    onUserStrokeStarted = { onUserStrokeStarted() },
                    onEvaluation = { onEvaluation(it) },
                    onAnimationFinished = { onAnimationFinished() }
                )
            }
        }
    }

    private fun bindController(controller: HanziGridState) {
        this.controller = controller
        controller.showStyleHint = currentOutlineVisible
        controller.showDetail = currentMistakeHintVisible
    }

    fun incrementRedraw() {
        // Does nothing before the first composition.
        controller?.offsetY?.let { it.intValue = it.intValue + 1 }
    }

    fun applyCharacter(
        spec: HanziWritingCharacterSpec,
        boardSize: Float,
        nightMode: Boolean,
        gridStyle: HanziWritingGridStyle = HanziWritingGridStyle.STANDARD,
        outlineVisible: Boolean = true,
        allowHandwriting: Boolean = true
    ) {
        // The size is taken in dp, so 295f becomes 295.dp.
        this.boardSize = boardSize.dp
        this.nightMode = nightMode
        this.gridStyle = gridStyle
        this.currentOutlineVisible = outlineVisible
        // The mistake hint is turned back on for every new character, even after
        // setMistakeHintVisible(false).
        this.currentMistakeHintVisible = true
        this.currentHandwritingEnabled = allowHandwriting
        characterSpec = spec
    }

    // While handwriting is on, keep the parent from stealing the stroke gesture
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!currentHandwritingEnabled) {
            parent?.requestDisallowInterceptTouchEvent(false)
            return super.dispatchTouchEvent(ev)
        }

        // Interception is claimed only at the start of a gesture. The finally block releases it on
        // UP or CANCEL, even if dispatch throws.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        return try {
            super.dispatchTouchEvent(ev)
        } finally {
            if (ev.actionMasked == MotionEvent.ACTION_UP ||
                ev.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Stores the value as well, so a controller bound later gets it too.
     */
    fun setMistakeHintVisible(visible: Boolean) {
        currentMistakeHintVisible = visible
        controller?.showDetail = visible
    }

    fun setOutlineVisible(visible: Boolean) {
        currentOutlineVisible = visible
        controller?.showStyleHint = visible
    }
}
