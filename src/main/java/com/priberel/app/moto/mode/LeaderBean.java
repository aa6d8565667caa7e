/*
 * Mirrors a leaderboard response with getters only. data holds the asker's rank and a list of
 * scoreRank rows, each a user's score, time, name and picture. Any level may be null when the
 * response lacks it.
 */
package com.priberel.app.moto.mode;

import java.util.List;

/** The leaderboard of a subject: the asker's rank (0 = none yet) and the best scores. */
public class LeaderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int rank;
        /**
         * Null when the response has no such list; check it before counting rows.
         */
        private List<ScoreRankBean> scoreRank;

        public int getRank() {
            return rank;
        }

        public List<ScoreRankBean> getScoreRank() {
            return scoreRank;
        }

        public static class ScoreRankBean {
            private int score;
            private int time;
            private String userName;
            private String userImg;

            public int getScore() {
                return score;
            }

            public int getTime() {
                return time;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }
        }
    }
}
