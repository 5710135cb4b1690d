package com.lanlalin.indiegame.entity;

/**
 * Ad cool-down config of the main game (config file indiegame-g1053). No field is read yet.
 */
public class AdsCdConfig {
}
