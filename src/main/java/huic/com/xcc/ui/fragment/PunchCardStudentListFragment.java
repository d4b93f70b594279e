/*
 * Lists students for face sign-in and sends punch requests, either for one student through a row's
 * punch button or for every checked student through the batch button. setData supplies the list,
 * and initData builds the RecyclerView adapter around the list object held at that moment.
 * showSelect switches check mode on that same list. Both punch paths go through manualPunch, which
 * reads classId and dayDate from the host, so the host must be a FacePunchHistoryDetailActivity.
 * After a successful punch, manualPunch asks the host to reload the day's sign-in detail. The
 * batch path joins ids off the main thread, and onStop disposes it.
 */
package huic.com.xcc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.adapter.FacePunchCardStudentAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.PunchFaceSignIn;
import huic.com.xcc.entity.PunchFaceSignInList;
import huic.com.xcc.entity.request.ManualPunchEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.face.ui.FacePunchHistoryDetailActivity;
import huic.com.xcc.ui.widget.RecycleViewDivider;
import huic.com.xcc.utils.Model2JsonTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 刷脸打卡学生列表
 */
public class PunchCardStudentListFragment extends BaseSupportFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    /**
     * Typed as a TextView despite the img_all_sign id. It is the batch-punch trigger: shown while
     * check mode is on and hidden after a successful punch.
     */
    @BindView(R.id.img_all_sign)
    TextView tvImgAllSign;

    private static final int STATE_REFRESH = 1;
    /**
     * Shifting 1 left once gives 2, so the two state values differ.
     */
    private static final int STATE_MORE = STATE_REFRESH << 1;
    private int currentPage = 1;
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;
    /**
     * Starts empty so that initRecyclerView and showSelect have a non-null list before setData
     * runs. setData replaces the object rather than filling this one.
     */
    private List<PunchFaceSignIn> punchFaceSignInList = new ArrayList<>();
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";

    // TODO: Rename and change types of parameters
    private String mParam1;

    /**
     * Created in initRecyclerView; setData pushes new data into it only once it exists.
     */
    private FacePunchCardStudentAdapter facePunchCardStudentAdapter;

    public PunchCardStudentListFragment() {
        // Required empty public constructor
    }

    /**
     * The value goes into the arguments bundle, which the framework keeps across fragment
     * re-creation; onCreate reads it back into mParam1.
     */
    public static PunchCardStudentListFragment newInstance(String param1) {
        PunchCardStudentListFragment fragment = new PunchCardStudentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_punch_card_student_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    /**
     * Only a List is accepted. A list that comes before initData has created the adapter is kept
     * and shown when the adapter is made. showSelect later walks this same list object, then
     * refreshes the adapter.
     */
    @Override
    public void setData(@Nullable Object object) {
        if (object instanceof List) {
            punchFaceSignInList = (List<PunchFaceSignIn>) object;
            if (facePunchCardStudentAdapter != null) {
                facePunchCardStudentAdapter.setNewData(punchFaceSignInList);
            }
        }
    }


    private void initRecyclerView() {
        // The adapter starts with the list setData has kept, if any; later lists arrive through setData.
        facePunchCardStudentAdapter = new FacePunchCardStudentAdapter(punchFaceSignInList);
        rcyList.setAdapter(facePunchCardStudentAdapter);
        facePunchCardStudentAdapter.setOnItemChildClickListener(this);
        facePunchCardStudentAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyList.setLayoutManager(manager1);
        // Adds a divider between rows through RecycleViewDivider, with size 1 and the light_line
        // color.
        rcyList.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.light_line)));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter's data is the list it was given, so position indexes straight into it.
        List<PunchFaceSignIn> signInList = adapter.getData();
        PunchFaceSignIn punchFaceSignIn = signInList.get(position);
        // Only the row's punch button sends a request; other child views are ignored.
        if (view.getId() == R.id.tv_punch) {
            manualPunch(punchFaceSignIn.getStudentid());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PunchFaceSignIn> signInList = adapter.getData();
        PunchFaceSignIn punchFaceSignIn = signInList.get(position);
        // Rows react to a tap only in check mode. The tap flips isChecked and swaps that row's
        // icon in place instead of refreshing the adapter.
        if (punchFaceSignIn.isShowCheck) {
            ImageView imageView = (ImageView) view.findViewById(R.id.img_select);
            punchFaceSignIn.isChecked = !punchFaceSignIn.isChecked;
            if (punchFaceSignIn.isChecked) {
                imageView.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.renlain_icon_gouxuan));
            } else {
                imageView.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.renlain_icon_gouxuank));
            }
        }
    }

    /**
     * stuId is either one student id or the comma-joined string from onClick, such as "3,7". Both
     * forms go into the same ManualPunchEntity with the host's classId and dayDate.
     */
    private void manualPunch(String stuId) {
        // The cast throws ClassCastException if the fragment sits in any other activity.
        final FacePunchHistoryDetailActivity facePunchHistoryDetailActivity = (FacePunchHistoryDetailActivity) getActivity();
        Map params = Model2JsonTool.Model2Json(new ManualPunchEntity(stuId, facePunchHistoryDetailActivity.classId, facePunchHistoryDetailActivity.dayDate));
        HttpManager.getInstance().punchSignIn(params, new LoadingObserver(getActivity(), new OnResultCallBack<PunchFaceSignInList>() {
            @Override
            public void onSuccess(PunchFaceSignInList data, String msg, int code, String extra) {
                // On success the host reloads the sign-in detail for the same class and date, and
                // the batch button is hidden.
                Toast.makeText(facePunchHistoryDetailActivity, "打卡成功", Toast.LENGTH_SHORT).show();
                facePunchHistoryDetailActivity.getAppClassSignDetail(facePunchHistoryDetailActivity.classId, facePunchHistoryDetailActivity.dayDate);
                tvImgAllSign.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On error only the message is shown; the list and check flags stay as they were.
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Turning check mode on marks every student checked, so the batch button punches everyone who
     * is not unticked. Turning it off clears every check. With an empty list nothing changes, not
     * even the button's visibility.
     */
    public void showSelect(boolean isShow) {
        if (punchFaceSignInList.size() > 0) {
            for (PunchFaceSignIn punchFaceSignIn : punchFaceSignInList) {
                punchFaceSignIn.isShowCheck = isShow;
                if (isShow) {
                    tvImgAllSign.setVisibility(View.VISIBLE);
                    punchFaceSignIn.isChecked = true;
                } else {
                    tvImgAllSign.setVisibility(View.GONE);
                    punchFaceSignIn.isChecked = false;
                }
            }

            // A full refresh lets every row redraw its check icon from the new flags.
            facePunchCardStudentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.img_all_sign)
    public void onClick() {
        // 在io线程拼接已勾选学生的id，再回到主线程打卡
        selectAllsubscribe = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                StringBuilder stringBuilder = new StringBuilder();
                for (PunchFaceSignIn faceSignIn : facePunchCardStudentAdapter.getData()) {
                    if (faceSignIn.isChecked) {
                        // A comma goes before every id except the first, so checked ids 3 and 7
                        // give "3,7".
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(faceSignIn.getStudentid());
                    }

                }
                // Emits exactly once; the string is empty when nothing is checked.
                e.onNext(stringBuilder.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // An empty string means no student was checked, so no request is sent.
                        if (!s.isEmpty()) {
                            manualPunch(s);
                        } else {
                            Toast.makeText(_mActivity, "未选择需要打卡的学生！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Holds only the most recent batch subscription; each click overwrites it.
     */
    private Disposable selectAllsubscribe;

    @Override
    public void onStop() {
        super.onStop();
        // Disposing in onStop keeps a pending result from calling manualPunch after the fragment
        // has stopped.
        if (selectAllsubscribe != null && !selectAllsubscribe.isDisposed()) {
            selectAllsubscribe.dispose();
        }
    }
}
