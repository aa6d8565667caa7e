/*
 * Mirrors a response shaped as data, then data, then a list, with getters only. Any level may be
 * null when the response lacks it, so check data and then data.data before reading lectures.
 */
package com.priberel.app.moto.mode;

import java.util.List;

/** The lecture list answer: data.data is the page of lectures. */
public class FourDayData {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One lecture as sent: title, digest, video and banner, all text with getters only.
         */
        public static class DataBean {
            private String title;
            private String digest;
            private String video;
            private String banner;

            public String getTitle() {
                return title;
            }

            public String getDigest() {
                return digest;
            }

            public String getVideo() {
                return video;
            }

            public String getBanner() {
                return banner;
            }
        }
    }
}
