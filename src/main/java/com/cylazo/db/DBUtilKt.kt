/*
 * Wraps the app's DAO session in top-level helpers that save, look up and delete study rows. These
 * cover answers (UserData with their UserResult rows) grouped under session rows (UserDataBean),
 * pinyin task records, lessons, level tests, home basis rows and per-day study time. On the JVM
 * every @Synchronized function here is a static method of the same file class, so they share one
 * monitor: calls run one at a time, and nested calls (a cascade calling a single-row delete)
 * re-enter it. Most writes catch and print exceptions, while several lookups let them reach the
 * caller. Rows are mostly filtered by the current uid, and session rows also by whether Finish_at
 * is null (open) or set (finished).
 */
package com.cylazo.db

import com.cylazo.base.AppContextHolder
import com.cylazo.db.bean.HomeBasis
import com.cylazo.db.bean.LessonBean
import com.cylazo.db.bean.LevelTestBean
import com.cylazo.db.bean.LevelTestDataBean
import com.cylazo.db.bean.PinYinBean
import com.cylazo.db.bean.PinYinRecordBean
import com.cylazo.db.bean.PinYinRecordData
import com.cylazo.db.bean.PinYinResult
import com.cylazo.db.bean.UserData
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.bean.UserResult
import com.cylazo.db.bean.UserStudyTime
import com.cylazo.db.gen.HomeBasisDao
import com.cylazo.db.gen.LessonBeanDao
import com.cylazo.db.gen.LevelTestBeanDao
import com.cylazo.db.gen.LevelTestDataBeanDao
import com.cylazo.db.gen.PinYinBeanDao
import com.cylazo.db.gen.PinYinRecordBeanDao
import com.cylazo.db.gen.PinYinRecordDataDao
import com.cylazo.db.gen.PinYinResultDao
import com.cylazo.db.gen.UserDataBeanDao
import com.cylazo.db.gen.UserDataDao
import com.cylazo.db.gen.UserResultDao
import com.cylazo.db.gen.UserStudyTimeDao
import com.cylazo.ext.toJson
import com.cylazo.model.LessonStart
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import app.config.DurationManager
import app.config.StudyRecordManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Day key for study-time rows, in the device's default time zone. SimpleDateFormat keeps mutable
 * state; here it is read through getTodayTimeString, which holds the shared lock.
 */
val userStudyTimeFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

@Synchronized
fun dbSaveUserData(bean: UserData){
    try {
        AppContextHolder.getApp().daoSession.userDataDao.apply {
            insertOrReplace(bean)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun dbDeleteUserData(result: UserData){
    try {
        AppContextHolder.getApp().daoSession.userDataDao.apply {
            delete(result)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun dbSaveUserResult(bean: UserResult){
    try {
        AppContextHolder.getApp().daoSession.userResultDao.apply {
            insertOrReplace(bean)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun dbDeleteUserResult(result: UserResult){
    try {
        AppContextHolder.getApp().daoSession.userResultDao.apply {
            delete(result)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun dbDeletePinYinResult(bean: PinYinResult?) {
    bean?.apply {
        try {
            AppContextHolder.getApp().daoSession.pinYinResultDao.apply {
                delete(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Loads every result row of one answer and deletes them one by one through dbDeleteUserResult, so
 * a failure on one row is printed there and the loop goes on with the rest.
 */
@Synchronized
fun dbDeleteUserResultByUserDataId(userDataId: String){
    try {
        AppContextHolder.getApp().daoSession.userResultDao.apply {
            val list = queryBuilder()?.where(
                UserResultDao.Properties.User_data_id.eq(userDataId)
            )?.list()
            list?.forEach {
                dbDeleteUserResult(it)
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * Returns the row id from insertOrReplace, or -1 when the bean has no uid (null or empty) or the
 * write throws.
 */
@Synchronized
fun dbSaveUserDataBean(bean: UserDataBean):Long{
    // The early return inside try skips the write entirely, so a bean without uid is never stored.
    return try {
        val uid = bean.uid
        if (uid.isNullOrEmpty()){
            return -1L
        }
        AppContextHolder.getApp().daoSession.userDataBeanDao.run {
            insertOrReplace(bean)
        }
    }catch (e:Exception){
        e.printStackTrace()
        -1L
    }
}

/**
 * Removes open session rows whose updateTime is more than 36 hours old, children first, and
 * returns true if at least one was removed.
 */
@Synchronized
fun dbDeleteUserDataFromYesterday(): Boolean {
    var isRemove = false
    try {
        dbUserDataBeanNoFinished()?.also {
            if (it.isEmpty()) return@also
            // Seconds, matching updateTime, which dbUpdateUserDataTime also stamps in seconds.
            val time = System.currentTimeMillis() / 1000
            it.forEach {
                // A null updateTime throws here; the catch below ends the loop and the result
                // keeps whatever isRemove was set to so far.
                val durationTime = (time - it.updateTime!!)
                AliyunLogger.logDebug("StudyRecord","答题记录id:${it.coll_id} durationTime:${durationTime} time:${time} updateTime:${it.updateTime} ${it.toJson()}")
                // 1 * 36 * 3600 = 129600 seconds. A row last touched 100000 seconds ago is kept;
                // one touched 130000 seconds ago is deleted.
                if (durationTime > 1 * 36 * 3600){ // 失效时长为36小时
                    isRemove = true
                    AliyunLogger.logDebug("StudyRecord","删除36小时未更新的答题记录id:${it.coll_id} durationTime:${durationTime} time:${time} updateTime:${it.updateTime} ${it.toJson()}")
                    // Each answer's results go before the answer itself, so no result is left
                    // pointing at a deleted answer.
                    it.getData().forEach {
                        it.getResult().forEach {
                            dbDeleteUserResult(it)
                        }
                        dbDeleteUserData(it)
                    }
                    // Entity-side delete of the session row, after all its children are gone.
                    it.delete()
                    //删除无效的答题记录
                    StudyRecordManager.deleteRecords(it.coll_id.toString())
                }
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return isRemove
}

/**
 * Returns the answer for one item inside one session row, or null when lessonId is null or 0
 * without querying.
 */
@Synchronized
fun dbUserData(itemId: String, lessonId: Long?): UserData? {
    if (lessonId != null && lessonId != 0L){
        AppContextHolder.getApp().daoSession.userDataDao.let {
           return it.queryBuilder()?.where(
                UserDataDao.Properties.Item_id.eq(itemId),
                UserDataDao.Properties.Lesson_id.eq(lessonId)
            )?.unique()?.apply { resetResult() }
        }
    }
    return null
}

/**
 * Adds (or, with isUpdate, sets) study seconds on the current uid's row for the given day,
 * creating the row if needed.
 */
@Synchronized
fun dbSaveUserStudyTime(durationTime: Long,isFree:Boolean,isUpdate:Boolean = false, date:String = getTodayTimeString(),maxTime:Long = 600L) {
    try {
        AppContextHolder.getApp().daoSession.userStudyTimeDao.let {
            var model = it.queryBuilder().where(
                UserStudyTimeDao.Properties.Uid.eq(AppSettings.getUid()),
                UserStudyTimeDao.Properties.Date.eq(date)
            ).unique() as UserStudyTime?
            var dTime = durationTime
            // Only additive saves are capped. Example with the default cap: durationTime 900 and
            // isUpdate false gives dTime 600; an existing duration of 1200 becomes 1800. With
            // isUpdate true the same call sets duration to 900.
            if (dTime > maxTime && !isUpdate){
                dTime = maxTime
            }
            // Paid time is consumed before the row is written, so the charge happens even if the
            // later insert fails.
            if (!isFree){
                DurationManager.consumeDuration(dTime)
            }
            if (model != null){
                if (isUpdate){
                    model.duration = dTime
                }else{
                    model.duration = model.duration + dTime
                }
                // payDuration follows the same set-or-add rule as duration but only for paid time;
                // free time leaves it untouched.
                if (!isFree){
                    if (isUpdate){
                        model.payDuration = dTime
                    }else {
                        model.payDuration = model.payDuration + dTime
                    }
                }
            }else{
                model = UserStudyTime()
                model.uid = AppSettings.getUid()
                model.duration = dTime
                if (!isFree){
                    model.payDuration = dTime
                }
                model.date = date
                model.timestamp = System.currentTimeMillis() / 1000
            }
            // The level is refreshed from settings on every save, not only when the row is
            // created.
            model.level = AppSettings.getStringPref("level")
            it.insertOrReplace(model)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun dbDeleteUserStudyTime(bean:UserStudyTime){
    try {
        bean.apply {
            AppContextHolder.getApp().daoSession.userStudyTimeDao.apply {
                delete(bean)
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

@Synchronized
fun getTodayTimeString():String{
    return userStudyTimeFormat.format(Date())
}

/**
 * Today's stored seconds for the current uid, or 0 when no row exists or the query throws.
 */
@Synchronized
fun dbGetUserStudyTime():Long{
    try {
        val time = getTodayTimeString()
        AppContextHolder.getApp().daoSession.userStudyTimeDao.let {
            val model = it.queryBuilder().where(
                UserStudyTimeDao.Properties.Uid.eq(AppSettings.getUid()),
                UserStudyTimeDao.Properties.Date.eq(time)
            ).unique()
            return model?.duration ?:0L
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return 0L
}

/**
 * Every study-time row of the current uid except today's, or an empty list on error.
 */
@Synchronized
fun dbGetUserStudyTimeHistory():ArrayList<UserStudyTime>{
    try {
        AppContextHolder.getApp().daoSession.userStudyTimeDao.let {
            return it.queryBuilder().where(
                UserStudyTimeDao.Properties.Uid.eq(AppSettings.getUid()),
                UserStudyTimeDao.Properties.Date.notEq(getTodayTimeString())
            ).list() as ArrayList<UserStudyTime>
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return ArrayList()
}

/**
 * Returns today's row for the current uid; when there is none it builds a zeroed row, tries to
 * persist it, and returns it even if that insert fails. The query itself is not guarded.
 */
@Synchronized
fun dbGetUserStudyTimeModel():UserStudyTime{
    AppContextHolder.getApp().daoSession.userStudyTimeDao.let {
        val time = getTodayTimeString()
        val model = it.queryBuilder().where(
            UserStudyTimeDao.Properties.Uid.eq(AppSettings.getUid()),
            UserStudyTimeDao.Properties.Date.eq(time)
        ).unique()
        return model ?: UserStudyTime().apply {
            uid = AppSettings.getUid()
            duration = 0L
            payDuration = 0L
            date = time
            timestamp = System.currentTimeMillis() / 1000
            level = AppSettings.getStringPref("level")
            try {
                it.insertOrReplace(this)
            }catch (e:Exception){ e.printStackTrace() }
        }
    }
}

/**
 * Looks up one pinyin record by task id. Kotlin turns a null taskID into the text null, so the
 * query then matches only a task id stored as that text.
 */
@Synchronized
fun dbPinYinRecordBean(taskID:String?): PinYinRecordBean? {
    AppContextHolder.getApp().daoSession.pinYinRecordBeanDao.let {
        val model = it.queryBuilder()
            .where(PinYinRecordBeanDao.Properties.Task_id.eq(taskID.toString())).unique()?.apply {
                // Resets the cached data relation so the record's items are read fresh on next
                // access.
                resetData()
            }
        return model
    }
}

/**
 * Loads the current uid's finished pinyin records with their items and results in three queries,
 * then joins them in memory instead of querying per row.
 */
@Synchronized
fun dbPinYinRecordBeanFinished(): ArrayList<PinYinRecordBean>{
    AppContextHolder.getApp().daoSession.let { db ->
        val uid = AppSettings.getUid()
        val beans = db.pinYinRecordBeanDao.queryBuilder()
            .where(
                PinYinRecordBeanDao.Properties.Uid.eq(uid),
                PinYinRecordBeanDao.Properties.Finish_at.isNotNull()
            )
            .list()
        if (beans.isEmpty()) return ArrayList()

        // Records without a task_id add no key here and end up with an empty data list.
        val taskIds = beans.mapNotNull { it.task_id }

        val recordDataList = db.pinYinRecordDataDao.queryBuilder()
            .where(PinYinRecordDataDao.Properties.Task_id.`in`(taskIds))
            .list()

        val recordDataIds = recordDataList.mapNotNull { it.id }
        val pinYinResults = if (recordDataIds.isNotEmpty()) {
            db.pinYinResultDao.queryBuilder()
                .where(PinYinResultDao.Properties.Pinyin_record_id.`in`(recordDataIds))
                .list()
        } else {
            emptyList()
        }

        // Groups results by their record id; each item then gets its own group, or an empty list
        // when it has none.
        val resultsByRecordId = pinYinResults.groupBy { it.pinyin_record_id }
        recordDataList.forEach { rd ->
            rd.result = resultsByRecordId[rd.id] ?: emptyList()
        }

        // Items are attached to records by task_id, mirroring the query above.
        val recordDataByTaskId = recordDataList.groupBy { it.task_id }
        beans.forEach { bean ->
            bean.data = recordDataByTaskId[bean.task_id] ?: emptyList()
        }
        return ArrayList(beans)
    }
}

/**
 * Item lookup by task and item id; unlike the save helpers it has no catch, so query errors reach
 * the caller.
 */
@Synchronized
fun dbPinYinRecordData(taskID: String?, itemId:String): PinYinRecordData? {
    AppContextHolder.getApp().daoSession.pinYinRecordDataDao.let {
        return it.queryBuilder()?.where(
            PinYinRecordDataDao.Properties.Task_id.eq(taskID),
            PinYinRecordDataDao.Properties.Item_id.eq(itemId)
        )?.unique()
    }
}

@Synchronized
fun dbSavePinYinRecordBean(bean: PinYinRecordBean?) {
    bean?.apply {
        try {
            AppContextHolder.getApp().daoSession.pinYinRecordBeanDao.apply {
                insertOrReplace(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@Synchronized
fun savePinYinRecordData(bean: PinYinRecordData) {
    try {
        AppContextHolder.getApp().daoSession.pinYinRecordDataDao.apply {
            insertOrReplace(bean)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Synchronized
fun savePinYinResult(bean: PinYinResult?) {
    bean?.apply {
        try {
            AppContextHolder.getApp().daoSession.pinYinResultDao.apply {
                insertOrReplace(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@Synchronized
fun dbSaveUpdateBasis(model: HomeBasis){
    try {
        AppContextHolder.getApp().daoSession.homeBasisDao.apply {
            insertOrReplace(model)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * limit(1) keeps unique() to at most one row when several rows share a level; errors return null.
 */
@Synchronized
fun dbHomeBasisByLevel(level:String): HomeBasis?{
    return try {
        AppContextHolder.getApp().daoSession.homeBasisDao.let {
            it.queryBuilder().limit(1)
                .where(HomeBasisDao.Properties.Level.eq(level)).unique()
        }
    }catch (e:Exception){
        e.printStackTrace()
        null
    }
}

@Synchronized
fun dbLessonBean(lessonStart: LessonStart?): LessonBean? {
    return dbLessonBean(lessonStart?.id)
}

/**
 * A lesson row is keyed by lid together with the current lang and studyLang (default zh), so the
 * same lid is stored separately per language pair.
 */
@Synchronized
fun dbLessonBean(lid: String?): LessonBean? {
    AppContextHolder.getApp().daoSession.lessonBeanDao.let {
        return it.queryBuilder().limit(1)
            .where(LessonBeanDao.Properties.Lid.eq(lid),
                LessonBeanDao.Properties.Lang.eq(AppSettings.getStringPref("lang")),
                LessonBeanDao.Properties.StudyLang.eq(AppSettings.getStringPrefOrDefault("studyLang", "zh"))
            ).unique()
    }
}

@Synchronized
fun dbInitLessonBean(m: LessonStart): LessonBean {
    return dbInitLessonBean(m.id.toString())
}

/**
 * Returns the stored lesson for lid and the current languages, or a new unsaved bean filled with
 * those three keys; the caller has to save it.
 */
@Synchronized
fun dbInitLessonBean(lid: String): LessonBean {
    var bean = AppContextHolder.getApp().daoSession.lessonBeanDao.let {
        it.queryBuilder().limit(1)
            .where(LessonBeanDao.Properties.Lid.eq(lid),
                LessonBeanDao.Properties.Lang.eq(AppSettings.getStringPref("lang")),
                LessonBeanDao.Properties.StudyLang.eq(AppSettings.getStringPrefOrDefault("studyLang", "zh"))
            ).unique()
    }
    if (bean == null) {
        bean = LessonBean()
        bean.lid = lid
        bean.lang = AppSettings.getStringPref("lang")
        bean.studyLang = AppSettings.getStringPrefOrDefault("studyLang", "zh")
    }
    return bean
}

/**
 * Deletes by the primary Id column, not by lid; a missing row is a no-op and errors are printed.
 */
@Synchronized
fun delLessonBean(id: String) {
    try {
        AppContextHolder.getApp().daoSession.lessonBeanDao.let {
            val bean = it.queryBuilder()
                .where(LessonBeanDao.Properties.Id.eq(id)).unique()
            if (bean != null) {
                it.delete(bean)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Synchronized
fun delLessonBean(bean: LessonBean) {
    AppContextHolder.getApp().daoSession.lessonBeanDao.let {
        it.delete(bean)
    }
}

/**
 * Returns the stored row or a new empty bean with no id set and nothing saved.
 */
@Synchronized
fun dbInitPinYinBean(id: String): PinYinBean {
    var bean = AppContextHolder.getApp().daoSession.pinYinBeanDao.let {
        it.queryBuilder()
                .where(PinYinBeanDao.Properties.Id.eq(id)).unique()
    }
    if (bean == null){
        bean = PinYinBean()
    }
    return bean
}

@Synchronized
fun dbInitLevelTestBean(id: String): LevelTestBean {
    val bean = AppContextHolder.getApp().daoSession.levelTestBeanDao.let {
        it.queryBuilder()
                .where(LevelTestBeanDao.Properties.Id.eq(id)).unique()
    }
    return bean ?: LevelTestBean()
}

/**
 * Returns every level-test row of the current uid; there is no filter on finishing.
 */
@Synchronized
fun dbUserLevelTestDataBeanFinished(): ArrayList<LevelTestDataBean>{
    AppContextHolder.getApp().daoSession.levelTestDataBeanDao.let {
        return it.queryBuilder().where(
            LevelTestDataBeanDao.Properties.Uid.eq(AppSettings.getUid())
        ).list() as ArrayList<LevelTestDataBean>
    }
}

/**
 * Stamps updateTime in seconds and updates the row, but only if a row with this id is already
 * stored; an unsaved bean is left unchanged.
 */
@Synchronized
fun dbUpdateUserDataTime(bean: UserDataBean?) {
    if (bean != null) {
        val dao = AppContextHolder.getApp().daoSession.userDataBeanDao
        // Stops before touching the bean so nothing is stamped when the row is missing.
        dao.load(bean.id) ?: return
        bean.updateTime = System.currentTimeMillis() / 1000
        dao.update(bean)
    }
}

/**
 * Loads the current uid's finished session rows with their answers and results, joining them in
 * memory after bulk queries.
 */
@Synchronized
fun dbUserDataBeanFinished(): ArrayList<UserDataBean>{
    AppContextHolder.getApp().daoSession.let { db ->
        val uid = AppSettings.getUid()
        val beans = db.userDataBeanDao.queryBuilder()
            .where(
                UserDataBeanDao.Properties.Uid.eq(uid),
                UserDataBeanDao.Properties.Finish_at.isNotNull()
            )
            .list()
        if (beans.isEmpty()) return ArrayList()

        val beanIds = beans.mapNotNull { it.id }

        // Answers point at their session row through lesson_id, which holds the session row's id
        // here.
        val userDataList = db.userDataDao.queryBuilder()
            .where(UserDataDao.Properties.Lesson_id.`in`(beanIds))
            .list()

        val userDataIds = userDataList.mapNotNull { it.id }
        val userResults = if (userDataIds.isNotEmpty()) {
            // Each IN clause carries at most 500 ids; for example, 1200 answer ids give three
            // queries of 500, 500 and 200 whose results are concatenated.
            userDataIds.chunked(500).flatMap { chunk ->
                db.userResultDao.queryBuilder()
                    .where(UserResultDao.Properties.User_data_id.`in`(chunk))
                    .list()
            }
        } else {
            emptyList()
        }

        val resultsByUserDataId = userResults.groupBy { it.user_data_id }
        userDataList.forEach { ud ->
            ud.result = resultsByUserDataId[ud.id] ?: emptyList()
        }

        // A session row without answers gets an empty list rather than null.
        val userDataByLessonId = userDataList.groupBy { it.lesson_id }
        beans.forEach { bean ->
            bean.data = userDataByLessonId[bean.id] ?: emptyList()
        }
        return ArrayList(beans)
    }
}

/**
 * 获取当前收藏下数据
 */
@Synchronized
fun dbUserDataBeanList(collId:String): MutableList<UserDataBean> {
    AppContextHolder.getApp().daoSession.userDataBeanDao.let {
        return it.queryBuilder().where(
            UserDataBeanDao.Properties.Coll_id.eq(collId),
            UserDataBeanDao.Properties.Uid.eq(AppSettings.getUid()),
            UserDataBeanDao.Properties.Finish_at.isNull()
        ).list()
    }
}

/**
 * The open session row with the highest id for the current uid, or null when there is none.
 */
@Synchronized
fun getUserDataLast():UserDataBean?{
    val uid = AppSettings.getUid()
    AppContextHolder.getApp().daoSession.userDataBeanDao.let {
        val list = it.queryBuilder()
                .where(UserDataBeanDao.Properties.Uid.eq(uid),UserDataBeanDao.Properties.Finish_at.isNull())
                .orderDesc(UserDataBeanDao.Properties.Id)
                .limit(1)
                .list()
        return if (list.isNullOrEmpty()) null else list[0]
    }
}

/**
 * 获取当前收藏下数据
 */
@Synchronized
fun dbUserDataBean(collId:String): UserDataBean? {
    AppContextHolder.getApp().daoSession.userDataBeanDao.let {
        return it.queryBuilder().where(
            UserDataBeanDao.Properties.Coll_id.eq(collId),
            UserDataBeanDao.Properties.Uid.eq(AppSettings.getUid()),
            UserDataBeanDao.Properties.Finish_at.isNull()
        ).unique()
    }
}

/**
 * 获取当前分类下数据
 */
@Synchronized
fun dbUserDataBean(collId:String, type:String): UserDataBean? {
    val uid = AppSettings.getUid()
    val bean = AppContextHolder.getApp().daoSession.userDataBeanDao.let {
        it.queryBuilder()?.where(
            UserDataBeanDao.Properties.Coll_id.eq(collId),
            UserDataBeanDao.Properties.Type.eq(type),
            UserDataBeanDao.Properties.Uid.eq(uid),
            UserDataBeanDao.Properties.Finish_at.isNull()
        )?.unique()
    }
    AliyunLogger.logDebug("CourseResult","collId:$collId type:$type bean:${if (bean == null) null else bean.toJson()}")
    return bean
}

/**
 * Every open session row of the current uid; dbDeleteUserDataFromYesterday walks this list.
 */
@Synchronized
fun dbUserDataBeanNoFinished(): ArrayList<UserDataBean>{
    val db = AppContextHolder.getApp().daoSession.userDataBeanDao
    return db.queryBuilder()
        .where(
            UserDataBeanDao.Properties.Uid.eq(AppSettings.getUid()),
            UserDataBeanDao.Properties.Finish_at.isNull()
        )
        .list() as ArrayList<UserDataBean>
}

/**
 * Open rows of the current uid plus every row whose uid is null, whatever its finish state;
 * returns null if anything throws.
 */
@Synchronized
fun getUserDataOld(): ArrayList<UserDataBean>? {
    try {
        val uid = AppSettings.getUid()
        val dao = AppContextHolder.getApp().daoSession.userDataBeanDao
        val list = dao.queryBuilder()?.apply {
            where(or(and(UserDataBeanDao.Properties.Uid.eq(uid),
                UserDataBeanDao.Properties.Finish_at.isNull()), UserDataBeanDao.Properties.Uid.isNull()))
        }?.list()
        return ArrayList(list)
    }catch (e:Exception){
        e.printStackTrace()
        return null
    }
}

/**
 * Deletes a session row with all its answers and results in one transaction; returns false for a
 * null bean, a null or 0 id, or any failure.
 */
@Synchronized
fun deleteUserDataBeanCascade(bean: UserDataBean?): Boolean {
    if (bean == null) return false
    val id = bean.id ?: return false
    if (id == 0L) return false

    try {
        AppContextHolder.getApp().daoSession.let { db ->
            db.runInTx {
                // Answers are collected before the parent delete because their ids are needed to
                // find the results.
                val userDataList = db.userDataDao.queryBuilder()
                    .where(UserDataDao.Properties.Lesson_id.eq(id))
                    .list()

                val userDataIds = userDataList.mapNotNull { it.id }

                db.userDataBeanDao.deleteByKey(id)

                // The same 500-id chunking as in dbUserDataBeanFinished keeps each IN list
                // bounded.
                userDataIds.chunked(500).forEach { chunk ->
                    val results = db.userResultDao.queryBuilder()
                        .where(UserResultDao.Properties.User_data_id.`in`(chunk))
                        .list()
                    if (results.isNotEmpty()) {
                        db.userResultDao.deleteInTx(results)
                    }
                }

                if (userDataList.isNotEmpty()) {
                    db.userDataDao.deleteInTx(userDataList)
                }

                // Clears the in-memory children so the caller's bean no longer shows rows that
                // were just deleted.
                bean.data = null
                bean.resetData()
            }
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * The study time the server has for [date] (the user's usage_date/usage_time): today's local total
 * takes it when the server counted more, as the clock sync does; it is free time, so nothing is
 * charged again.
 */
@Synchronized
fun asyncStudyTime(date: String?, time: Int?) {
    // Missing date or time means there is nothing to compare, so local time is left as is.
    if (date.isNullOrEmpty() || time == null) {
        return
    }
    // Only today's row is touched. Example: local 300 seconds, server 450: the row is set to 450
    // without the cap and without charging; if local were 500 nothing changes.
    if (date == getTodayTimeString() && dbGetUserStudyTime() < time) {
        dbSaveUserStudyTime(time.toLong(), true, true, date)
    }
}

/** The row deletes in receiver form (`result.dbDeleteUserResult()`). */
@JvmName("deleteUserResultRow")
fun UserResult.dbDeleteUserResult() = dbDeleteUserResult(this)

/**
 * Receiver form of dbDeleteUserData; it takes the shared lock through the function it calls.
 */
@JvmName("deleteUserDataRow")
fun UserData.dbDeleteUserData() = dbDeleteUserData(this)

/**
 * Receiver form of dbDeletePinYinResult; a call on a row goes through the same null-safe delete.
 */
@JvmName("deletePinYinResultRow")
fun PinYinResult.dbDeletePinYinResult() = dbDeletePinYinResult(this)
