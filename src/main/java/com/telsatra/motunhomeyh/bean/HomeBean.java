/*
 * Holds a city's home-screen data. Its nested MechanicListBean is one technician record, which the
 * list adapters bind and which screens pass to each other as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order, since a Parcel carries no field
 * names. checkFlag is the only field with a setter, and it marks selection in pick lists.
 */
package com.telsatra.motunhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Home data of a city (banners, opened and hot cities); MechanicListBean is one technician.
 */
public class HomeBean {
    private List<String> bannerList;
    /**
     * Declared as ArrayList, the type that Bundle.putStringArrayList and
     * Intent.putStringArrayListExtra accept directly.
     */
    private ArrayList<String> openingCityList;
    private ArrayList<String> hotCityList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public ArrayList<String> getOpeningCityList() {
        return openingCityList;
    }

    public ArrayList<String> getHotCityList() {
        return hotCityList;
    }

    /**
     * Technician record with a getter for every field. It is parcelled field by field, so it can
     * go into an Intent or Bundle and be rebuilt through CREATOR.
     */
    public static class MechanicListBean implements Parcelable {
        private String id;
        private String avatar;
        private String nickname;
        private String merchantId;
        private String merchantName;
        private String merchantUserMobile;
        /**
         * distanceKm is text ready for display, while serviceDistance is a double; nothing here
         * converts between the two.
         */
        private String distanceKm;
        private double serviceDistance;
        private String position;
        private String jobTitle;
        private String introduction;
        private String realPercent;
        private int fans;
        private int orderNumber;
        private List<String> tagList;
        private int albumStatus;
        private List<String> albumList;
        private String openService;
        private int healthCardStatus;
        private int workingCardStatus;
        private String healthCard;
        private String workingCard;
        /**
         * resv decides whether the technician adapters show the bookable status or the not-serving
         * status.
         */
        private boolean resv;
        private boolean favor;
        /**
         * checkFlag is selection state for pick lists; it is parcelled too, so a checked
         * technician stays checked after moving between screens.
         */
        private boolean checkFlag;

        /**
         * Reads the fields in exactly writeToParcel's order. A new field must be added at the same
         * position in both methods, or every later value is read from the wrong bytes.
         */
        protected MechanicListBean(Parcel in) {
            id = in.readString();
            avatar = in.readString();
            nickname = in.readString();
            merchantId = in.readString();
            merchantName = in.readString();
            merchantUserMobile = in.readString();
            distanceKm = in.readString();
            serviceDistance = in.readDouble();
            position = in.readString();
            jobTitle = in.readString();
            introduction = in.readString();
            realPercent = in.readString();
            fans = in.readInt();
            orderNumber = in.readInt();
            // createStringArrayList returns null when writeStringList wrote a null list, so
            // tagList and albumList may come back null.
            tagList = in.createStringArrayList();
            albumStatus = in.readInt();
            albumList = in.createStringArrayList();
            openService = in.readString();
            healthCardStatus = in.readInt();
            workingCardStatus = in.readInt();
            healthCard = in.readString();
            workingCard = in.readString();
            // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            resv = in.readByte() != 0;
            favor = in.readByte() != 0;
            checkFlag = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(avatar);
            dest.writeString(nickname);
            dest.writeString(merchantId);
            dest.writeString(merchantName);
            dest.writeString(merchantUserMobile);
            dest.writeString(distanceKm);
            dest.writeDouble(serviceDistance);
            dest.writeString(position);
            dest.writeString(jobTitle);
            dest.writeString(introduction);
            dest.writeString(realPercent);
            dest.writeInt(fans);
            dest.writeInt(orderNumber);
            // A list is written as its size followed by each string, matching
            // createStringArrayList on the read side.
            dest.writeStringList(tagList);
            dest.writeInt(albumStatus);
            dest.writeStringList(albumList);
            dest.writeString(openService);
            dest.writeInt(healthCardStatus);
            dest.writeInt(workingCardStatus);
            dest.writeString(healthCard);
            dest.writeString(workingCard);
            dest.writeByte((byte) (resv ? 1 : 0));
            dest.writeByte((byte) (favor ? 1 : 0));
            dest.writeByte((byte) (checkFlag ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR by name when unparcelling; without it, reading the
         * bean from a Parcel fails.
         */
        public static final Creator<MechanicListBean> CREATOR = new Creator<MechanicListBean>() {
            @Override
            public MechanicListBean createFromParcel(Parcel in) {
                return new MechanicListBean(in);
            }

            @Override
            public MechanicListBean[] newArray(int size) {
                // Returns an array of nulls for the framework to fill.
                return new MechanicListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantUserMobile() {
            return merchantUserMobile;
        }

        public String getDistanceKm() {
            return distanceKm;
        }

        public double getServiceDistance() {
            return serviceDistance;
        }

        public String getPosition() {
            return position;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getRealPercent() {
            return realPercent;
        }

        public int getFans() {
            return fans;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        /**
         * May be null, for example after unparcelling a null list; TechnicianItemAdapter passes it
         * straight to FlowLayout.
         */
        public List<String> getTagList() {
            return tagList;
        }

        public int getAlbumStatus() {
            return albumStatus;
        }

        public List<String> getAlbumList() {
            return albumList;
        }

        public String getOpenService() {
            return openService;
        }

        public int getHealthCardStatus() {
            return healthCardStatus;
        }

        public int getWorkingCardStatus() {
            return workingCardStatus;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public String getWorkingCard() {
            return workingCard;
        }

        public boolean isResv() {
            return resv;
        }

        public boolean isFavor() {
            return favor;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        /**
         * The only setter; the selection adapter redraws the check image from this flag on its
         * next bind.
         */
        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
