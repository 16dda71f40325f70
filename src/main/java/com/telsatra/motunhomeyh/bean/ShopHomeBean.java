/*
 * Holds the mall home reply as two lists of the same goods type, PromotedListBean, which the cart
 * and checkout beans reuse. Each goods item is a Parcelable that nests its ShopBean, also a
 * Parcelable, so an item can pass between screens together with its shop. Both classes must keep
 * their parcel read and write orders in step.
 */
package com.telsatra.motunhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The mall home: promoted goods and recommended goods.
 */
public class ShopHomeBean {
    private List<PromotedListBean> promotedList;
    private List<PromotedListBean> recommendList;

    public List<PromotedListBean> getPromotedList() {
        return promotedList;
    }

    public List<PromotedListBean> getRecommendList() {
        return recommendList;
    }

    /**
     * One goods item; nums is the quantity being bought.
     */
    public static class PromotedListBean implements Parcelable {
        private String id;
        private String name;
        private String cover;
        private double price;
        /**
         * Held beside price as a separate figure; neither is derived from the other here.
         */
        private double salePrice;
        /**
         * The only mutable goods field, changed through setNums; it is written to the parcel, so a
         * quantity set on one screen reaches the next.
         */
        private int nums;
        private ShopBean shop;

        /**
         * Reads in the order writeToParcel writes: three strings, two doubles, one int, then the
         * nested shop.
         */
        protected PromotedListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            cover = in.readString();
            price = in.readDouble();
            salePrice = in.readDouble();
            nums = in.readInt();
            // Rebuilt with ShopBean's own class loader so that its CREATOR can be found when the
            // parcel is read.
            shop = in.readParcelable(ShopBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeDouble(price);
            dest.writeDouble(salePrice);
            dest.writeInt(nums);
            // Written last, matching the readParcelable call that ends the constructor; flags is
            // passed through unchanged.
            dest.writeParcelable(shop, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by its name to rebuild goods items and arrays of them from a
         * parcel.
         */
        public static final Creator<PromotedListBean> CREATOR = new Creator<PromotedListBean>() {
            @Override
            public PromotedListBean createFromParcel(Parcel in) {
                return new PromotedListBean(in);
            }

            @Override
            public PromotedListBean[] newArray(int size) {
                return new PromotedListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public double getPrice() {
            return price;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * The shop selling the goods.
         */
        public static class ShopBean implements Parcelable {
            private String id;
            private String name;

            /**
             * Reads id and then name, the same order writeToParcel writes them.
             */
            protected ShopBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by the readParcelable call in PromotedListBean to rebuild the nested shop.
             */
            public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
                @Override
                public ShopBean createFromParcel(Parcel in) {
                    return new ShopBean(in);
                }

                @Override
                public ShopBean[] newArray(int size) {
                    return new ShopBean[size];
                }
            };

            public String getName() {
                return name;
            }
        }
    }
}
