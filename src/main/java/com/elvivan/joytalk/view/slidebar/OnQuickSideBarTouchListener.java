package com.elvivan.joytalk.view.slidebar;

/**
 * Told by QuickSideBarView which index letter the finger is on, and when touching starts and ends.
 */
public interface OnQuickSideBarTouchListener {

    /**
     * letter: the letter under the finger; position: its index in the bar; y: its centre in the
     * bar's coordinates.
     */
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
