/*
 * Stand-in for AMap's SuggestionCity (AMap search SDK, replaced: its search server can't be had
 * here): a city suggested when a keyword finds nothing. The PoiSearch stand-in suggests none.
 */
package com.amap.api.services.core;

public class SuggestionCity {
}
