package com.lanlalin.greendao.entity;

/**
 * Element of a limited-times list column (LimitedTimesListConverter). No field is read yet.
 */
public class LimitedTimes {
}
