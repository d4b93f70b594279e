/*
 * Declares the app's server calls as a Retrofit service interface. Retrofit generates the
 * implementation, and each method sends one HTTP POST to a path resolved against the client's base
 * URL. Requests take one of two shapes. The first is a string map sent as URL query parameters,
 * despite the POST verb. The second is a multipart body whose "json" part carries a RequestBody
 * built by the caller, optionally followed by file parts. Every method returns an RxJava
 * Observable of HttpResult, so the call adapter and converter registered on the Retrofit builder
 * decide how responses are parsed, and nothing is sent until a subscriber attaches.
 */
package huic.com.xcc.http.api;

import huic.com.xcc.entity.AliPayBean;
import huic.com.xcc.entity.AppInfo;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.entity.CourseCardRecordListBean;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.FaceRegListBean;
import huic.com.xcc.entity.GetSchoolListBean;
import huic.com.xcc.entity.GiftBagListBean;
import huic.com.xcc.entity.HomeBean;
import huic.com.xcc.entity.HotSearchBean;
import huic.com.xcc.entity.HttpResult;
import huic.com.xcc.entity.InformationListBean;
import huic.com.xcc.entity.InformationTabBean;
import huic.com.xcc.entity.InvitedRecordListBean;
import huic.com.xcc.entity.LauncherBean;
import huic.com.xcc.entity.MedalListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.OrderBean;
import huic.com.xcc.entity.OrderDetailsBean;
import huic.com.xcc.entity.PublicSearchBean;
import huic.com.xcc.entity.PunchFaceClassDetailListBean;
import huic.com.xcc.entity.PunchFaceClassListBean;
import huic.com.xcc.entity.PunchFaceSignIn;
import huic.com.xcc.entity.PunchFaceSignInList;
import huic.com.xcc.entity.SchoolForMapListBean;
import huic.com.xcc.entity.TestEntity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.WXPayBean;
import huic.com.xcc.ui.auth.bean.RecommendUserListBean;
import huic.com.xcc.ui.center.moment.bean.MomentCommentListBean;
import huic.com.xcc.ui.center.moment.bean.MomentDetailsListBean;
import huic.com.xcc.ui.center.moment.bean.MomentLikeListBean;
import huic.com.xcc.ui.center.moment.bean.MomentRepostListBean;
import huic.com.xcc.ui.center.question.bean.AnswerDetailListBean;
import huic.com.xcc.ui.center.question.bean.QuestionDetailListBean;
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.ui.center.question.bean.RelatedQuestionListBean;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.bean.TopicQuestionListBean;
import huic.com.xcc.ui.concern.bean.ConcernManListBean;
import huic.com.xcc.ui.concern.bean.ConcernQuestListBean;
import huic.com.xcc.ui.concern.bean.MyCollegeListBean;
import huic.com.xcc.ui.event.bean.CalendarDataListBean;
import huic.com.xcc.ui.event.bean.CalendarEventListBean;
import huic.com.xcc.ui.event.bean.EventDetailsListBean;
import huic.com.xcc.ui.event.bean.RemindListBean;
import huic.com.xcc.ui.face.entity.ClassDeatailListBean;
import huic.com.xcc.ui.face.entity.GetSelectClassListBean;
import huic.com.xcc.ui.face.entity.GetSelectCourseListBean;
import huic.com.xcc.ui.face.entity.GetSelectTeacherListBean;
import huic.com.xcc.ui.face.entity.GetStudentByNumberListBean;
import huic.com.xcc.ui.face.entity.GetStudentByTimeListBean;
import huic.com.xcc.ui.face.entity.MoreCoursesListBean;
import huic.com.xcc.ui.face.entity.NumberClockHistoryListBean;
import huic.com.xcc.ui.face.entity.NumberClockListBean;
import huic.com.xcc.ui.face.entity.OrderPayBean;
import huic.com.xcc.ui.face.entity.RechargeListBean;
import huic.com.xcc.ui.face.entity.RechargeRecordListBean;
import huic.com.xcc.ui.face.entity.SettingClassListBean;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.ui.map.bean.HouseAndOrgListBean;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;
import huic.com.xcc.ui.my.bean.CouponListBean;
import huic.com.xcc.ui.my.bean.LogisticsListBean;
import huic.com.xcc.ui.my.bean.MyOrderListBean;
import huic.com.xcc.ui.my.bean.NoticeListBean;
import huic.com.xcc.ui.my.bean.ReceiveCommentListBean;
import huic.com.xcc.ui.my.bean.ReceiveFollowListBean;
import huic.com.xcc.ui.my.bean.ReceivePraiseListBean;
import huic.com.xcc.ui.my.bean.rq.CouponDetailBean;
import huic.com.xcc.ui.rank.bean.RankDetailsListBean;
import huic.com.xcc.ui.rank.bean.RankListBean;
import huic.com.xcc.ui.search.bean.SearchMatchListBean;
import huic.com.xcc.ui.search.bean.SearchPublicInfoListBean;
import huic.com.xcc.ui.search.bean.SearchTypeListBean;
import huic.com.xcc.ui.shop.bean.HotProductListBean;
import huic.com.xcc.ui.shop.bean.ProductListBean;
import huic.com.xcc.ui.shop.bean.ShopMallListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Paths that start with a slash, such as "/api/Family/GetShareList", resolve from the host root
 * and ignore any path in the base URL, while the others are appended to that path. Query-map
 * methods reject a null map, key or value with an IllegalArgumentException before sending. In
 * multipart methods, each MultipartBody.Part carries its own name and headers, so the part is
 * annotated without a name, and an empty list adds no file parts. Object payloads are for calls
 * whose callers need only the status. My/ReceiveFollowList is bound twice, once with an untyped
 * Object payload and once with ReceiveFollowListBean.
 */
public interface Api {

    /**
     * 第一次打开app，检查更新
     * 检测更新
     */

    @POST("Index/GetAppInfo")
    Observable<HttpResult<AppInfo>> getAppInfo(@QueryMap Map<String, String> map);

    /**
     * 首页
     *
     */
    @POST("Index/GetIndex")
    Observable<HttpResult<HomeBean>> getHome(@QueryMap Map<String, String> map);

    /**
     * 首页热搜关键字
     *
     * */
    @POST("Index/GetHotKeyword")
    Observable<HttpResult<HotSearchBean>> getHotKeyword(@QueryMap Map<String, String> map);
    /**
     * 启动图
     *
     */
    @POST("Index/GetStartPage")
    Observable<HttpResult<LauncherBean>> getLauncher(@QueryMap Map<String, String> map);

    /**
     * 获取城市列表
     */
    @POST("Index/GetCityList")
    Observable<HttpResult<CityListBean>> getCityList(@QueryMap Map<String, String> map);

    /**
     * 获取动态信息列表
     */
    @POST("Index/GetCycleInfoList")
    Observable<HttpResult<MomentListBean>> getCycleInfoList(@QueryMap Map<String, String> map);

    /**
     * 公共搜索
     */
    @POST("Index/GetPublicSearch")
    Observable<HttpResult<PublicSearchBean>> getPublicSearch(@QueryMap Map<String, String> map);

    /**
     * 获取资讯分类列表
     */
    @POST("Information/GetInformationClassList")
    Observable<HttpResult<InformationTabBean>> getInformationClassList(@QueryMap Map<String, String> map);

    /**
     * 获取资讯列表
     */
    @POST("Information/GetInformationList")
    Observable<HttpResult<InformationListBean>> getInformationList(@QueryMap Map<String, String> map);

    /**
     * 用户登录
     *
     */
    @POST("User/UserSignIn")
    Observable<HttpResult<User>> toLogin(@QueryMap Map<String, String> map);

    /**
     * 保存角色
     *
     */
    @POST("User/SaveUserType")
    Observable<HttpResult<User>> saveUserType(@QueryMap Map<String, String> map);

    /**
     * 获取推荐用户列表
     */
    @POST("/api/user/GetRecommendUserList")
    Observable<HttpResult<RecommendUserListBean>> getRecommendUserList(@QueryMap Map<String, String> map);

    /**
     * 用户关注接口
     */
    @POST("Family/SaveFollow")
    Observable<HttpResult<Object>> saveFollow(@QueryMap Map<String, String> map);

    /**
     * 获取家庭圈列表
     */
    @POST("Family/GetFamilyCycleList")
    Observable<HttpResult<MomentListBean>> getMomentList(@QueryMap Map<String, String> map);

    /**
     * 发布动态
     */
    @Multipart
    @POST("Family/SaveFamilyCycle")
    Observable<HttpResult<Object>> saveFamilyCycle(@Part("json") RequestBody body, @Part List<MultipartBody.Part> file);
    /**
     * 我的 个人主页
     *
     */
    @POST("My/MyDynamicList")
    Observable<HttpResult<DynamicListBean>> getMyselfPersonMainPage(@QueryMap Map<String, String> map);
    /**
     * 其他人 个人主页
     * */
    @POST("Family/GetHomePage")
    Observable<HttpResult<DynamicListBean>> getOtherPersonMainPage(@QueryMap Map<String, String> map);
    /**
     * 省-市-区县-学校 数据
     */
    @POST("School/GetAreaList")
    Observable<HttpResult<AreaListBean>> getAreaList(@QueryMap Map<String, String> map);

    /**
     * 获取新高考学校列表
     */
    @POST("School/GetSchoolList")
    Observable<HttpResult<GetSchoolListBean>> getSchoolList(@QueryMap Map<String, String> map);

    /**
     * 获取课改列表
     */
    @POST("School/GetEducationList")
    Observable<HttpResult<GetSchoolListBean>> getEducationList(@QueryMap Map<String, String> map);

    /**
     * 获取特色列表
     */
    @POST("School/GetTechnicalList")
    Observable<HttpResult<GetSchoolListBean>> getTechnicaListList(@QueryMap Map<String, String> map);

    /**
     * 获取名师列表
     */
    @POST("School/GetTeacherList")
    Observable<HttpResult<GetSchoolListBean>> getTeacherList(@QueryMap Map<String, String> map);

    /**
     * 获取教育列表
     */
    @POST("School/GetTrainList")
    Observable<HttpResult<GetSchoolListBean>> getTrainList(@QueryMap Map<String, String> map);

    /**
     * 获取教育区域列表
     */
    @POST("School/GetTrainAreaList")
    Observable<HttpResult<AreaListBean>> getTrainAreaList(@QueryMap Map<String, String> map);

    /**
     * 根据教育机构id获取所在区域
     */
    @Multipart
    @POST("School/GetRegionBySchoolId")
    Observable<HttpResult<HouseAndOrgListBean>> getRegionBySchoolId(@Part("json") RequestBody body);

    /**
     * 获取机构地图列表
     */
    @Multipart
    @POST("School/GetSchoolRegion")
    Observable<HttpResult<TestEntity>> getSchoolRegion(@Part("json") RequestBody body);
    /**
     * 高中名校地图列表
     */
    @POST("School/GetHighSchoolListForMap")
    Observable<HttpResult<SchoolForMapListBean>> getHighSchoolListForMap(@QueryMap Map<String, String> map);

    /**
     * 根据教育机构id获取所在区域
     */
    @Multipart
    @POST("School/GetSchoolRegionInfo")
    Observable<HttpResult<SchoolMapListBean>> getSchoolMap(@Part("json") RequestBody body);


    /**
     * 获取教育机构地图列表
     */
    @POST("School/GetTrainRegionInfo")
    Observable<HttpResult<SchoolMapListBean>> getTrainRegionInfo(@QueryMap Map<String, String> map);

    /**
     * 获取榜单列表
     */
    @Multipart
    @POST("School/GetRankList")
    Observable<HttpResult<RankListBean>> getRankList(@Part("json") RequestBody body);

    /**
     * 榜单详情
     */
    @Multipart
    @POST("School/GetRankDetail")
    Observable<HttpResult<RankDetailsListBean>> getRankDetailList(@Part("json") RequestBody body);


    /**
     * 提交手机通讯录
     */
    @Multipart
    @POST("User/SavePhoneBook")
    Observable<HttpResult<Object>> savePhoneBook(@Part("json") RequestBody body);

    /**
     * 高中广场搜索
     */
    @Multipart
    @POST("index/GetPublicInfoSearch")
    Observable<HttpResult<SearchPublicInfoListBean>> getPublicInfoSearch(@Part("json") RequestBody body);

    /**
     * 家庭圈点赞
     */
    @POST("Family/SavePraise")
    Observable<HttpResult<Object>> savePraise(@QueryMap Map<String, String> map);

    /**
     * 家庭圈转发
     */
    @POST("Family/SaveShare")
    Observable<HttpResult<TitleBean>> saveShare(@QueryMap Map<String, String> map);

    /**
     * 家庭圈收藏
     */
    @POST("Family/SaveStore")
    Observable<HttpResult<Object>> saveStore(@QueryMap Map<String, String> map);

    /**
     * 我的战绩页面接口
     * */
    @Multipart
    @POST("my/GetRankDetails")
    Observable<HttpResult<MedalListBean>> getRankDetails(@Part("json") RequestBody body);

    /**
     * 获取学校家园关键字
     */
    @Multipart
    @POST("index/GetMathKeywords")
    Observable<HttpResult<SearchMatchListBean>> getMatchKeywords(@Part("json") RequestBody body);

    /**
     * 获取高中广场搜索跳转类型
     */
    @Multipart
    @POST("index/GetSearchTypeList")
    Observable<HttpResult<SearchTypeListBean>> getSearchTypeList(@Part("json") RequestBody body);

    /**
     * 获取商城列表
     *
     * */
    @Multipart
    @POST("my/GetMarketTopList")
    Observable<HttpResult<ShopMallListBean>> getMarketTopList(@Part("json") RequestBody body);

    /**
     * 获取礼包列表
     */
    @Multipart
    @POST("index/GetMarketPackageList")
    Observable<HttpResult<GiftBagListBean>> getMarketPackageList(@Part("json") RequestBody body);

    /**
     * 获取转发列表
     * */
    @POST("/api/Family/GetShareList")
    Observable<HttpResult<MomentRepostListBean>> getRepost(@QueryMap Map<String, String> map);

    /**
     * 获取点赞列表
     * */
    @POST("/api/Family/GetPraiseList")
    Observable<HttpResult<MomentLikeListBean>> getLikeList(@QueryMap Map<String, String> map);

    /**
     * 获取问答详情
     * */
    @Multipart
    @POST("familyask/GetFamilyAskDetail")
    Observable<HttpResult<QuestionDetailListBean>> getFamilyAskDetail(@Part("json") RequestBody body);

    /**
     * 获取回答详情
     * */
    @Multipart
    @POST("familyask/GetFamilyAnswerDetail")
    Observable<HttpResult<AnswerDetailListBean>> getFamilyAnswerDetail(@Part("json") RequestBody body);

    /**
     * 评论列表
     * */
    @POST("/api/Family/GetCommentList")
    Observable<HttpResult<MomentCommentListBean>> getCommentList(@QueryMap Map<String, String> map);
    /**
     * 标签列表
     * */
    @Multipart
    @POST("familyask/GetTopicList")
    Observable<HttpResult<SubjectLsitBean>> getTopSubjectList(@Part("json") RequestBody body);

    /**
     * 获取相关问题
     * */
    @Multipart
    @POST("familyask/GetRelatedAskList")
    Observable<HttpResult<RelatedQuestionListBean>> getRelatedAskList(@Part("json") RequestBody body);
    /**
     * 发布新问题
     * */
    @Multipart
    @POST("familyask/SaveFamilyAsk")
    Observable<HttpResult<Object>> saveFamilyAsk(@Part("json") RequestBody body, @Part List<MultipartBody.Part> file);

    /**
     * 家庭圈页标签列表
     * */
    @Multipart
    @POST("familyask/GetMyTopicList")
    Observable<HttpResult<SubjectLsitBean>> getMyTopicList(@Part("json") RequestBody body);

    /**
     * 回答问答(广场)
     * */
    @Multipart
    @POST("familyask/SaveFamilyAnswer")
    Observable<HttpResult<TitleBean>> saveFamilyAnswer(@Part("json") RequestBody body);
    /**
     * 删除评论
     * */
    @POST("family/DeleteComment")
    Observable<HttpResult<Object>> deleteComment(@QueryMap Map<String, String> map);

    /**
     * 发表评论
     * */
    @Multipart
    @POST("Family/SaveComment")
    Observable<HttpResult<Object>> saveComment(@Part("json") RequestBody body);

    /**
     * 广场页获取标签问答内容
     * **/
    @Multipart
    @POST("familyask/GetTopicAskList")
    Observable<HttpResult<TopicQuestionListBean>> getTopicAskList(@Part("json") RequestBody body);

    /**
     * 家庭圈页获取标签问答
     * **/
    @Multipart
    @POST("familyask/GetFamilyAskList")
    Observable<HttpResult<QuestionListBean>> getFamilyAskList(@Part("json") RequestBody body);
    /**
     * 保存标签信息
     * **/
    @Multipart
    @POST("familyask/SaveTopicInfo")
    Observable<HttpResult<Object>> saveTopicInfo(@Part("json") RequestBody body);

    /**
     * 删除问答（家庭圈）
     * **/
    @POST("familyask/DelFamilyAsk")
    Observable<HttpResult<Object>> delFamilyAsk(@QueryMap Map<String, String> map);
    /**
     * 删除回答
     * **/
    @POST("familyask/DelFamilyAnswer")
    Observable<HttpResult<Object>> delFamilyAnswer(@QueryMap Map<String, String> map);
    /**
     * 家庭圈- 我关注的问题
     * **/
    @Multipart
    @POST("My/MyAskFollowList")
    Observable<HttpResult<ConcernQuestListBean>> getConcernQuestList(@Part("json") RequestBody body);
    /**
     * 家庭圈- 我关注的标签
     * **/
    @Multipart
    @POST("My/MyTopicFollowList")
    Observable<HttpResult<SubjectLsitBean>> getConcernSubjectList(@Part("json") RequestBody body);

    /**
     * 我的回答列表
     * **/
    @Multipart
    @POST("My/GetAskReplyList")
    Observable<HttpResult<QuestionDetailListBean>> getMineAnswerList(@Part("json") RequestBody body);

    /**
     * 我发布的问题列表
     * **/
    @Multipart
    @POST("My/GetPublishAskList")
    Observable<HttpResult<QuestionListBean>> getMineQuestList(@Part("json") RequestBody body);

    /**
     * 我的收藏列表
     * **/
    @Multipart
    @POST("My/MyStoreList")
    Observable<HttpResult<MyCollegeListBean>> getMyStoreList(@Part("json") RequestBody body);

    /**
     * 家庭圈详情页
     * **/
    @POST("/api/Family/GetFamilyCycleDetail")
    Observable<HttpResult<MomentDetailsListBean>> getFamilyCycleDetail(@QueryMap Map<String, String> map);
    /**
     * 删除动态
     * **/
    @POST("Family/DelFamilyCycle")
    Observable<HttpResult<Object>> delFamilyCycle(@QueryMap Map<String, String> map);

    // ==============================日历相关接口==============================
    /**
     * 获取日历数据
     * **/
    @Multipart
    @POST("index/GetCalendarData")
    Observable<HttpResult<CalendarDataListBean>> getCalendarData(@Part("json") RequestBody body);

    /**
     * 获取日历事件列表
     * **/
    @Multipart
    @POST("index/GetCalendarEventList")
    Observable<HttpResult<CalendarEventListBean>> getCalendarEventList(@Part("json") RequestBody body);

    /**
     * 获取日历事件详情
     * **/
    @Multipart
    @POST("index/GetCalendarEventDetails")
    Observable<HttpResult<EventDetailsListBean>> getCalendarEventDetails(@Part("json") RequestBody body);

    /**
     * 获取日历周期列表
     * **/
    @Multipart
    @POST("index/GetCalendarPeriodList")
    Observable<HttpResult<RemindListBean>> getCalendarPeriodList(@Part("json") RequestBody body);

    /**
     * 获取日历提醒列表
     * **/
    @Multipart
    @POST("index/GetCalendarRemindList")
    Observable<HttpResult<RemindListBean>> getCalendarRemindList(@Part("json") RequestBody body);

    /**
     * 保存日历事件
     * **/
    @Multipart
    @POST("index/SaveCalendarEvent")
    Observable<HttpResult<Object>> saveCalendarEvent(@Part("json") RequestBody body);

    /**
     * 删除日历事件
     * **/
    @Multipart
    @POST("index/DeleteCalendarEvent")
    Observable<HttpResult<Object>> deleteCalendarEvent(@Part("json") RequestBody body);

    // ==============================订单相关接口==============================
    /**
     * 保存订单
     * **/
    @POST("My/SaveOrder")
    Observable<HttpResult<OrderBean>> saveOrder(@QueryMap Map<String, String> map);

    /**
     * 获取订单列表
     * **/
    @Multipart
    @POST("my/GetMyOrderList")
    Observable<HttpResult<MyOrderListBean>> getMyOrderList(@Part("json") RequestBody body);

    /**
     * 获取订单详情
     * **/

    @POST("My/GetOrder")
    Observable<HttpResult<OrderDetailsBean>> getOrder(@QueryMap Map<String, String> map);

    /**
     * 获取热卖商品列表
     * **/
    @Multipart
    @POST("My/GetHotProductList")
    Observable<HttpResult<HotProductListBean>> getHotProductList(@Part("json") RequestBody body);

    /**
     * 获取付费列表
     * **/
    @Multipart
    @POST("My/GetMarketProductList")
    Observable<HttpResult<ProductListBean>> getMarketProductList(@Part("json") RequestBody body);

    /**
     * 删除订单
     * **/
    @POST("My/DeleteOrder")
    Observable<HttpResult<Object>> deleteOrder(@QueryMap Map<String, String> map);

    /**
     * 获取物流信息
     * **/
    @Multipart
    @POST("my/GetOrderLogistics")
    Observable<HttpResult<LogisticsListBean>> getOrderLogistics(@Part("json") RequestBody body);

    /**
     * 确认收货
     * **/
    @POST("My/ConfirmDelivery")
    Observable<HttpResult<Object>> confirmDelivery(@QueryMap Map<String, String> map);

    /**
     * 核销订单
     * **/
    @Multipart
    @POST("My/WriteOffOrder")
    Observable<HttpResult<Object>> writeOffOrder(@Part("json") RequestBody body);

    // ==========================个人信息相关接口==========================
    /**
     * 获取个人信息
     * **/
    @POST("My/MyInfo")
    Observable<HttpResult<User>> getMyInfo(@QueryMap Map<String, String> map);
    /**
     * 保存个人信息
     */
    @Multipart
    @POST("My/SaveMyInfo")
    Observable<HttpResult<User>> saveMyInfo(@Part("json") RequestBody body, @Part List<MultipartBody.Part> file);
    /**
     * 【 用户信息 添加 修改】
     * userinfo
     * **/
    @Multipart
    @POST("user/SaveUserInfo")
    Observable<HttpResult<User>> saveUserInfo(@Part("json") RequestBody body, @Part List<MultipartBody.Part> file);

    /**
     * 运动勋章获取运动信息接口
     */
    @Multipart
    @POST("train/GetPeriodStudentDetails")
    Observable<HttpResult<GetStudentByNumberListBean>> getPeriodStudentDetails(@Part("json") RequestBody body);

    /**
     * 获取运动勋章课时方式学生列表
     */
    @Multipart
    @POST("train/GetAppStudentList")
    Observable<HttpResult<StudentListBean>> getAppStudentList(@Part("json") RequestBody body);

    /**
     * 获取优惠券详情
     */
    @Multipart
    @POST("my/GetCouponDetails")
    Observable<HttpResult<CouponDetailBean>> getCouponDetails(@Part("json") RequestBody body);

    /**
     * 保存运动类型
     */
    @Multipart
    @POST("train/SubmitPeriodStudent")
    Observable<HttpResult<Object>> submitNumberStudent(@Part("json") RequestBody body);

    /**
     * 根据课程id获取打卡历史
     */
    @Multipart
    @POST("train/GetAppPunchCardRecord")
    Observable<HttpResult<NumberClockHistoryListBean>> getAppPunchCardRecord(@Part("json") RequestBody body);

    /**
     * 获取课时方式已选课程
     */
    @Multipart
    @POST("train/GetAppCoursePunchList")
    Observable<HttpResult<NumberClockListBean>> getAppCoursePunchList(@Part("json") RequestBody body);

    /**
     * 次数充值
     */
    @Multipart
    @POST("train/RechargeCard")
    Observable<HttpResult<OrderPayBean>> rechargeCard(@Part("json") RequestBody body);

    /**
     * 微信支付
     */
    @POST("Weixin/PayRequest")
    Observable<HttpResult<WXPayBean>> wxPay(@QueryMap Map<String, String> map);

    /**
     * 支付宝支付
     */
    @POST("Alipay/PayRequest")
    Observable<HttpResult<AliPayBean>> alipay(@QueryMap Map<String, String> map);


    /**
     * 删除课时运动方式课程(家长端)
     */
    @Multipart
    @POST("train/DelClass")
    Observable<HttpResult<Object>> delClass(@Part("json") RequestBody requestBody);

    /**
     * 获取学生充值套餐列表
     */
    @Multipart
    @POST("train/GetRechargePackages")
    Observable<HttpResult<RechargeListBean>> getRechargePackages(@Part("json") RequestBody requestBody);
    /**
     * 获取充值记录
     */
    @Multipart
    @POST("train/GetRechargeRecord")
    Observable<HttpResult<RechargeRecordListBean>> getRechargeRecord(@Part("json") RequestBody requestBody);
    /**
     * 保存背景图片
     */
    @Multipart
    @POST("My/SaveBackgroundPic")
    Observable<HttpResult<Object>> saveBackgroundPic(@Part("json") RequestBody requestBody, @Part List<MultipartBody.Part> file);

    /**
     * 获取课时运动方式班级详细
     */
    @Multipart
    @POST("train/GetManageClassDetails")
    Observable<HttpResult<ClassDeatailListBean>> getClassDetails(@Part("json") RequestBody requestBody);

    /**
     * 获取课时运动方式课程
     */
    @Multipart
    @POST("train/GetSelectCourseList")
    Observable<HttpResult<GetSelectCourseListBean>> getSelectCourseList(@Part("json") RequestBody requestBody);

    /**
     * 获取课时运动方式班级
     */
    @Multipart
    @POST("train/GetSelectClassList")
    Observable<HttpResult<GetSelectClassListBean>> getSelectClassList(@Part("json") RequestBody requestBody);

    /**
     * 批量删除学生
     */
    @POST("train/BulkDeleteStudent")
    Observable<HttpResult<Object>> bulkDeleteStudent(@QueryMap Map<String, String> map);

    /**
     * 获取课时方式管理班级列表
     */
    @Multipart
    @POST("train/GetManageClassList")
    Observable<HttpResult<SettingClassListBean>> getManageClassList(@Part("json") RequestBody requestBody);

    /**
     * 获取课时方式管理教师列表
     */
    @Multipart
    @POST("train/GetSelectTeacherList")
    Observable<HttpResult<GetSelectTeacherListBean>> getSelectTeacherList(@Part("json") RequestBody requestBody);

    /**
     * 添加新课时方式课程
     */
    @Multipart
    @POST("train/SubmitClassInfo")
    Observable<HttpResult<Object>> submitClassInfo(@Part("json") RequestBody requestBody);
    /**
     * 获取课时运动方式随堂打卡学员列表
     */
    @Multipart
    @POST("train/GetTimeStudentDetails")
    Observable<HttpResult<GetStudentByTimeListBean>> getTimeStudentDetails(@Part("json") RequestBody requestBody);

    /**
     * 随堂打卡
     */
    @Multipart
    @POST("train/PunchCard")
    Observable<HttpResult<MoreCoursesListBean>> punchCardNumber(@Part("json") RequestBody requestBody, @Part MultipartBody.Part image);

    /**
     * 提交课时运动方式课程(家长端)
     */
    @Multipart
    @POST("train/SubmitTimeStudent")
    Observable<HttpResult<Object>> submitTimeStudent(@Part("json") RequestBody requestBody);

    /**
     * 我的-》我的优惠券列表
     */
    @Multipart
    @POST("my/MyCouponList")
    Observable<HttpResult<CouponListBean>> getMyCouponList(@Part("json") RequestBody requestBody);

    /**
     * 获取我的粉丝或者我的关注列表
     */
    @Multipart
    @POST("My/MyFollowList")
    Observable<HttpResult<ConcernManListBean>> getMyFollowList(@Part("json") RequestBody body);

    /**
     * 获取消息列表
     */
    @Multipart
    @POST("My/ReceiveFollowList")
    Observable<HttpResult<Object>> getReceiveFollowList(@Part("json") RequestBody body);

    /**
     * 获取新关注
     *
     */
    @Multipart
    @POST("My/ReceiveFollowList")
    Observable<HttpResult<ReceiveFollowListBean>> receiveFollowList(@Part("json") RequestBody body);

    /**
     * 获取赞列表
     */
    @Multipart
    @POST("My/ReceivePraiseList")
    Observable<HttpResult<ReceivePraiseListBean>> receivePraiseList(@Part("json") RequestBody body);

    /**
     * 获取评论列表
     */
    @Multipart
    @POST("My/ReceiveCommentList")
    Observable<HttpResult<ReceiveCommentListBean>> receiveCommentList(@Part("json") RequestBody body);

    /**
     * 获取系统公告列表
     */
    @POST("/api/My/GetSystemNoticeList")
    Observable<HttpResult<NoticeListBean>> getSystemNotice(@QueryMap Map<String, String> map);

    /**
     * 上传log文件
     */
    @Multipart
    @POST("My/SaveErrorData")
    Observable<HttpResult<Object>> saveErrorData(@Part("json") RequestBody body, @Part List<MultipartBody.Part> file);

    // ========================人脸===========================
    /**
     * 根据学校获取人脸列表
     */
    @POST("Train/GetTrainMemberList")
    Observable<HttpResult<FaceRegListBean>> getFaceRegList(@QueryMap Map<String, String> map);
    /**
     * 删除人脸
     */
    @POST("Train/DeleteFace")
    Observable<HttpResult<Object>> deleteFace(@QueryMap Map<String, String> map);
    /**
     * 保存学生人脸信息
     */
    @Multipart
    @POST("/api/Train/SaveFace")
    Observable<HttpResult<Object>> saveFace(@Part("json") RequestBody body, @Part MultipartBody.Part file);

    /**
     * 面部签到（家长端）
     */
    @Multipart
    @POST("Train/PunchFaceSignIn")
    Observable<HttpResult<PunchFaceSignIn>> punchFaceSignIn(@Part("json") RequestBody body, @Part MultipartBody.Part file);

    /**
     * 面部签退（家长端）
     */
    @Multipart
    @POST("Train/PunchFaceSignOff")
    Observable<HttpResult<PunchFaceSignIn>> punchFaceSignOff(@Part("json") RequestBody body, @Part MultipartBody.Part file);

    /**
     * 获取课程面部签到列表（家长端）
     */
    @POST("/api/Train/GetAppClassList")
    Observable<HttpResult<PunchFaceClassListBean>> getAppClassList(@QueryMap Map<String, String> map);

    /**
     * 获取签到（签退）情况详情（家长端）
     */
    @POST("/api/Train/GetAppClassSignDetail")
    Observable<HttpResult<PunchFaceClassDetailListBean>> getAppClassSignDetail(@QueryMap Map<String, String> map);
    // =======================绑定签到===========================
    /**
     * 签到签退考勤
     */
    @POST("/api/Train/PunchSignIn")
    Observable<HttpResult<PunchFaceSignInList>> punchSignIn(@QueryMap Map<String, String> map);

    // ======================邀请好友============================
    /**
     * 邀请记录列表
     */
    @POST("/api/Train/GetInviteRecordList")
    Observable<HttpResult<InvitedRecordListBean>> getInviteRecordList(@QueryMap Map<String, String> map);

    // ======================课程打卡============================
    /**
     * 获取我的课程签到记录
     */
    @POST("/api/Train/GetMyCourseSignInList")
    Observable<HttpResult<CourseCardRecordListBean>> getMyCourseSignInList(@QueryMap Map<String, String> map);
}
