// Stand-in for the Tencent IM SDK's com.tencent.imsdk.group.GroupManager: creates a group in the in-process IM.
package com.tencent.imsdk.group;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public void createGroup(GroupInfo info, List<GroupMemberInfo> memberList, IMCallback<String> callback) {
        // The group type set on info is never copied over, so every group here behaves alike; the
        // real SDK creates a group of the requested type.
        V2TIMGroupInfo group = new V2TIMGroupInfo();
        group.setGroupID(info.getGroupID());
        group.setGroupName(info.getGroupName());
        group.setCustomInfo(info.getCustomInfo());
        List<String> members = new ArrayList<>();
        if (memberList != null) {
            for (GroupMemberInfo m : memberList) {
                members.add(m.getUserID());
            }
        }
        V2TIMManager.getGroupManager().createGroup(group, members, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                callback.success(groupID);
            }

            @Override
            public void onError(int code, String desc) {
                callback.fail(code, desc);
            }
        });
    }
}
