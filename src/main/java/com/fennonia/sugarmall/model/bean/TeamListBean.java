/*
 * Holds a team summary: fan counts and referrer details as public strings, plus four lists of
 * member rows, each row a Teamlist. The counts stay text, so callers parse them before any
 * arithmetic. Only the team counts and the four lists have accessors; the fan and referrer fields
 * are read directly.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class TeamListBean {
    public String fans_num;
    public String fans_num_today;
    public String fans_num_yesterday;
    public String is_referrer;
    public String referrer_avatar;
    public String referrer_nickname;
    public String referrer_phone;
    public String team1_num;
    public String team2_num;
    /**
     * The four lists are private, start null and are read only through their getters; each setter
     * stores the caller's list itself, so later changes to that list show through the getter.
     */
    private List<Teamlist> team_list_today;
    private List<Teamlist> team_list_yesterday;
    private List<Teamlist> teamlist1;
    private List<Teamlist> teamlist2;

    public List<Teamlist> getTeam_list_today() {
        return this.team_list_today;
    }

    public void setTeam_list_today(List<Teamlist> team_list_today) {
        this.team_list_today = team_list_today;
    }

    public List<Teamlist> getTeam_list_yesterday() {
        return this.team_list_yesterday;
    }

    public void setTeam_list_yesterday(List<Teamlist> team_list_yesterday) {
        this.team_list_yesterday = team_list_yesterday;
    }

    public String getTeam1_num() {
        return this.team1_num;
    }

    public void setTeam1_num(String team1_num) {
        this.team1_num = team1_num;
    }

    public String getTeam2_num() {
        return this.team2_num;
    }

    public void setTeam2_num(String team2_num) {
        this.team2_num = team2_num;
    }

    public List<Teamlist> getTeamlist1() {
        return this.teamlist1;
    }

    public void setTeamlist1(List<Teamlist> teamlist1) {
        this.teamlist1 = teamlist1;
    }

    public List<Teamlist> getTeamlist2() {
        return this.teamlist2;
    }

    public void setTeamlist2(List<Teamlist> teamlist2) {
        this.teamlist2 = teamlist2;
    }

    /**
     * One member row, used by all four lists; it is static, so it can be created without a
     * TeamListBean.
     */
    public static class Teamlist {
        public String amount_current;
        public String amount_last_finish;
        public String amount_today;
        public String avatar;
        public String group_icon;
        public String group_id;
        public String group_name;
        public String is_buy;
        public String name;
        public String order_num;
        public String phone;
        public String referrer_num;
        public String register_time;
        public String uid;
    }
}
