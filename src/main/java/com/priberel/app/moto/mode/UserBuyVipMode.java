/*
 * Only the nested DataBean carries fields, and the outer class is an empty holder for it. Each
 * buyer's time is already text and is shown as received.
 */
package com.priberel.app.moto.mode;

/** The recent VIP buyers. */
public class UserBuyVipMode {

    /** One buyer: avatar, name and when. */
    public static class DataBean {
        private String userImg;
        private String userName;
        private String timeStr;

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
