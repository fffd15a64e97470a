/*
 * Wraps a list of FeesBean options.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class FeeBean {

    public List<FeesBean> list;

    public static class FeesBean {
        public String fee;
        public String title;
        public String id;

        /**
         * isChecked is private behind accessors, unlike the public fee, title and id, and it
         * starts as false.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

    }

}
