package com.lanlalin.indiegame.campaign.christmas.entity;

/**
 * One entry of the gift claim history. Nothing shows the history yet, so no field is read.
 */
public class ChristmasRewardHistory {
}
