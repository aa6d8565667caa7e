/*
 * Holds the logged-in user. getUserId feeds the userId header that HttpClient adds to every
 * request, and the whole object is saved and restored through UserPrefs as JSON.
 */
package com.priberel.app.moto.mode;

/**
 * The logged-in user as the server sends it; stored as JSON by UserPrefs.setUser.
 */
public class User {
    private int userId;
    private String phone;
    private String token;
    private String name;
    private String img;
    private String desc;

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }
}
