package com.lanlalin.indiegame.entity;

import java.io.Serializable;

/**
 * Attachment of a mail: a quantity of a currency (1 = diamond, 2 = gold).
 */
public class Attachment implements Serializable {
    private int currencyType;
    private int quantity;

    public int getCurrencyType() {
        return currencyType;
    }

    public int getQuantity() {
        return quantity;
    }
}
