package com.fennonia.sugarmall.model.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sign-in records, grouped by month for the record list like PointRecordList.
 */
public class AttendRecordBean {

    private List<Items> list;

    public List<Items> getList() {
        return list;
    }

    /**
     * Returns the records newest first, marking the first record of each month as its header
     * ("03月"). sign_time must be "yyyy-MM-dd HH:mm:ss" text, so it sorts as a String.
     */
    public static List<Items> groupList(List<Items> list) {
        List<Items> dataList = new ArrayList<>(list);
        Collections.sort(dataList, (bean1, bean2) -> bean2.sign_time.compareTo(bean1.sign_time));
        String month = null;
        for (Items items : dataList) {
            items.is_header = !items.getMonth().equals(month);
            items.header = items.is_header ? items.getMonth() : "";
            month = items.getMonth();
        }
        return dataList;
    }

    public static class Items {
        private String sign_type;
        private String sign_time;
        private String point;
        private String continuous_day;

        public boolean is_header;
        public String header;

        private String getMonth() {
            return sign_time.substring(5, 7) + "月";
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getSign_time() {
            return sign_time;
        }

        public String getPoint() {
            return point;
        }

        public String getContinuous_day() {
            return continuous_day;
        }
    }
}
