/*
 * Gson model of a feed comment that also serves as a multi-type adapter item. Server fields
 * describe the comment, its author, the user replied to, the like count and the like flag, and
 * children nests replies of the same type. getItemType returns mCommentChildType, which the caller
 * sets to COMMENT_TYPE_NORMAL or COMMENT_TYPE_MORE to choose the row layout. getHeadPic and isLike
 * derive display values from raw fields.
 */
package com.elvivan.joytalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.api.ApiUrl;

import java.util.List;

public class FeedCommentData implements MultiItemEntity {


    /**
     * id :
     * parentId :
     * commentContent :
     * personalNewsId :
     * socialId :
     * createTime :
     * nickName :
     * headPic :
     * reviewedId :
     * reviewedName :
     * thumpsTotal :
     * thumbsFlag :
     * children : 子评论列表
     */

    public static final int COMMENT_TYPE_NORMAL = 0;
    /**
     * These are the values getItemType returns; an item never given a type reports 0, the normal
     * layout.
     */
    public static final int COMMENT_TYPE_MORE = 1;

    @SerializedName("id")
    private int mId;
    @SerializedName("parentId")
    private int mParentId;
    @SerializedName("commentContent")
    private String mCommentContent;
    @SerializedName("personalNewsId")
    private int mPersonalNewsId;
    /**
     * A boxed Long, so a missing socialId stays null rather than 0.
     */
    @SerializedName("socialId")
    private Long mSocialId;
    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("reviewedId")
    private Long mReviewedId;
    @SerializedName("reviewedName")
    private String mReviewedName;
    /**
     * Replies are FeedCommentData too, so a child can carry its own children list; the list is
     * null when the key is absent.
     */
    @SerializedName("children")
    private List<FeedCommentData> mChildren;

    @SerializedName("thumpsTotal")
    private int mThumpsTotal;

    @SerializedName("thumbsFlag")
    private int mThumbsFlag;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getParentId() {
        return mParentId;
    }

    public void setParentId(int parentId) {
        mParentId = parentId;
    }

    public String getCommentContent() {
        return mCommentContent;
    }

    public void setCommentContent(String commentContent) {
        mCommentContent = commentContent;
    }

    public int getPersonalNewsId() {
        return mPersonalNewsId;
    }

    public void setPersonalNewsId(int personalNewsId) {
        mPersonalNewsId = personalNewsId;
    }

    public Long getSocialId() {
        return mSocialId;
    }

    public void setSocialId(Long socialId) {
        mSocialId = socialId;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    /**
     * Returns the stored value passed through ApiUrl.getImageUrl, not the raw headPic given to
     * setHeadPic.
     */
    public String getHeadPic() {
        return ApiUrl.getImageUrl(mHeadPic);
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public List<FeedCommentData> getChildren() {
        return mChildren;
    }

    public void setChildren(List<FeedCommentData> children) {
        mChildren = children;
    }

    public int getThumpsTotal() {
        return mThumpsTotal;
    }

    public void setThumpsTotal(int thumpsTotal) {
        mThumpsTotal = thumpsTotal;
    }

    /**
     * Only flag 1 counts as liked; 0 or any other number reads false, and setLike writes back 1 or
     * 0.
     */
    public boolean isLike() {
        return mThumbsFlag == 1;
    }

    public void setLike(boolean like) {
        mThumbsFlag = like ? 1 : 0;
    }

    public Long getReviewedId() {
        return mReviewedId;
    }

    public void setReviewedId(Long reviewedId) {
        mReviewedId = reviewedId;
    }

    public String getReviewedName() {
        return mReviewedName;
    }

    public void setReviewedName(String reviewedName) {
        mReviewedName = reviewedName;
    }

    /**
     * Has no SerializedName and defaults to 0, which equals COMMENT_TYPE_NORMAL.
     */
    private int mCommentChildType;

    public void setCommentChildType(int commentChildType) {
        mCommentChildType = commentChildType;
    }

    /**
     * The adapter uses this value to pick the view type for the item.
     */
    @Override
    public int getItemType() {
        return mCommentChildType;
    }
}
