/*
 * Holds the start-up settings as received. The flags are plain ints, not booleans, so callers
 * compare them with numbers themselves.
 */
package com.priberel.app.moto.mode;

/** The app settings the server hands out at start (practice limit, official account, flags). */
public class Setting {
    private int times;
    private String officialAccounts;
    private int isCheck;
    private int isLimit;
    private int isOpenAd;

    public int getTimes() {
        return times;
    }

    public String getOfficialAccounts() {
        return officialAccounts;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }
}
