/*
 * Builds one Retrofit client for the face service and wraps each FaceApi call so the request runs
 * on an IO thread and the result reaches the caller's Observer on the Android main thread. The
 * public methods fill in the stored face token and face group from AccountPref, plus the fixed
 * image type BASE64. They then hand the Observable to objectSubscribe, which subscribes it at
 * once, so calling any of them starts the request.
 */
package huic.com.xcc.ui.face.http;

import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.HttpResult;
import huic.com.xcc.http.ApiException;
import huic.com.xcc.ui.face.entity.AccessToken;
import huic.com.xcc.ui.face.entity.AddFaceResult;
import huic.com.xcc.ui.face.entity.SearchFaceResult;
import huic.com.xcc.utils.AccountPref;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceHttpManager {

    private static final int DEFAULT_TIMEOUT = 8;
    private Retrofit mRetrofit;

    private FaceApi mApi;

    public FaceHttpManager(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect timeout is 15 seconds, and retryOnConnectionFailure lets OkHttp retry a request
        // after a connection-level failure.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        OkHttpClient client = builder.build();
        // Gson maps JSON response bodies to the entity classes, and the RxJava2 adapter lets
        // FaceApi methods return Observable instead of Call.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("xcc.face.url", "https://aip.baidubce.com"))   // 人脸服务地址，可由系统属性 xcc.face.url 指定
                .client(client)
                .build();
        // Retrofit generates the FaceApi implementation once here, and every public method below
        // reuses it.
        mApi = mRetrofit.create(FaceApi.class);
    }

    public static FaceHttpManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * JVM class initialization builds INSTANCE exactly once, on the first getInstance call,
     * without explicit locking.
     */
    private static final class SingletonHolder{
        private static final FaceHttpManager INSTANCE = new FaceHttpManager();
    }

    /**
     * 订阅请求,状态码不为"0000"时抛出ApiException
     */
    private <T> void makeSubscribe(Observable<HttpResult<T>> observable,
                                        Observer subscriber){
                 observable.subscribeOn(Schedulers.io())                //指定IO线程进行请求
                    .map(new Function<HttpResult<T>, HttpResult<T>>() {
                        @Override
                        public HttpResult<T> apply(HttpResult<T> tHttpResult) throws Exception {
                            // A null status also fails the check below, so it reaches the Observer
                            // as an ApiException with a null code.
                            String code = tHttpResult.getStatus();
                            if(!"0000".equals(code))
                                throw new ApiException(code, tHttpResult.getMessage());
                            return tHttpResult;
                        }
                    }).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())      //指定主线程运行最终结果
                    .subscribe(subscriber);
    }

    /**
     * 订阅请求,结果原样传给subscriber
     */
    private <T> void objectSubscribe(Observable<T> observable, Observer<T> subscriber){
        // The identity map leaves each value unchanged. Non-2xx responses and parse failures
        // arrive through onError, while an error code inside a successful response body reaches
        // onNext as-is.
        observable.subscribeOn(Schedulers.io())                //指定IO线程进行请求
                .map(new Function<T, T>() {
                    @Override
                    public T apply(T object) throws Exception {
                        return object;
                    }
                }).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())      //指定主线程运行最终结果
                .subscribe(subscriber);
    }

    /**
     * 获取百度人脸token
     */
    public void accessToken(Observer<AccessToken> subscriber){
        // Sends the grant type, key and secret from Constant; the token comes back inside the
        // AccessToken delivered to onNext.
        objectSubscribe(mApi.accessToken(Constant.grantTypeStr, Constant.apiKey, Constant.secretKey), subscriber);
    }

    /**
     * 注册人脸
     * @param image 人脸照片
     * @param userid 用户id
     */
    public void addFace(String image, String userid, Observer<AddFaceResult> subscriber){
        // Registers the image under userid in the group stored in AccountPref; image must be
        // Base64 text because image_type is fixed to BASE64.
        objectSubscribe(mApi.addFace(AccountPref.getFaceToken(), image, "BASE64", AccountPref.getFaceGroup(), userid), subscriber);
    }

    /**
     * 人脸搜索
     * @param image 人脸照片
     */
    public void searchFace(String image, Observer<SearchFaceResult> subscriber){
        // Searches only the single group from AccountPref, passed as group_id_list.
        objectSubscribe(mApi.searchFace(AccountPref.getFaceToken(), image, "BASE64", AccountPref.getFaceGroup()), subscriber);

    }

    /**
     * 删除人脸
     * @param userid 用户id
     */
    public void delFace(String userid, Observer<AddFaceResult> subscriber){
        // Removes userid from the stored group, authenticated with the stored token.
        objectSubscribe(mApi.delFace(AccountPref.getFaceToken(), AccountPref.getFaceGroup(), userid), subscriber);
    }
}
