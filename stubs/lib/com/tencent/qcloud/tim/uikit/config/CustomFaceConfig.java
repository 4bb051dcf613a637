// Stand-in for the old TUIKit's CustomFaceConfig (custom emoji sets; the stand-in has none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
