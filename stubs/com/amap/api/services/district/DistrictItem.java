/*
 * Stand-in for AMap's DistrictItem (AMap search SDK, replaced: its search server can't be had
 * here): an administrative district, of which the app reads only the name.
 */
package com.amap.api.services.district;

public class DistrictItem {
    private final String name;

    public DistrictItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
