/*
 * Gson model of an update-check reply: a version string, update notes and whether the update is
 * forced.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

public class CheckUpdateData {

    /**
     * outVersion :
     * updateContent : 更新说明
     * isForceUpdates : true
     */

    @SerializedName("outVersion")
    private String mOutVersion;
    @SerializedName("updateContent")
    private String mUpdateContent;
    /**
     * This field has no SerializedName, so Gson matches it to the JSON key "isForceUpdates" by
     * field name; a missing key leaves it false.
     */
    private boolean isForceUpdates;

    public String getOutVersion() {
        return mOutVersion;
    }

    public void setOutVersion(String outVersion) {
        mOutVersion = outVersion;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
    }

    public boolean isForceUpdates() {
        return isForceUpdates;
    }

    public void setForceUpdates(boolean forceUpdates) {
        isForceUpdates = forceUpdates;
    }
}
