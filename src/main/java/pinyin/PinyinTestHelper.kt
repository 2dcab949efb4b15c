package pinyin

import com.cylazo.db.bean.PinYinRecordBean

/** The pinyin test's record: the result being filled in (task id and answers) and how many exercises the test has. */
class PinyinTestHelper {
    var record = PinYinRecordBean()
    var exerciseCount = 0
}
