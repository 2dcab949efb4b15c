/*
 * Immutable integer rectangle given by x, y, w and h, with value equality: equals compares all
 * four fields and hashCode folds them with multiplier 31.
 */
package ui.layout;

public final class PointRect{
    public final int x;
    public final int y;
    public final int w;
    public final int h;

    public PointRect(int x, int y, int w, int h) {
        super();
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public String toString() {
        return "PointRect(x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ")";
    }

    public int hashCode() {

        // E.g. (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = Integer.hashCode(this.x);
        result = result * 31 + Integer.hashCode(this.y);
        result = result * 31 + Integer.hashCode(this.w);
        result = result * 31 + Integer.hashCode(this.h);
        return result;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PointRect) {
                if (this.x != ((PointRect)o).x) {
                    return false;
                } else if (this.y != ((PointRect)o).y) {
                    return false;
                } else if (this.w != ((PointRect)o).w) {
                    return false;
                } else {
                    return this.h == ((PointRect)o).h;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
