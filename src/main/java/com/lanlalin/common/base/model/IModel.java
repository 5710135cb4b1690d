package com.lanlalin.common.base.model;

/**
 * Marks a model class, the request side of a view model.
 */
public interface IModel {
}
