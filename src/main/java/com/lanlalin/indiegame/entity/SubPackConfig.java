package com.lanlalin.indiegame.entity;

import java.util.Map;

/**
 * Per-app config: the daily play count and the "more games" label per language.
 */
public class SubPackConfig {
    public int playCount;
    public Map<String, String> moreGameText;
}
