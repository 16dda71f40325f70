/*
 * Holds one mall order of the order list: ids, pay number, status, amounts and order lines. Each
 * line nests its goods, and the goods nest their shop. These three levels are plain classes, not
 * Parcelables, and ShopOrderDetailsBean reuses them for its own lines.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * One mall order of the caller: 0 unpaid, 1 paid, -2 cancelled, 4 completed.
 */
public class ShopOrderBean {
    private String id;
    private String no;
    private String payNo;
    private int status;
    private double amount;
    /**
     * Kept beside amount as a separate figure; of the two, only payAmount has a getter here.
     */
    private double payAmount;
    private List<MallOrderDetailListBean> mallOrderDetailList;

    public String getId() {
        return id;
    }

    public String getPayNo() {
        return payNo;
    }

    public int getStatus() {
        return status;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<MallOrderDetailListBean> getMallOrderDetailList() {
        return mallOrderDetailList;
    }

    /**
     * One line of a mall order.
     */
    public static class MallOrderDetailListBean {
        private int number;
        private GoodsBean goods;

        public int getNumber() {
            return number;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * The goods as an order line carries them; name, cover and shop can be read, the id
         * cannot.
         */
        public static class GoodsBean {
            private String id;
            private String name;
            private String cover;
            private ShopBean shop;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public ShopBean getShop() {
                return shop;
            }

            /**
             * A shop type of its own, separate from ShopHomeBean's ShopBean, exposing only the
             * name.
             */
            public static class ShopBean {
                private String id;
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
