// Stand-in for the Tencent IM SDK's V2TIMGroupInfo (a group of the in-process IM, with its members).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group record whose members list, absent from the SDK's V2TIMGroupInfo, is filled by createGroup.
 */
public class V2TIMGroupInfo {
    private String groupID;
    private String groupName;
    private Map<String, byte[]> customInfo;
    final List<String> members = new ArrayList<>();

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

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }
}
