/*
 * Groups knowledge entries into one section model per location and shows them in a RecyclerView:
 * one card per location, each entry of that location inflated as a child row, plus one trailing
 * spacer row. setItems resets the data and addItems appends it; both group through addItems and
 * then redraw the whole list. onBindViewHolder reads the adapter's mode flags (selectMode,
 * showBottom, showTags, contentType, knowlType) and the per-position expandStates to decide which
 * row views appear, and it wires click listeners that receive the adapter itself. allItems and the
 * section models hold the same entity objects, so updateCollect and updateMaster change what the
 * cards show after the redraw.
 */
package com.cylazo.review.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.KnowledgeItemBinding2 as AdapterKnowledgeItemBinding
import app.binding2.KnowledgeItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.character.CharacterHelper
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.withRtlMark
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils

/**
 * The constructor values are copied into fields in init. The night-mode colours and the tag
 * drawable are also worked out once there, so a theme change after construction only shows up in a
 * newly created adapter.
 */
class KnowledgeAdapter(
    context: Context,
    knowlType: String,
    contentType: Int,
    showTags: Boolean
) : RecyclerView.Adapter<ReviewItemViewHolder>() {

    var callback: CallbackDispatcher? = null
    @JvmField
    val context: Context
    val contentType: Int
    val showTags: Boolean
    private val knowlType: String
    /**
     * Flat list of every entity in arrival order. The same object references are also held in the
     * section models' lists, so a change made through one is seen through the other.
     */
    val allItems = ArrayList<LessonWordGrammarEntity>()
    /**
     * Sections appear in the order their location first arrives, and position p (for p below size)
     * binds itemModels[p].
     */
    private val itemModels = ArrayList<KnowlItemModel>() // 存放所有数据模型
    /**
     * Keyed by adapter position, not by location. A missing key counts as expanded in
     * onBindViewHolder, so every section starts open. It is only read when contentType is not 1.
     */
    val expandStates = HashMap<Int, Boolean>() // index -> isExpanded
    @JvmField
    var selectMode = false
    @JvmField
    var showBottom = true
    @JvmField
    var showLabel = true

    // location 列表
    val locations = ArrayList<String>()

    /** The items picked in select mode (the select-all and item taps keep it). */
    val selectedList = ArrayList<LessonWordGrammarEntity>()
    /** 0 words, 1 grammar (= contentType). */
    val listType: Int get() = contentType
    /** The material the list comes from (= knowlType, e.g. "ecnu_1000"). */
    val source: String get() = knowlType

    /**
     * Track colour of each row's partProgress bar; the three colours below fill the bar by mastery
     * band.
     */
    private val bgColor: Int
    private val highColor: Int // 绿色
    private val tagBackground: GradientDrawable
    private val midColor: Int // 黄色
    private val lowColor: Int // 红色

    val animDuration = 200L

    @JvmField
    var lessonWords: LessonWords? = null
    init {
        this.context = context
        this.contentType = contentType
        this.showTags = showTags
        this.knowlType = knowlType
        //颜色
        bgColor = if (AppSettings.isNightMode()) Color.parseColor("#1AE5E9EB") else Color.parseColor("#E5E9EB")
        highColor = Color.parseColor("#5CD47A") // 绿色
        midColor = Color.parseColor("#FEAC2B") // 黄色
        lowColor = Color.parseColor("#F76B6B") // 红色
        val tagColor = if (AppSettings.isNightMode()) "#303132" else "#F8F9FA"
        // 6 dp is converted to pixels here so the tag corners keep the same physical size on any
        // screen density.
        val radius = DensityUtils.dpToPx(context, 6).toFloat()
        // One drawable object is built and then assigned as the background of every grammar row's
        // classifyLabelView.
        tagBackground = PrefsHelper.createDrawable(
            tagColor,
            "color"
        ).apply {
            CharacterHelper.setDrawableColorRadius(
                tagColor,
                this, radius
            )
        }
    }

    /**
     * Positions below the section count are cards (type 1), and the single extra position is the
     * spacer (type 0). With 3 sections, positions 0 to 2 are cards and position 3 is the spacer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < itemModels.size) {
            return 1
        }
        return 0
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int {
        // The +1 is the spacer, so an empty adapter still reports 1 item and shows only the
        // spacer.
        return itemModels.size+1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
        // Card holders carry a binding and no plain view, while the spacer holder has a bare 80 dp
        // View and a null binding. onBindViewHolder depends on that null to skip the spacer.
        return if (viewType == 1) {
            ReviewItemViewHolder(
                null,
                KnowledgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            val view = View(parent.context)
            view.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    util.DensityUtils.dpToPxFloat(parent.context, 80f).toInt()
                )
            ReviewItemViewHolder(view, null)
        }
    }

    override fun onBindViewHolder(holder: ReviewItemViewHolder, position: Int) {
        // Any exception thrown while binding is printed and then swallowed, which can leave the
        // row partly bound.
        try {
            // These local copies let the child loop below read the fields without going back
            // through the adapter each time.
            val context = context
            val showTags = showTags
            val expandStates = expandStates
            val itemModels = itemModels
            val contentType = contentType
            if (position < itemModels.size) {
                val binding = holder.binding?:return

                val model = itemModels[position]
                // True only for the last section (position == size - 1), because smaller positions
                // were already filtered out.
                val condition = position >= itemModels.size - 1
                binding.bottomView.setVisible(condition && showBottom)
                binding.location.setTextValue(model.location)

                // 处理展开/收起
                binding.itemLayout.removeAllViews()
                binding.itemLayout.show()
                if (selectMode){
                    binding.selectViewAll.show()
                    // Looks for any child that is not selected, whether false or null. For [true,
                    // null] it finds the null one and shows select_n. An empty list finds nothing
                    // and shows select_y.
                    val selectAll = model.list.findLast { it.isSelected == false || it.isSelected == null }
                    if (selectAll!=null){
                        binding.selectViewAll.setImageResource(R.mipmap.select_n)
                    }else{
                        binding.selectViewAll.setImageResource(R.mipmap.select_y)
                    }
                    binding.selectViewAll.setOnClickListener(SwitchClickListener(model,21,binding,this))
                }else{
                    binding.selectViewAll.hide()
                }
                // Only non-grammar lists collapse. For contentType 1 the child layout stays
                // visible from the show() call above.
                if (contentType != 1) {
                    var isShow = false
                    if(expandStates[position] == null || expandStates[position] == true){
                        isShow = true
                    }
                    binding.itemLayout.setVisible(isShow)
                    // 更新展开/收起箭头方向
                    if (isShow) {
                        binding.openView.setRotation(0f) // 展开向上
                    } else {
                        binding.openView.setRotation(180f) // 收起向下
                    }
                }

                // 添加子项
                model.list.forEachIndexed { childIndex,it ->
                    val itemLayout = binding.itemLayout
                    val inflater = LayoutInflater.from(itemLayout.context)
                    // The static inflate(LayoutInflater, ViewGroup, boolean) of the child binding
                    // class is looked up by reflection and invoked with a null receiver. This
                    // happens again for every child on every bind. Passing false means the view is
                    // not attached, and the addView on the next line attaches it.
                    val inflateMethod = AdapterKnowledgeItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    val itemBinding = inflateMethod.invoke(null, inflater, itemLayout, false) as AdapterKnowledgeItemBinding
                    binding.itemLayout.addView(itemBinding.root)
                    itemBinding.momentLayout.hide()
                    // The last child hides its divider so that no line sits under the final row.
                    if (childIndex==model.list.size-1){
                        itemBinding.lineView.hide()
                    }
                    // Grammar rows show the label in a separate tag view. Other rows put the label
                    // in front of the translation instead: label "n" with translation "apple"
                    // becomes "n. apple", and each part is passed through withRtlMark.
                    if(contentType==1){
                        itemBinding.classifyLabelView.background = tagBackground
                        itemBinding.classifyLabelView.setTextValue(it.classifyLabel)
                        itemBinding.translation.setTextValue(it.translation?.text?.withRtlMark())
                    }else{
                        itemBinding.classifyLabelView.hide()
                        if(!it.classifyLabel.isNullOrEmpty()){
                            itemBinding.translation.setTextValue("${it.classifyLabel?.withRtlMark()}. ${(it.translation?.text ?: "").withRtlMark()}")
                        }else{
                            itemBinding.translation.setTextValue(it.translation?.text?.withRtlMark())
                        }
                    }

                    itemBinding.selectView.setVisible(selectMode)
                    // The tag text follows contentType. Values other than 0 or 1 leave
                    // searchTagView untouched.
                    if (showTags){
                        when(contentType){
                            0->{
                                itemBinding.searchTagView.text = context.getString(R.string.course_word)
                                itemBinding.searchTagView.show()
                            }
                            1->{
                                itemBinding.searchTagView.text = context.getString(R.string.course_grammar)
                                itemBinding.searchTagView.show()
                            }
                        }
                    }
                    // Locking applies only to grammar rows whose source is not "ecnu_1000". In
                    // that case unlock must be exactly the string "1". Any other value, null
                    // included, shows the lock, greys every text and offers no collect action.
                    if (knowlType != "ecnu_1000" && contentType==1 ){
                        if (it.unlock != "1") {
                            itemBinding.lockView.show()
                            itemBinding.actionImage.hide()
                            itemBinding.translation.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.explain.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.titleFlowLayout.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.text.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.pinyin.setTextColorRes(R.color.dy_txt_l3)
                        } else {
                            itemBinding.translation.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.explain.setTextColorRes(R.color.dy_txt_l3)
                            itemBinding.titleFlowLayout.setTextColorRes(R.color.dy_txt_l1)
                            itemBinding.text.setTextColorRes(R.color.dy_txt_l1)
                            itemBinding.pinyin.setTextColorRes(R.color.dy_txt_l1)
                            itemBinding.lockView.hide()
                            itemBinding.actionImage.show()
                            // Only whether collect is null matters here; its value is never
                            // inspected.
                            if (it.collect!=null){
                                itemBinding.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                            }else{
                                itemBinding.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                            }
                            // The listener gets this row's binding as well as the entity, so it
                            // can switch the icon on the row it belongs to.
                            itemBinding.actionImage.setOnClickListener(
                                SwitchClickListener(it,
                                22,
                                    this,
                                itemBinding
                            )
                            )
                        }
                    }else{
                        // Same styling and collect action as the unlocked grammar branch above,
                        // used for words and for the "ecnu_1000" source.
                        itemBinding.translation.setTextColorRes(R.color.dy_txt_l3)
                        itemBinding.explain.setTextColorRes(R.color.dy_txt_l3)
                        itemBinding.titleFlowLayout.setTextColorRes(R.color.dy_txt_l1)
                        itemBinding.text.setTextColorRes(R.color.dy_txt_l1)
                        itemBinding.pinyin.setTextColorRes(R.color.dy_txt_l1)
                        itemBinding.lockView.hide()
                        itemBinding.actionImage.show()
                        if (it.collect!=null){
                            itemBinding.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                        }else{
                            itemBinding.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                        }
                        itemBinding.actionImage.setOnClickListener(
                            SwitchClickListener(it,
                                22,
                                this,
                                itemBinding
                            )
                        )
                    }
                    // A null isSelected is shown the same way as false.
                    if(it.isSelected == true){
                        itemBinding.selectView.setImageResource(R.mipmap.select_y)
                    }else{
                        itemBinding.selectView.setImageResource(R.mipmap.select_n)
                    }

                    itemBinding.level.setTextValue(it.hsk_level)

                    // 显示master和mastery的逻辑
                    val master = it.master
                    val mastery = it.mastery
                    // A missing mastery becomes -1, which sends the row to the branch below that
                    // hides the progress bar.
                    val progressValue = mastery ?: -1
                    // A non-null master takes priority: the mastered icon replaces the bar,
                    // whatever the mastery value is.
                    if(master != null){
                        itemBinding.masteredIcon.show()
                        itemBinding.partProgress.hide()
                        itemBinding.masteredIcon.setOnClickListener(
                            ReviewAdapterClickListener(this, it, 0)
                        )
                    }else{
                        itemBinding.masteredIcon.hide()
                        if (progressValue < 0){
                            itemBinding.partProgress.hide()
                        }else{
                            itemBinding.partProgress.show()
                            itemBinding.partProgress.setBgColor(bgColor)
                            // Each lower bound is inclusive: 90 and above is high, 60 to 89 is
                            // mid, and anything below 60 is low. A mastery of 75 therefore gets
                            // midColor.
                            when {
                                progressValue >= 90 -> itemBinding.partProgress.setProgressColor(
                                    highColor
                                )

                                progressValue >= 60 -> itemBinding.partProgress.setProgressColor(
                                    midColor
                                )

                                else -> itemBinding.partProgress.setProgressColor(lowColor)
                            }

                            itemBinding.partProgress.setProgress(progressValue, 3f)

                            // 进度点击事件
                            itemBinding.partProgress.setOnClickListener(
                                ReviewAdapterClickListener(this, it, 1)
                            )
                        }
                    }

                    itemBinding.explain.setTextValue(it.explain?.withRtlMark())
                    // With a non-empty sid, the text and pinyin are laid out in the flow layout
                    // and the plain title is hidden. This branch also hides the divider, even on
                    // rows that are not last.
                    if (!it.sid.isNullOrEmpty()) {
                        itemBinding.lineView.hide()
                        itemBinding.titleFlowLayout.show()
                        itemBinding.titleLayout.hide()
                        itemBinding.titleFlowLayout.setData(
                            16,
                            it.text,
                            it.pinyin,
                            null,
                            true
                        )
                        itemBinding.titleFlowLayout.setOnItemClickListener(  CallbackDispatcher(it,11))
                    } else {
                        itemBinding.titleFlowLayout.hide()
                        itemBinding.titleLayout.show()
                        itemBinding.text.setTextValue(it.text)
                        itemBinding.pinyin.setTextValue(it.pinyin)
                    }
                    // TextUtils.isEmpty treats both null and "" as having no audio, so the play
                    // button is hidden in either case.
                    if (TextUtils.isEmpty(it.audio)) {
                        itemBinding.play.hide()
                    } else {
                        itemBinding.play.show()
                        itemBinding.play.mPath = it.audio.toString()
                        // The speed flag is read from the "CylaZo" preferences (mode 0, private)
                        // on every bind and defaults to false when the key is absent.
                        itemBinding.play.updateDrawables(
                            AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean(
                                "speedSelect",
                                false
                            )
                        )
                        itemBinding.play.setOnActionListener(CourseTemplate(this,18))
                    }
                    // A tap anywhere on the row hands the listener the entity, the child and
                    // section bindings, and the section model.
                    itemBinding.root.setOnClickListener(
                        DebugOkClickListener(
                            this,
                            it,
                            itemBinding,
                            model,
                            binding,
                            2
                        )
                        )
                }

                // 判断是否显示location
                if (!showTags){
                    // When tags are off, the location header is clickable and receives this
                    // section's position. When tags are on, the header is hidden entirely.
                    binding.locationLayout.setOnClickListener(MultiClickListener(binding,this,position,20))
                } else {
                    binding.locationLayout.hide()
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    // 重置数据
    fun setItems(items: ArrayList<LessonWordGrammarEntity>) {
        // Clearing expandStates together with the data keeps old per-position expand flags from
        // being applied to the new sections at the same positions.
        allItems.clear()
        itemModels.clear()
        locations.clear()
        expandStates.clear()
        addItems(items)
    }

    // 改变收藏
    fun updateCollect(m:LessonWordGrammarEntity){
        // When m has no grammar_id, entities are matched on id. Otherwise an entity's id is
        // compared, as a string, with grammar_id: an entity with id 42 matches grammar_id "42".
        allItems.forEach { entity->
            if(m.grammar_id.isNullOrEmpty()){
                if(entity.id == m.id){
                    entity.collect = m.collect
                }
            }else{
                if(entity.id.toString() == m.grammar_id){
                    entity.collect = m.collect
                }
            }
        }
        // The changed entity can sit in any section, so the whole list is redrawn.
        notifyDataSetChanged()
    }
    /**
     * Matches on id only and copies master. onBindViewHolder then shows the mastered icon in place
     * of the progress bar whenever master is non-null.
     */
    fun updateMaster(m:LessonWordGrammarEntity){
        allItems.forEach { entity->
            if(entity.id == m.id){
                entity.master = m.master
            }
        }
        notifyDataSetChanged()
    }
    /** The knowledge list callback's names: a next page ([addItems]) and the page's sentence words ([lessonWords]). */
    fun appendItems(items: ArrayList<LessonWordGrammarEntity>) = addItems(items)

    /**
     * An alias for lessonWords: reading and writing it go to the same field.
     */
    var sentenceWords: LessonWords?
        get() = lessonWords
        set(value) {
            lessonWords = value
        }

    // 追加数据并按 location 分组
    fun addItems(items: ArrayList<LessonWordGrammarEntity>) {
        // allItems grows in arrival order before the entities are grouped into sections.
        allItems.addAll(items)
        for (item in items) {
            // Locations are unique across itemModels, so this finds the one matching section if it
            // exists. An item whose location is already present joins that earlier section, even
            // when it arrives on a later page: page [A, A, B] followed by page [A, C] gives
            // sections A (3 items), B (1) and C (1).
            var model = itemModels.findLast { it.location == item.location }
            if (model == null) {
                model = KnowlItemModel(item.location)
                itemModels.add(model)
            }

            model.list.add(item)
        }
        // Sections are only ever appended, so existing positions, and with them the keys in
        // expandStates, stay valid after an append.
        notifyDataSetChanged()
    }

}
