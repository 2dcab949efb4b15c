/*
 * Holds a mutable int location. a() is false only when location equals Integer.MIN_VALUE, and
 * toString appends the location to the default object text.
 */
package androidx.compose.runtime;


public final class a_2 {
    public int a;

    public a_2(int location) {
        this.a = location;
    }

    public final boolean a() {
        return this.a != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        sb.append(this.a);
        sb.append(" }");
        return sb.toString();
    }
}
