package app.config

import com.cylazo.course.model.DataResult
import com.cylazo.db.CourseDBUtil
import com.cylazo.db.DBExpUtil
import com.cylazo.db.bean.UserData
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.bean.UserResult
import com.cylazo.db.dbDeleteUserResultByUserDataId
import com.cylazo.db.dbSaveUserData
import com.cylazo.db.dbSaveUserResult
import com.cylazo.db.dbUserData
import com.cylazo.db.deleteUserDataBeanCascade
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.toJson
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.RecordInfo
import com.cylazo.util.AliyunLogger

/**
 * Keeps the local progress of a lesson run: one UserData row per shown item under the run's
 * UserDataBean, one UserResult per answer, and the totals computed from them at the end.
 * Nothing is written while the run counts as finished (a test or an already finished course).
 */
object ProgressManager {

    val instance: ProgressManager get() = this

    /** Daily cap of review experience (server value "max_exp"). */
    var maxDayExp = 500.0

    /** Records of the same lesson within 24 hours before the experience is discounted. */
    var expStartDiscountTimes = 3

    /** Result type of a played video; answer types are 1 write, 2 speak, 3 test. */
    const val TYPE_VIDEO = "video"

    fun logMessage(msg: String) {
        AliyunLogger.logDebug("ProgressManager", msg)
    }

    /** A new, unsaved row for the item; without an item its item_id stays null. */
    fun createUserData(entity: LessonEntity?, userData: UserDataBean): UserData {
        val data = UserData()
        if (entity != null) {
            data.lesson_id = userData.id
            data.item_id = "${entity.id}"
            data.item_type = entity.entity_type
            data.duration = "0"
        }
        return data
    }

    /** The stored row of the item, created and saved when there is none yet. */
    private fun userDataOf(entity: LessonEntity?, userData: UserDataBean?): UserData? {
        if (entity == null || userData?.id == null) {
            return null
        }
        dbUserData("${entity.id}", userData.id)?.let { return it }
        dbSaveUserData(createUserData(entity, userData))
        userData.resetData()
        return dbUserData("${entity.id}", userData.id)
    }

    fun saveEntityRecord(finished: Boolean, entity: LessonEntity?, userData: UserDataBean?) {
        if (finished) {
            return
        }
        userDataOf(entity, userData) ?: return
        CourseDBUtil.updateUserDataBean(userData)
    }

    /**
     * Stores one answer of the item; the recordings are appended to the item's recordJson.
     */
    fun saveResult(
        finished: Boolean,
        entity: LessonEntity?,
        userData: UserDataBean?,
        recordList: ArrayList<RecordInfo>?,
        exp: Double,
        coin: Double,
        result: Int,
        type: Int,
        score: Double,
        sid: String?,
        nid: String,
        answer: String?,
        extra: String?
    ) {
        if (finished) {
            return
        }
        val data = userDataOf(entity, userData) ?: return
        if (!recordList.isNullOrEmpty()) {
            val records = parseJsonArray(RecordInfo::class.java, data.recordJson ?: "") ?: arrayListOf()
            records.addAll(recordList)
            data.recordJson = records.toJson()
            dbSaveUserData(data)
        }
        dbSaveUserResult(UserResult(null, data.id, sid, "$type", result, exp, coin, score))
        data.resetResult()
        userData?.resetData()
        CourseDBUtil.updateUserDataBean(userData)
        logMessage("saveResult item:${data.item_id} nid:$nid res:$result type:$type answer:$answer extra:$extra")
    }

    /** Marks the item's video as played, once. */
    fun selviVioPlayed(finished: Boolean, entity: LessonEntity?, userData: UserDataBean?) {
        if (finished) {
            return
        }
        val data = userDataOf(entity, userData) ?: return
        if (data.result.any { it.type == TYPE_VIDEO }) {
            return
        }
        dbSaveUserResult(UserResult(null, data.id, "", TYPE_VIDEO, 0, 0.0, 0.0, 0.0))
        data.resetResult()
        CourseDBUtil.updateUserDataBean(userData)
    }

    /** Drops the stored answers of the item, e.g. before it is answered again. */
    fun clearUserResults(finished: Boolean, entity: LessonEntity?, userData: UserDataBean?) {
        if (finished || entity == null || userData?.id == null) {
            return
        }
        val data = dbUserData("${entity.id}", userData.id) ?: return
        dbDeleteUserResultByUserDataId("${data.id}")
        data.resetResult()
    }

    fun deleteUserDataBean(userData: UserDataBean?): Boolean = deleteUserDataBeanCascade(userData)

    /** Whether the item already earned its experience (or the run is finished). */
    fun hasUserResults(finished: Boolean, entity: LessonEntity?, userData: UserDataBean?): Boolean {
        if (finished) {
            return true
        }
        if (entity == null || userData?.id == null) {
            return false
        }
        val data = dbUserData("${entity.id}", userData.id) ?: return false
        return data.result.any { it.type != TYPE_VIDEO }
    }

    /** How many stored recordings of the item read the given text. */
    fun countPassedAnswers(userDataId: Long?, itemId: String, text: String): Int {
        val data = dbUserData(itemId, userDataId) ?: return 0
        val records = parseJsonArray(RecordInfo::class.java, data.recordJson ?: "") ?: return 0
        return records.count { it.text == text }
    }

    /**
     * From the expStartDiscountTimes-th record within 24 hours on, the experience is divided by
     * twice the number of records, e.g. 20 with 4 records gives 2.5.
     */
    fun applyExpDiscount(total: Double, lessonNum: Int): Double {
        if (lessonNum <= 0 || lessonNum < expStartDiscountTimes) {
            return total
        }
        return total / (lessonNum * 2)
    }

    /**
     * Totals of a finished run: coins by type (1 write, 2 speak, else test), right (res 1) and
     * wrong (res 2) answers, the recordings, the abilities by item type, and the experience of
     * the answers plus the lesson's (learned_param of it when isFirst is not 0, discounted by the
     * records of the last 24 hours). The experience is recorded under collId.
     */
    fun calculateResult(
        collId: String?,
        userDataBean: UserDataBean?,
        lesson: Lesson?,
        exerciseMap: HashMap<String, Any>,
        isFirst: Int
    ): DataResult {
        val resultModel = DataResult()
        val ability = resultModel.ability
        var exp = 0.0
        if (userDataBean != null) {
            userDataBean.resetData()
            userDataBean.getData()?.forEach { userData ->
                userData.resetResult()
                for (userResult in userData.getResult()) {
                    if (userResult.type == TYPE_VIDEO) {
                        ability.videoTotal++
                        ability.videoPlayTotal++
                        continue
                    }
                    exp += userResult.exp ?: 0.0
                    val coin = userResult.coin ?: 0.0
                    when (userResult.type) {
                        "1" -> resultModel.coinWrite += coin
                        "2" -> {
                            resultModel.coinSpeak += coin
                            ability.spokenUserTotal++
                            ability.spokenScoreTotal += (userResult.score ?: 0.0).toInt()
                        }
                        else -> resultModel.coinTest += coin
                    }
                    val right = userResult.res == 1
                    when (userResult.res) {
                        1 -> resultModel.rightTotal++
                        2 -> resultModel.errorTotal++
                        else -> continue
                    }
                    when (userData.item_type) {
                        "word" -> {
                            ability.wordTotal++
                            if (right) ability.wordRight++
                        }
                        "grammar", "graphic", "grammar_explain" -> {
                            ability.grammarTotal++
                            if (right) ability.grammarRight++
                        }
                        "sentence" -> ability.spokenTotal++
                        else -> {
                            ability.contentTotal++
                            if (right) ability.contentRight++
                        }
                    }
                    ability.used = true
                }
                if (!userData.recordJson.isNullOrEmpty()) {
                    parseJsonArray(RecordInfo::class.java, userData.recordJson)?.let { resultModel.recordList.addAll(it) }
                }
            }
        }
        val lessonExp = lesson?.exp ?: 0.0
        if (lessonExp > 0 && !collId.isNullOrEmpty()) {
            val value = if (isFirst == 0) lessonExp else lessonExp * (lesson?.exp_params?.learned_param ?: 0.0)
            exp += applyExpDiscount(value, DBExpUtil.getRecordSize24HourAndClearOldByLid(collId))
        }
        if (!collId.isNullOrEmpty()) {
            DBExpUtil.addExpRecord(collId, exp, collId)
        }
        // A fractional grant shows as 1, as the review result does.
        if (exp > 0 && exp < 1) {
            exp = 1.0
        }
        resultModel.expTotal = exp
        logMessage("calculateResult coll:$collId exp:$exp right:${resultModel.rightTotal} error:${resultModel.errorTotal} items:${exerciseMap.size}")
        return resultModel
    }
}
