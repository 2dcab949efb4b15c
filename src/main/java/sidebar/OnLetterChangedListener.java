package sidebar;

/**
 * Told by the country SideBar which index letter the finger has moved onto.
 */
public interface OnLetterChangedListener {
    void onLetterChanged(String letter);
}
