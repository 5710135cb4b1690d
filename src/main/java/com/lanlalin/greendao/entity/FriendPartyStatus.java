package com.lanlalin.greendao.entity;

/**
 * Party status of a friend (FriendPartyStatusConverter). No field is read yet.
 */
public class FriendPartyStatus {
}
