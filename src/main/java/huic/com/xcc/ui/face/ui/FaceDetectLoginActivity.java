/*
 * Runs one face-clock flow per photo. initData sets the mode from the clockType extra and opens
 * the camera. onActivityResult saves the shot through FaceDetectActivity.savePicture to the shared
 * head_tmp.jpg and shows it. searchFace sends the photo as Base64 to the face search, and punch
 * posts the first matched user id, with the same file, to the endpoint for the mode. clockType and
 * the saved file are shared by every step, so taking a new photo overwrites the file any later
 * step reads. For per-visit punches the server may return several courses, and picking one calls
 * punch again with that course id.
 */
package huic.com.xcc.ui.face.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.PunchFaceSignIn;
import huic.com.xcc.entity.request.punchFaceSignInEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.MoreCoursesListBean;
import huic.com.xcc.ui.face.entity.SearchFaceResult;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.ui.widget.dialog.DialogMoreCourses;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.ImageSaveUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 人脸打卡：拍照（同人脸采集），在本机构人脸库中搜索该人脸，再按 clockType 打卡：
 * 0 上课签到、1 下课签退、2 按次打卡（学生有多门课程时返回 0002 与课程列表，由 DialogMoreCourses 显示）
 */
@Route(path = "/face/attend/detect_login")
public class FaceDetectLoginActivity extends BaseSupportActivity {

    /**
     * Request code for the camera; results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    private TextView tvTitle;
    private ImageView imgFace;
    private TextView tvResult;

    /**
     * Read once in initData, and 0 when the extra is missing.
     */
    private int clockType;
    /**
     * Holds only the face-search subscription so onDestroy can drop it; the punch calls are not
     * tracked here.
     */
    private Disposable searchDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_detect_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        imgFace = findViewById(R.id.img_face);
        tvResult = findViewById(R.id.tv_result);
        // The button retakes the photo, which reruns the whole flow from capture through punch.
        findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        // A missing extra gives 0, the sign-in mode.
        clockType = getIntent().getIntExtra("clockType", 0);
        // Maps the title: 0 is sign-in, 1 is sign-out, and any other value is per-visit.
        tvTitle.setText(clockType == 0 ? "上课打卡" : clockType == 1 ? "下课打卡" : "按次打卡");
        // Fresh start only, so rotating the screen does not reopen the camera.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    /**
     * Unlike FaceDetectActivity, a missing camera only shows a toast. The screen stays open, so
     * the button can try again.
     */
    private void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled shots, other request codes and failed saves all return here silently, leaving
        // the previous result text in place.
        if (requestCode != REQUEST_CODE_CAMERA || resultCode != RESULT_OK
                || !FaceDetectActivity.savePicture(this, data)) {
            return;
        }
        // The same path savePicture wrote to, rebuilt from the shared file name.
        File file = new File(ImageSaveUtil.loadCameraBitmapPath(this, FaceDetectActivity.FACE_FILE_NAME));
        imgFace.setImageBitmap(ImageSaveUtil.loadBitmapFromPath(this, file.getAbsolutePath()));
        tvResult.setText("识别中...");
        searchFace(file);
    }

    /**
     * Reads the saved file in full, encodes it and starts the search. The file is passed on so the
     * same photo is attached to the punch request.
     */
    private void searchFace(final File file) {
        String base64;
        try {
            // NO_WRAP gives a single string without line breaks. Any read failure is reported as a
            // missing file and stops the flow.
            base64 = new String(Base64.encode(FileUtils.readFile(file), Base64.NO_WRAP));
        } catch (Exception e) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        FaceHttpManager.getInstance().searchFace(base64, new Observer<SearchFaceResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel a search still in flight.
                searchDisposable = d;
            }

            @Override
            public void onNext(SearchFaceResult result) {
                // A non-zero code shows the server's message and stops before any punch.
                if (result.getError_code() != 0) {
                    tvResult.setText(result.getError_msg());
                    return;
                }
                // result may be null even on success, so both levels are checked.
                List<SearchFaceResult.ResultBean.UserBean> users =
                        result.getResult() == null ? null : result.getResult().getUser_list();
                if (users == null || users.isEmpty()) {
                    tvResult.setText("未识别到该学生");
                    return;
                }
                // Only the first match is used, and its score is not compared to any threshold
                // here. The course id starts as null.
                punch(users.get(0).getUser_id(), null, file);
            }

            @Override
            public void onError(Throwable e) {
                tvResult.setText("识别失败，请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 按 clockType 调用签到、签退或按次打卡接口，照片作为 image 部分一同提交；courseId 为按次打卡所选课程（未选为 null）
     */
    private void punch(final String studentId, String courseId, final File file) {
        // The body holds the student id, the course id (null on the first try) and a fixed 0 as
        // the third argument, serialized with Gson.
        String json = new Gson().toJson(new punchFaceSignInEntity(studentId, courseId, 0));
        // The JSON travels as a form part next to the photo, which is attached as the image part
        // under its file name.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // A clockType of 2 goes to punchCardNumber, 0 goes to punchFaceSignIn, and every other
        // value goes to punchFaceSignOff.
        if (clockType == 2) {
            HttpManager.getInstance().punchCardNumber(jsonBody, photo, new ProgressObserver(mContext, new OnResultCallBack<MoreCoursesListBean>() {
                @Override
                public void onSuccess(MoreCoursesListBean data, String message, int totalPages, String htoken) {
                    // 0002：学生有多门按次课程，列出课程，所选课程再次打卡
                    if (data != null && data.getDatalist() != null && data.getDatalist().size() > 1) {
                        // The server message stays on screen while the course dialog is open.
                        tvResult.setText(message);
                        XPopup.get(mContext).asCustom(new DialogMoreCourses(mContext, data.getDatalist(), new DialogMoreCourses.OnCourseChosenListener() {
                            @Override
                            public void onCourseChosen(MoreCoursesListBean.MoreCoursesBean course) {
                                // Calls punch again with the chosen course. The same student id
                                // and file are reused, so no new photo or search is needed.
                                punch(studentId, course.getCourseid(), file);
                            }
                        })).show();
                    } else {
                        // With one course or none, the name falls back to an empty string when
                        // data or its student info is missing.
                        showPunched(data == null || data.getStudentinfo() == null ? "" : data.getStudentinfo().getTruename(), message);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // Server or network errors show only msg; code is not checked.
                    tvResult.setText(msg);
                }
            }));
        } else {
            // Sign-in and sign-out share one observer, because both reply with PunchFaceSignIn.
            ProgressObserver observer = new ProgressObserver(mContext, new OnResultCallBack<PunchFaceSignIn>() {
                @Override
                public void onSuccess(PunchFaceSignIn data, String message, int totalPages, String htoken) {
                    // Uses an empty name when there is no data, so only the message follows the
                    // separator.
                    showPunched(data == null ? "" : data.getTruename(), message);
                }

                @Override
                public void onError(String code, String msg) {
                    tvResult.setText(msg);
                }
            });
            if (clockType == 0) {
                HttpManager.getInstance().punchFaceSignIn(jsonBody, photo, observer);
            } else {
                HttpManager.getInstance().punchFaceSignOff(jsonBody, photo, observer);
            }
        }
    }

    private void showPunched(String name, String message) {
        // Joins name and message with a space; an empty name leaves the text starting with a
        // space.
        tvResult.setText(name + " " + message);
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so that its callbacks do not touch the views of a destroyed
        // screen.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }
}
