package com.lanlalin.indiegame.config;

/**
 * Where the campaign's preview videos are served: prefix + level + "_" + sex.
 */
public class ResourcePath {
    public static final String prefix = "http://static.example/video/christmas/";
}
