/*
 * Stand-in for AMap's PoiSearch (AMap search SDK, replaced: its search server can't be had here).
 * Searches the small table of places below: a place matches when the keyword (if any) is in its
 * name or address, the city (if any) starts its city name, and, with a bound, it lies within the
 * bound's radius (then nearest first). Results are paged (pages from 1, 20 a page unless set) and
 * answered with code 1000 to OnPoiSearchListener on the main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    /** name, address, province, city, district, latitude, longitude */
    private static final String[][] PLACES = {
            {"八一广场", "八一大道", "江西省", "南昌市", "东湖区", "28.674020", "115.905340"},
            {"百花洲", "八一大道与孺子路交叉口", "江西省", "南昌市", "东湖区", "28.684850", "115.906920"},
            {"八一公园", "孺子路", "江西省", "南昌市", "东湖区", "28.687150", "115.906180"},
            {"江西省人民医院", "爱国路152号", "江西省", "南昌市", "东湖区", "28.686010", "115.908200"},
            {"南昌市第二中学", "苏圃路", "江西省", "南昌市", "东湖区", "28.684790", "115.909540"},
            {"人民公园", "八一大道", "江西省", "南昌市", "东湖区", "28.680330", "115.920120"},
            {"胜利路步行街", "胜利路", "江西省", "南昌市", "东湖区", "28.684120", "115.896040"},
            {"南昌八一起义纪念馆", "中山路380号", "江西省", "南昌市", "西湖区", "28.685030", "115.896010"},
            {"万寿宫", "翠花街", "江西省", "南昌市", "西湖区", "28.686040", "115.890150"},
            {"南昌站", "二七北路", "江西省", "南昌市", "西湖区", "28.663080", "115.911020"},
            {"绳金塔", "绳金塔街", "江西省", "南昌市", "西湖区", "28.662150", "115.888090"},
            {"朝阳洲小学", "朝阳洲中路", "江西省", "南昌市", "西湖区", "28.659840", "115.882470"},
            {"滕王阁", "仿古街58号", "江西省", "南昌市", "东湖区", "28.681830", "115.881240"},
            {"南昌大学(青山湖校区)", "南京东路235号", "江西省", "南昌市", "青山湖区", "28.674440", "115.937510"},
            {"江西师范大学(青山湖校区)", "北京西路437号", "江西省", "南昌市", "青山湖区", "28.684030", "115.932050"},
            {"青山湖公园", "青山湖大道", "江西省", "南昌市", "青山湖区", "28.695110", "115.945020"},
            {"秋水广场", "赣江中大道", "江西省", "南昌市", "红谷滩区", "28.688040", "115.866030"},
            {"南昌市人民政府", "卧龙路999号", "江西省", "南昌市", "红谷滩区", "28.684170", "115.858020"},
            {"红谷滩万达广场", "红谷中大道", "江西省", "南昌市", "红谷滩区", "28.695030", "115.856110"},
            {"浔阳楼", "滨江路908号", "江西省", "九江市", "浔阳区", "29.719020", "115.989040"},
            {"九江学院", "前进东路551号", "江西省", "九江市", "濂溪区", "29.682070", "116.026080"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, while AMap's PoiSearch uses it to reach its search
     * service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query.copy(), search(query, bound));
        final OnPoiSearchListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, final SearchBound bound) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] row : PLACES) {
            PoiItem item = new PoiItem(row[0], row[1], row[2], row[3], row[4],
                    new LatLonPoint(Double.parseDouble(row[5]), Double.parseDouble(row[6])));
            // The category (ctgr) takes no part in matching here, unlike AMap, which limits
            // results to the given POI types; only copy, equals and hashCode read it.
            boolean keyword = isEmpty(query.query) || row[0].contains(query.query) || row[1].contains(query.query);
            boolean city = isEmpty(query.city) || row[3].startsWith(query.city);
            boolean inBound = bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius;
            if (keyword && city && inBound) {
                found.add(item);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(bound.center, a.getLatLonPoint()),
                            distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new ArrayList<>(found.subList(from, to));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        Query copy() {
            Query copy = new Query(query, ctgr, city);
            copy.pageNum = pageNum;
            copy.pageSize = pageSize;
            return copy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Query)) return false;
            Query other = (Query) o;
            return pageNum == other.pageNum && pageSize == other.pageSize && same(query, other.query)
                    && same(ctgr, other.ctgr) && same(city, other.city);
        }

        @Override
        public int hashCode() {
            return ((String.valueOf(query) + '|' + ctgr + '|' + city).hashCode() * 31 + pageNum) * 31 + pageSize;
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
