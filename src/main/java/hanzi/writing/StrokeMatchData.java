/*
 * Immutable result of a stroke comparison holding a match flag and an average distance, with value
 * equality over both fields; averageDistance is compared with Float.compare, so NaN equals NaN.
 */
package hanzi.writing;

public final class StrokeMatchData {
    public final boolean isMatch;
    public final float averageDistance;

    /**
     * The constructor takes averageDistance before isMatch, the reverse of the field order.
     */
    public StrokeMatchData(float averageDistance, boolean isMatch) {
        this.isMatch = isMatch;
        this.averageDistance = averageDistance;
    }

    public String toString() {
        return "StrokeMatchData(isMatch=" + this.isMatch + ", averageDistance=" + this.averageDistance + ")";
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a match with distance 0.0
        // hashes to 1231*31 = 38161.
        return Boolean.hashCode(this.isMatch) * 31 + Float.floatToIntBits(this.averageDistance);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StrokeMatchData) {
                if (this.isMatch != ((StrokeMatchData)o).isMatch) {
                    return false;
                } else {
                    return Float.compare(this.averageDistance, ((StrokeMatchData)o).averageDistance) == 0;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
