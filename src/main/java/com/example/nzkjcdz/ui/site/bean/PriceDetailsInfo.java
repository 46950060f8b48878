/*
 * Price response for a whole station. DataBean gives the station id and Pilelist, with one entry
 * per gun; each entry has pile and gun numbers, status, energy and service costs, time-of-use
 * price stages and parking rates. In the sample, two entries share pileid 18 and differ only in
 * gunno, so one pile can appear several times. All nested types are static and hold only public
 * fields.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

public class PriceDetailsInfo {

    /**
     * msg :  获取成功！
     * data : {"stationId":7,"Pilelist":[{"pileid":"18","pileno":"0502408000030","gunno":"0502408000030001","gunStatus":"2","ascription":"建设中","charCost":0.1684,"serviceCost":0.7263,"chargingStage":[{"stageEnum":"尖","time":"08:00-11:30","powerprice":"1.18214"},{"stageEnum":"峰","time":"11:30-14:30","powerprice":"1.1214"},{"stageEnum":"平","time":"14:30-20:00","powerprice":"0.58415"}],"pileList":[{"time":" 06:00-23:00","parkinfo":"1.5元/半小时（夜间0.5元/半小时）\n 2元/小时（夜间1元/小时）"}],"flag":false},{"pileid":"18","pileno":"0502408000030","gunno":"0502408000030002","gunStatus":"2","ascription":"建设中","charCost":0.1684,"serviceCost":0.7263,"chargingStage":[{"stageEnum":"尖","time":"06:00-00:00","powerprice":"0.0078"},{"stageEnum":"峰","time":"19:00-02:00","powerprice":"0.0078"}],"pileList":[{"time":" 06:00-23:00","parkinfo":"1.5元/半小时（夜间0.5元/半小时）\n 2元/小时（夜间1元/小时）"}],"flag":false}]}
     */
    public int code;
    public String msg;
    public boolean success;
    public boolean fail;
    public DataBean data;

    @SuppressWarnings("unused")
    public static class DataBean {
        /**
         * stationId : 7
         * Pilelist : [{"pileid":"18","pileno":"0502408000030","gunno":"0502408000030001","gunStatus":"2","ascription":"建设中","charCost":0.1684,"serviceCost":0.7263,"chargingStage":[{"stageEnum":"尖","time":"08:00-11:30","powerprice":"1.18214"},{"stageEnum":"峰","time":"11:30-14:30","powerprice":"1.1214"},{"stageEnum":"平","time":"14:30-20:00","powerprice":"0.58415"}],"pileList":[{"time":" 06:00-23:00","parkinfo":"1.5元/半小时（夜间0.5元/半小时）\n 2元/小时（夜间1元/小时）"}],"flag":false},{"pileid":"18","pileno":"0502408000030","gunno":"0502408000030002","gunStatus":"2","ascription":"建设中","charCost":0.1684,"serviceCost":0.7263,"chargingStage":[{"stageEnum":"尖","time":"06:00-00:00","powerprice":"0.0078"},{"stageEnum":"峰","time":"19:00-02:00","powerprice":"0.0078"}],"pileList":[{"time":" 06:00-23:00","parkinfo":"1.5元/半小时（夜间0.5元/半小时）\n 2元/小时（夜间1元/小时）"}],"flag":false}]
         */

        public int stationId;
        /**
         * Named with a capital P, as the sample key Pilelist is. It is a separate field from each
         * entry's pileList, which holds parking rates.
         */
        public List<PilelistBean> Pilelist;

        @SuppressWarnings("unused")
        public static class PilelistBean {
            /**
             * pileid : 18
             * pileno : 0502408000030
             * gunno : 0502408000030001
             * gunStatus : 2
             * ascription : 建设中
             * charCost : 0.1684
             * serviceCost : 0.7263
             * chargingStage : [{"stageEnum":"尖","time":"08:00-11:30","powerprice":"1.18214"},{"stageEnum":"峰","time":"11:30-14:30","powerprice":"1.1214"},{"stageEnum":"平","time":"14:30-20:00","powerprice":"0.58415"}]
             * pileList : [{"time":" 06:00-23:00","parkinfo":"1.5元/半小时（夜间0.5元/半小时）\n 2元/小时（夜间1元/小时）"}]
             * flag : false
             */
            public String pileid;
            public String pileno;
            /**
             * Not present in the sample entries, so it can be null.
             */
            public String reservationcost;
            public String gunno;
            public String gunStatus;
            public String ascription;
            /**
             * Boxed Double, null when unset; unbox only after a null check.
             */
            public Double charCost;
            public Double serviceCost;
            public boolean flag;
            /**
             * Stage ranges can overlap and cross midnight: the second sample entry has 06:00-00:00
             * and 19:00-02:00, where the end time is earlier than the start, so a simple
             * start-before-end test misreads them.
             */
            public List<ChargingStageBean> chargingStage;
            public List<PileListBean> pileList;

            @SuppressWarnings("unused")
            public static class ChargingStageBean {
                /**
                 * stageEnum : 尖
                 * time : 08:00-11:30
                 * powerprice : 1.18214
                 */
                public String stageEnum;
                public String time;
                /**
                 * Price kept as a string such as 1.18214; parse it before doing arithmetic.
                 */
                public String powerprice;
            }

            @SuppressWarnings("unused")
            public static class PileListBean {
                /**
                 * time :  06:00-23:00
                 * parkinfo : 1.5元/半小时（夜间0.5元/半小时）
                 * 2元/小时（夜间1元/小时）
                 */

                public String time;
                /**
                 * The sample text holds a newline between the half-hour and hourly rates. The
                 * matching time has a leading space, as in " 06:00-23:00", so trim it before
                 * parsing.
                 */
                public String parkinfo;
            }
        }
    }
}
