/*
 * The page payload is built from two nested parts, TkReward for the three estimated-reward figures
 * and UserInfo for avatar, nickname, balance, invite code and total reward; the outer constructor
 * takes both, and the nested classes offer only getters.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * Payload of the "mine" page: the user's own info and the estimated rewards. Amounts are Strings
 * shown as they are.
 */
public class UserPageInfoBean {
    private TkReward tkReward;
    private UserInfo userInfo;

    /**
     * Stores both parts as given; a null part is kept, so callers of the getters must check for
     * it.
     */
    public UserPageInfoBean(TkReward tkReward, UserInfo userInfo) {
        this.tkReward = tkReward;
        this.userInfo = userInfo;
    }

    public TkReward getTkReward() {
        return tkReward;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Static nested class with getters only, so its fields can be filled only by reflection such
     * as JSON parsing.
     */
    public static class UserInfo {
        private String avatar;
        private String nickname;
        private String balance;
        private String inviteCode;
        private String totalReward;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBalance() {
            return balance;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getTotalReward() {
            return totalReward;
        }
    }

    public static class TkReward {
        private String todayEstimateReward;
        private String monthEstimateReward;
        private String lastMonthEstimateReward;

        public String getTodayEstimateReward() {
            return todayEstimateReward;
        }

        public String getMonthEstimateReward() {
            return monthEstimateReward;
        }

        public String getLastMonthEstimateReward() {
            return lastMonthEstimateReward;
        }
    }
}
