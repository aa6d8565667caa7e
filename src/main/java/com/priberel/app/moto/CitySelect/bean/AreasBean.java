/*
 * Field names must match the JSON keys, because Gson maps them by name.
 */
package com.priberel.app.moto.CitySelect.bean;

/** One city of assets/city.json: id, name, pinyin (py) and whether it is a hot city (1). */
public class AreasBean {
    public int id;
    public String name;
    public String py;
    public int is_hot;
}
