/*
 * Holds one picker city. Equality and hashing use only the id and the name, so the pinyin and the
 * hot flag do not affect matching, sets or map keys.
 */
package com.priberel.app.moto.CitySelect.bean;

import java.io.Serializable;

/**
 * A city of the picker: passed in Intent extras and stored as JSON. Two cities with the same id and
 * name are the same city.
 */
public class City implements Serializable {
    private int id;
    private String name;
    private String pinyin;
    private boolean hot;

    /**
     * The no-argument constructor lets JSON readers create an empty City and then fill its fields.
     */
    public City() {
    }

    public City(int id, String name, String pinyin) {
        this(id, name, pinyin, false);
    }

    public City(int id, String name, String pinyin, boolean hot) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isHot() {
        return hot;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof City)) return false;
        City other = (City) o;
        // A null name equals only another null name. For example, City(1, "北京", "beijing") equals
        // City(1, "北京", "bj", true), because the pinyin and hot values are ignored.
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // This uses the same two fields as equals, so equal cities always get equal hash codes.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }
}
