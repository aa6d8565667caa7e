/*
 * A row for a multi-type list adapter: the type and the span count are fixed at construction,
 * while the shown object is set afterwards.
 */
package com.priberel.app.moto.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a multi-type list: its type, how many of the grid's spans it takes, the object it
 * shows and its index among its kind.
 */
public class ListMultipleEntity<T> implements MultiItemEntity {
    /**
     * Returned by getItemType, which MultiItemEntity adapters use to pick the row's layout.
     */
    private final int type;
    private final int spanSize;
    /**
     * Null until setObject is called.
     */
    private T object;
    private int index;

    public ListMultipleEntity(int type, int spanSize) {
        this.type = type;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
