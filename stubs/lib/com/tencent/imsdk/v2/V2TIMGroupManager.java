// Stand-in for the Tencent IM SDK's V2TIMGroupManager: groups of the in-process IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /** Creates a group owned by the logged-in user with the given members; an id in use fails with 10021. */
    public void createGroup(V2TIMGroupInfo info, List<String> memberIDs, V2TIMValueCallback<String> callback) {
        String me = V2TIMManager.loginUser;
        if (me == null) {
            V2TIMManager.fail(callback, 6014, "not logged in");
            return;
        }
        if (V2TIMManager.groups.containsKey(info.getGroupID())) {
            V2TIMManager.fail(callback, 10021, "group id has been used");
            return;
        }
        info.members.add(me);
        for (String id : memberIDs) {
            if (!info.members.contains(id)) {
                info.members.add(id);
            }
        }
        V2TIMManager.groups.put(info.getGroupID(), info);
        V2TIMManager.ok(callback, info.getGroupID());
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        for (String id : groupIDList) {
            if (V2TIMManager.groups.containsKey(id)) {
                result.add(new V2TIMGroupInfoResult(V2TIMManager.groups.get(id)));
            }
        }
        V2TIMManager.ok(callback, result);
    }
}
