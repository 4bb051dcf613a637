/*
 * Single-method callback that receives a UserInfoData through userInfo.
 */
package com.elvivan.joytalk.base.I;

import com.elvivan.joytalk.data.UserInfoData;

public interface UserInfoListener {
    void userInfo(UserInfoData data);
}
