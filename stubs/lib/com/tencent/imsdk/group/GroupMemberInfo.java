// Stand-in for the Tencent IM SDK's com.tencent.imsdk.group.GroupMemberInfo (a member given at group creation).
package com.tencent.imsdk.group;

public class GroupMemberInfo {
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
