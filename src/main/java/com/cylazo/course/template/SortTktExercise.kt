/*
 * Runs a word-ordering exercise with pinyin. The learner either drags word cards into order or
 * types the sentence with tone-marked pinyin; the code grades the answer and then shows an
 * analysis panel. buildDragWords turns exerciseItems into rows tagged with each item's index, and
 * checkSortAnswer reads those tags back in on-screen order. checkAnswer instead grades the typed
 * input against the same answer index lists. Either grader sets itemAnswerAudio, which
 * validateAnswer may play later; validateAnswer also stores analyzeBinding so that onTemplateReady
 * can toggle pinyin in the analysis as well as in the rows and options.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.config.PunctuationParser
import app.binding2.AnalyzeLayoutBinding
import app.binding2.SentenceResultBinding
import app.binding2.PinyinItemBinding2 as PinyinItemBinding
import app.binding2.PinyinMaxBinding
import app.binding2.LayoutSortTktBinding
import app.binding2.DragWordItemBinding
import app.binding2.DragWordTktBinding
import app.binding2.SortTktWordOptionBinding
import com.jalvemex.library.R.anim
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.observeKeyboardLayout
import com.cylazo.ext.toJson2
import com.cylazo.ext.Result
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.font.FontRole
import com.cylazo.model.Answer
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import com.cylazo.util.PinyinToneMap
import util.DensityUtils
import anim.pulseSuccess
import anim.shakeError
import ui.ViewUtils
import java.util.Locale

class SortTktExercise(
  context: Context,
  localFileDir: String,
  val lesson: LessonEntity?,
  model: ExerciseModel,
  actionView: ExerciseActionView,
  var position: Int,
  helps: LessonWords?=null,
  list: List<*>?=null
) : ExerciseTemplateView<LayoutSortTktBinding>(context, LayoutSortTktBinding::inflate, localFileDir, lesson, model, helps, list) {
  /**
   * Same object as the model passed to the superclass. Both graders append a JSON snapshot of the
   * model to its answer_data.
   */
  val exercise = model
  val entity: LessonEntity?
    get() = lesson

  override fun getSupportHints(): LessonHelp? {
    return exercise.help
  }

  /**
   * With "items", refreshBottomButton shows the button once exerciseItems is non-empty. Any other
   * value makes the button depend on text in the input field.
   */
  var answerMode: String = "items"
  var submitted = false
  var isReady = false
  var initialized = false

  /**
   * Read by onTemplateReady. Their pinyin children may use either pinyin item layout, so each
   * child is bound with one binding and then, on failure, the other.
   */
  val sortOptionViews = ArrayList<View>()
  /**
   * Cleared and refilled by buildDragWords, one DragWordTkt row per exercise item in item order.
   * onTemplateReady and validateAnswer walk these rows.
   */
  val wordRows = ArrayList<View>()
  val optionViews = ArrayList<View>()

  /**
   * Source of the draggable rows, and the test refreshBottomButton uses in "items" mode.
   */
  val exerciseItems = ArrayList<ExerciseItem>()
  /**
   * Passed as the adapter when buildDragWords hands the rows to dragSortFlowLayout.
   */
  val dragCallback = ExerciseSortHandler(this, 1)

  /**
   * Null until validateAnswer inflates the analysis panel. After that, onTemplateReady also
   * toggles pinyin in its answer rows.
   */
  var analyzeBinding: AnalyzeLayoutBinding? = null

  init {
    try {
      binding.apply {
        // Posted rather than run directly, so the task runs from the message queue after
        // construction rather than inside the constructor.
        scrollView.post(ExerciseLayoutTask(this@SortTktExercise, localFileDir, actionView, context, 1))

        model.type?.config?.let { config ->
          config.showTranslation?.let { tr ->
            if (tr.showPreTr()) {
              // The subject translation appears before answering only when showPreTr() holds.
              // validateAnswer may set it after grading when showTranslation.subject is 2.
              ViewUtils.setTextValue(subjectTrView, this@SortTktExercise.model.translation?.subject)
            }
          }
        }

        bottomBtnLayout.observeKeyboardLayout(0.0f)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // A failure anywhere in this setup only logs the exception and leaves initialized false. The
      // steps that ran before the failure keep their effect.
      initialized = false
    }
  }

  /**
   * Applies the same pinyin on/off state (animate) to every place pinyin is drawn: drag rows,
   * option views, sort option views and the analysis panel if it exists.
   */
  override fun onTemplateReady(animate: Boolean) {
    wordRows.forEach { rowView ->
      val rowBinding = DragWordTktBinding.bind(rowView)
      for (i in 0 until rowBinding.textLayout.childCount) {
        val wordBody = rowBinding.textLayout.getChildAt(i)
        val wordBinding = DragWordItemBinding.bind(wordBody)
        // Characters with no pinyin are skipped, so their empty pinyin views are never switched
        // on.
        if (wordBinding.textPinyinView.text.toString().isNotEmpty()) {
          ViewUtils.setPinyinEnabled(wordBinding.textPinyinView, animate)
          wordBinding.textPinyinView.requestLayout()
        }
      }
    }
    // Pinyin views changing visibility alter row sizes, so the flow layout lays its rows out
    // again.
    binding.dragSortFlowLayout.relayout()

    optionViews.forEach { optionView ->
      val optionBinding = SortTktWordOptionBinding.bind(optionView)
      for (i in 0 until optionBinding.sortTktOptionPinyinView.childCount) {
        // The option's child layout depends on the host: inside PinyinActivity the children are
        // PinyinMax items, elsewhere PinyinItem items.
        if(context is PinyinActivity) {
          val bodyBinding = PinyinMaxBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
          if(bodyBinding.pinyinMax.text.toString().isNotEmpty()) {
            ViewUtils.setPinyinEnabled(bodyBinding.pinyinMax, animate)
            bodyBinding.pinyinMax.requestLayout()
          }
        }else{
          val bodyBinding = PinyinItemBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
          if(bodyBinding.pinyin.text.toString().isNotEmpty()) {
            ViewUtils.setPinyinEnabled(bodyBinding.pinyin, animate)
            bodyBinding.pinyin.requestLayout()
          }
        }
      }
    }

    sortOptionViews.forEach { optionView ->
      val optionBinding = SortTktWordOptionBinding.bind(optionView)
      for (i in 0 until optionBinding.sortTktOptionPinyinView.childCount) {
        try {
          // A generated binding's bind throws when the child lacks the expected view ids. The
          // catch then retries the child as a PinyinMax item.
          val bodyBinding = PinyinItemBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
          ViewUtils.setPinyinEnabled(bodyBinding.pinyin, animate)
        } catch (e: Exception) {
          e.printStackTrace()
          try {
            val bodyBinding = PinyinMaxBinding.bind(optionBinding.sortTktOptionPinyinView.getChildAt(i))
            ViewUtils.setPinyinEnabled(bodyBinding.pinyinMax, animate)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }

    // 同步更新解析区域（如果已经执行过 validateAnswer）
    analyzeBinding?.let { ab ->
      if (ab.analyzeAnswerLayout.childCount > 0) {
        // Each child was added by validateAnswer as a SentenceResult row. A child that fails to
        // bind is logged and skipped.
        for (i in 0 until ab.analyzeAnswerLayout.childCount) {
          try {
            val child = ab.analyzeAnswerLayout.getChildAt(i)
            val childBinding = SentenceResultBinding.bind(child)
            childBinding.pinyinLayout.setPinyinVisible(animate)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  /**
   * Grades typed input against every entry of model.answers and returns Yes if any entry matches.
   * It also colours the input field success or error.
   */
  fun checkAnswer(): Result {
    // The first answer's audio is the default, so itemAnswerAudio holds a value even when nothing
    // matches.
    model.answers.firstOrNull()?.let {
      it.answerAudio?.let { audio ->
        itemAnswerAudio = audio
      }
    }

    var answerResult = Result.No

    model.my_answers.clear()
    val inputText = ViewUtils.getTextValue(binding.inputTextView)
    model.my_answer = inputText

    for (answerObj in model.answers) {
      var answer = ""
      var pinyin = ""
      var text = ""
      // Builds the expected text and pinyin from item indexes. For example, answer [2, 0] with
      // item 2 "好" and item 0 "你" gives text "好你". An index with no item adds nothing.
      for (item in answerObj.answer) {
        val selectObj = model.items.find { it.index == item }
        pinyin += selectObj?.pinyin ?: ""
        text += selectObj?.text ?: ""
      }
      val userParsed = PunctuationParser.parseAnswer(inputText)
      val correctParsed = PunctuationParser.parseAnswer(text)
      var matched = false
      // The text without punctuation must match first; only then are the punctuation points
      // compared.
      if (userParsed.content == correctParsed.content) {
        // 每个部分都要在正确答案里找到一个对应项
        val remaining = correctParsed.punctuationPoints.toMutableList()
        matched = true
        for (part in userParsed.punctuationPoints) {
          // Each user point uses up one equal point of the correct answer. A learner may leave out
          // punctuation the answer has, but may not add a point or repeat one more times than the
          // answer does.
          val partIndex = remaining.indexOf(part)
          if (partIndex < 0) {
            matched = false
            break
          }
          remaining.removeAt(partIndex)
        }
      }
      if (!matched) {
        // 去掉数字、空白和标点后再与拼音比较
        var cleanInput = Regex("[\\d\\s\\p{P}]").replace(inputText, "")
        var cleanPinyin = Regex("[\\d\\s\\p{P}]").replace(pinyin, "")
        for ((key, value) in PinyinToneMap.toneMap) {
          cleanInput = cleanInput.replace(key, value)
          cleanPinyin = cleanPinyin.replace(key, value)
        }
        // Input that is empty after cleaning never passes the fallback.
        if (cleanInput.isEmpty() || cleanInput.lowercase(Locale.ROOT) != cleanPinyin.lowercase(Locale.ROOT)) {
          continue
        }
      }
      // The loop does not stop here. A later matching answer overwrites itemAnswerAudio, while the
      // result stays Yes.
      answerResult = Result.Yes
      answer = answerObj.answerAudio ?: ""
      itemAnswerAudio = answer
    }
    // A snapshot is recorded on every check, whether or not the answer was right.
    exercise.answer_data?.add(toJson2(model))
    if (answerResult == Result.Yes) {
      ViewUtils.setTextColorRes(binding.inputTextView, R.color.dy_btn_success)
    } else {
      ViewUtils.setTextColorRes(binding.inputTextView, R.color.dy_btn_error)
    }
    return answerResult
  }

  /**
   * Builds the post-grading analysis, but only inside the course activity, where it returns true.
   * Elsewhere it does nothing and returns false.
   */
  override fun validateAnswer(model: ExerciseModel?, list: List<*>?, isAutoWrong: Boolean?): Boolean {
    if (isInCourseActivity()) {
      binding.apply {
        scrollView.setPadding(0, 0, 0, 0)
        ViewUtils.hideView(toneLayout)
        wordRows.forEach { rowView ->
          val rowBinding = DragWordTktBinding.bind(rowView)
          for (i in 0 until rowBinding.textLayout.childCount) {
            val wordBody = rowBinding.textLayout.getChildAt(i)
            // After grading, each character in the drag rows and each option pinyin child gets a
            // click handler carrying its row and character position.
            wordBody.setOnClickListener(ClickDispatcher(this@SortTktExercise, rowView, i, model, 1))
          }
        }
        optionFlowLayout.items.forEach { itemState ->
          val optionBinding = SortTktWordOptionBinding.bind(itemState.view)
          for(i in 0 until optionBinding.sortTktOptionPinyinView.childCount) {
            optionBinding.sortTktOptionPinyinView.getChildAt(i).setOnClickListener(ClickDispatcher(this@SortTktExercise, itemState, i, model, 2))
          }
        }

        // Kept in the field so onTemplateReady can reach the analysis rows added below.
        val analyzeBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        this@SortTktExercise.analyzeBinding = analyzeBinding
        analyzeLayout.showAnalysis(analyzeBinding.root, analyzeBinding.analyzeAnswerAiView, model?.type?.config?.aiChao, !this@SortTktExercise.answerResult)
        if (analyzeLayout.visibility != View.VISIBLE) {
          analyzeLayout.animation = AnimationUtils.loadAnimation(analyzeLayout.context, anim.bottom_enter)
          ViewUtils.showView(analyzeLayout)
        }
        analyzeLayout.post(LayoutSyncTask(this@SortTktExercise, 1))
        val ids = ArrayList<String>()
        val qas = ArrayList<String>()
        val showTranslation = model?.type?.config?.showTranslation
        val subViews: MutableList<View> = mutableListOf()
        // Answers and items come from this view's own model. The nullable model parameter only
        // supplies config and is passed on to listeners.
        this@SortTktExercise.model.answers.forEachIndexed { index, answer ->
          val selectIds = answer.answer
          val sentenceBinding = SentenceResultBinding.inflate(LayoutInflater.from(analyzeBinding.analyzeAnswerLayout.context), analyzeBinding.analyzeAnswerLayout, false)
          analyzeBinding.analyzeAnswerLayout.addView(sentenceBinding.root)
          // 多答案：展示编号 + 播放按钮
          if (this@SortTktExercise.model.answers.size > 1) {
            (sentenceBinding.sentenceTranslation.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
              lp.leftMargin = DensityUtils.dip(context, 15)
            }
            // With several answers, each row is numbered ("1.", "2.", …) and gets its own play
            // button when it has audio.
            ViewUtils.setTextValue(sentenceBinding.pinyinLayoutTag, "${index + 1}.")
            ViewUtils.showView(sentenceBinding.pinyinLayoutTag)
            if (!answer.answerAudio.isNullOrEmpty()) {
              sentenceBinding.itemAnswerPlay.setMPath(answer.answerAudio ?: "")
              ViewUtils.showView(sentenceBinding.itemAnswerPlay)
            }
          } else {
            // A single answer uses the panel's shared play button instead.
            if (!answer.answerAudio.isNullOrEmpty()) {
              analyzeBinding.analyzeAnswerPlay.setMPath(answer.answerAudio ?: "")
              ViewUtils.showView(analyzeBinding.analyzeAnswerPlay)
            }
          }

          val pinyinList = ArrayList<PinYinData>()
          var pinyin = ""
          for (item in selectIds) {
            this@SortTktExercise.model.items.filter { it.index == item }.forEach { selectObj ->
              val pinyinArr = ViewUtils.splitChars(if(selectObj.pinyin.isNullOrEmpty()) "" else selectObj.pinyin!!)
              ViewUtils.splitChars(selectObj.text).forEachIndexed { index1, hanzi ->
                val pinyinStr = if(index1 < pinyinArr.size) pinyinArr[index1] else ""

                // Each character's key is built from its item index and its position within the
                // item text.
                val keyStr = androidx.camera.view.XpathUtil.wordXpath(selectObj.index, index1, "items[", "].text:")

                pinyinList.add(PinYinData(text = hanzi, pinyin = pinyinStr, xpath = keyStr, id = this@SortTktExercise.fromId))

                // Collects distinct characters across all answers for the QA click handler set on
                // analyzeLayout.
                if (!ids.contains(hanzi)) ids.add(hanzi)
                // Despite its name, pinyin gathers the characters themselves. The whole sentence
                // is then stored on every PinYinData of this row.
                pinyin += hanzi

              }
            }
          }
          pinyinList.forEach { it.sentence = pinyin }

          sentenceBinding.pinyinLayout.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)

          sentenceBinding.pinyinLayout.bindData(pinyinList)
          sentenceBinding.pinyinLayout.setOnItemClickListener(com.fasterxml.jackson.databind.introspect.h0_2(26, this@SortTktExercise, model))

          if (pinyin.isNotEmpty()) qas.add(pinyin)

          // Translation mode 1 adds the translation hidden and mode 2 shows it. In both modes the
          // view joins subViews for the translation button.
          if(showTranslation?.answers == 1 || showTranslation?.answers == 2) {
            binding.exerciseBtnLayout.setStyle(2)
            val enList = ArrayList<String>()
            enList.add(pinyin)
            val zhList = ArrayList<String>()
            // An answer with no translation at its index gets an empty Chinese list instead of
            // failing.
            if (index < (this@SortTktExercise.model.translation?.answers?.size ?: 0)) {
              zhList.add(this@SortTktExercise.model.translation?.answers?.get(index) ?: "")
            }

            sentenceBinding.sentenceTranslation.setData(enList, zhList, ExerciseSortHandler(this@SortTktExercise, 0))
            if(showTranslation?.answers == 1) {
              ViewUtils.hideView(sentenceBinding.sentenceTranslation)
            }
            subViews.add(sentenceBinding.sentenceTranslation)
          }
        }

        analyzeLayout.setQaClick(ExerciseAction(1, this@SortTktExercise, isAutoWrong, model, ids))

        showGrammarAnalysis(analyzeBinding.root, isAutoWrong, model, list)
        // Plays the audio chosen during grading, and only when config asks for answer audio.
        if(model?.type?.config?.answerAudio == true && itemAnswerAudio.isNotEmpty()) {
          (context as? BaseAudioActivity)?.playFile(itemAnswerAudio, false)
        }

        exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
        exerciseBtnLayout.setAutoWrong(isAutoWrong)

        val bgColor = ViewUtils.getColorCompat(context, R.color.dy_dialog)
        exerciseBtnLayout.setBgColor(bgColor)
        bottomBtnLayout.setBackgroundColor(bgColor)

        ViewUtils.hideView(binding.inputTypeView)
        if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
          binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, anim.bottom_enter)
          ViewUtils.showView(binding.exerciseBtnLayout)
        }
        // The bottom button now reads as "continue" and gets a new action.
        binding.exerciseBtnLayout.setActionListener(false, TemplateTask(this@SortTktExercise, 2))

        if (showTranslation?.showTr() == true) {
          if(showTranslation.subject == 2) {
            ViewUtils.setTextValue(subjectTrView, this@SortTktExercise.model.translation?.subject)
          }
          // The translation button is offered only when something is still hidden: answer
          // translations in mode 1, or a subject in mode 1.
          if(showTranslation.answers == 1 || showTranslation.subject == 1) {
            binding.exerciseBtnLayout.showTranslationButton(showTranslation.showTrBtn())
            binding.exerciseBtnLayout.setTrClickListener(androidx.compose.runtime.n_2(showTranslation, 10, this@SortTktExercise, subViews))
          }
        }
      }
      return true
    }
    return false
  }

  /**
   * Rebuilds the drag area from exerciseItems: one row per item and one child per character, with
   * the row's tag holding the item index.
   */
  fun buildDragWords() {
    val exerciseItems = exerciseItems
    wordRows.clear()
    // Clicks on the flow layout are switched off while rows are rebuilt.
    binding.dragSortFlowLayout.setClickEnable(false)
    binding.dragSortFlowLayout.removeAllViews()

    exerciseItems.forEach { item ->
      val rowBinding = DragWordTktBinding.inflate(LayoutInflater.from(context))
      // checkSortAnswer reads this tag back as the item index, so the tag must stay an Int index.
      rowBinding.root.tag = item.index

      val characters = ViewUtils.splitChars(item.text)
      val pinyinParts = ViewUtils.splitChars(item.pinyin)

      characters.forEachIndexed { index, character ->

        val itemInflate = DragWordItemBinding.inflate(LayoutInflater.from(rowBinding.textLayout.context), rowBinding.textLayout, false)
        rowBinding.textLayout.addView(itemInflate.root)
        itemInflate.textView.applyJapaneseTypeface()

        itemInflate.textView.resetTextStyle()
        itemInflate.textPinyinView.resetTextStyle()


        itemInflate.textView.text = character

        // Pinyin is paired by position. Text "你好" with pinyin "nǐ hǎo" gives "你" over "nǐ" if
        // splitChars yields those parts. Characters without a part keep an empty pinyin view.
        if (index < pinyinParts.size && !TextUtils.isEmpty(pinyinParts[index])) {
          itemInflate.textPinyinView.text = pinyinParts[index]
          // 是否显示拼音
          if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)) {
            ViewUtils.showView(itemInflate.textPinyinView)
          } else {
            ViewUtils.hideView(itemInflate.textPinyinView)
          }

        }
      }

      wordRows.add(rowBinding.root)
    }

    binding.dragSortFlowLayout.setViews(wordRows, adapter = dragCallback)
    binding.dragSortFlowLayout.post(LayoutSyncTask(this@SortTktExercise, 0))
  }




  /**
   * Grades the current drag order. It also marks each row success or error and records the order
   * as the learner's answer.
   */
  fun checkSortAnswer(): Result {
    model.answers.firstOrNull()?.let {
      it.answerAudio?.let { audio ->
        itemAnswerAudio = audio
      }
    }

    var answerResult = Result.No
    // Sort mode clears the typed answer left by checkAnswer.
    model.my_answer = Any()
    model.my_answers.clear()

    if (model.answers.isNotEmpty()) {
      // Answers after the first match are skipped. Before a match, every answer re-runs the row
      // colouring, so the rows finally show the last answer checked.
      model.answers.forEach loop@{ answer ->
        if (answerResult == Result.Yes) {
          return@loop
        }

        val selectIds = answer.answer
        val nowSelectIds = ArrayList<Int>()

        binding.dragSortFlowLayout.items.forEachIndexed { index, itemViewState ->
          try {
            val rowBinding = DragWordTktBinding.bind(itemViewState.view)
            for (i in 0 until rowBinding.textLayout.childCount) {
              val itemBinding = DragWordItemBinding.bind(rowBinding.textLayout.getChildAt(i))
              // Key text turns white on every row before the row is marked.
              itemBinding.textView.setKeyTextColor(ContextCompat.getColor(context, R.color.dy_txt_white))
              itemBinding.textPinyinView.setKeyTextColor(ContextCompat.getColor(context, R.color.dy_txt_white))
            }

            // Rows are judged by position: the row at position i is right only if its tag equals
            // answer[i].
            if (index < selectIds.size && selectIds[index] == rowBinding.root.tag) {
              pulseSuccess(rowBinding.cardView)
              rowBinding.cardView.setBackgroundResource(R.drawable.bg_grid_success)
            } else {
              shakeError(rowBinding.cardView)
              rowBinding.cardView.setBackgroundResource(R.drawable.bg_grid_error)
            }
            // A row whose tag does not parse is logged and left out of nowSelectIds, so the order
            // then cannot equal the answer.
            nowSelectIds.add(itemViewState.view.tag.toString().toInt())
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }

        val selectList = model.items
        if (selectIds == nowSelectIds) {
          answerResult = Result.Yes
        } else if (selectIds.size == nowSelectIds.size + 1) {
          val removedLast = selectIds.subList(0, selectIds.size - 1)
          if (nowSelectIds == removedLast) {
            // 仅多出最后一个标点（句号/问号/感叹号等）
            val lastAnswerId = selectIds.lastOrNull()
            val lastText = lastAnswerId?.let { aid ->
              selectList.find { it.index == aid }?.text?.trim() ?: ""
            } ?: ""
            answerResult = if (lastText.length == 1) {
              // 全角标点按半角比较
              val lastChar = when (val c = lastText.single()) {
                '\u3002', '\uff0e' -> '.'
                '\uff01' -> '!'
                '\uff0c' -> ','
                '\uff1a' -> ':'
                '\uff1b' -> ';'
                '\uff1f' -> '?'
                else -> c
              }
              // After full-width marks are mapped to ASCII, the character must match
              // PunctuationParser.PUNCTUATION_REGEX.
              if (PunctuationParser.PUNCTUATION_REGEX.matches(lastChar.toString())) Result.Yes else Result.No
            } else {
              Result.No
            }
          } else {
            answerResult = Result.No
          }
        } else {
          answerResult = Result.No
        }
        if (answerResult == Result.Yes) {
          itemAnswerAudio = answer.answerAudio ?: ""
        }
        // Only one entry is recorded, since nowSelectIds holds the same on-screen order for every
        // answer.
        if (model.my_answers.isEmpty()) {
          model.my_answers.add(Answer(nowSelectIds))
        }
      }
    }
    exercise.answer_data?.add(toJson2(model))
    return answerResult
  }


  /**
   * Adds text at the end of the input field and moves the cursor after it.
   */
  fun appendInput(text: String) {
    val result = ViewUtils.getTextValue(binding.inputTextView) + text
    binding.inputTextView.setText(result)
    binding.inputTextView.setSelection(result.length)
  }

  /**
   * Shows or hides the bottom button with an enter or exit animation, and animates only when
   * visibility actually changes.
   */
  fun refreshBottomButton() {
    try {
      val shouldShow = when (answerMode) {
        "items" -> exerciseItems.isNotEmpty()
        // 其他模式：输入框非空
        else -> ViewUtils.getTextValue(binding.inputTextView).isNotEmpty()
      }
      if (shouldShow) {
        if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
          binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, anim.bottom_enter)
          ViewUtils.showView(binding.exerciseBtnLayout)
        }
      } else {
        if (binding.exerciseBtnLayout.visibility == View.VISIBLE) {
          binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, anim.bottom_out)
          ViewUtils.hideView(binding.exerciseBtnLayout)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // An exception leaves the button shown.
      if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
        binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, anim.bottom_enter)
        ViewUtils.showView(binding.exerciseBtnLayout)
      }
    }
  }

  /**
   * Colours hanzi and pinyin children of either item layout. color is a resource id. Each layout
   * type runs in its own try: the first child that fails to bind ends that pass, and the other
   * pass still runs.
   */
  fun applyColorToLayout(layout: LinearLayout, color: Int, isUseKey: Boolean) {
    try {
      for (i in 0 until layout.childCount) {
        val wordBinding = PinyinItemBinding.bind(layout.getChildAt(i))
        ViewUtils.setTextColorRes(wordBinding.hanzi, color)
        if (isUseKey) {
          wordBinding.pinyin.setKeyTextColor(ContextCompat.getColor(context, color))
        } else {
          wordBinding.pinyin.resetKeyTextColor()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    try {
      for (i in 0 until layout.childCount) {
        val wordBinding = PinyinMaxBinding.bind(layout.getChildAt(i))
        ViewUtils.setTextColorRes(wordBinding.hanziMax, color)
        if (isUseKey) {
          wordBinding.pinyinMax.setKeyTextColor(ContextCompat.getColor(context, color))
        } else {
          wordBinding.pinyinMax.resetKeyTextColor()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /** Tone marks of each plain vowel, tones 1 to 4. */
  private val toneMarks = mapOf(
    'a' to "āáǎà", 'e' to "ēéěè", 'i' to "īíǐì", 'o' to "ōóǒò", 'u' to "ūúǔù", 'v' to "ǖǘǚǜ", 'ü' to "ǖǘǚǜ"
  )

  /** The input split into the text before its last syllable and that syllable without tone marks. */
  private fun splitLastSyllable(): Pair<String, String> {
    // For example, "ni hǎo" stops at index 3, giving head "ni " and the syllable "hǎo" mapped
    // through PinyinToneMap.toneMap per character. Digits and spaces end the walk.
    val text = ViewUtils.getTextValue(binding.inputTextView)
    var start = text.length
    while (start > 0 && text[start - 1].isLetter()) start--
    val plain = text.substring(start).map { (PinyinToneMap.toneMap[it.toString()] as String?) ?: it.toString() }.joinToString("")
    return Pair(text.substring(0, start), plain)
  }

  private fun setInput(text: String) {
    binding.inputTextView.setText(text)
    binding.inputTextView.setSelection(text.length)
  }

  /** Tone buttons 1 to 4: the mark goes on the last syllable's a or e, the o of ou, else its last vowel. */
  fun setToneView(tone: Int) {
    // For example, "hao" with tone 3 marks the a, giving "hǎo". "gou" with tone 1 marks the o of
    // "ou", giving "gōu". "xiu" with tone 2 marks the last vowel, giving "xiú".
    val (head, syllable) = splitLastSyllable()
    val lower = syllable.lowercase(Locale.ROOT)
    val index = when {
      lower.contains('a') -> lower.indexOf('a')
      lower.contains('e') -> lower.indexOf('e')
      lower.contains("ou") -> lower.indexOf('o')
      else -> lower.indexOfLast { it in "iouvü" }
    }
    // A syllable with no vowel is left unchanged.
    if (index < 0) return
    val marks = toneMarks[lower[index]] ?: return
    // tone must be 1 to 4, since marks holds four characters.
    var mark = marks[tone - 1].toString()
    // An uppercase vowel keeps its case, so "HAO" with tone 3 becomes "HǍO".
    if (syllable[index].isUpperCase()) mark = mark.uppercase(Locale.ROOT)
    setInput(head + syllable.substring(0, index) + mark + syllable.substring(index + 1))
  }

  /** Tone button 0: the last syllable loses its tone mark. */
  fun removeToneView() {
    // Writes back the syllable as splitLastSyllable mapped it, which replaces the original last
    // syllable.
    val (head, syllable) = splitLastSyllable()
    setInput(head + syllable)
  }

  /** The tone tips arrow: turned over, the tone buttons show; turned back, they hide. */
  fun setToneTipsPosition(rotation: Float) {
    // Acts as a toggle: an arrow at rotation 0 turns to 180 and shows the tone buttons, while any
    // other rotation resets to 0 and hides them.
    if (rotation == 0f) {
      binding.toneTipsView.rotation = 180f
      ViewUtils.showView(binding.toneLayout)
    } else {
      binding.toneTipsView.rotation = 0f
      ViewUtils.hideView(binding.toneLayout)
    }
  }
}
