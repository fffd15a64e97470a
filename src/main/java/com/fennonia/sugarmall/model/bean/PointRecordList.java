/*
 * Holds point records and turns a flat list of them into display order. Records are bucketed by
 * the year-month prefix of create_time, flattened, and sorted newest first by full timestamp. Each
 * record is then flagged as a month header or not. groupList writes is_header and header directly
 * into the beans it receives, so those same objects come back in the returned list.
 */
package com.fennonia.sugarmall.model.bean;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PointRecordList {

    private List<PointRecordBean> list;

    public List<PointRecordBean> getList() {
        return list;
    }

    public void setList(List<PointRecordBean> list) {
        this.list = list;
    }

    /**
     * Groups records by year and month, sorts everything newest first, then marks the first
     * record of each month as its header. The list must be non-null, and every create_time must start with
     * "yyyy-MM".
     */
    public static List<PointRecordBean> groupList(List<PointRecordBean> list){
        //对数据按月份进行分组，并标记每个分组的第一项
        HashMap<String, List<PointRecordBean>> groups = new HashMap<>();
        for (PointRecordBean temp : list) {
            // The key holds the year and the month, so the same month in different years gets its
            // own group and header.
            String key = temp.getCreate_time().substring(0, 7);
            List<PointRecordBean> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                group.add(temp);
                groups.put(key, group);
            } else {
                group.add(temp);
            }
        }
        // Gathers every group back into one list. HashMap iteration order is unspecified, so the
        // final order comes only from the sort below.
        List<PointRecordBean> dataList = new ArrayList<>();
        for (String key : groups.keySet()) {
            for (int i = 0; i < groups.get(key).size(); i++) {
                dataList.add(groups.get(key).get(i));
            }
        }

        //按创建时间倒序排序
        Collections.sort(dataList, (PointRecordBean bean1, PointRecordBean bean2) -> {
            // A new SimpleDateFormat for each comparison means no formatter state is shared
            // between calls. The full "yyyy-MM-dd HH:mm:ss" text is needed here, not just the
            // month prefix.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date1 = sdf.parse(bean1.getCreate_time());
                Date date2 = sdf.parse(bean2.getCreate_time());
                // The arguments are swapped so that later times sort first.
                return date2.compareTo(date1);
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        // Once the list is sorted, a month change between neighbours starts a new section. Two
        // records from one month followed by one from the previous month give is_header values
        // true, false, true.
        for (int i = 0; i < dataList.size(); i++) {
            PointRecordBean record = dataList.get(i);
            record.is_header = i == 0 || !record.getCreate_time().substring(0, 7)
                    .equals(dataList.get(i - 1).getCreate_time().substring(0, 7));
            // Records that are not headers get an empty string rather than null.
            record.header = record.is_header ? record.getMonth() : "";
        }
        Log.i("PointRecord", dataList.toString());

        return dataList;
    }

    public static class PointRecordBean {
        private String id;
        private String user_id;
        private int point;
        private int all_point;
        private String create_time;
        private String action;
        private String action_zh;
        private String action_symbol;

        /**
         * Filled only by groupList, and true on the first record of each year-month run.
         */
        public boolean is_header;
        public String header;

        /**
         * Returns the two month digits of create_time followed by "月", without the year; a time
         * with month 07 gives "07月".
         */
        public String getMonth(){
            return create_time.substring(5, 7) + "月";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getAll_point() {
            return all_point;
        }

        public void setAll_point(int all_point) {
            this.all_point = all_point;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAction_zh() {
            return action_zh;
        }

        public void setAction_zh(String action_zh) {
            this.action_zh = action_zh;
        }

        public String getAction_symbol() {
            return action_symbol;
        }

        public void setAction_symbol(String action_symbol) {
            this.action_symbol = action_symbol;
        }
    }
}
