/*
 * Immutable experience and coin reward with value equality over both fields.
 */
package app.discover.sync;

public final class TaskReward {
    public final int exp;
    public final int coin;

    public TaskReward(int exp, int coin) {
        this.exp = exp;
        this.coin = coin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaskReward)) return false;
        TaskReward o = (TaskReward) other;
        return exp == o.exp && coin == o.coin;
    }

    @Override
    public int hashCode() {
        // For exp 10 and coin 5 the hash is 31 * 10 + 5 = 315; swapping the fields gives 31 * 5 +
        // 10 = 165, so field order matters.
        int result = Integer.hashCode(exp);
        result = 31 * result + Integer.hashCode(coin);
        return result;
    }

    @Override
    public String toString() {
        return "TaskReward(exp=" + exp + ", coin=" + coin + ")";
    }
}
