// Stand-in for the Tencent IM SDK's com.tencent.imsdk.group.GroupInfo (what a new group is created with).
package com.tencent.imsdk.group;

import java.util.Map;

public class GroupInfo {
    private String groupID;
    private String groupName;
    private String groupType;
    private Map<String, byte[]> customInfo;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }
}
