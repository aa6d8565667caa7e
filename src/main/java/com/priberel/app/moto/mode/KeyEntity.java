/*
 * Gives key-only entities one shared Long id, which stays null until set.
 */
package com.priberel.app.moto.mode;

/**
 * Base of the stored entities that hold nothing but their key (ErrorExam, CollectExam, EasyLevel,
 * LocaitonLevel, City): their tables are part of the schema, and no caller reads other columns.
 */
public abstract class KeyEntity {
    /**
     * Boxed, so an entity that has not been stored yet can hold no key.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
