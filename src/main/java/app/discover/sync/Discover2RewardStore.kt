/*
 * Loads the discover reward-limit snapshot, stored as JSON in preferences, and prunes its records
 * by date. loadRewardLimitSnapshot reads the raw string and passes the parsed tree to
 * parseSnapshot. It falls back to an empty RewardLimitSnapshot on a blank string, a non-object
 * root or any exception. parseSnapshot tolerates bad data field by field instead of rejecting the
 * whole snapshot. retainRecordsForDate changes the caller's map in place.
 */
package app.discover.sync

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.huawei.hms.adapter.PrefsHelper

object Discover2RewardStore {
    val gson = Gson()

    // Removes every record whose date differs from the given one.
    fun retainRecordsForDate(date: String, records: HashMap<String, RewardRecord>) {
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating it throws ConcurrentModificationException.
        val stale = LinkedHashMap<String, RewardRecord>()
        for ((key, record) in records) {
            if (record.date != date) {
                stale[key] = record
            }
        }
        val staleKeys = stale.keys.toList()
        for (key in staleKeys) {
            records.remove(key)
        }
    }

    // Missing, non-primitive or unreadable values count as 0; negative values are clamped to 0.
    fun readNonNegativeInt(fields: JsonObject, key: String): Int {
        return try {
            val element = fields.get(key)
            // Numeric strings are also read, for example "5" gives 5.0, while non-numeric strings
            // throw and land in the catch. Fractions round half up: 2.5 gives 3, and -1.4 gives
            // -1, which is then clamped to 0.
            val value = if (element is JsonPrimitive) element.asDouble else 0.0
            Math.round(value).toInt().coerceAtLeast(0)
        } catch (e: Exception) {
            0
        }
    }

    fun loadRewardLimitSnapshot(): RewardLimitSnapshot {
        // A missing preference yields the empty default, which leads to an empty snapshot.
        val raw = PrefsHelper.getString(0, "CylaZoJson", "discover2_reward_limit_snapshot", "")
        return try {
            if (raw.isNullOrEmpty()) RewardLimitSnapshot() else parseSnapshot(gson.fromJson(raw, JsonElement::class.java)) ?: RewardLimitSnapshot()
        } catch (e: Exception) {
            e.printStackTrace()
            RewardLimitSnapshot()
        }
    }

    fun parseSnapshot(element: JsonElement?): RewardLimitSnapshot? {
        // A non-object root yields null, which the caller replaces with an empty snapshot. An
        // object without a "records" object yields an empty snapshot directly.
        if (element !is JsonObject) return null
        val records = element.asJsonObject.get("records")
        if (records !is JsonObject) return RewardLimitSnapshot()
        val map = HashMap<String, RewardRecord>()
        for ((key, value) in records.asJsonObject.entrySet()) {
            // Entries that are not objects are dropped without error.
            if (value !is JsonObject) continue
            val fields = value.asJsonObject
            val date = try {
                val dateElement = fields.get("date")
                // A missing or unreadable date becomes "", so retainRecordsForDate removes that
                // record for any non-empty date.
                if (dateElement is JsonPrimitive) dateElement.asString ?: "" else ""
            } catch (e: Exception) {
                ""
            }
            val storedUid = try {
                val uidElement = fields.get("uid")
                if (uidElement is JsonPrimitive) uidElement.asString ?: "" else ""
            } catch (e: Exception) {
                ""
            }
            // Records without a stored uid fall back to their key.
            val uid = storedUid.ifEmpty { key }
            val exp = readNonNegativeInt(fields, "exp")
            val coin = readNonNegativeInt(fields, "coin")
            val record = RewardRecord(exp, coin, date, uid, HashMap())
            val tasks = fields.get("tasks")
            if (tasks is JsonObject) {
                for ((taskKey, taskValue) in tasks.asJsonObject.entrySet()) {
                    // Task entries that are not objects are skipped, and the others keep their
                    // JSON key.
                    val task = if (taskValue is JsonObject) {
                        val taskFields = taskValue.asJsonObject
                        TaskReward(readNonNegativeInt(taskFields, "exp"), readNonNegativeInt(taskFields, "coin"))
                    } else {
                        null
                    }
                    if (task != null) {
                        record.tasks?.put(taskKey, task)
                    }
                }
            }
            // Records are keyed by their JSON key even when the stored uid differs.
            map[key] = record
        }
        return RewardLimitSnapshot(map)
    }

}
