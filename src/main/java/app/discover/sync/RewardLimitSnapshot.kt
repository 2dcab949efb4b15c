package app.discover.sync

/**
 * The stored reward limit snapshot: today's RewardRecord per user, keyed by uid.
 */
data class RewardLimitSnapshot(
    var records: HashMap<String, RewardRecord>? = HashMap()
)
