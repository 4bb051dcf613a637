/*
 * Chat message bean for a custom friend-request message. onProcessMessage decodes the bytes of the
 * custom element as JSON into a temporary FriendRequestBean, and setData copies that bean's fields
 * onto this instance. The avatar getters add a fixed host prefix to the stored path. The
 * conversation summary is a fixed placeholder text. InviteInfoDTO holds the profile details for
 * each side of the request.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class FriendRequestBean extends TUIMessageBean {
    /**
     * Has a fixed default. setData does not copy it, so the value parsed into the temporary bean
     * never reaches this instance.
     */
    public String businessID = "friend_request";

    private String timeRemind;
    private String content;
    private String beInviteAvatar;
    private String inviteAvatar;
    private InviteInfoDTO beInviteInfo;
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
        // Builds the value through getImageUrl. A null stored avatar becomes the prefix followed
        // by the text "null".
        return getImageUrl(beInviteAvatar);
    }

    public void setBeInviteAvatar(String beInviteAvatar) {
        this.beInviteAvatar = beInviteAvatar;
    }


    public String getInviteAvatar() {
        return getImageUrl(inviteAvatar);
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

    public InviteInfoDTO getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(InviteInfoDTO inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public void setData(FriendRequestBean msgBean) {
        // Reads the parsed bean's private fields directly. The avatars therefore keep their raw
        // stored paths, whereas calling the getters would add the host prefix before storing.
        setBeInviteAvatar(msgBean.beInviteAvatar);
        setInviteAvatar(msgBean.inviteAvatar);
        setBeInviteInfo(msgBean.beInviteInfo);
        setInviteInfo(msgBean.inviteInfo);
        setTimeRemind(msgBean.timeRemind);
        setContent(msgBean.content);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // new String(byte[]) decodes with the platform default charset. When the data is empty,
        // nothing is parsed and every field keeps its current value.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Any exception thrown while parsing or copying is logged and swallowed. In that
                // case the fields stay as they were, or only some of them are set.
                FriendRequestBean msgBean = gson.fromJson(data, FriendRequestBean.class);
                setData(msgBean);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
    }

    static String getImageUrl(String imgUrl) {
        // Builds the URL by joining a fixed prefix and the stored path as plain strings, with no
        // check on the path.
        return "http://img.example/" + imgUrl;
    }

    @Override
    public String onGetDisplayString() {
        // This fixed summary text is shown for every friend-request message, whatever its content.
        return "[等待回应]";
    }

    public static class InviteInfoDTO {
        /**
         * A boxed Integer, so an age missing from the JSON stays null rather than becoming 0.
         */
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
