/*
 * Gson fills this profile from the server's JSON using the annotated keys, and GsonConvert turns
 * it back into JSON for equals and hashCode. Numeric flags become booleans in getters that test
 * for exactly 1. Image keys become full URLs only in getDisplayHeadPic, getHomeTrendList and
 * AnonymousInfo.getHeadPic, each through ApiUrl.getImageUrl. For edits, getParamMap collects only
 * the boxed or String fields that are non-null and non-empty, so an object on which only a few
 * setters were called yields only those entries.
 */
package com.elvivan.joytalk.data;

import android.text.TextUtils;

import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's profile: the signed-in account (cached by AppAccountHelper) and the users in lists and
 * detail pages. Image fields hold keys on the image host; the getDisplay... getters give full URLs.
 * Yes/no flags travel as 0/1 numbers.
 */
public class UserInfoData implements Serializable {

    /**
     * A primitive, so a reply without socialId leaves it at 0.
     */
    @SerializedName("socialId")
    private long mSocialId;
    @SerializedName("nickName")
    private String mNickName;
    /**
     * Holds the image key, not a URL: getDisplayHeadPic builds the address, and getParamMap sends
     * this raw key back unchanged.
     */
    @SerializedName("headPic")
    private String mHeadPic;
    @SerializedName("picAddress")
    private String mPicAddress;
    @SerializedName("birthdayStr")
    private String mBirthdayStr;
    @SerializedName("constellation")
    private String mConstellation;
    /**
     * Height and weight travel as text, so getParamMap passes them unchanged and leaves them out
     * when null or empty.
     */
    @SerializedName("height")
    private String mHeight;
    @SerializedName("weight")
    private String mWeight;
    @SerializedName("educationLevel")
    private String mEducationLevel;
    @SerializedName("educationSchool")
    private String mEducationSchool;
    @SerializedName("city")
    private String mCity;
    @SerializedName("cityCode")
    private String mCityCode;
    @SerializedName("registerCity")
    private String mRegisterCity;
    @SerializedName("registerCityCode")
    private String mRegisterCityCode;
    @SerializedName("job")
    private String mJob;
    @SerializedName("income")
    private String mIncome;
    @SerializedName("company")
    private String mCompany;
    @SerializedName("marryStatus")
    private String mMarryStatus;
    @SerializedName("smoke")
    private String mSmoke;
    @SerializedName("drink")
    private String mDrink;
    @SerializedName("marryWish")
    private String mMarryWish;
    @SerializedName("birthWish")
    private String mBirthWish;
    @SerializedName("selfIntroduce")
    private String mSelfIntroduce;
    @SerializedName("selectMarry")
    private String mSelectMarry;
    @SerializedName("hobby")
    private String mHobby;
    @SerializedName("familyBackground")
    private String mFamilyBackground;
    @SerializedName("lifePlan")
    private String mLifePlan;
    /**
     * mobileNumber has a setter but idCard does not, and getParamMap sends neither of them.
     */
    @SerializedName("mobileNumber")
    private String mMobileNumber;
    @SerializedName("idCard")
    private String mIdCard;
    @SerializedName("gpsCity")
    private String mGpsCity;
    /**
     * This and the next three time values stay as the server's text; nothing in this class parses
     * them.
     */
    @SerializedName("lastUseTime")
    private String mLastUseTime;
    @SerializedName("tranVisitTime")
    private String mTranVisitTime;
    @SerializedName("memberEndTime")
    private String mMemberEndTime;
    @SerializedName("gradation")
    private String mGradation;

    /**
     * 0 female, 1 male; null (or -1) not set.
     */
    @SerializedName("gender")
    private Integer mGender;
    /**
     * Boxed like mGender, so getParamMap leaves it out until setOlder is called or the server
     * sends a value.
     */
    @SerializedName("older")
    private Integer mOlder;
    /**
     * Read through getmTags only; getParamMap does not send tags.
     */
    @SerializedName("tags")
    private List<String> mTags;
    /**
     * These 0/1 flags, through mHasFreeMember, are primitives: a missing key reads as 0, and each
     * boolean getter is true only for exactly 1.
     */
    @SerializedName("identifyIdCard")
    private int mIdentifyIdCard;
    @SerializedName("identifyPhoto")
    private int mIdentifyPhoto;
    /**
     * Education check: 0 not verified, 1 verified, 2 under review.
     */
    @SerializedName("identifyEducation")
    private int mIdentifyEducation;
    @SerializedName("isDoubleIdentify")
    private int mIsDoubleIdentify;
    @SerializedName("isVip")
    private int mIsVip;
    @SerializedName("hasFreeMember")
    private int mHasFreeMember;
    /**
     * Boxed, so an object made only to send a few edits leaves these settings out.
     */
    @SerializedName("hiddenMemberSign")
    private Integer mHiddenMemberSign;
    @SerializedName("hiddenActiveStatus")
    private Integer mHiddenActiveStatus;
    /**
     * setIsAttention stores the raw int; getIsAttention is then true only if that int is 1.
     */
    @SerializedName("isAttention")
    private int mIsAttention;
    /**
     * Chat state with this user: 1 waiting for the other's answer, 2 the other applied and can be
     * accepted, 3 matched; anything else means no request yet.
     */
    @SerializedName("msgState")
    private int mMsgState;
    /**
     * Public with no getters; callers read these two ids directly.
     */
    @SerializedName("favoriteId")
    public long mFavoriteId;
    @SerializedName("visitorId")
    public long mVisitorId;
    /**
     * Set locally by the fans list; not part of the data.
     */
    public transient boolean mIsFans;
    @SerializedName("mutual")
    private int mMutual;
    @SerializedName("isSelf")
    private int mIsSelf;
    @SerializedName("online")
    private int mOnline;
    /**
     * Boxed so that an absent distance stays null, which getDistanceStr turns into an empty
     * string.
     */
    @SerializedName("distance")
    private Double mDistance;
    /**
     * Image keys of the user's latest feed pictures.
     */
    @SerializedName("homeTrendList")
    private List<String> mHomeTrendList;
    /**
     * Null when the reply has no anonymousInfo; getAnonymousInfo returns it as is.
     */
    @SerializedName("anonymousInfo")
    private AnonymousInfo mAnonymousInfo;

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getHeadPic() {
        return mHeadPic;
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }

    public String getPicAddress() {
        return mPicAddress;
    }

    public void setPicAddress(String picAddress) {
        mPicAddress = picAddress;
    }



    public String getBirthdayStr() {
        return mBirthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        mBirthdayStr = birthdayStr;
    }

    public String getConstellation() {
        return mConstellation;
    }

    public void setConstellation(String constellation) {
        mConstellation = constellation;
    }

    public String getHeight() {
        return mHeight;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public String getWeight() {
        return mWeight;
    }

    public void setWeight(String weight) {
        mWeight = weight;
    }

    public String getEducationLevel() {
        return mEducationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        mEducationLevel = educationLevel;
    }

    public String getEducationSchool() {
        return mEducationSchool;
    }

    public void setEducationSchool(String educationSchool) {
        mEducationSchool = educationSchool;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getRegisterCity() {
        return mRegisterCity;
    }

    public void setRegisterCity(String registerCity) {
        mRegisterCity = registerCity;
    }

    public String getRegisterCityCode() {
        return mRegisterCityCode;
    }

    public void setRegisterCityCode(String registerCityCode) {
        mRegisterCityCode = registerCityCode;
    }

    public String getJob() {
        return mJob;
    }

    public void setJob(String job) {
        mJob = job;
    }

    public String getIncome() {
        return mIncome;
    }

    /**
     * The setter for income is named setmIncome, and callers must use that exact name.
     */
    public void setmIncome(String income) {
        mIncome = income;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getMarryStatus() {
        return mMarryStatus;
    }

    public void setMarryStatus(String marryStatus) {
        mMarryStatus = marryStatus;
    }

    public String getSmoke() {
        return mSmoke;
    }

    public void setSmoke(String smoke) {
        mSmoke = smoke;
    }

    public String getDrink() {
        return mDrink;
    }

    public void setDrink(String drink) {
        mDrink = drink;
    }

    public String getMarryWish() {
        return mMarryWish;
    }

    public void setMarryWish(String marryWish) {
        mMarryWish = marryWish;
    }

    public String getBirthWish() {
        return mBirthWish;
    }

    public void setBirthWish(String birthWish) {
        mBirthWish = birthWish;
    }

    public String getSelfIntroduce() {
        return mSelfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        mSelfIntroduce = selfIntroduce;
    }

    public String getSelectMarry() {
        return mSelectMarry;
    }

    public void setSelectMarry(String selectMarry) {
        mSelectMarry = selectMarry;
    }

    public String getHobby() {
        return mHobby;
    }

    public void setHobby(String hobby) {
        mHobby = hobby;
    }

    /**
     * familyBackground and lifePlan have setters but no getters; only getParamMap reads them.
     */
    public void setFamilyBackground(String familyBackground) {
        mFamilyBackground = familyBackground;
    }

    public void setLifePlan(String lifePlan) {
        mLifePlan = lifePlan;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public String getIdCard() {
        return mIdCard;
    }

    public String getGpsCity() {
        return mGpsCity;
    }

    public String getLastUseTime() {
        return mLastUseTime;
    }

    public String getTranVisitTime() {
        return mTranVisitTime;
    }

    public String getMemberEndTime() {
        return mMemberEndTime;
    }

    public String getGradation() {
        return mGradation;
    }


    public long getSocialId() {
        return mSocialId;
    }

    public void setSocialId(long socialId) {
        mSocialId = socialId;
    }

    /**
     * Full URL of the head picture.
     */
    public String getDisplayHeadPic() {
        // Passes the stored key to ApiUrl.getImageUrl; getHeadPic returns the key itself.
        return ApiUrl.getImageUrl(mHeadPic);
    }

    public Integer getGender() {
        // May be null, so callers that unbox it without a check would throw.
        return mGender;
    }

    /**
     * Takes a primitive, so once this is called the gender can no longer be null.
     */
    public void setGender(int gender) {
        mGender = gender;
    }

    public boolean isMale() {
        // The null check must come first, because unboxing a null mGender throws; null, 0 and -1
        // all give false.
        return mGender != null && mGender == 1;
    }

    public String getGenderStr() {
        if (mGender == null) {
            return "";
        }
        // 1 gives 男 and 0 gives 女; any other number, such as -1, gives an empty string, the same
        // as null.
        return mGender == 1 ? "男" : mGender == 0 ? "女" : "";
    }

    public Integer getOlder() {
        return mOlder;
    }

    public void setOlder(int older) {
        // Like setGender, this makes the value non-null, so getParamMap will include it.
        mOlder = older;
    }

    public List<String> getmTags() {
        return mTags;
    }

    public boolean getIdentifyIdCard() {
        // Equality with 1 only, so 0 or any other number reads as false.
        return mIdentifyIdCard == 1;
    }

    public boolean getIdentifyPhoto() {
        return mIdentifyPhoto == 1;
    }

    public boolean getIdentifyEducation() {
        return mIdentifyEducation == 1;
    }

    public boolean getIdentifyEducationVerifying() {
        // Kept apart from getIdentifyEducation: state 2 is true here and false there, so callers
        // can tell verified, under review and neither apart.
        return mIdentifyEducation == 2;
    }

    public int getMIdentifyEducation() {
        // The raw state, for callers that need all three values rather than one boolean.
        return mIdentifyEducation;
    }

    public boolean getIsDoubleIdentify() {
        return mIsDoubleIdentify == 1;
    }

    public boolean getIsVip() {
        return mIsVip == 1;
    }

    public boolean getHasFreeMember() {
        return mHasFreeMember == 1;
    }

    public boolean getHiddenMemberSign() {
        // A null value, either never set or not sent, reads as not hidden.
        return mHiddenMemberSign != null && mHiddenMemberSign == 1;
    }

    public void setHiddenMemberSign(boolean hidden) {
        // Stored as 1 or 0, so getParamMap sends the text "1" or "0" from now on.
        mHiddenMemberSign = hidden ? 1 : 0;
    }

    public boolean getHiddenActiveStatus() {
        return mHiddenActiveStatus != null && mHiddenActiveStatus == 1;
    }

    public void setHiddenActiveStatus(boolean hidden) {
        mHiddenActiveStatus = hidden ? 1 : 0;
    }

    public boolean getIsAttention() {
        return mIsAttention == 1;
    }

    public void setIsAttention(int isAttention) {
        mIsAttention = isAttention;
    }

    public int getmMsgState() {
        return mMsgState;
    }

    public boolean isMatch() {
        // Only state 3 counts as matched; states 1 and 2 are pending requests and give false.
        return mMsgState == 3;
    }

    public boolean isMutual() {
        return mMutual == 1;
    }

    public boolean getIsSelf() {
        return mIsSelf == 1;
    }

    /**
     * 1 online now.
     */
    public int getOnline() {
        return mOnline;
    }

    public Double getDistance() {
        return mDistance;
    }

    /**
     * The distance as version B's lists show it, e.g. "3.5km"; empty when unknown.
     */
    public String getDistanceStr() {
        // Concatenation uses Double's text form, so 3.5 gives "3.5km" and 3.0 gives "3.0km"; no
        // rounding is done.
        return mDistance == null ? "" : mDistance + "km";
    }

    /**
     * Version B's name for getHomeTrendList.
     */
    public List<String> getTrendList() {
        return getHomeTrendList();
    }

    /**
     * Full URLs of the latest feed pictures; empty when there are none.
     */
    public List<String> getHomeTrendList() {
        // A new list is built on each call, so changes to the returned list never touch the stored
        // keys.
        List<String> list = new ArrayList<>();
        // A missing homeTrendList gives an empty list, never null.
        if (mHomeTrendList != null) {
            for (String key : mHomeTrendList) {
                list.add(ApiUrl.getImageUrl(key));
            }
        }
        return list;
    }

    public AnonymousInfo getAnonymousInfo() {
        return mAnonymousInfo;
    }

    /**
     * The profile fields for /social/userInfo/edit: only those that are set, so an object made for
     * a few edits changes only those.
     */
    public Map<String, String> getParamMap() {
        // A HashMap, so the order of the parameters is not fixed.
        Map<String, String> map = new HashMap<>();
        put(map, "nickName", mNickName);
        put(map, "headPic", mHeadPic);
        put(map, "picAddress", mPicAddress);
        // Integer values go through toString, so gender 1 becomes "1"; a null gender is left out.
        put(map, "gender", mGender);
        put(map, "older", mOlder);
        put(map, "birthdayStr", mBirthdayStr);
        put(map, "constellation", mConstellation);
        put(map, "height", mHeight);
        put(map, "weight", mWeight);
        put(map, "educationLevel", mEducationLevel);
        put(map, "educationSchool", mEducationSchool);
        put(map, "city", mCity);
        put(map, "cityCode", mCityCode);
        put(map, "registerCity", mRegisterCity);
        put(map, "registerCityCode", mRegisterCityCode);
        put(map, "job", mJob);
        put(map, "income", mIncome);
        put(map, "company", mCompany);
        put(map, "marryStatus", mMarryStatus);
        put(map, "smoke", mSmoke);
        put(map, "drink", mDrink);
        put(map, "marryWish", mMarryWish);
        put(map, "birthWish", mBirthWish);
        put(map, "selfIntroduce", mSelfIntroduce);
        put(map, "selectMarry", mSelectMarry);
        put(map, "hobby", mHobby);
        put(map, "familyBackground", mFamilyBackground);
        put(map, "lifePlan", mLifePlan);
        // The two hidden settings are sent as "1" or "0" once set, and left out while null.
        put(map, "hiddenMemberSign", mHiddenMemberSign);
        put(map, "hiddenActiveStatus", mHiddenActiveStatus);
        return map;
    }

    private static void put(Map<String, String> map, String key, Object value) {
        // Skips null and any value whose text is empty, so the map never holds an empty value: a
        // field set to "" is treated like an unset one.
        if (value != null && !TextUtils.isEmpty(value.toString())) {
            map.put(key, value.toString());
        }
    }

    /**
     * Same data (all fields compared).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. Both sides are compared by their Gson JSON, and the
        // transient mIsFans is left out of that JSON, so it never affects equality.
        return o instanceof UserInfoData && GsonConvert.toJson(this).equals(GsonConvert.toJson(o));
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON text that equals compares, so equal objects hash alike; each call
        // serialises the whole object again.
        return GsonConvert.toJson(this).hashCode();
    }

    /**
     * The name and picture shown for the user in the anonymous ("planet") area.
     */
    public static class AnonymousInfo implements Serializable {
        @SerializedName("nickName")
        private String mNickName;
        @SerializedName("headPic")
        private String mHeadPic;

        public String getNickName() {
            return mNickName;
        }

        /**
         * Full URL of the picture.
         */
        public String getHeadPic() {
            // Unlike the nick name, the picture comes back as a full URL built from the stored
            // key.
            return ApiUrl.getImageUrl(mHeadPic);
        }
    }
}
