/*
 * Holds one matched user's display data: a reply flag, match time, avatar, nickname, job, age,
 * education level and a target account. Every field except toAccount is a String, and getHeadPic
 * returns the stored value passed through ApiUrl.getImageUrl.
 */
package com.elvivan.joytalk.data;

import com.elvivan.joytalk.api.ApiUrl;

public class MateFriendBean {
    private String isReply;
    private String mateSuccessTime;
    private String headPic;
    private String nickName;
    private String job;
    private String older;
    private String educationLevel;
    /**
     * Boxed Long, so it is null when no account was set, and unboxing it to a long then throws.
     */
    private Long toAccount;

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getMateSuccessTime() {
        return mateSuccessTime;
    }

    public void setMateSuccessTime(String mateSuccessTime) {
        this.mateSuccessTime = mateSuccessTime;
    }

    /**
     * Reads go through ApiUrl.getImageUrl each time, while the setter stores the raw value.
     */
    public String getHeadPic() {
        return ApiUrl.getImageUrl(headPic);
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getOlder() {
        return older;
    }

    public void setOlder(String older) {
        this.older = older;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public Long getToAccount() {
        return toAccount;
    }

    public void setToAccount(Long toAccount) {
        this.toAccount = toAccount;
    }
}
