/*
 * Retrofit interface for a face service with four form-encoded POST calls: fetching an access
 * token, registering a face, searching faces, and deleting a user's face. Each method returns an
 * RxJava Observable that sends the request only once it is subscribed to. The last three calls
 * each take an access_token field plus a group id and, where needed, an image and its type.
 */
package huic.com.xcc.ui.face.http;

import huic.com.xcc.ui.face.entity.AccessToken;
import huic.com.xcc.ui.face.entity.AddFaceResult;
import huic.com.xcc.ui.face.entity.SearchFaceResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaceApi {

    @POST("oauth/2.0/token?")
    @FormUrlEncoded
    Observable<AccessToken> accessToken(@Field("grant_type") String grant_type,
                                               @Field("client_id") String client_id,
                                               @Field("client_secret") String client_secret);

    /**
     * 人脸注册
     */
    @POST("rest/2.0/face/v3/faceset/user/add")
    @FormUrlEncoded
    Observable<AddFaceResult> addFace(@Field("access_token") String access_token, @Field("image")String image,
                                            @Field("image_type")String image_type, @Field("group_id")String group_id,
                                            @Field("user_id")String user_id);

    /**
     * 人脸搜索
     * @param group_id_list 查找范围
     */
    @POST("rest/2.0/face/v3/search")
    @FormUrlEncoded
    Observable<SearchFaceResult> searchFace(@Field("access_token") String access_token, @Field("image")String image,
                                                  @Field("image_type")String image_type,
                                                  @Field("group_id_list")String group_id_list);

    /**
     * Deletion reuses AddFaceResult as its response type, so both calls are parsed into the same
     * class.
     */
    @POST("rest/2.0/face/v3/faceset/user/delete")
    @FormUrlEncoded
    Observable<AddFaceResult> delFace(@Field("access_token") String access_token,
                                            @Field("group_id")String group_id,
                                            @Field("user_id")String user_id);
}
