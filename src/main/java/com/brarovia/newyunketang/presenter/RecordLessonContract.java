/*
 * Empty interface with no methods; implementing it adds nothing but the type.
 */
package com.brarovia.newyunketang.presenter;

public interface RecordLessonContract {
}
