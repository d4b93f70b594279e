package huic.com.xcc.entity;

/**
 * 礼包列表（index/GetMarketPackageList），暂无页面使用
 */
public class GiftBagListBean {


}
