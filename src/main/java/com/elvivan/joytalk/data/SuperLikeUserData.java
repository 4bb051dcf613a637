/*
 * Holds one entry passed between two accounts: id, content, the from and to accounts, send time,
 * an avatar, a nickname and a between-time value. Every field is a String mapped by
 * @SerializedName. The avatar has two readers: getHeadPic gives the stored value, and
 * getDisplayHeadPic passes it through ApiUrl.getImageUrl.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.api.ApiUrl;

public class SuperLikeUserData {

    @SerializedName("id")
    private String mId;
    @SerializedName("content")
    private String mContent;
    /**
     * Accounts are Strings here, while MateFriendBean keeps toAccount as a Long.
     */
    @SerializedName("fromAccount")
    private String mFromAccount;
    @SerializedName("toAccount")
    private String mToAccount;
    @SerializedName("sendTime")
    private String mSendTime;
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("betweenTime")
    private String mBetweenTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getFromAccount() {
        return mFromAccount;
    }

    public void setFromAccount(String fromAccount) {
        mFromAccount = fromAccount;
    }

    public String getToAccount() {
        return mToAccount;
    }

    public void setToAccount(String toAccount) {
        mToAccount = toAccount;
    }

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }

    /**
     * Returns the stored value untransformed, which is the one to feed back into setHeadPic;
     * storing getDisplayHeadPic output instead would apply ApiUrl.getImageUrl twice on the next
     * display read.
     */
    public String getHeadPic() {
        return mHeadPic;
    }

    public String getDisplayHeadPic() {
        return ApiUrl.getImageUrl(mHeadPic);
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getBetweenTime() {
        return mBetweenTime;
    }

    public void setBetweenTime(String betweenTime) {
        mBetweenTime = betweenTime;
    }
}
