/*
 * Raw Comparator whose ordering is picked by mode: modes 0 to 2 sort Discover2EventBatch items by
 * creation time ascending, mode 3 sorts them by creation time descending, and other modes sort map
 * entries by their values' update time, newest first.
 */
package app.discover.sync;

import com.cylazo.discover2.util.Discover2EventBatch;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class CreatedAtComparator implements Comparator {

    public final int mode;

    public CreatedAtComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Negative modes also fall through to the map-entry branch.
        switch (mode) {
            case 0:
            case 1:
            case 2:
                // Kotlin compareValues orders null before any non-null value, so a null creation
                // time sorts first here and last in mode 3.
                return ComparisonsKt.compareValues(
                        ((Discover2EventBatch) a).getCreatedAt(),
                        ((Discover2EventBatch) b).getCreatedAt()
                );
            case 3:
                // 按创建时间倒序
                return ComparisonsKt.compareValues(
                        ((Discover2EventBatch) b).getCreatedAt(),
                        ((Discover2EventBatch) a).getCreatedAt()
                );
            // Any mode above 3 expects Map.Entry values that are Discover2TaskSessionState. Other element types
            // throw ClassCastException.
            default:
                // Map.Entry 按值降序
                return ComparisonsKt.compareValues(
                        ((Discover2TaskSessionState) ((Map.Entry) b).getValue()).getUpdatedAt(),
                        ((Discover2TaskSessionState) ((Map.Entry) a).getValue()).getUpdatedAt()
                );
        }
    }
}
