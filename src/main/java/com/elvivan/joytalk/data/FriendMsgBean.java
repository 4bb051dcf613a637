/*
 * Holds the payload of an invitation message between two users: reminder and content text, both
 * avatars, a remaining-invite count, a status code and an InviteInfoDTO profile for each side. The
 * avatar getters return ApiUrl.getImageUrl applied to the stored value, while the setters store
 * the raw value. Copying a getter result into a setter therefore sends it through that call twice.
 * IMCustomData carries one of these as its message value.
 */
package com.elvivan.joytalk.data;

import com.elvivan.joytalk.api.ApiUrl;

import java.util.List;

/**
 * 匹配好友发送消息
 */
public class FriendMsgBean {
    private String timeRemind;
    private String content;
    private String beInviteAvatar;
    private String inviteAvatar;
    /**
     * Kept as a String, so a caller that needs a number must parse it.
     */
    private String remaininginvites;
    /**
     * Boxed, so it is null until set, and unboxing it then throws NullPointerException.
     */
    private Integer inviteStatus;
    //被邀请人信息
    private InviteInfoDTO beInviteInfo;
    //邀请人信息
    private InviteInfoDTO inviteInfo;

    public String getTimeRemind() {
        return timeRemind;
    }

    public void setTimeRemind(String timeRemind) {
        this.timeRemind = timeRemind;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBeInviteAvatar() {
        return ApiUrl.getImageUrl(beInviteAvatar);
    }

    public void setBeInviteAvatar(String beInviteAvatar) {
        this.beInviteAvatar = beInviteAvatar;
    }

    public String getInviteAvatar() {
        return ApiUrl.getImageUrl(inviteAvatar);
    }

    public void setInviteAvatar(String inviteAvatar) {
        this.inviteAvatar = inviteAvatar;
    }

    public InviteInfoDTO getBeInviteInfo() {
        return beInviteInfo;
    }

    public void setBeInviteInfo(InviteInfoDTO beInviteInfo) {
        this.beInviteInfo = beInviteInfo;
    }

    public String getRemaininginvites() {
        return remaininginvites;
    }

    public void setRemaininginvites(String remaininginvites) {
        this.remaininginvites = remaininginvites;
    }

    public Integer getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public InviteInfoDTO getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(InviteInfoDTO inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    /**
     * Used for both the inviter and the invitee, and every field starts null.
     */
    public static class InviteInfoDTO {
        private Integer age;
        private List<String> tags;
        private String occupation;
        private String educational;

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public List<String> getTags() {
            return tags;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up here too.
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getEducational() {
            return educational;
        }

        public void setEducational(String educational) {
            this.educational = educational;
        }
    }
}
