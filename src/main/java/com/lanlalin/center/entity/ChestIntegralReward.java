package com.lanlalin.center.entity;

/**
 * One chest point tier, cached by CenterCache. No field is read yet.
 */
public class ChestIntegralReward {
}
