package com.lanlalin.indiegame.entity;

/**
 * Chest box state from the chest endpoint. No field is read yet.
 */
public class ChestBoxInfo {
}
