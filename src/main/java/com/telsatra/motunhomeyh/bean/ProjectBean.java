/*
 * Describes one service item of a shop and travels between screens as a Parcelable, as
 * PlaceOrderActivity reads it with getParcelableExtra. The parcel constructor and writeToParcel
 * are a pair that must keep the same field order. checkFlag and companyId are the only fields that
 * can change after creation.
 */
package com.telsatra.motunhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A service item (project) of a shop.
 */
public class ProjectBean implements Parcelable {
    private String id;
    private String name;
    private double price;
    private int length;
    private int orderNumber;
    private String photo;
    private List<String> partList;
    private String companyId;
    private String companyName;
    private String desc;
    /**
     * Selection state changed through setCheckFlag; it is written to the parcel too, so an item
     * marked as picked stays marked on the receiving screen.
     */
    private boolean checkFlag;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one side but
     * not the other shifts every later read.
     */
    protected ProjectBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readDouble();
        length = in.readInt();
        orderNumber = in.readInt();
        photo = in.readString();
        // Pairs with writeStringList in writeToParcel and rebuilds the part names as a new list.
        partList = in.createStringArrayList();
        companyId = in.readString();
        companyName = in.readString();
        desc = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        checkFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeInt(length);
        dest.writeInt(orderNumber);
        dest.writeString(photo);
        dest.writeStringList(partList);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(desc);
        dest.writeByte((byte) (checkFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR to rebuild ProjectBean instances and arrays
     * from a parcel.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPartList() {
        return partList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
