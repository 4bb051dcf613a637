// Stand-in for the old TUIKit's AudioPlayer: the stand-in chat has no voice messages, so nothing ever plays and stopPlay has nothing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
