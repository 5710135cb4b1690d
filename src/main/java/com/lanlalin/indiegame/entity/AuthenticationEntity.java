/*
 * Plain mutable bean: the setters store values as given with no validation, and each field stays
 * null until it is set.
 */
package com.lanlalin.indiegame.entity;

/**
 * Real-name form: ID card number and name.
 */
public class AuthenticationEntity {
    private String cardId;
    private String name;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
