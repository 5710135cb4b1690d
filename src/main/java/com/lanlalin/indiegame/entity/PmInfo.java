package com.lanlalin.indiegame.entity;

import java.io.Serializable;

/**
 * One payment channel of a product. first marks the built-in channel shown at the top.
 */
public class PmInfo implements Serializable {
    private String pmId;
    private String currency;
    private boolean first;

    public String getPmId() {
        return pmId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
