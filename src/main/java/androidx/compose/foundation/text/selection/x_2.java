package androidx.compose.foundation.text.selection;

// Maps Direction ordinals to the branch numbers used by switches over Direction.
public abstract class x_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum at run time, so a constant that is missing leaves its
        // slot at 0 and falls to the default branch.
        int[] mapping = new int[Direction.values().length];
        // Each lookup has its own try, so one missing constant does not stop the others from being
        // mapped.
        try {
            mapping[Direction.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
