package com.lanlalin.indiegame.entity;

/**
 * Campaign entry logos: one with a red point (something to claim) and a plain one.
 */
public class CampaignLogo {
    private String redPointLogo;
    private String normalLogo;

    public String getRedPointLogo() {
        return redPointLogo;
    }

    public String getNormalLogo() {
        return normalLogo;
    }
}
