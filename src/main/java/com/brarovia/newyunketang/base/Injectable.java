package com.brarovia.newyunketang.base;

/**
 * 描述:标记接口
 */
public interface Injectable<T> {

}
