/*
 * Decides whether seven consecutive calendar days around a given day are all checked in, looking
 * each day up by its yyyyMMdd string.
 */
package app.checkin

import com.cylazo.model.ClockModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object StreakChecker {

    val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    val monthFormat = SimpleDateFormat("yyyyMM", Locale.ENGLISH)

    /**
     * 检查包含 [day] 的 7 天（[day] 为其中第 [diffIndex] 天）是否全部签到。
     */
    fun isWeekSigned(
        clock: HashMap<String, ClockModel>,
        day: Long,
        diffIndex: Int
    ): Boolean {
        // 前置部分
        for (i in 0..diffIndex) {
            // Walks back from day over diffIndex+1 days; a missing entry or a status other than 1
            // ends with false.
            val date = Date(day - 86_400_000 * i)
            val key = dayFormat.format(date)
            val status = clock[key]?.status ?: return false
            if (status != 1) return false
        }
        // 后置部分
        for (i in 0..6 - diffIndex) {
            // Walks forward over 7-diffIndex days; day itself is checked in both loops, so
            // diffIndex 2 covers day-2 to day+4, seven distinct days.
            val date = Date(day + 86_400_000 * i)
            val key = dayFormat.format(date)
            val status = clock[key]?.status ?: return false
            if (status != 1) return false
        }
        return true
    }
}
