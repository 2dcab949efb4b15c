/*
 * Walks the course screens end to end against the local Backend. Each test signs in, reaches
 * MainActivity, then drives a lesson, a unit, the guide, the level test, the textbook or an AI
 * lesson by clicking found views and waiting with Start.waitFor. The helpers build on one another:
 * play moves through a lesson's word, choice, ordering and fill-in pages, nextPage waits for each
 * new first child of mainLayout, and pressOn presses Check and then Continue. Outcomes are checked
 * both in the screen's text and in the requests Backend.posted recorded. The cached level is
 * cleared after every test.
 */
package com.cylazo.course

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.options.OptionsItemGuideXZT
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.main.view.MainV2Layout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Start

/** The course jobs from the main screen: a lesson to its result, a unit to its report, the lesson guide, the level test, the textbook and an AI lesson. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    /**
     * Starts the backend and signs in before the launcher opens, and grants RECORD_AUDIO. It then
     * follows each started activity until MainActivity appears.
     */
    internal fun mainScreen(): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        var screen = Start.openLauncher()
        while (screen.javaClass.simpleName != "MainActivity") screen = Start.next(30)!!
        // Returns only once unit 101's holder is on the course map, which unit() and the tests
        // that click holders depend on.
        assertTrue(Start.waitFor { screen.findViewById<MainV2Layout>(R.id.contentLayout)?.holders?.containsKey("101") == true })
        return screen
    }

    private fun find(root: View, text: String): View? {
        // Matches a shown TextView whose text, after keeping only letters, digits, colons, spaces
        // and percent signs and trimming, equals text exactly. Children are searched depth-first
        // and the first match wins.
        if (root is TextView && root.text.toString().filter { it.isLetterOrDigit() || it == ':' || it == ' ' || it == '%' }.trim() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the text, once it shows: the nearest view that takes the click. */
    internal fun tap(root: View, text: String) {
        assertTrue(Start.waitFor { find(root, text) != null })
        var v: View? = find(root, text)
        // The matched text view usually has no listener of its own, so the walk climbs through its
        // parents to the first one that has an OnClickListener. The !! fails the test if none
        // does.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The exercise's button: Check, then Continue once it is set, unless the page already changed. */
    private fun pressOn(pages: ViewGroup, page: View) {
        val button = page.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The page counts as moved when another view leads the pages container or an activity
        // start is pending; a lesson's last page moves by starting its result screen.
        fun moved() = pages.getChildAt(0) !== page || app.peekNextStartedActivity() != null
        val btn = button.binding.btnView
        assertTrue(Start.waitFor { button.isShown })
        // The Check listener is captured so that a different listener afterwards shows the button
        // has switched to Continue.
        val check = shadowOf(btn).onClickListener
        btn.performClick()
        assertTrue(Start.waitFor { moved() || shadowOf(btn).onClickListener !== check })   // the answer shown, Continue set
        // Continue is pressed only if the page has not already changed, so a press never lands on
        // the old page's button after it was replaced.
        if (!moved()) btn.performClick()
    }

    /** The exercise page that follows [old], once it is shown. */
    private fun nextPage(pages: ViewGroup, old: View?): View {
        // Waits for a non-null first child other than old; with old null, any first page is
        // accepted.
        assertTrue(Start.waitFor { pages.getChildAt(0).let { it != null && it !== old } })
        return pages.getChildAt(0)
    }

    internal fun unit(main: Activity): Activity {
        // Opens unit 101 from its map holder and waits for the unit screen to list its Talk:
        // Greetings entry.
        main.findViewById<MainV2Layout>(R.id.contentLayout).holders["101"]!!.binding.root.performClick()
        val unit = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(unit.window.decorView).contains("Talk: Greetings") })
        return unit
    }

    /** Plays a lesson of the course's data: its word, the choice [choice], the ordering [first] [second], the fill-in [fill]; its result screen. */
    internal fun play(course: Activity, choice: String, first: String, second: String, fill: String): Activity {
        val pages = course.findViewById<ViewGroup>(R.id.mainLayout)
        val word = nextPage(pages, null)
        // The word page is left through the right action panel, not through an exercise button, so
        // pressOn is not used here.
        course.findViewById<View>(R.id.actionPanelRight).performClick()   // the word page
        var page = nextPage(pages, word)
        tap(page, choice)
        pressOn(pages, page)
        page = nextPage(pages, page)
        val order = page.findViewById<View>(R.id.optionFlowLayout)
        // Both taps fall inside the ordering options, so the answer is built as first, then
        // second.
        tap(order, first); tap(order, second)
        pressOn(pages, page)
        page = nextPage(pages, page)
        val subject = page.findViewById<ViewGroup>(R.id.subjectLayout)
        // The blank is the subject child tagged with tkt_box_tag. It is clicked before an option
        // is picked.
        fun blank() = (0 until subject.childCount).map { subject.getChildAt(it) }.firstOrNull { it.getTag(R.id.tkt_box_tag) != null }
        assertTrue(Start.waitFor { blank() != null })
        blank()!!.performClick()
        val options = page.findViewById<ViewGroup>(R.id.optionFlowLayout)
        // The option is the first child of the option flow that contains the fill text.
        fun option() = (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { find(it, fill) != null }
        assertTrue(Start.waitFor { option() != null })
        option()!!.performClick()
        pressOn(pages, page)
        // After the fill-in page's Check and Continue, the next started activity must be
        // ResultActivity.
        val result = Start.next()!!
        assertEquals("ResultActivity", result.javaClass.simpleName)
        return result
    }

    @Test
    fun aLessonPlayedThroughShowsItsScoreAndMovesOnToTheNextLesson() {
        val main = mainScreen()
        val unit = unit(main)
        tap(unit.findViewById(R.id.recyclerView), "Hello")
        val result = play(Start.next()!!, "你好", "你", "好", "我")   // choice and ordering right, fill-in wrong
        // With the choice and ordering right and the fill-in wrong, the lesson is 2 of 3, shown as
        // 66% and 2/3, and the screen offers the next lesson.
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).containsAll(listOf("66%", "2/3", "Next: Goodbye")) })
        // sent at its end with a row per answered page; passed (60% or more), it opens the next lesson
        assertTrue(Start.waitFor { Backend.posted("/v9/lesson/batch-submit").isNotEmpty() })
        // The batch submit's data holds the lesson as its first object. Its coll_id, accuracy and
        // number of page rows must read 1011, 66 and 3.
        val sent = com.google.gson.JsonParser.parseString(Backend.posted("/v9/lesson/batch-submit")[0]["data"]).asJsonArray[0].asJsonObject
        assertEquals(listOf("1011", "66", "3"), listOf(sent["coll_id"].asString, sent["accuracy"].asString, sent["data"].asJsonArray.size().toString()))
        result.findViewById<View>(R.id.nextOne).performClick()
        val start = Start.next()!! as StartActivity
        // The next lesson, Goodbye, must be loaded with unlock 1 before beginView is clicked.
        assertTrue(Start.waitFor { start.currentStart?.title == "Goodbye" && start.currentStart?.unlock == 1 })
        start.binding.beginView.performClick()   // open: it starts
        assertEquals("CourseActivity", Start.next()!!.javaClass.simpleName)
        // its start is sent with the lesson's id and its unit's
        assertTrue(Start.waitFor { Backend.posted("/v9/lesson/study").lastOrNull()?.let { it["lesson_coll_id"] == "1012" && it["lesson_id"] == "101" } == true })
        // Reopening the main intent reloads the home, where unit 101's lesson progress is expected
        // to read 50 after this one lesson.
        val home = Start.open(main.intent)
        assertTrue(Start.waitFor { home.findViewById<MainV2Layout>(R.id.contentLayout)?.holders?.get("101")?.lesson?.progress == 50 })
    }

    @Test
    fun aWordPageLoadsTheLearnersEarlierScoresOfItsWord() {
        val main = mainScreen()
        // a lesson left on the phone whose word page holds a spoken answer scored 72, sent from the home's submit button
        val bean = com.cylazo.db.CourseDBUtil.getUserDataBean("1011", "lesson", "1", "")
        bean.accuracy = "100"
        bean.finish_at = (System.currentTimeMillis() / 1000).toString()
        com.cylazo.db.dbSaveUserDataBean(bean)
        val db = com.cylazo.base.AppContextHolder.getApp().daoSession
        // The inserted row's id is read back after the insert so that the result row can point to
        // it.
        val row = com.cylazo.db.bean.UserData(null, bean.id, "10111", "word", "3", null).also { db.userDataDao.insert(it) }
        db.userResultDao.insert(com.cylazo.db.bean.UserResult(null, row.id, "", "2", 1, 0.0, 1.0, 72.0))
        val home = Start.open(main.intent)
        assertTrue(Start.waitFor { home.findViewById<MainV2Layout>(R.id.contentLayout).holders.containsKey("101") && home.findViewById<View>(R.id.submitNow).isShown })
        // startNow is clicked while submitNow is shown, and a batch submit must follow before the
        // lesson is opened.
        home.findViewById<View>(R.id.startNow).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v9/lesson/batch-submit").isNotEmpty() })
        tap(unit(home).findViewById(R.id.recyclerView), "Hello")
        val course = Start.next()!! as CourseActivity
        // The word page's scoreList must be exactly [72].
        assertTrue(Start.waitFor { course.currentTemplate?.scoreList == listOf(72) })   // /v1/recording/score for its word
    }

    /** The level the home shows is cached beside its preference: a test that switches it leaves none for the next. */
    @After
    fun forgetTheLevel() {
        com.cylazo.util.AppSettings.cachedLevel = ""
    }

    @Test
    fun aUnitsLastLessonEndsInItsReportAndTheUnitListsItsLearner() {
        val main = mainScreen()
        // Opens the level menu, then waits until row 1 of the menu has a click listener before
        // clicking it.
        main.findViewById<View>(R.id.actionLevelSelect).performClick()
        val levels = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menuRecyclerView)
        assertTrue(Start.waitFor { levels.findViewHolderForAdapterPosition(1)?.itemView?.hasOnClickListeners() == true })
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // Level 2, whose unit 201 has one lesson
        val map = main.findViewById<MainV2Layout>(R.id.contentLayout)
        assertTrue(Start.waitFor { map.holders.containsKey("201") })
        map.holders["201"]!!.binding.root.performClick()
        tap(Start.next()!!.findViewById(R.id.recyclerView), "How much")
        // Unit 201 has a single lesson, so its result offers the unit report instead of a next
        // lesson.
        val result = play(Start.next()!!, "买", "多", "少", "几")
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).contains("Unit report") })
        result.findViewById<View>(R.id.nextOne).performClick()
        val report = Start.next()!!
        assertEquals("CourseResultActivity", report.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(report.window.decorView).containsAll(listOf("L2-1", "How much")) })
        report.findViewById<View>(R.id.nextOne).performClick()   // Continue: the next unit's start page
        val next = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(next.window.decorView).contains("Tickets") })
        // the unit's learners row (asked when the unit has loaded) now holds the learner who played it
        map.holders["201"]!!.binding.root.performClick()
        val unit = Start.next()!!
        assertTrue(Start.waitFor { unit.findViewById<ViewGroup>(R.id.lessonUsersLayoutImage).childCount == 1 })
    }

    @Test
    fun theStartButtonTakesANewLearnerThroughTheGuideToTheLessonStartAndItsLessonCards() {
        val main = mainScreen()
        // Waits for the avatar's tag to read lessonGuide before pressing startNow.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.avatarView).tag == "lessonGuide" })
        main.findViewById<View>(R.id.startNow).performClick()
        val guide = Start.next()!! as LessonGuideActivity
        for (page in 0 until 2) {
            assertTrue(Start.waitFor { guide.pageIndex == page && guide.lessonGuide != null })
            // Gathers every OptionsItemGuideXZT in layout order and takes the one at the index
            // given by lessonGuide.result.
            val option = ArrayList<View>().also { all(guide.window.decorView, it) }[guide.lessonGuide!!.result!!]
            val t = SystemClock.uptimeMillis()
            val text = option.findViewById<View>(R.id.textView)
            // A raw down and up pair, 50 ms apart at (1, 1), is dispatched to the option's text
            // view instead of calling performClick.
            text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        // After the two guide pages, the guide submit must be posted, and StartActivity must open
        // on Hello.
        assertTrue(Start.waitFor { Backend.posted("/v1/user/guide/lesson-submit").isNotEmpty() })
        val start = Start.next()!! as StartActivity
        assertTrue(Start.waitFor { start.currentStart?.title == "Hello" })
        start.binding.selectCard.performClick()   // the unit's other lessons to switch to
        val cards = Start.dialog()!!.findViewById<View>(R.id.lessonCardRecyclerView)
        assertTrue(Start.waitFor { Start.texts(cards).containsAll(listOf("Goodbye", "Talk: Greetings")) })
    }

    /**
     * Depth-first, parents before children, so the indices follow the layout order that the
     * guide's result index is matched against.
     */
    private fun all(v: View, out: ArrayList<View>) {
        if (v is OptionsItemGuideXZT) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
    }

    @Test
    fun theLevelTestIsScoredFromItsAnswersAndItsResultShares() {
        val main = mainScreen()
        main.findViewById<View>(R.id.levelTestIcon).performClick()
        // The confirmation is clicked only if a dialog with dialogOkOrNoOk is showing.
        Start.dialog()?.findViewById<View>(R.id.dialogOkOrNoOk)?.performClick()
        val test = Start.next()!!
        // ready, once the test's exercises are in (/v2/leveltest/begin)
        assertTrue(Start.waitFor { test.findViewById<View>(R.id.ready).isShown && (test as LevelTestActivity).exercises.isNotEmpty() })
        test.findViewById<View>(R.id.ready).performClick()
        val pages = test.findViewById<ViewGroup>(R.id.mainLayout)
        for (pick in listOf("你好", "三")) {   // right, then wrong
            // Each pick is tapped once it is visible, and the loop waits for the page to be
            // replaced before the next pick.
            assertTrue(Start.waitFor { pages.childCount > 0 && find(pages, pick) != null })
            val page = pages.getChildAt(0)
            tap(pages, pick)
            assertTrue(Start.waitFor { pages.getChildAt(0) !== page })
        }
        val result = Start.next()!!
        // One of the two answers is right, and the result screen is expected to show 50.
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).contains("50") })
        result.findViewById<View>(R.id.share).performClick()
        assertEquals("LevelTestResultShareActivity", Start.next()!!.javaClass.simpleName)
    }

    /** The textbook's first lesson (the me tab's books), its tabs in. */
    private fun textbookLesson(): Activity {
        val main = mainScreen()
        main.findViewById<View>(R.id.meLayout).performClick()
        // The books entry is waited for, since it only shows once the me tab has been drawn.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.meBooks)?.isShown == true })
        main.findViewById<View>(R.id.meBooks).performClick()
        val book = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(book.window.decorView).containsAll(listOf("Greetings", "Numbers", "Family")) })
        tap(book.findViewById(R.id.recyclerView), "Greetings")
        val detail = Start.next()!!
        val tabs = detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The detail screen counts as ready when its title shows and the ViewPager has an adapter;
        // callers then read or tap its tabs.
        assertTrue(Start.waitFor { Start.texts(detail.window.decorView).contains("L1-1 Greetings") && tabs.adapter != null })
        return detail
    }

    @Test
    fun theTextbookOpensALessonsDialogueAndWords() {
        val detail = textbookLesson()
        assertEquals(3, detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter!!.count)   // dialogue, words and grammar
    }

    @Test
    fun aTextbookWordOpensItsWordScreenWhereItIsMarkedMasteredAndStepped() {
        val detail = textbookLesson()
        // Switches to the Word tab, then opens the goodbye word.
        tap(detail.findViewById(R.id.slidingTabLayout), "Word")
        tap(detail.findViewById(R.id.viewPager), "goodbye")
        val word = Start.next()!! as WordActivity
        assertTrue(Start.waitFor { Start.texts(word.window.decorView).containsAll(listOf("再见", "zài jiàn", "goodbye")) })
        val card = word.wordReviewLayout.binding
        // masterLayout must make the mastered icon show; textBookWordLeft must then bring up 你好
        // with hello.
        card.masterLayout.performClick()   // /v1/master/add
        assertTrue(Start.waitFor { card.textBookWordMasteredIcon.isShown })
        card.textBookWordLeft.performClick()
        assertTrue(Start.waitFor { Start.texts(word.window.decorView).containsAll(listOf("你好", "hello")) })
    }

    @Test
    fun theWordScreensPinyinButtonHidesTheCardsPinyin() {
        val detail = textbookLesson()
        tap(detail.findViewById(R.id.slidingTabLayout), "Word")
        tap(detail.findViewById(R.id.viewPager), "goodbye")
        val word = Start.next()!! as WordActivity
        assertTrue(Start.waitFor { Start.texts(word.window.decorView).contains("zài jiàn") })
        word.binding.actionPinyin.performClick()
        // Checked right after the click, without waiting, so the pinyin must be hidden
        // synchronously.
        assertFalse(Start.texts(word.window.decorView).contains("zài jiàn"))
    }

    @Test
    fun aTextbookGrammarPointOpensItsGrammarScreen() {
        val detail = textbookLesson()
        tap(detail.findViewById(R.id.slidingTabLayout), "Course grammar")
        val pages = detail.findViewById<ViewGroup>(R.id.viewPager)
        assertTrue(Start.waitFor { Start.texts(pages).any { it.startsWith("吗 at the end") } })
        // find drops the hyphen and other punctuation, so yes-no appears as yesno in the text
        // looked for.
        var row: View? = find(pages, "吗 at the end of a sentence makes a yesno question: 你好吗")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val grammar = Start.next()!! as GrammarActivity
        // The grammar screen's title must read 你……吗, its explanation must mention a yes-no
        // question, and actionMoreView must open a dialog.
        assertTrue(Start.waitFor { grammar.binding.topBarLayout.topTitle.text == "你……吗" })
        assertTrue(grammar.binding.textBookGrammarExplain.text.contains("yes-no question"))
        grammar.binding.actionMoreView.performClick()
        assertTrue(Start.waitFor { Start.dialog() != null })   // its settings
    }

    @Test
    fun anAiLessonOfTheUnitOpensItsStartPage() {
        val unit = unit(mainScreen())
        tap(unit.findViewById(R.id.recyclerView), "Talk: Greetings")
        // An AI lesson row opens AiLessonStartActivity rather than a course.
        assertEquals("AiLessonStartActivity", Start.next()!!.javaClass.simpleName)
    }

    @Test
    fun aLessonEventSavedWhileTheLessonsEventsUploadStaysForTheNextUpload() {
        mainScreen()
        val dao = com.cylazo.base.AppContextHolder.getApp().daoSession.lessonEventDao
        fun event(page: String) = com.cylazo.db.bean.LessonEvent().apply { primary_key = "k1011"; coll_id = "1011"; page_id = page; event_type = "enter_page" }
        com.cylazo.db.DBLessonEventUtil.save(event("p1"))
        com.cylazo.db.DBLessonEventUtil.synchronizeData()
        // the upload is sent; its answer waits for the main looper, while the lesson's next page is entered
        val end = System.currentTimeMillis() + 30000
        // Thread.sleep blocks without running the main looper, so p2 is saved before the upload's
        // answer can be handled. The wait gives up after 30 s of wall-clock time.
        while (Backend.posted("/v2/user/lesson/event").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        com.cylazo.db.DBLessonEventUtil.save(event("p2"))
        // Once the answer is handled, only the uploaded p1 is deleted, and p2 stays as the only
        // event left.
        assertTrue(Start.waitFor { dao.queryBuilder().list().none { it.page_id == "p1" } })
        assertEquals(listOf("p2"), dao.queryBuilder().list().map { it.page_id })
    }

    @Test
    fun aWordsEntityOfFourWordsGivesMatchingExercises() {
        fun word(id: Int, text: String, pinyin: String, tr: String) = com.cylazo.model.LessonEntity(entity_id = id, entity_type = "word",
            word_entity = com.cylazo.model.LessonWordGrammarEntity(text = text, pinyin = pinyin, translation = com.cylazo.model.Translation(text = tr)))
        // An iq_words entity names the four word entities through entity_ids 1,2,3,4.
        // createExerciseEntities must build exactly two exercises whose template is pdt.
        val words = com.cylazo.model.LessonEntity(entity_id = 9, entity_type = "iq_words", entity_data = com.cylazo.model.LessonEntityData(entity_ids = "1,2,3,4"))
        val built = com.cylazo.course.util.DataUtil.createExerciseEntities(RuntimeEnvironment.getApplication(),
            listOf(word(1, "你好", "nǐ hǎo", "hello"), word(2, "再见", "zài jiàn", "goodbye"), word(3, "谢谢", "xiè xie", "thanks"), word(4, "米饭", "mǐ fàn", "rice"), words), null)
        assertEquals(2, built.count { it.exercise_entity?.type?.template == "pdt" })
    }
}
