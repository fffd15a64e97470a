/*
 * Logistics record. Item and Child are inner rather than static classes, so creating one needs an
 * enclosing ExpressDetailBean or Item instance. Traces, AcceptStation and AcceptTime keep their
 * capitalized names.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class ExpressDetailBean {

    public Item logisticsMsg;
    public String logistics;
    public String express_number;
    public String sub_code;

    public class Item {
        public String status;
        public String com;
        public String no;
        public String status_detail;
        public String company;
        public List<Child> Traces;

        public class Child {
            public String AcceptStation;
            public String AcceptTime;
            public String zone;
        }
    }

}
