/*
 * Immutable value key pairing a collection id with a position id, with equality and hashing over
 * both, so it can key hashed maps and sets.
 */
package app.discover.sync;

public final class PositionKey {
    public final int collId;
    public final int positionId;

    public PositionKey(int collId, int positionId) {
        this.collId = collId;
        this.positionId = positionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PositionKey)) return false;
        PositionKey o = (PositionKey) other;
        return collId == o.collId && positionId == o.positionId;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; for collId 1 and positionId 2 the hash is 31 * 1 + 2
        // = 33.
        int result = Integer.hashCode(collId);
        result = 31 * result + Integer.hashCode(positionId);
        return result;
    }

    @Override
    public String toString() {
        return "PositionKey(collId=" + collId + ", positionId=" + positionId + ")";
    }
}
