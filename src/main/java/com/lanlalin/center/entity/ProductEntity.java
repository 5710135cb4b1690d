/*
 * Describes one purchasable product, with diamonds, gift bonus, price, VIP duration and store
 * identifiers, and derives display strings from those values. Being Serializable, it can be put
 * into an Intent or Bundle.
 */
package com.lanlalin.center.entity;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

import java.io.Serializable;

public class ProductEntity implements Serializable{

    private String desc;
    private int diamonds;
    private int currency;
    private int gift;
    private int id;
    private int level;
    private String name;
    private double price;
    private String resourcePic;
    private int month;
    private boolean isVip;
    private boolean isFree;
    private String productId;
    private String type;


    public ProductEntity(){}

    /**
     * Sets only diamonds, isFree and currency; the remaining fields keep Java defaults, so id 0
     * gives an empty depreciate string and gift 0 shows as "+0".
     */
    public ProductEntity(int diamonds,boolean isFree,int currency){

        this.diamonds = diamonds;
        this.isFree = isFree;
        this.currency = currency;
    }

    /**
     * Same result as getAddGift, e.g. gift 50 gives "+50".
     */
    public String addGiftText(){
        return "+"+gift;
    }

    public String getAddGift() {
        return "+"+gift;
    }

    public int getCurrency() {
        return currency;
    }

    public String getDepreciateString(){
        // Only ids 9 to 12 carry a bonus label, rising by ten percent per id, e.g. id 10 returns
        // "20%More"; any other id returns an empty string.
        switch (id){
            case 9:return "10%More";
            case 10:return "20%More";
            case 11:return "30%More";
            case 12:return "40%More";
            default:return "";
        }

    }

    public String getDesc() {
        return desc;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getGift() {
        return gift;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }


    public String getPriceText() {
        // String.valueOf(double) keeps at least one decimal, so 5 becomes "5.0" and 4.99 becomes
        // "4.99" before being inserted into the item_price_oversea resource.
        return BaseApplication.getContext().getString(R.string.item_price_oversea,String.valueOf(price));
    }

    public String getProductId() {
        return productId;
    }

    public String getResourcePic() {
        return resourcePic;
    }

    public String getStringPrice() {
        // String concatenation formats the double the same way, e.g. 0.99 gives "$0.99" and 5
        // gives "$5.0".
        return "$"+price;
    }

    public String getType() {
        return type;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setResourcePic(String resourcePic) {
        this.resourcePic = resourcePic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }



}
