package app.discover.sync

/**
 * One user's discover2 rewards for one day, as stored in the reward limit snapshot: the day's exp
 * and coin totals and the reward given per task id.
 */
data class RewardRecord(
    var exp: Int,
    var coin: Int,
    var date: String,
    var uid: String,
    var tasks: HashMap<String, TaskReward>?
)
