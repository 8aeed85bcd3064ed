/*
 * Empty interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.brarovia.newyunketang.presenter;

public interface BaseModel {
}
