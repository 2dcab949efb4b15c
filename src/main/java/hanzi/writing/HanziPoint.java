/*
 * Immutable 2D float point with value equality: equals uses Float.compare and hashCode uses
 * Float.floatToIntBits, so both treat NaN as equal to itself and 0.0 as different from -0.0, which
 * keeps the two consistent.
 */
package hanzi.writing;

public final class HanziPoint{
    public final float x;
    public final float y;

    public HanziPoint(float x, float y) {
        super();
        this.x = x;
        this.y = y;
    }


    public String toString() {
        return "HanziPoint(x=" + this.x + ", y=" + this.y + ")";
    }

    public int hashCode() {
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HanziPoint) {
                return Float.compare(this.x, ((HanziPoint)o).x) != 0 ? false : Float.compare(this.y, ((HanziPoint)o).y) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
