package com.lanlalin.indiegame.entity;

/**
 * A system or stop-service announcement kept in AppInfoCenter. No field is read yet.
 */
public class SystemAnnouncementInfo {
}
