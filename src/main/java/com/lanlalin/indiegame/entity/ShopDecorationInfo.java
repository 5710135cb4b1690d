/*
 * Observable shop item that is also Serializable. Its plain setters never notify, so a whole
 * update is done through notifyData, which copies another instance's fields and then fires a
 * single notifyChange for bound views. getStringPrice turns the purchase flag, currency and price
 * into display text using strings from the application context.
 */
package com.lanlalin.indiegame.entity;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

import java.io.Serializable;
import java.util.List;

public class ShopDecorationInfo extends BaseObservable implements Serializable {

    /**
     * Zero makes getStringPrice show the free text instead of the price while the item is not
     * purchased.
     */
    private int currency;
    private String details;
    private int expire;
    /**
     * getStringPrice treats 0 as not purchased, and any other value shows the already-bought text.
     */
    private int hasPurchase;
    private String iconUrl;
    private long id;
    private int isNew;
    private String name;
    private long price;
    private int quantity;
    private String resourceId;
    private int sex;
    private long typeId;
    private int menuType;
    private int orderField;
    /**
     * Set through the chainable setAdd, and not copied by notifyData.
     */
    private boolean isAdd;
    private boolean isBuySuccess;
    /**
     * notifyData does not copy this list either.
     */
    private List<String> tag;


    public int getCurrency() {
        return currency;
    }

    public String getDetails() {
        return details;
    }

    public int getExpire() {
        return expire;
    }

    public int getHasPurchase() {
        return hasPurchase;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    public int getOrderField() {
        return orderField;
    }

    public long getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getTag() {
        return tag;
    }

    public long getTypeId() {
        return typeId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isBuySuccess() {
        return isBuySuccess;
    }

    /**
     * Copies every field except isAdd and tag, then calls notifyChange once, so observers refresh
     * after all values are in place rather than per field. The setters themselves do not notify,
     * so changes made only through them are not shown until notifyChange runs.
     */
    public void notifyData(ShopDecorationInfo shopDecorationInfo) {
        setId(shopDecorationInfo.getId());
        setTypeId(shopDecorationInfo.getTypeId());
        setSex(shopDecorationInfo.getSex());
        setResourceId(shopDecorationInfo.getResourceId());
        setQuantity(shopDecorationInfo.getQuantity());
        setPrice(shopDecorationInfo.getPrice());
        setName(shopDecorationInfo.getName());
        setIsNew(shopDecorationInfo.getIsNew());
        setIconUrl(shopDecorationInfo.getIconUrl());
        setExpire(shopDecorationInfo.getExpire());
        setDetails(shopDecorationInfo.getDetails());
        setCurrency(shopDecorationInfo.getCurrency());
        setHasPurchase(shopDecorationInfo.getHasPurchase());
        setBuySuccess(shopDecorationInfo.isBuySuccess());
        setMenuType(shopDecorationInfo.getMenuType());
        setOrderField(shopDecorationInfo.getOrderField());
        notifyChange();
    }

    /**
     * Returns this so the call can be chained while building or adjusting an item.
     */
    public ShopDecorationInfo setAdd(boolean add) {
        isAdd = add;
        return this;
    }

    public void setBuySuccess(boolean buySuccess) {
        isBuySuccess = buySuccess;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setHasPurchase(int hasPurchase) {
        this.hasPurchase = hasPurchase;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    /**
     * With hasPurchase 0 and currency 0 it returns the free text. With hasPurchase 0, currency 1
     * and price 300 it returns "300". With hasPurchase 1 it returns the already-bought text
     * whatever the price is. Strings come from BaseApplication.getContext(), which must be
     * available when this is called.
     */
    public String getStringPrice() {
        if (hasPurchase == 0) {
            return currency != 0 ? String.valueOf(price) : BaseApplication.getContext().getString(R.string.free);
        } else {
            return BaseApplication.getContext().getString(R.string.already_buy);
        }
    }
}
