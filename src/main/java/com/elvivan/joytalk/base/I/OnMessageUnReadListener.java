/*
 * Callback receiving two unread figures, unDot and unCount, as integers.
 */
package com.elvivan.joytalk.base.I;

public interface OnMessageUnReadListener {
    void onMessageUnRead(int unDot, int unCount);
}
