package com.lanlalin.blocky.entity;

/**
 * Content of the resource version.json file.
 */
public class ResVersion {
    private int version;

    public int getVersion() {
        return version;
    }
}
