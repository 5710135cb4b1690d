/*
 * Observable holder for the payment-channel reply that PayApi.loadThirdPayChannels delivers.
 * notifyData copies another instance in so that bound views update.
 */
package com.lanlalin.indiegame.entity;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class ThirdPayResponse extends BaseObservable implements Serializable{
    private String currency;
    private List<PmInfo> payChannel;
    private boolean show;

    public String getCurrency() {
        return currency;
    }

    public List<PmInfo> getPayChannel() {
        return payChannel;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Copies show, currency and the payChannel list reference, so both objects then share the same
     * list, and fires one notifyChange. The plain setters do not notify.
     */
    public void notifyData(ThirdPayResponse response){
        setShow(response.isShow());
        setCurrency(response.getCurrency());
        setPayChannel(response.getPayChannel());
        notifyChange();
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPayChannel(List<PmInfo> payChannel) {
        this.payChannel = payChannel;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
