/*
 * Parsed with Gson from the booking-rules reply: a description and two option lists. RulesBean
 * carries only a duration, while RuleTwoBean pairs a duration with a cost, both as strings.
 * isChecked is a public, writable flag next to the getter-only fields, so list code can mark a
 * chosen rule directly on the parsed objects.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 预约规则(预约时长和费用)
 */
public class JsonReservation {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String desc;
        private List<RulesBean> rules;
        private List<RuleTwoBean> ruleTwo;

        public String getDesc() {
            return desc;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public List<RuleTwoBean> getRuleTwo() {
            return ruleTwo;
        }

        public static class RulesBean {
            public boolean isChecked;
            private String time;

            public String getTime() {
                return time;
            }
        }

        public static class RuleTwoBean {
            public boolean isChecked;
            private String time;
            private String cost;

            public String getTime() {
                return time;
            }

            public String getCost() {
                return cost;
            }
        }
    }
}
