/*
 * Builds a Retrofit client on top of OkHttp for the app's server API and wraps each server call in
 * a method that subscribes an observer supplied by the caller. The public request methods pass the
 * Observable from the Api proxy to one of four private helpers. Those helpers run the network call
 * on the io scheduler and turn any response whose status is not an accepted code into an
 * ApiException error. They deliver results on the Android main thread, and three of them dispose
 * the subscription when the observer's Activity reaches a given lifecycle event. The default
 * instance adds identity and token headers and a logging interceptor to the requests it sends,
 * while a second constructor builds a bare client with a chosen connect timeout.
 */
package huic.com.xcc.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import huic.com.xcc.core.App;
import huic.com.xcc.entity.HttpResult;
import huic.com.xcc.http.api.Api;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.DeviceInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Both constructors are public, but callers normally go through getInstance. Each construction
 * builds its own OkHttpClient and its own Api proxy, so separate managers share no connections.
 */
public class HttpManager {


    // 服务器地址，可由系统属性 xcc.base.url 指定
    static final String BASE_URL = System.getProperty("xcc.base.url", "http://203.0.113.14:806/api/");

    /**
     * Set once by whichever constructor runs. In this class it is only used to create mApi.
     */
    private Retrofit mRetrofit;
    /**
     * Every request method dereferences this proxy, so both constructors assign it as their last
     * step, after the Retrofit instance exists.
     */
    private Api mApi;

    /**
     * This is the configuration behind the shared singleton. It has a header interceptor, then a
     * logging interceptor, a 15-second connect timeout and retry on connection failure.
     */
    public HttpManager() {

        // All client settings must be applied to this builder before builder.build() runs inside
        // the Retrofit setup below. The client is built once from whatever state the builder holds
        // at that moment.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // This is an application interceptor, so it runs for every call made through this client.
        // OkHttp runs application interceptors in the order they were added, so this one runs
        // before the logging interceptor.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any value already set under the same name, so any of these
                // names set by an Api method is overwritten here. Account and token are read from
                // AccountPref on each request rather than captured once. A login that stores new
                // values therefore applies to the next call without rebuilding the client.
                Request request = chain.request().newBuilder()
                        .header("platform", "Android")
                        .header("Mobile", AccountPref.getUserAccount(App.getContext()))
                        .header("HToken", AccountPref.getHToken(App.getContext()))
                        .header("versionCode", "60")
                        .header("versionName", "1.4.1")
                        .header("device", DeviceInfoUtils.getBrand() + "," + Build.MODEL)
                        .header("systemVersion", "" + Build.VERSION.RELEASE)
                        .build();
                // proceed hands the rewritten request to the next interceptor and then to the
                // network. The response comes back unchanged, so this interceptor only affects
                // outgoing headers.
                Response proceed = chain.proceed(request);
                return proceed;
            }
        });
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after the header interceptor, so the request it sees already carries the headers
        // set above.
        builder.addInterceptor(loggingInterceptor);
        //设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        //失败重连
        builder.retryOnConnectionFailure(true);
        // Gson turns response bodies into the HttpResult types declared on Api. The RxJava2
        // adapter lets Api methods return the Observables that the helpers below consume. Retrofit
        // rejects a base URL whose path does not end in "/", so a value supplied through the
        // xcc.base.url system property needs a trailing slash.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(builder.build())
                .build();
        // Retrofit builds a dynamic proxy from Api's annotations. An annotation problem on an Api
        // method surfaces when that method is first called, not here.
        mApi = mRetrofit.create(Api.class);

    }

    /**
     * This variant sets only a connect timeout in seconds and connection retry. It adds neither
     * the header interceptor nor logging, so requests through it carry no platform, account or
     * token headers. In OkHttp a time of 0 means no connect timeout, and a negative value makes
     * connectTimeout throw IllegalArgumentException.
     */
    public HttpManager(int time) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(time, TimeUnit.SECONDS);
        //失败重连
        builder.retryOnConnectionFailure(true);
        OkHttpClient okHttpClient = builder.build();
        // Uses the same converter, call adapter and base URL as the default constructor, so every
        // Api method behaves the same on both kinds of instance apart from headers and timeout.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .build();
        mApi = mRetrofit.create(Api.class);
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, only when a static
     * member is first used. Class initialization is thread-safe, so at most one default manager is
     * built without explicit locking. Calling TIME_INSTANCE also triggers this initialization, so
     * the default INSTANCE is built then as well.
     */
    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();

        /**
         * Not cached: each call returns a new manager with its own client and connection pool.
         */
        private static final HttpManager TIME_INSTANCE(int time) {
            return new HttpManager(time);
        }
    }

    /**
     * Returns the same default manager on every call, with the header and logging interceptors
     * installed.
     */
    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a fresh manager through TIME_INSTANCE with a one-second connect timeout and
     * no interceptors. A connection attempt that takes longer than a second fails and reaches the
     * observer's onError.
     */
    public static HttpManager getInstance(Context context) {
        return SingletonHolder.TIME_INSTANCE(1);
    }


    /**
     * 处理http请求
     * @param observable 被观察者
     */
    private <T> void makeSubscribe(Observable<HttpResult<T>> observable, final ProgressObserver subscriber) {
        // The order of steps matters. subscribeOn puts the request and the status check below on
        // an io thread. observeOn comes after the map, so only delivery to the observer moves to
        // the main thread, where it may touch views. compose casts subscriber.getContext() to
        // Activity, so that context must be an Activity or a ClassCastException is thrown while
        // the chain is built, before any request is sent. Once the Activity is destroyed the
        // subscription is disposed and a late result is not delivered.
        observable.subscribeOn(Schedulers.io())
                .map(new Function<HttpResult<T>, HttpResult<T>>() {
                    @Override
                    public HttpResult apply(HttpResult<T> tHttpResult) throws Exception {
                        // If the server sends no status, code is null and "0000".equals(null) is
                        // false. A missing status is therefore treated as a failure and raises an
                        // ApiException with a null code.
                        String code = tHttpResult.getStatus();
                        // Only the exact string "0000" passes. A status of "0002", or "0000 " with
                        // a trailing space, becomes ApiException(code, message), and the observer
                        // gets onError instead of onNext.
                        if (!"0000".equals(code)) {
                            // Throwing inside map ends the stream. RxJava routes the exception to
                            // the observer's onError on the main thread because of the observeOn
                            // step that follows.
                            throw new ApiException(code, tHttpResult.getMessage());
                        }
                        return (HttpResult) tHttpResult;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind((Activity) subscriber.getContext()).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * 处理出入场计时计次http请求，状态码0000和0002都视为成功
     *
     * @param observable 被观察者
     */
    private <T> void makeClockNumSubscribe(Observable<HttpResult<T>> observable, final ProgressObserver subscriber) {
        // Differs from the ProgressObserver makeSubscribe only in which codes it accepts. Both
        // "0000" and "0002" reach onNext, so an observer that must tell them apart reads
        // getStatus() itself. Disposal is still tied to the Activity's DESTROY event.
        observable.subscribeOn(Schedulers.io())
                .map(new Function<HttpResult<T>, HttpResult<T>>() {
                    @Override
                    public HttpResult apply(HttpResult<T> tHttpResult) throws Exception {
                        String code = tHttpResult.getStatus();
                        // Worked cases: "0000" fails the first test, so the whole condition is
                        // false and the result passes. "0002" passes the first test but fails the
                        // second, so it also goes through. Any other string, such as "0001",
                        // passes both tests and throws.
                        if (!"0000".equals(code) && !"0002".equals(code)) {
                            throw new ApiException(code, tHttpResult.getMessage());
                        }
                        return (HttpResult) tHttpResult;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind((Activity) subscriber.getContext()).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * 处理http请求，不绑定页面生命周期
     *
     * @param observable 被观察者
     */
    private <T> void makeOutSubscribe(Observable<HttpResult<T>> observable, final ProgressObserver subscriber) {
        // There is no compose step, so subscriber.getContext() is never read and the context need
        // not be an Activity. The subscription is not tied to any lifecycle, so onNext or onError
        // still arrives after the screen that started the call has gone away.
        observable.subscribeOn(Schedulers.io())
                .map(new Function<HttpResult<T>, HttpResult<T>>() {
                    @Override
                    public HttpResult apply(HttpResult<T> tHttpResult) throws Exception {
                        String code = tHttpResult.getStatus();
                        if (!"0000".equals(code)) {
                            throw new ApiException(code, tHttpResult.getMessage());
                        }
                        return (HttpResult) tHttpResult;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 处理http请求
     *
     * @param observable 被观察者
     */
    private <T> void makeSubscribe(Observable<HttpResult<T>> observable, final LoadingObserver subscriber) {
        // Same status rule as the ProgressObserver version, but disposal happens at STOP rather
        // than DESTROY. A pending result is dropped as soon as the Activity stops, for example
        // when another Activity covers it. Java picks between the two makeSubscribe overloads from
        // the static type of the subscriber argument.
        observable.subscribeOn(Schedulers.io())
                .map(new Function<HttpResult<T>, HttpResult<T>>() {
                    @Override
                    public HttpResult apply(HttpResult<T> t) throws Exception {
                        String code = t.getStatus();
                        if (!"0000".equals(code)) {
                            throw new ApiException(code, t.getMessage());
                        }
                        return (HttpResult) t;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind((Activity) subscriber.getContext()).disposeObservableWhen(LifecycleEvent.STOP))
                .subscribe(subscriber);
    }

    /**
     * 登录
     */
    public void toLogin(Map jsonObject, LoadingObserver subscriber) {
        // Resolves to the LoadingObserver helper, so this login result is dropped once the
        // Activity stops. The ProgressObserver overload below keeps it until the Activity is
        // destroyed.
        makeSubscribe(mApi.toLogin(jsonObject), subscriber);
    }

    /**
     * 登录
     */
    public void toLogin(Map jsonObject, ProgressObserver subscriber) {
        // Same Api call as the overload above. Only the observer type differs, which decides both
        // the helper and the lifecycle event that cancels delivery.
        makeSubscribe(mApi.toLogin(jsonObject), subscriber);
    }

    /**
     * 获取主页信息
     */
    public void getHome(Map jsonObject, ProgressObserver subscriber) {
        // The Map goes to Api unchanged. Whether its entries become query parameters, form fields
        // or a body is decided by the Api method's annotations, not here.
        makeSubscribe(mApi.getHome(jsonObject), subscriber);
    }

    /**
     * 获取学校列表
     */
    public void getSchoolList(Map jsonObject, LoadingObserver subscriber) {
        // LoadingObserver overload: disposed at STOP.
        makeSubscribe(mApi.getSchoolList(jsonObject), subscriber);
    }

    /**
     * 获取学校列表
     */
    public void getSchoolList(Map jsonObject, ProgressObserver subscriber) {
        // ProgressObserver overload: disposed at DESTROY.
        makeSubscribe(mApi.getSchoolList(jsonObject), subscriber);
    }

    /**
     * 获取培训机构列表
     */
    public void getTechnicaListList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTechnicaListList(jsonObject), subscriber);
    }

    /**
     * 获取辅导机构列表
     */
    public void getTrainList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTrainList(jsonObject), subscriber);
    }

    /**
     * 获取教师列表
     */
    public void getTeacherList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTeacherList(jsonObject), subscriber);
    }

    /**
     * 获取教育列表详情
     */
    public void getEducationList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getEducationList(jsonObject), subscriber);
    }

    /**
     * 获取学校区域
     */
    public void getSchoolRegion(RequestBody jsonObject, ProgressObserver subscriber) {
        // The RequestBody is forwarded as built by the caller, so the caller is responsible for
        // its content and media type.
        makeSubscribe(mApi.getSchoolRegion(jsonObject), subscriber);
    }

    /**
     * 获取学校地图
     */
    public void getSchoolMap(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSchoolMap(jsonObject), subscriber);
    }

    /**
     * 获取辅导机构区域信息
     */
    public void getTrainRegionInfo(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTrainRegionInfo(jsonObject), subscriber);
    }

    /**
     * 获取省列表
     *
     */
    public void getAreaList(Map jsonObject, ProgressObserver subscriber) {
        // Accepts a raw Map, so the compiler does not check key or value types, unlike the
        // Map<String, String> methods.
        makeSubscribe(mApi.getAreaList(jsonObject), subscriber);
    }

    /**
     * 获取区域的省列表
     *
     */
    public void getTrainAreaList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTrainAreaList(jsonObject), subscriber);
    }

    /**
     * 获取朋友圈
     */
    public void getMomentList(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMomentList(jsonObject), subscriber);
    }

    /**
     * 获取圈子信息列表
     */
    public void getCycleInfoList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCycleInfoList(jsonObject), subscriber);
    }

    /**
     * 获取空间资讯列表
     */
    public void getInformationClassList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getInformationClassList(jsonObject), subscriber);
    }

    /**
     * 获取空间资讯列表详情
     */
    public void getInformationList(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getInformationList(jsonObject), subscriber);
    }

    /**
     * 保存圈子
     */
    public void saveFamilyCycle(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        // The text body and the list of file parts are sent in one call. Because the observer is a
        // LoadingObserver, an upload that finishes after the Activity stops is not reported to it.
        makeSubscribe(mApi.saveFamilyCycle(jsonObject, part), subscriber);
    }

    /**
     * 错误纠正
     */
    public void saveErrorData(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        // Same multipart shape and STOP-bound delivery as saveFamilyCycle.
        makeSubscribe(mApi.saveErrorData(jsonObject, part), subscriber);
    }

    /**
     * 对朋友圈各个不同板块进行不同条件搜索
     */
    public void getPublicSearch(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getPublicSearch(jsonObject), subscriber);
    }

    /**
     * 获取热搜记录
     */
    public void getHotKeyword(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getHotKeyword(jsonObject), subscriber);
    }

    /**
     * 点赞朋友圈
     */
    public void savePraise(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.savePraise(jsonObject), subscriber);
    }

    /**
     * 评论提交
     */
    public void saveComment(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.saveComment(jsonObject), subscriber);
    }

    /**
     * 朋友圈转发
     */
    public void saveShare(Map jsonObject, ProgressObserver subscriber) {
        // This is the only wrapper here that uses makeOutSubscribe. The share result reaches the
        // observer even after its Activity is gone, and the observer's context is never cast to
        // Activity.
        makeOutSubscribe(mApi.saveShare(jsonObject), subscriber);
    }

    /**
     * 关注操作（用户、教师、学校、辅导机构）
     */
    public void saveFollow(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.saveFollow(jsonObject), subscriber);
    }

    /**
     * 收藏操作（学校、辅导机构）
     */
    public void saveStore(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.saveStore(jsonObject), subscriber);
    }

    /**
     * 完善用户类型
     */
    public void saveUserType(Map<String, String> jsonObject, LoadingObserver subscriber) {
        // LoadingObserver path: a "0000" status reaches onNext, and anything else becomes
        // ApiException.
        makeSubscribe(mApi.saveUserType(jsonObject), subscriber);
    }

    /**
     * 自己的个人主页信息
     */
    public void getMyselfPersonMainPage(Map<String, String> jsonObject, LoadingObserver subscriber) {
        makeSubscribe(mApi.getMyselfPersonMainPage(jsonObject), subscriber);
    }

    /**
     * 别人的个人主页信息
     */
    public void getOtherPersonMainPage(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getOtherPersonMainPage(jsonObject), subscriber);
    }

    /**
     * 获取个人信息
     */
    public void getMyInfo(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyInfo(jsonObject), subscriber);
    }

    /**
     * 更新我的信息
     */
    public void saveMyInfo(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        // Multipart update with a list of parts. Delivery stops when the Activity stops.
        makeSubscribe(mApi.saveMyInfo(jsonObject, part), subscriber);
    }

    /**
     * 保存个人信息
     */
    public void saveUserInfo(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        makeSubscribe(mApi.saveUserInfo(jsonObject, part), subscriber);
    }

    /**
     * 保存个人背景图
     */
    public void saveBackgroundPic(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        makeSubscribe(mApi.saveBackgroundPic(jsonObject, part), subscriber);
    }

    /**
     * 启动图
     */
    public void getLauncher(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getLauncher(jsonObject), subscriber);
    }


    /**
     * 保存订单
     */
    public void saveOrder(Map<String, String> jsonObject, ProgressObserver subscriber) {
        // Order creation uses the DESTROY-bound helper, so the result survives the Activity being
        // stopped and only a destroyed Activity drops it.
        makeSubscribe(mApi.saveOrder(jsonObject), subscriber);
    }

    /**
     * 微信支付
     */
    public void wxPay(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.wxPay(jsonObject), subscriber);
    }


    /**
     * 支付宝支付
     */
    public void aliPay(Map<String, String> jsonObject, ProgressObserver subscriber) {
        // Calls the Api method spelled alipay, in lower case, which is the name to search for in
        // Api.
        makeSubscribe(mApi.alipay(jsonObject), subscriber);
    }


    /**
     * 订单查询
     */
    public void getOrder(Map<String, String> jsonObject, LoadingObserver subscriber) {
        // LoadingObserver path, so a query still pending when the Activity stops is discarded.
        makeSubscribe(mApi.getOrder(jsonObject), subscriber);
    }

    /**
     * 删除自己的圈子
     */
    public void delFamilyCycle(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.delFamilyCycle(jsonObject), subscriber);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.deleteOrder(jsonObject), subscriber);
    }

    /**
     * 删除自己的问题
     */
    public void delFamilyAsk(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.delFamilyAsk(jsonObject), subscriber);
    }

    /**
     * 删除自己的回复
     */
    public void delFamilyAnswer(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.delFamilyAnswer(jsonObject), subscriber);
    }

    /**
     * 删除自己的评论回复
     */
    public void deleteComment(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.deleteComment(jsonObject), subscriber);
    }

    /**
     * 软件更新
     */
    public void getAppInfo(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getAppInfo(jsonObject), subscriber);
    }

    /**
     * 注册时的人脸数据
     */
    public void getFaceRegList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getFaceRegList(jsonObject), subscriber);
    }

    /**
     * 删除人脸数据
     */
    public void deleteFace(Map<String, String> jsonObject, LoadingObserver subscriber) {
        makeSubscribe(mApi.deleteFace(jsonObject), subscriber);
    }

    /**
     * 批量删除学生
     */
    public void bulkDeleteStudent(Map jsonObject, LoadingObserver subscriber) {
        makeSubscribe(mApi.bulkDeleteStudent(jsonObject), subscriber);
    }

    /**
     * 保存人脸数据
     */
    public void saveFace(RequestBody jsonObject, MultipartBody.Part part, LoadingObserver subscriber) {
        // Takes a single MultipartBody.Part rather than a list, matching the Api method's
        // signature.
        makeSubscribe(mApi.saveFace(jsonObject, part), subscriber);
    }

    /**
     * 签到
     */
    public void punchFaceSignIn(RequestBody jsonObject, MultipartBody.Part part, ProgressObserver subscriber) {
        // Uses the strict helper, where only "0000" counts as success.
        makeSubscribe(mApi.punchFaceSignIn(jsonObject, part), subscriber);
    }

    /**
     * 签退
     */
    public void punchFaceSignOff(RequestBody jsonObject, MultipartBody.Part part, ProgressObserver subscriber) {
        // Same strict status rule and DESTROY-bound delivery as the sign-in call above.
        makeSubscribe(mApi.punchFaceSignOff(jsonObject, part), subscriber);
    }


    /**
     * 数字验证
     */
    public void punchCardNumber(RequestBody jsonObject, MultipartBody.Part part, ProgressObserver subscriber) {
        // This is the only wrapper that uses makeClockNumSubscribe. A "0002" status reaches onNext
        // here, whereas the face sign-in and sign-off calls above turn it into an ApiException.
        makeClockNumSubscribe(mApi.punchCardNumber(jsonObject, part), subscriber);
    }
    /**
     * 获取课堂列表
     */
    public void getAppClassList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getAppClassList(jsonObject), subscriber);
    }
    /**
     * 获取课堂签到列表详情
     */
    public void getAppClassSignDetail(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getAppClassSignDetail(jsonObject), subscriber);
    }
    /**
     * 课堂中老师的签到
     */
    public void punchSignIn(Map<String, String> jsonObject, LoadingObserver subscriber) {
        // LoadingObserver path: disposal at STOP.
        makeSubscribe(mApi.punchSignIn(jsonObject), subscriber);
    }

    /**
     * 邀请记录
     */
    public void getInviteRecordList(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getInviteRecordList(jsonObject), subscriber);
    }

    /**
     * 获取我的课程签到列表
     */
    public void getMyCourseSignInList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyCourseSignInList(jsonObject), subscriber);
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCommentList(jsonObject), subscriber);
    }

    /**
     * 获取转发列表
     */
    public void getRepost(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRepost(jsonObject), subscriber);
    }

    /**
     * 获取点赞列表
     */
    public void getLikeList(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getLikeList(jsonObject), subscriber);
    }

    /**
     * 圈子详情
     */
    public void getFamilyCycleDetail(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getFamilyCycleDetail(jsonObject), subscriber);
    }

    /**
     * 获取系统消息
     */
    public void getSystemNotice(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSystemNotice(jsonObject), subscriber);
    }

    /**
     * 获取推荐用户列表
     */
    public void getRecommendUserList(Map<String, String> jsonObject, LoadingObserver subscriber) {
        // LoadingObserver overload of the strict helper.
        makeSubscribe(mApi.getRecommendUserList(jsonObject), subscriber);
    }

    /**
     * 获取收到的评论列表
     */
    public void receiveCommentList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.receiveCommentList(jsonObject), subscriber);
    }

    /**
     * 获取收到的点赞列表
     */
    public void receivePraiseList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.receivePraiseList(jsonObject), subscriber);
    }

    /**
     * 获取新的粉丝列表
     */
    public void receiveFollowList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.receiveFollowList(jsonObject), subscriber);
    }

    /**
     * 排名列表
     */
    public void getRankList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRankList(jsonObject), subscriber);
    }
    /**
     * 排名详细列表
     */
    public void getRankDetailsList(RequestBody jsonObject, ProgressObserver subscriber) {
        // The public name differs from the Api method it calls, getRankDetailList. Search for that
        // name when tracing this endpoint.
        makeSubscribe(mApi.getRankDetailList(jsonObject), subscriber);
    }

    /**
     * 搜索类型列表
     */
    public void getSearchTypeList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSearchTypeList(jsonObject), subscriber);
    }


    /**
     * 学校检索匹配关键字
     */
    public void getMatchKeywords(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMatchKeywords(jsonObject), subscriber);
    }

    /**
     * 面向公众的检索
     */
    public void getPublicInfoSearch(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getPublicInfoSearch(jsonObject), subscriber);
    }

    /**
     * 学校检索区
     */
    public void getRegionBySchoolId(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRegionBySchoolId(jsonObject), subscriber);
    }

    /**
     * 高中学校地图
     */
    public void getHighSchoolListForMap(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getHighSchoolListForMap(jsonObject), subscriber);
    }
    /**
     * 学校地图，辅导机构地图的获取开通城市
     */
    public void getCityList(Map jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCityList(jsonObject), subscriber);
    }
    /**
     * 获取话题列表
     */
    public void getTopSubjectList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTopSubjectList(jsonObject), subscriber);
    }
    /**
     * 获取全部的问题列表
     */
    public void getFamilyAskList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getFamilyAskList(jsonObject), subscriber);
    }
    /**
     * 提交问题
     */
    public void saveFamilyAsk(RequestBody jsonObject, List<MultipartBody.Part> part, LoadingObserver subscriber) {
        makeSubscribe(mApi.saveFamilyAsk(jsonObject, part), subscriber);
    }
    /**
     * 用户自己所发表的提问相关的评论主题
     */
    public void getMyTopicList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyTopicList(jsonObject), subscriber);
    }
    /**
     * 提问的详情
     */
    public void getFamilyAskDetail(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getFamilyAskDetail(jsonObject), subscriber);
    }
    /**
     * 相关问题列表
     */
    public void getRelatedAskList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRelatedAskList(jsonObject), subscriber);
    }
    /**
     * 问答详情
     */
    public void getFamilyAnswerDetail(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getFamilyAnswerDetail(jsonObject), subscriber);
    }
    /**
     * 评论列表
     */
    public void getTopicAskList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTopicAskList(jsonObject), subscriber);
    }
    /**
     * 提交回答
     */
    public void saveFamilyAnswer(RequestBody jsonObject, LoadingObserver subscriber) {
        makeSubscribe(mApi.saveFamilyAnswer(jsonObject), subscriber);
    }

    /**
     * 我的提问
     */
    public void getMineQuestList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMineQuestList(jsonObject), subscriber);
    }
    /**
     * 我的回答
     */
    public void getMineAnswerList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMineAnswerList(jsonObject), subscriber);
    }
    /**
     * 关注的问题
     */
    public void getConcernQuestList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getConcernQuestList(jsonObject), subscriber);
    }

    /**
     * 关注的话题
     */
    public void getConcernSubjectList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getConcernSubjectList(jsonObject), subscriber);
    }
    /**
     * 我的关注
     */
    public void getMyFollowList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyFollowList(jsonObject), subscriber);
    }
    /**
     * 我收藏的学校或辅导机构
     */
    public void getMyStoreList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyStoreList(jsonObject), subscriber);
    }
    /**
     * 我的粉丝
     */
    public void getReceiveFollowList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getReceiveFollowList(jsonObject), subscriber);
    }
    /**
     * 生成话题
     */
    public void saveTopicInfo(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.saveTopicInfo(jsonObject), subscriber);
    }
    /**
     * 保存通讯录
     */
    public void savePhoneBook(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.savePhoneBook(jsonObject), subscriber);
    }
    /**
     * 市场版块
     */
    public void getMarketTopList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMarketTopList(jsonObject), subscriber);
    }
    /**
     * 产品的标题View列表
     */
    public void getHotProductList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getHotProductList(jsonObject), subscriber);
    }
    /**
     * 某行业的子列表
     */
    public void getMarketProductList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMarketProductList(jsonObject), subscriber);
    }
    /**
     * 我的优惠券
     */
    public void getMyCouponList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyCouponList(jsonObject), subscriber);
    }
    /**
     * 我的订单
     */
    public void getMyOrderList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMyOrderList(jsonObject), subscriber);
    }
    /**
     * 礼包
     */
    public void getMarketPackageList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getMarketPackageList(jsonObject), subscriber);
    }
    /**
     * 确认收货
     */
    public void confirmDelivery(Map<String, String> jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.confirmDelivery(jsonObject), subscriber);
    }
    /**
     * 核销
     */
    public void writeOffOrder(RequestBody jsonObject, LoadingObserver subscriber) {
        // LoadingObserver path: the write-off result is dropped if the Activity stops before it
        // arrives.
        makeSubscribe(mApi.writeOffOrder(jsonObject), subscriber);
    }
    /**
     * 物流跟踪
     */
    public void getOrderLogistics(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getOrderLogistics(jsonObject), subscriber);
    }
    /**
     * 优惠券详情
     */
    public void getCouponDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCouponDetails(jsonObject), subscriber);
    }

    /**
     * 排名详情
     */
    public void getRankDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRankDetails(jsonObject), subscriber);
    }
    /**
     * 获取日历事件列表
     */
    public void getCalendarEventList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCalendarEventList(jsonObject), subscriber);
    }
    /**
     * 获取提醒内容
     */
    public void getCalendarRemindList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCalendarRemindList(jsonObject), subscriber);
    }
    /**
     * 获取日周月季度年度的条件
     */
    public void getCalendarPeriodList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCalendarPeriodList(jsonObject), subscriber);
    }
    /**
     * 获取事件内容的详情
     */
    public void getCalendarEventDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCalendarEventDetails(jsonObject), subscriber);
    }
    /**
     * 保存或者修改事件
     */
    public void saveCalendarEvent(RequestBody jsonObject, LoadingObserver subscriber) {
        // Save and update share one call. The LoadingObserver ties delivery to STOP.
        makeSubscribe(mApi.saveCalendarEvent(jsonObject), subscriber);
    }
    /**
     * 删除事件
     */
    public void deleteCalendarEvent(RequestBody jsonObject, ProgressObserver subscriber) {
        // ProgressObserver path, unlike saveCalendarEvent, so the delete result survives a stop
        // and is dropped only on DESTROY.
        makeSubscribe(mApi.deleteCalendarEvent(jsonObject), subscriber);
    }
    /**
     * 获取日历数据
     */
    public void getCalendarData(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getCalendarData(jsonObject), subscriber);
    }

    /**
     * 学校或者辅导机构的班级管理
     */
    public void getManageClassList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getManageClassList(jsonObject), subscriber);
    }
    /**
     *  班级课程选择列表
     */
    public void getSelectCourseList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSelectCourseList(jsonObject), subscriber);
    }
    /**
     *  班级教师选择列表
     */
    public void getSelectTeacherList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSelectTeacherList(jsonObject), subscriber);
    }
    /**
     * 保存课堂信息
     */
    public void submitClassInfo(RequestBody jsonObject, LoadingObserver subscriber) {
        // LoadingObserver path: disposal at STOP.
        makeSubscribe(mApi.submitClassInfo(jsonObject), subscriber);
    }
    /**
     *删除课堂
     */
    public void delClass(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.delClass(jsonObject), subscriber);
    }
    /**
     * 获取班级详情
     */
    public void getClassDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getClassDetails(jsonObject), subscriber);
    }
    /**
     * 获取班内学生列表
     */
    public void getAppStudentList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getAppStudentList(jsonObject), subscriber);
    }
    /**
     * 按课程或班级分类获取课堂的选项信息
     */
    public void getSelectClassList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getSelectClassList(jsonObject), subscriber);
    }
    /**
     * 获取课堂内的学员时间详情
     */
    public void getTimeStudentDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getTimeStudentDetails(jsonObject), subscriber);
    }
    /**
     * 获取计次学生的课堂详情内容
     */
    public void getPeriodStudentDetails(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getPeriodStudentDetails(jsonObject), subscriber);
    }
    /**
     * 提交计时学生的课堂修改信息
     */
    public void submitTimeStudent(RequestBody jsonObject, LoadingObserver subscriber) {
        // Submission results go through the STOP-bound helper. Only a "0000" status counts as
        // success.
        makeSubscribe(mApi.submitTimeStudent(jsonObject), subscriber);
    }
    /**
     * 提交计次学生的课堂修改信息
     */
    public void submitNumberStudent(RequestBody jsonObject, LoadingObserver subscriber) {
        // Same helper and status rule as submitTimeStudent.
        makeSubscribe(mApi.submitNumberStudent(jsonObject), subscriber);
    }
    /**
     * 充值套餐列表
     */
    public void getRechargePackages(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRechargePackages(jsonObject), subscriber);
    }
    /**
     * 充值记录
     */
    public void getRechargeRecord(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getRechargeRecord(jsonObject), subscriber);
    }
    /**
     * 充值
     */
    public void rechargeCard(RequestBody jsonObject, ProgressObserver subscriber) {
        // Strict status rule, so any code other than "0000" returned for a recharge reaches
        // onError as an ApiException.
        makeSubscribe(mApi.rechargeCard(jsonObject), subscriber);
    }
    /**
     * 获取课程打卡列表
     */
    public void getAppCoursePunchList(RequestBody jsonObject, ProgressObserver subscriber) {
        makeSubscribe(mApi.getAppCoursePunchList(jsonObject), subscriber);
    }
    /**
     * 获取课堂的打卡记录
     */
    public void getAppPunchCardRecord(RequestBody jsonObject, ProgressObserver subscriber) {
        // Like the other RequestBody wrappers, it forwards the caller's body unchanged through the
        // DESTROY-bound helper.
        makeSubscribe(mApi.getAppPunchCardRecord(jsonObject), subscriber);
    }
}
