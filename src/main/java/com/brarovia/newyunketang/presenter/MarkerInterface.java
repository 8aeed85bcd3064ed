/*
 * Interface with no members; it works only as a type, not as a contract.
 */
package com.brarovia.newyunketang.presenter;

public interface MarkerInterface {
}
