// Stand-in for the Tencent IM SDK's com.tencent.imsdk.manager.BaseManager: the login user of the in-process IM.
package com.tencent.imsdk.manager;

import com.tencent.imsdk.v2.V2TIMManager;

public class BaseManager {
    private static final BaseManager INSTANCE = new BaseManager();

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
