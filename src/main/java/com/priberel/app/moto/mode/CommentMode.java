/*
 * Declares only the empty nested DataBean type.
 */
package com.priberel.app.moto.mode;

/** Comments on a question. */
public class CommentMode {

    public static class DataBean {
    }
}
