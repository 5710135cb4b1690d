package com.lanlalin.greendao.entity;

/**
 * Answer of a decoration purchase. No field is read yet.
 */
public class BuyDressResponse {
}
