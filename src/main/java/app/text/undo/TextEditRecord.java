/*
 * Immutable record of one text edit: the text before and after, packed old and new selections, a
 * cursor offset, a timestamp and a mergeable flag. The constructor classifies the edit by which
 * texts are empty. getDeleteType further classifies deletions by how the selections moved.
 */
package app.text.undo;

import androidx.compose.foundation.text.input.internal.undo.TextDeleteType;
import androidx.compose.foundation.text.input.internal.undo.TextEditType;

public final class TextEditRecord {
    public final int cursorOffset;
    public final TextEditType editType;
    public final boolean mergeable;
    public final long newSelection;
    public final long oldSelection;
    public final String postText;
    public final String preText;
    public final long timestamp;

    public TextEditRecord(int cursorOffset, String preText, String postText, long oldSelection, long newSelection, long timestamp, boolean mergeable, int defaults) {
        // bits 32 and 64 of defaults select the default timestamp and mergeable flag
        timestamp = (defaults & 32) != 0 ? System.currentTimeMillis() : timestamp;
        mergeable = (defaults & 64) != 0 ? true : mergeable;
        this.cursorOffset = cursorOffset;
        this.preText = preText;
        this.postText = postText;
        this.oldSelection = oldSelection;
        this.newSelection = newSelection;
        this.timestamp = timestamp;
        this.mergeable = mergeable;
        if (preText.length() != 0 || postText.length() != 0) {
            // Empty pre with non-empty post is Insert, non-empty pre with empty post is Delete,
            // and both non-empty is Replace; e.g. pre "ab" with post "" gives Delete. Both empty
            // falls through to the exception after the fields are already assigned.
            this.editType = (preText.length() != 0 || postText.length() <= 0) ? (preText.length() <= 0 || postText.length() != 0) ? TextEditType.Replace : TextEditType.Delete : TextEditType.Insert;
            return;
        }
        throw new IllegalArgumentException("Either pre or post text must not be empty");
    }

    public final TextDeleteType getDeleteType() {
        if (this.editType != TextEditType.Delete) {
            return TextDeleteType.NotByUser;
        }
        long newSelection = this.newSelection;
        if (!collapsed(newSelection)) {
            return TextDeleteType.NotByUser;
        }
        long oldSelection = this.oldSelection;
        // Only a Delete that ends with a collapsed selection is classified. A collapsed old
        // selection gives Start when its position was after the new one, as in (5,5) to (4,4), and
        // End otherwise. A ranged old selection gives Inner only when its start equals both the
        // new start and cursorOffset, e.g. (2,6) to (2,2) with cursorOffset 2.
        return !collapsed(oldSelection) ? ((int) (oldSelection >> 32)) == ((int) (newSelection >> 32)) ? ((int) (oldSelection >> 32)) == this.cursorOffset ? TextDeleteType.Inner : TextDeleteType.NotByUser : TextDeleteType.NotByUser : ((int) (oldSelection >> 32)) > ((int) (newSelection >> 32)) ? TextDeleteType.Start : TextDeleteType.End;
    }

    /** A packed range (start in the high 32 bits, end in the low) is collapsed when both are equal. */
    private static boolean collapsed(long range) {
        return ((int) (range >> 32)) == ((int) range);
    }
}
