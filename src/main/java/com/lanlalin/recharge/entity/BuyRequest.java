package com.lanlalin.recharge.entity;

import java.util.List;

/**
 * Body of the decoration purchase: one entry per decoration in the cart.
 */
public class BuyRequest {
    private List<BuyDecorationListBean> buyDecorationList;

    public BuyRequest(List<BuyDecorationListBean> buyDecorationList) {
        this.buyDecorationList = buyDecorationList;
    }

    public static class BuyDecorationListBean {
        private int type;
        private int decorationId;

        public BuyDecorationListBean(int type, int decorationId) {
            this.type = type;
            this.decorationId = decorationId;
        }
    }
}
