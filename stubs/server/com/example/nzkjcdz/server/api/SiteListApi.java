/*
 * Part of the stand-in for the operator's platform server (see StandInServer): finding a site.
 * HTTP: the seller's cities with stations (getStationArea), the paged station list
 * (pageStation, pageStationWithoutLogin: filtered, sorted and paged as asked, distances from the
 * position sent), station search (searchStation, searchStationWithoutLogin), the home page's
 * banners (queryDynamicsActivity), pop-up ad (dynamicsActivityModel), low-balance threshold
 * (getSystemConfiguration). Socket: the cities the city picker offers (cityList).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SiteListApi implements StandInServer.Area {

    /** error code of the HTTP API for a bad request */
    static final int BAD_REQUEST = 1;
    /** stations per page of pageStation */
    public volatile int pageSize = 10;
    /** km/h used to estimate the arrival time */
    static final double SPEED = 30;
    /** fen: below this balance the home page asks for a recharge */
    public volatile long lowBalance = 2000;

    /** The cities the picker offers: id, name, longitude, latitude. Only the data set's city has stations. */
    final List<Object[]> cities = new ArrayList<>();
    /** Home page banners and pop-up ads: {city ("全国" for all), name, imageUrl, linkUrl}. No pop-up ad is set up at first. */
    public final List<String[]> banners = new ArrayList<>();
    public final List<String[]> popups = new ArrayList<>();

    @Override
    public void register(StandInServer server) {
        Data data = server.data;
        cities.add(new Object[]{data.city.id, data.city.name, 113.264385, 23.129112});
        cities.add(new Object[]{100295, "深圳市", 114.057868, 22.543099});
        banners.add(new String[]{data.city.name, "新站开业", "http://127.0.0.1/banner1.png", "http://127.0.0.1/event1.html"});
        banners.add(new String[]{"全国", "充电指南", "http://127.0.0.1/banner2.png", ""});
        server.http("getStationArea", this::getStationArea);
        server.http("pageStation", call -> pageStation(call, call.requireMember()));
        server.http("pageStationWithoutLogin", call -> pageStation(call, null));
        server.http("searchStation", call -> search(call, call.requireMember()));
        server.http("searchStationWithoutLogin", call -> search(call, null));
        server.http("queryDynamicsActivity", this::banners);
        server.http("dynamicsActivityModel", this::popups);
        server.http("getSystemConfiguration", this::configuration);
        server.socket("cityList", this::cityList);
    }

    private String cityName(int cityId) {
        for (Object[] city : cities) {
            if ((Integer) city[0] == cityId) {
                return (String) city[1];
            }
        }
        return null;
    }

    private void checkSeller(Call call, String key, String value) {
        if (!value.equals(call.str(key))) {
            throw new ApiError(BAD_REQUEST, "商户不存在");
        }
    }

    /** The seller's cities that have stations. */
    private Object getStationArea(Call call) {
        checkSeller(call, "sellerId", call.data().seller.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] city : cities) {
            for (Data.Station station : call.data().stations) {
                if (station.cityId == (Integer) city[0]) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("cityId", city[0]);
                    item.put("cityName", city[1]);
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }

    /** Socket: the cities to pick from, with their centres (x longitude, y latitude). */
    private Object cityList(Call call) {
        List<Map<String, Object>> maplist = new ArrayList<>();
        for (Object[] city : cities) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("name", city[1]);
            area.put("x", String.valueOf(city[2]));
            area.put("y", String.valueOf(city[3]));
            area.put("zoom", 11);
            area.put("district_id", String.valueOf(city[0]));
            maplist.add(area);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maplist", maplist);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double number(Call call, String key) {
        String value = call.need(key, BAD_REQUEST);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "参数错误 " + key);
        }
    }

    private static boolean flag(Call call, String key) {
        return "true".equals(call.str(key));
    }

    private static int freeGuns(Data.Station station, String type) {
        int n = 0;
        for (Data.Pile pile : station.piles) {
            for (Data.Gun gun : pile.guns) {
                if ((type == null || type.equals(pile.type)) && gun.status == 0) {
                    n++;
                }
            }
        }
        return n;
    }

    private static int guns(Data.Station station, String type) {
        int n = 0;
        for (Data.Pile pile : station.piles) {
            if (type.equals(pile.type)) {
                n += pile.guns.size();
            }
        }
        return n;
    }

    /** "00:00-24:00" is open all day; otherwise open between the two times (server clock). */
    private static boolean onBusiness(String openTime) {
        String[] range = openTime.split("-");
        Calendar now = Calendar.getInstance();
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        return time.compareTo(range[0]) >= 0 && time.compareTo(range[1]) < 0;
    }

    /** One station as the list shows it, seen from (lat, lng). */
    private Map<String, Object> row(Data.Station station, double distance) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", station.id);
        item.put("name", station.name);
        item.put("address", station.address);
        item.put("distance", Math.round(distance * 100) / 100.0);
        item.put("arrivalTime", (int) Math.ceil(distance / SPEED * 60));
        item.put("tag1", guns(station, "DC") > 0 ? "直流快充" : "");
        item.put("tag2", guns(station, "AC") > 0 ? "交流慢充" : "");
        item.put("parking", station.freeParking);
        item.put("fastFreeGunCount", freeGuns(station, "DC"));
        item.put("fastGunCount", guns(station, "DC"));
        item.put("slowFreeGunCount", freeGuns(station, "AC"));
        item.put("slowGunCount", guns(station, "AC"));
        item.put("discount", false);
        item.put("priceDiff", 0);
        item.put("price", Math.round((station.electricPrice + station.servicePrice) * 10000));
        item.put("discountTime", "");
        item.put("openTime", "00:00-24:00".equals(station.openTime) ? "全天开放" : station.openTime);
        item.put("onBusiness", "00:00-24:00".equals(station.openTime) || onBusiness(station.openTime));
        item.put("pic", "");
        item.put("appointment", freeGuns(station, null) > 0);
        item.put("latitude", String.valueOf(station.latitude));
        item.put("longitude", String.valueOf(station.longitude));
        int maxPower = 0;
        for (Data.Pile pile : station.piles) {
            maxPower = Math.max(maxPower, pile.power);
        }
        item.put("fastSlow", maxPower >= 120 ? "overTake" : "");
        return item;
    }

    /**
     * The station list: the seller's stations in the city asked (areaId, or areaName; all for 全国/中国),
     * filtered (idle: a free gun; freeParking; appointment: bookable; distance km; arrivalTime min),
     * sorted (0 nearest, 1 cheapest, 2/3 most free guns then nearest) and paged by current.
     */
    private Object pageStation(Call call, Data.Member member) {
        checkSeller(call, "sellerNo", call.data().seller.no);
        double lat = number(call, "latitude");
        double lng = number(call, "longitude");
        int current = Math.max(1, call.integer("current", 1));
        int sortMode = call.integer("sortMode", 0);
        int maxDistance = call.integer("distance", 0);
        int maxArrival = call.integer("arrivalTime", 0);
        String areaId = call.str("areaId");
        String areaName = call.str("areaName");
        List<Object[]> found = new ArrayList<>();
        for (Data.Station station : call.data().stations) {
            String city = cityName(station.cityId);
            if (areaId != null && !areaId.isEmpty() && !"1".equals(areaId) && !areaId.equals(String.valueOf(station.cityId))) {
                continue;
            }
            if (areaName != null && !areaName.isEmpty() && !"中国".equals(areaName) && !areaName.equals(city)) {
                continue;
            }
            double distance = km(lat, lng, station.latitude, station.longitude);
            if (flag(call, "idle") && freeGuns(station, null) == 0
                    || flag(call, "freeParking") && !station.freeParking
                    || flag(call, "appointment") && freeGuns(station, null) == 0
                    || maxDistance > 0 && distance > maxDistance
                    || maxArrival > 0 && Math.ceil(distance / SPEED * 60) > maxArrival) {
                continue;
            }
            found.add(new Object[]{station, distance});
        }
        Comparator<Object[]> nearest = Comparator.comparingDouble(o -> (Double) o[1]);
        if (sortMode == 1) {
            found.sort(Comparator.<Object[]>comparingDouble(o -> ((Data.Station) o[0]).electricPrice + ((Data.Station) o[0]).servicePrice).thenComparing(nearest));
        } else if (sortMode == 2 || sortMode == 3) {
            found.sort(Comparator.<Object[]>comparingInt(o -> -freeGuns((Data.Station) o[0], null)).thenComparing(nearest));
        } else {
            found.sort(nearest);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (current - 1) * pageSize; i < Math.min(found.size(), current * pageSize); i++) {
            page.add(row((Data.Station) found.get(i)[0], (Double) found.get(i)[1]));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", current);
        data.put("pages", Math.max(1, (found.size() + pageSize - 1) / pageSize));
        data.put("total", found.size());
        data.put("data", page);
        return data;
    }

    /** Stations whose name or address holds the keyword, nearest first, at most limit. */
    private Object search(Call call, Data.Member member) {
        checkSeller(call, "sellerId", call.data().seller.id);
        String keyword = call.need("keyword", BAD_REQUEST);
        double lat = number(call, "latitude");
        double lng = number(call, "longitude");
        int limit = call.integer("limit", 20);
        List<Object[]> found = new ArrayList<>();
        for (Data.Station station : call.data().stations) {
            if (station.name.contains(keyword) || station.address.contains(keyword)) {
                found.add(new Object[]{station, km(lat, lng, station.latitude, station.longitude)});
            }
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        List<Map<String, Object>> byName = new ArrayList<>();
        for (int i = 0; i < Math.min(limit, found.size()); i++) {
            Data.Station station = (Data.Station) found.get(i)[0];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", station.id);
            item.put("name", station.name);
            item.put("distance", Math.round((Double) found.get(i)[1] * 100) / 100.0);
            byName.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("byName", byName);
        return data;
    }

    /** The banners of the city asked for (address) and of 全国. */
    private Object banners(Call call) {
        checkSeller(call, "sellerNo", call.data().seller.no);
        String address = call.str("address");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] banner : banners) {
            if ("全国".equals(banner[0]) || banner[0].equals(address)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", banner[1]);
                item.put("imageUrl", banner[2]);
                item.put("photopath", banner[2]);
                item.put("linkUrl", banner[3]);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dynamicsactivityGuangGao", list);
        return data;
    }

    /** The pop-up ads (type "1"). */
    private Object popups(Call call) {
        checkSeller(call, "sellerNo", call.data().seller.no);
        if ("2".equals(call.str("type"))) {
            // type 2: the activities and ads list of the 活动 tab (community area)
            return call.server().area(CommunityApi.class).activityList();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if ("1".equals(call.str("type"))) {
            for (String[] popup : popups) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", popup[1]);
                item.put("imageUrl", popup[2]);
                item.put("linkUrl", popup[3]);
                item.put("typeEnum", "TanKuang");
                list.add(item);
            }
        }
        return list;
    }

    /** The low-balance threshold (fen). */
    private Object configuration(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("configurationValue", String.valueOf(lowBalance));
        return data;
    }
}
