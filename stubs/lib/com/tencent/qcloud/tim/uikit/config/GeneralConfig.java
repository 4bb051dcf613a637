// Stand-in for the old TUIKit's GeneralConfig: holds the user id of the current kit login.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
