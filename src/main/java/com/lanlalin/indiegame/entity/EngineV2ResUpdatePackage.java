/*
 * Public-field holder describing one resource update package: url, name, md5, size and files.
 */
package com.lanlalin.indiegame.entity;

public class EngineV2ResUpdatePackage {
    public String url;
    public int files;
    public String md5;
    public String name;
    public int size;
}
