/*
 * Shows scored recordings as a list in two groups, scores below 80 first and then 80 or above,
 * with a heading on the first row of each group. setRecords rebuilds the backing lists and
 * refreshes the whole adapter. bindItem hides the heading at once, then posts the real binding
 * onto the pinyin layout's queue. bindResultItem fills in the text, the audio players and the
 * score, and decides from the neighbouring record whether a heading belongs on that row.
 */
package com.cylazo.course.adapter

import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.cylazo.R
import app.binding2.RecordItemBinding as AdapterRecordResultBinding
import com.cylazo.model.RecordInfo
import util.dpToPx as dip

class RecordResultAdapter:BaseBindingAdapter<AdapterRecordResultBinding, RecordInfo>({ from, root, attach->
    AdapterRecordResultBinding.inflate(from, root,attach)
}){
    // lowScores and highScores are only scratch buffers for the split in setRecords; records alone
    // backs the rows and positions.
    private val lowScores = arrayListOf<RecordInfo>()
    private val highScores = arrayListOf<RecordInfo>()
    private val records = arrayListOf<RecordInfo>()

    // Records scoring below 80 are listed first, then the rest, each group in sorted order.
    fun setRecords(list:ArrayList<RecordInfo>){
        this.lowScores.clear()
        this.highScores.clear()
        this.records.clear()
        // This sorts the caller's list in place using RecordInfo's own ordering, and the split
        // afterwards keeps that order within each group.
        list.sort()
        list.forEach {
            if(it.recordScore < 80){
                this.lowScores.add(it)
            }else{
                this.highScores.add(it)
            }
        }
        this.records.addAll(this.lowScores)
        this.records.addAll(this.highScores)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: AdapterRecordResultBinding, position: Int) {
        try {
            val item = records[position]
            // Rows are recycled, so the heading is cleared first; bindResultItem shows it again
            // only on a row that starts a group.
            binding.title.gone()
            // By the time the posted task runs, setRecords may have replaced the list, so the
            // bounds and identity check skip any row whose position now holds a different record.
            binding.pinyinLayout.post {
                if (position < records.size && records[position] === item) {
                    bindResultItem(position,item,binding)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterRecordResultBinding, parent: ViewGroup) {
        binding.userAudioView.setStyle(true, false)
        // The score size is given as 30 dp converted to pixels, along with a 14f value.
        binding.scoreView.setScoreSize(parent.context.dip(30),14f)
    }

    override fun getItemCount() = records.size

    private fun bindResultItem(index: Int, item: RecordInfo,binding: AdapterRecordResultBinding) {
        // A group heading is shown on the first item and where the high-score group begins.
        if (index==0){
            if (item.recordScore<80){
                binding.title.showText(binding.root.context.getString(R.string.tag_score_name1))
            }else if (item.recordScore>=80){
                binding.title.showText(binding.root.context.getString(R.string.tag_score_name2))
            }
        }else{
            // Because low scores come first, a heading is needed only where the previous score is
            // below 80 and this one is not; with scores 60, 75, 90, only index 2 gets the second
            // heading.
            val last = records[index - 1]
            if (last.recordScore<80&&item.recordScore>=80){
                binding.title.showText(binding.root.context.getString(R.string.tag_score_name2))
            }
        }
        // This reads the layout's measured width at the moment the posted task runs, not when
        // bindItem was called.
        binding.pinyinLayout.setPinyinText(4,item.text,item.pinyin,binding.pinyinLayout.measuredWidth)
        item.chiVoxInfo?.list?.let {
            binding.pinyinLayout.setTextResultChiVox(it)
        }
        // An empty or null path hides the player, so a recycled row does not keep showing the
        // previous record's audio.
        if (item.audio.isNullOrEmpty()){
            binding.sysAudioView.gone()
        }else{
            binding.sysAudioView.mPath = item.audio
            binding.sysAudioView.visible()
        }
        if (item.path.isNullOrEmpty()){
            binding.userAudioView.gone()
        }else{
            binding.userAudioView.mPath = item.path
            binding.userAudioView.visible()
        }
        binding.scoreView.setScore(item.recordScore.toInt())
    }
}
