/*
 * Holds the logged-in user's profile and session token, all as strings, and can pass between
 * screens as a Parcelable. The parcel constructor and writeToParcel handle the eight strings in
 * one fixed order, and both sides must keep it.
 */
package com.telsatra.motunhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user, as login and the user detail return it.
 */
public class UserBean implements Parcelable {
    private String id;
    /**
     * The session token travels with the profile, so writing a UserBean to a parcel also writes
     * the token.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    private String gender;
    private String birthday;
    private String remarks;

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; a mismatch would
     * swap fields such as mobile and nickname without any error.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        token = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        gender = in.readString();
        birthday = in.readString();
        remarks = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRemarks() {
        return remarks;
    }
}
