/*
 * Maps the Baidu face-library reply: a top-level error code and message, plus an optional result
 * holding a face_token and a list of matched users. SearchFaceResult extends it and adds nothing,
 * so registration, deletion and search replies share one shape and one check on error_code.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 百度人脸库注册/删除结果：error_code 为 0 表示成功
 * A search answers the same, with the matched users in result.user_list (SearchFaceResult).
 */
public class AddFaceResult {

    /**
     * A plain int, so a reply that omits the key leaves it at 0, the same value that is read as
     * success.
     */
    private int error_code;
    private String error_msg;
    /**
     * Can be null even when the reply succeeds; FaceDetectLoginActivity checks it before it reads
     * user_list.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String face_token;
        /**
         * Null or empty when nothing matched. FaceDetectLoginActivity treats both as no match and
         * otherwise reads only the first entry.
         */
        private List<UserBean> user_list;

        public String getFace_token() {
            return face_token;
        }

        public void setFace_token(String face_token) {
            this.face_token = face_token;
        }

        public List<UserBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserBean> user_list) {
            this.user_list = user_list;
        }

        public static class UserBean {

            private String group_id;
            private String user_id;
            private String user_info;
            /**
             * Defaults to 0.0 when absent; FaceDetectLoginActivity does not read it.
             */
            private double score;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_info() {
                return user_info;
            }

            public void setUser_info(String user_info) {
                this.user_info = user_info;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
