/*
 * Shows a grid of recommended users to follow during registration and submits the chosen ones with
 * the profile. Once the host activity has been cast and the view first becomes visible, the list
 * is built and the first page is requested, nine users at a time. tv_change steps through later
 * pages and wraps to the first once currentPage passes totalPagers. Tapping an item toggles its
 * isChecked flag. btn_next joins the checked users' mobile values into a comma list and, when
 * there are at least two, uploads them with the stored account, role, nickname and the avatar path
 * held by RegisterProcess.
 */
package huic.com.xcc.ui.auth.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.User;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.auth.adapter.RecommendAdapter;
import huic.com.xcc.ui.auth.bean.RecommendRq;
import huic.com.xcc.ui.auth.bean.RecommendUserListBean;
import huic.com.xcc.ui.auth.bean.SaveUserInfoRq;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 推荐关注用户列表页面
 */
public class RecommendFragment extends BaseSupportFragment implements BaseQuickAdapter.OnItemClickListener {

    private RecommendAdapter recommendAdapter;

    /**
     * Holds only the latest list request's observer, which is replaced on each call of
     * getRecommendUserList, so onStop unsubscribes that one.
     */
    private LoadingObserver<RecommendUserListBean> recommendObserver;

    /**
     * Page to request next; it starts at 1 and is advanced after each successful load, so after
     * page 1 loads it already holds 2.
     */
    private int currentPage = 1;

    private static final int STATE_REFRESH = 1; // 下拉刷新
    private static final int STATE_MORE = 2; // 上拉加载更多
    private int stateNow = STATE_REFRESH; // 刚进去时为下拉刷新状态

    /**
     * Page count reported by the last successful load; tv_change resets currentPage to 1 once
     * currentPage exceeds this value.
     */
    private int totalPagers = 1;


    @BindView(R.id.tv_str1)
    TextView tvStr1;
    @BindView(R.id.tv_str2)
    TextView tvStr2;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.btn_next)
    Button btnNext;

    private RegisterProcess registerProcess;

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;


    public RecommendFragment() {
    }

    public static RecommendFragment newInstance(String param1) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interest, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The cast requires this fragment to be hosted by RegisterProcess, whose path field
        // supplies the avatar file read later in updateUserInfo.
        registerProcess = (RegisterProcess) getActivity();
    }


    /**
     * The list and the first request are set up here, on first display, rather than in initData.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // 初始化recyclerview
        initRecyclerView();
    }

    private void initRecyclerView() {

        // Starts empty; items arrive through setNewData when the request succeeds.
        recommendAdapter = new RecommendAdapter(null);
        rcyList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
        // Three columns with a page size of nine give a 3 by 3 grid per page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        rcyList.setLayoutManager(gridLayoutManager);

        getRecommendUserList();
    }


    /**
     * 请求起初推荐信息列表接口
     */

    private void getRecommendUserList() {

        // Requests page currentPage with nine users, keyed by the stored invite code.
        RecommendRq rq = new RecommendRq(AccountPref.getInviteCodeBy(), currentPage, 9);

        Map map = Model2JsonTool.Model2Json(rq);


        recommendObserver = new LoadingObserver<RecommendUserListBean>(_mActivity, new OnResultCallBack<RecommendUserListBean>() {

            @Override
            public void onSuccess(RecommendUserListBean recommendUserListBean, String msg, int code, String mToken) {


                // The callback's code value is kept as the total page count. With code 3, loading
                // pages 1, 2 and 3 leaves currentPage at 4, and the next tv_change tap wraps back
                // to page 1.
                totalPagers = code;

                currentPage++;

                List<RecommendUserListBean.RecommendUserBean> list = recommendUserListBean.getDatalist();

                // Replaces the grid's contents with this page, so items checked on an earlier page
                // are no longer in getData() when btn_next collects selections.
                recommendAdapter.setNewData(list);

            }

            @Override
            public void onError(String msg, String mToken) {
                Toast.makeText(_mActivity, mToken, Toast.LENGTH_SHORT).show();

            }
        });

        HttpManager.getInstance().getRecommendUserList(map, recommendObserver);

    }


    @Override
    public void onStop() {
        super.onStop();

        if (recommendObserver != null) {
            // Unsubscribes the pending list request when the fragment stops; a later tv_change tap
            // creates a new observer.
            recommendObserver.unSubscribe();
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The selection lives only in the item's isChecked flag, and the check icon on the tapped
        // cell is swapped directly instead of rebinding the item.
        RecommendUserListBean.RecommendUserBean recommendUserBean = (RecommendUserListBean.RecommendUserBean) adapter.getItem(position);

        ImageView imageView = view.findViewById(R.id.img_select);

        recommendUserBean.isChecked = !recommendUserBean.isChecked;
        if (recommendUserBean.isChecked) {
            imageView.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_gouxuan_mb_xz));
        } else {
            imageView.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_gouxuan_mb));
        }
    }


    @OnClick({R.id.btn_next, R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                List<RecommendUserListBean.RecommendUserBean> datas = recommendAdapter.getData();

                final StringBuilder stringBuilder = new StringBuilder();

                // Checked items' mobile values are joined with commas, with a separator added only
                // before the second and later values.
                for (RecommendUserListBean.RecommendUserBean item : datas) {

                    if (item.isChecked) {

                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }

                        stringBuilder.append(item.getMobile());
                    }
                }

                // Counts the joined values. An empty builder splits to one empty string and a
                // single value splits to one part, so both show the toast; "a,b" gives 2 and
                // proceeds.
                if (stringBuilder.toString().split(",").length < 2) {
                    Toast.makeText(_mActivity, "关注人数不能小于2个哦", Toast.LENGTH_SHORT).show();
                } else {
                    updateUserInfo(stringBuilder.toString());
                }


                break;

            case R.id.tv_change:

                // After the last page has loaded, currentPage is totalPagers + 1, so the next
                // request goes back to page 1.
                if(currentPage > totalPagers){
                    // 返回第一页
                    currentPage = 1;
                }

                    getRecommendUserList();

                break;
        }
    }

    /**
     * 修改用户信息接口调用
     */

    private void updateUserInfo(String string) {

        // 用户账号
        String account = AccountPref.getUserAccount(_mActivity.getApplicationContext());

        // 用户角色代码
        String roleCode = AccountPref.getUserRoleCode();

        String nickName = AccountPref.getNickName(_mActivity.getApplicationContext());


        // The request carries the stored account, role code and nickname together with the
        // comma-joined mobiles from btn_next.
        SaveUserInfoRq rq = new SaveUserInfoRq(account, roleCode, nickName, string);


        // The request is serialised to JSON and sent as its own body beside the optional image
        // parts.
        Gson gson = new Gson();
        String rqJson = gson.toJson(rq);
        //表单上传参数
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The image part is added only when RegisterProcess holds a non-empty path, which is set
        // after a photo is picked and cropped; otherwise parts stays empty.
        if (StringUtil.isNotNullOrEmpty(registerProcess.path)) {
            File file = new File(registerProcess.path);
            RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            // Sent under the form field name image, using the file's own name.
            parts.add(MultipartBody.Part.createFormData("image", file.getName(), imgBody));
        }


        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/from-data"), rqJson);


        HttpManager.getInstance().saveUserInfo(jsonBody, parts, new LoadingObserver<User>(_mActivity, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User result, String msg, int code, String mToken) {

                // Hands the returned User to LoginHelper.login.
                LoginHelper.login(_mActivity, result);
            }

            @Override
            public void onError(String msg, String mToken) {
                Toast.makeText(_mActivity, mToken, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
