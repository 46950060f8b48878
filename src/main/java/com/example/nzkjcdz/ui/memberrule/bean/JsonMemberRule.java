/*
 * Parsed reply of the member rule request. data holds three parts: the points earning ratio, the
 * member's current level and points, and a list of levels with their benefits. Fields are private
 * with getters only, so they are filled by reflection when the JSON is parsed. The level list also
 * carries public fields that other code sets locally.
 */
package com.example.nzkjcdz.ui.memberrule.bean;

import java.util.List;

/**
 * 会员规则(getMemberRuleInfo): 积分规则, 当前会员等级和积分, 各等级的权益
 */
public class JsonMemberRule {

    /**
     * Status code of the reply; the data part should only be read after the caller has checked it.
     */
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
        private IntegralConfigBean integralConfig;
        private MemberRuleInfoDTOBean memberRuleInfoDTO;
        private List<ServicePackageDTOSBean> servicePackageDTOS;

        public IntegralConfigBean getIntegralConfig() {
            return integralConfig;
        }

        public MemberRuleInfoDTOBean getMemberRuleInfoDTO() {
            return memberRuleInfoDTO;
        }

        public List<ServicePackageDTOSBean> getServicePackageDTOS() {
            return servicePackageDTOS;
        }

        public static class IntegralConfigBean {
            //消费金额(分)
            private int consumeMoney;
            //获得的积分
            private int equivalentIntegral;

            public int getConsumeMoney() {
                return consumeMoney;
            }

            public int getEquivalentIntegral() {
                return equivalentIntegral;
            }
        }

        public static class MemberRuleInfoDTOBean {
            //会员当前积分
            private String memberPoints;
            //会员当前等级
            private String packageName;

            public String getMemberPoints() {
                return memberPoints;
            }

            public String getPackageName() {
                return packageName;
            }
        }

        public static class ServicePackageDTOSBean {
            private String name;
            private String reward;
            private String rate;
            private int freeCount;
            /**
             * minPoints and maxPoints are public, have no getters and can be set directly; they
             * give the points range of this level.
             */
            public int minPoints;
            public int maxPoints;
            //会员当前积分和等级(本地)
            public int integral;
            public String memberName;

            public String getName() {
                return name;
            }

            public String getReward() {
                return reward;
            }

            public String getRate() {
                return rate;
            }

            public int getFreeCount() {
                return freeCount;
            }
        }
    }
}
