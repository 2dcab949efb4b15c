/*
 * Immutable pair of experience and coin amounts, compared and hashed by both fields.
 */
package app.discover.sync;

/**
 * 以十分位 int 保存的经验/金币数值。
 */
public final class RewardTenths {
    public final int expTenths;
    public final int coinTenths;

    public RewardTenths(int expTenths, int coinTenths) {
        this.expTenths = expTenths;
        this.coinTenths = coinTenths;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewardTenths)) return false;
        RewardTenths o = (RewardTenths) other;
        return expTenths == o.expTenths && coinTenths == o.coinTenths;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * expTenths + coinTenths, e.g. 15 and 20 give 485; two rewards with the same
        // fields are equal and hash alike.
        int result = Integer.hashCode(expTenths);
        result = 31 * result + Integer.hashCode(coinTenths);
        return result;
    }

    @Override
    public String toString() {
        return "RewardTenths(expTenths=" + expTenths + ", coinTenths=" + coinTenths + ")";
    }
}
