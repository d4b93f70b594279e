/*
 * Stand-in for AMap's DistrictSearch (AMap search SDK, replaced: its search server can't be had
 * here). The app only implements its listener and never starts a district search, so only the
 * listener type is here.
 */
package com.amap.api.services.district;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
