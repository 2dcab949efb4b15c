package chivox

import com.cylazo.course.util.RecordHelp
import com.cylazo.model.RecordInfo

/** A stored evaluation read back as a recording's result (RecordHelp.getRecordInfo). */
object ChiVoxParser {
    /** [back] gets the RecordInfo of [text] / [pinyin] scored by the evaluation JSON [json] ([tones]: the ChiVox reference). */
    @JvmStatic
    fun parse(text: String?, pinyin: String?, tones: String?, json: String?, back: (RecordInfo) -> Unit) =
        RecordHelp.getRecordInfo(text, pinyin, tones, json, back)
}
