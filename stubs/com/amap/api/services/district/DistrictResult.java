/*
 * Stand-in for AMap's DistrictResult (AMap search SDK, replaced: its search server can't be had
 * here): the app only names the type (no district search is ever started).
 */
package com.amap.api.services.district;

public class DistrictResult {
}
