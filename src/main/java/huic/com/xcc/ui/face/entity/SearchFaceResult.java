package huic.com.xcc.ui.face.entity;

/**
 * 百度人脸搜索结果：error_code 为 0 时 result.user_list 为匹配到的用户
 */
public class SearchFaceResult extends AddFaceResult {
}
