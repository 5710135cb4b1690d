package com.lanlalin.messager.entity;

/**
 * The data part of a MessagerResult.
 */
public class ResultData {
}
