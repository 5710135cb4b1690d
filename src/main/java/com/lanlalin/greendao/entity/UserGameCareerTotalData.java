package com.lanlalin.greendao.entity;

/**
 * A player's game career totals (UserGameCareerTotalDataConverter). No field is read yet.
 */
public class UserGameCareerTotalData {
}
