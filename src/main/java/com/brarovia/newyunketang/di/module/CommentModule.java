/*
 * Holds the SchoolAuthView2 passed to the constructor and returns that same reference from
 * getComment. Null is not rejected here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SchoolAuthView2;

public class CommentModule {

    private SchoolAuthView2 comment;
    public CommentModule(SchoolAuthView2 comment) {
        this.comment = comment;
    }

    public SchoolAuthView2 getComment(){
        return comment;
    }

}
