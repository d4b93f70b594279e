/*
 * Stand-in for AMap's DistrictSearchQuery (AMap search SDK, replaced: its search server can't be
 * had here): the app only declares a field of this type (no district search is ever started).
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {
}
