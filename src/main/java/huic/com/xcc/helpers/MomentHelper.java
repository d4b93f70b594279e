/*
 * Static helpers behind the moment, question and answer lists. Each public method does one of
 * three things: it sends one request through HttpManager's singleton and updates a bean, TextView
 * or BaseQuickAdapter in the callback; it opens an XPopup or share dialog; or it navigates with
 * ARouter to a path with extras. Request bodies are built by turning a request entity into a map
 * with Model2JsonTool, and the follow and like bodies also carry the stored account and token from
 * AccountPref. Results appear as toasts or through createProgress, which shows a one-second HUD
 * only when the context is an Activity. The four two-step delete methods share one flow, in which
 * a one-element array carries state between the request callback and the confirm popup's dismiss
 * callback.
 */
package huic.com.xcc.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCustomConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;

import huic.com.xcc.R;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.request.FIdEntity;
import huic.com.xcc.entity.request.IdReq;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.DialogShareFragment;
import huic.com.xcc.ui.fragment.ShareBottomDialog;
import huic.com.xcc.ui.my.bean.rq.DelOrderReq;
import huic.com.xcc.ui.widget.dialog.TitleDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state: every method is static, and each call builds its own popups and callbacks.
 */
public class MomentHelper {
    /**
     * Sends a follow toggle for the moment's creator with the moment's periodcode. The bean's
     * follow flag changes only after the server accepts, so a failed request leaves it as it was.
     */
    public static void doFollow(Context context, MomentListBean.MomentBean momentBean) {
        Map<String, Object> map = Model2JsonTool.Model2Json(new LikeEntity(AccountPref.getUserAccount(context.getApplicationContext()), AccountPref.getHToken(context.getApplicationContext()), momentBean.getF_CreatorUserId(), momentBean.getPeriodcode()));
        HttpManager.getInstance().saveFollow(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String code, int version, String msg) {
                // The flag is flipped first so that the posted StatusWrapper and the message below
                // both see the new state; for example, false becomes true and the follow-success
                // text is chosen.
                momentBean.setIsFollw(!momentBean.isFollw());
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
                createProgress(context, momentBean.isFollw() ? "关注成功" : "取消关注成功");
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the flag is untouched and the server's message is shown in the same
                // HUD.
                createProgress(context, msg);
            }
        }));
    }

    /**
     * Updates the like state, counter and icon at once, before the request is sent. If the request
     * fails, the local change is undone and the server's message is shown.
     */
    public static void likeMoment(Context context, MomentListBean.MomentBean momentBean, TextView tv) {
        // The request carries the moment's own id, where doFollow sends the creator's user id.
        Map<String, Object> map = Model2JsonTool.Model2Json(new LikeEntity(AccountPref.getUserAccount(context.getApplicationContext()), AccountPref.getHToken(context.getApplicationContext()), momentBean.getF_id(), momentBean.getPeriodcode()));
        // the praise state is updated locally before the request is sent
        momentBean.setIsPraise(!momentBean.isPraise());
        // Worked example: with 10 likes and not yet liked, the flag becomes true and the count 11;
        // the next line then picks the highlighted icon.
        momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
        Drawable icon = context.getApplicationContext().getResources().getDrawable(momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // fixed here at 45 by 45 pixels; with default empty bounds the icon would not be drawn.
        icon.setBounds(0, 0, 45, 45);
        tv.setCompoundDrawables(icon, null, null, null);
        // Concatenating with the empty string turns the int count into text; a bare int passed to
        // setText would be taken as a string resource id.
        tv.setText("" + momentBean.getPraise());
        // The success callback is empty because the bean and the view already show the new state.
        HttpManager.getInstance().savePraise(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String code, int version, String msg) {

            }

            @Override
            public void onError(String code, String msg) {
                // restore the previous state, since the server did not record the change
                momentBean.setIsPraise(!momentBean.isPraise());
                // Continuing the example: the flag toggles back to false, and the same ternary now
                // takes its minus branch, so the count goes from 11 to 10.
                momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
                Drawable back = context.getApplicationContext().getResources().getDrawable(momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
                back.setBounds(0, 0, 45, 45);
                tv.setCompoundDrawables(back, null, null, null);
                tv.setText("" + momentBean.getPraise());
                createProgress(context, msg);
            }
        }));
    }

    /**
     * Opens the moment details page with pageNum 1; praiseMoment opens the same page with pageNum
     * 2, so that extra alone tells the two entries apart.
     */
    public static void commentMoment(String momentID) {
        ARouter.getInstance().build("/home/moment/details")
                .withString("moment_id", momentID)
                .withInt("pageNum", 1)
                .navigation();
    }

    public static void praiseMoment(String momentID) {
        ARouter.getInstance().build("/home/moment/details")
                .withString("moment_id", momentID)
                .withInt("pageNum", 2)
                .navigation();
    }

    /**
     * Opens the answer details page; the id goes under the key "Id", not "moment_id" as on the
     * moment pages.
     */
    public static void startAnswerDetail(String momentID) {
        ARouter.getInstance().build("/quest/answer/details")
                .withString("Id", momentID)
                .navigation();
    }

    /**
     * Builds the share link from the moment id with type_id 08, shows ShareBottomDialog through
     * XPopup and then attaches the listener. Each of the three outcomes dismisses the dialog and
     * shows its own toast.
     */
    public static void shareMoment(FragmentActivity context, String momentID, String title, String
            desc, String periodcode, String picUrl) {
        String baseUrl = "http://share.learning-app.example/#/comment_info?id=" + momentID + "&type_id=08&open=browser";
        ShareEntity shareEntity = new ShareEntity(baseUrl, picUrl, title, desc, momentID, periodcode);
        ShareBottomDialog popupView = new ShareBottomDialog(context, shareEntity);
        XPopup.get(context).asCustom(popupView).show();
        popupView.setOnShareListener(new ShareBottomDialog.ShareInterface() {
            @Override
            public void onShareSuccess(Platform platform, TitleBean titleBean) {
                // A second popup with TitleDialogView appears only when getBrankicon returns a
                // non-null value; otherwise only the toast shows. titleBean itself must not be
                // null, since it is dereferenced.
                popupView.dismiss();
                if (titleBean.getBrankicon() != null)
                    XPopup.get(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new TitleDialogView(context, titleBean)).show();
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareError(Platform platform) {
                popupView.dismiss();
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareCancel(Platform platform) {
                popupView.dismiss();
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as the other shareMoment, plus the share count: on success tv shows num + 1, so 4
     * becomes 5. On error or cancel the text is left as it was.
     */
    public static void shareMoment(TextView tv, int num, FragmentActivity context, String momentID, String title, String desc, String periodcode, String picUrl) {
        String baseUrl = "http://share.learning-app.example/#/comment_info?id=" + momentID + "&type_id=08&open=browser";
        ShareEntity shareEntity = new ShareEntity(baseUrl, picUrl, title, desc, momentID, periodcode);
        ShareBottomDialog popupView = new ShareBottomDialog(context, shareEntity);
        XPopup.get(context).asCustom(popupView).show();
        popupView.setOnShareListener(new ShareBottomDialog.ShareInterface() {
            @Override
            public void onShareSuccess(Platform platform, TitleBean titleBean) {
                popupView.dismiss();
                if (titleBean.getBrankicon() != null)
                    XPopup.get(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new TitleDialogView(context, titleBean)).show();
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                tv.setText("" + (num + 1));
            }

            @Override
            public void onShareError(Platform platform) {
                popupView.dismiss();
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareCancel(Platform platform) {
                popupView.dismiss();
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Questions are shared differently from moments: DialogShareFragment is shown on the
     * activity's support fragment manager with the tag "issue", the extra value goes into
     * ShareEntity, and no result listener is attached.
     */
    public static void shareQuest(FragmentActivity context, String questID, String title, String
            desc, String periodcode, String extra, String picUrl) {
        String baseUrl = "http://share.learning-app.example/#/qa?id=" + questID + "&open=browser";
        ShareEntity shareEntity = new ShareEntity(baseUrl, picUrl, title, desc, questID, periodcode, extra);
        DialogShareFragment.newInstance(shareEntity).show(context.getSupportFragmentManager(), "issue");
    }

    /**
     * Same as shareQuest except for the page path in the link; the id parameter keeps the name
     * questID.
     */
    public static void shareAnswer(FragmentActivity context, String questID, String title, String desc, String periodcode, String extra, String picUrl) {
        String baseUrl = "http://share.learning-app.example/#/qa_info?id=" + questID + "&open=browser";
        ShareEntity shareEntity = new ShareEntity(baseUrl, picUrl, title, desc, questID, periodcode, extra);
        DialogShareFragment.newInstance(shareEntity).show(context.getSupportFragmentManager(), "issue");
    }


    /**
     * Deleting takes two steps: the bottom choice "删除/取消", then a confirm popup. The request is
     * sent on confirm. The row is removed in onDismiss when the success callback has already
     * stored "确认" in s1, or in the success callback when the popup has already closed.
     */
    public static void delMoment(Context context, String momentID, int position, BaseQuickAdapter adapter) {
        // The bottom choice's label. onDismiss also stores it in s1 to record that the confirm
        // popup has closed.
        final String del = "删除";
        XPopup.get(context).asBottomText(del, "取消", new OnCustomConfirmListener() {
            @Override
            public void onCustomConfirm(String s) {
                // A one-element array lets both anonymous callbacks change one shared value. It
                // starts empty, meaning neither the request nor the popup has finished.
                final String[] s1 = {""};
                XPopup.get(context).asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String s) {
                        // The request is sent only after the second confirmation, with FIdEntity
                        // wrapping the moment id.
                        Map<String, Object> map = Model2JsonTool.Model2Json(new FIdEntity(momentID));
                        HttpManager.getInstance().delFamilyCycle(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String code, int version, String msg) {
                                // If the popup has already closed, the row is removed here.
                                // Otherwise this stores the argument that onConfirm received, and
                                // removal depends on that argument equalling "确认".
                                if (del.equals(s1[0])) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = s;
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                // On failure nothing writes the confirm argument into s1, so
                                // neither callback removes the row and the list stays as it was.
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                })
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                // Trace when the request finishes first: onSuccess has stored the
                                // confirm argument, and the row is removed here if that argument
                                // is "确认". When the popup closes first, s1 becomes "删除" so that
                                // onSuccess removes the row later. Closing without confirming also
                                // stores "删除", but then no request was sent.
                                if (s1[0].equals("确认")) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = del;
                                }
                            }
                        })
                        .show();
            }
        }, new OnCancelListener() {
            // Cancelling the bottom choice does nothing, and no confirm popup is built.
            @Override
            public void onCancel() {
            }
        })
                .show();
    }

    /**
     * Same two-popup flow as delMoment, but the body is a DelOrderReq built from the order number
     * and the call is deleteOrder.
     */
    public static void delOrder(Context context, String orderNum, int position, BaseQuickAdapter adapter) {
        final String del = "删除";
        XPopup.get(context).asBottomText(del, "取消", new OnCustomConfirmListener() {
            @Override
            public void onCustomConfirm(String s) {
                final String[] s1 = {""};
                XPopup.get(context).asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String s) {
                        Map<String, Object> map = Model2JsonTool.Model2Json(new DelOrderReq(orderNum));
                        HttpManager.getInstance().deleteOrder(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String code, int version, String msg) {
                                // Same ordering rule as in delMoment: the row is removed here only
                                // when the confirm popup has already closed.
                                if (del.equals(s1[0])) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = s;
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                })
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                if (s1[0].equals("确认")) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = del;
                                }
                            }
                        })
                        .show();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        })
                .show();
    }

    /**
     * Same flow as delMoment for a family question, with an IdReq holding only the id and sent by
     * delFamilyAsk.
     */
    public static void delFamilyAsk(Context context, String id, int position, BaseQuickAdapter adapter) {
        final String del = "删除";
        XPopup.get(context).asBottomText(del, "取消", new OnCustomConfirmListener() {
            @Override
            public void onCustomConfirm(String s) {
                final String[] s1 = {""};
                XPopup.get(context).asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String s) {
                        Map<String, Object> map = Model2JsonTool.Model2Json(new IdReq(id));
                        HttpManager.getInstance().delFamilyAsk(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String code, int version, String msg) {
                                if (del.equals(s1[0])) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = s;
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                })
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                if (s1[0].equals("确认")) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = del;
                                }
                            }
                        })
                        .show();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        })
                .show();
    }

    /**
     * Same flow again for a family answer, with an IdReq sent by delFamilyAnswer.
     */
    public static void delFamilyAnswer(Context context, String id, int position, BaseQuickAdapter adapter) {
        final String del = "删除";
        XPopup.get(context).asBottomText(del, "取消", new OnCustomConfirmListener() {
            @Override
            public void onCustomConfirm(String s) {
                final String[] s1 = {""};
                XPopup.get(context).asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String s) {
                        Map<String, Object> map = Model2JsonTool.Model2Json(new IdReq(id));
                        HttpManager.getInstance().delFamilyAnswer(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String code, int version, String msg) {
                                if (del.equals(s1[0])) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = s;
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                })
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                                if (s1[0].equals("确认")) {
                                    createProgress(context, "删除成功");
                                    adapter.remove(position);
                                } else {
                                    s1[0] = del;
                                }
                            }
                        })
                        .show();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        })
                .show();
    }


    /**
     * Deletes a comment after a single confirm popup instead of the two-step flow. The row is
     * removed only in onSuccess, and this IdReq carries the period code as well as the id.
     */
    public static void deleteComment(Context context, BaseQuickAdapter adapter, String f_id, String periodCode, int position) {
        XPopup.get(context).asConfirm(null, "确认删除该条评论？", new OnConfirmListener() {
            @Override
            public void onConfirm(String s) {
                Map<String, Object> map = Model2JsonTool.Model2Json(new IdReq(f_id, periodCode));
                HttpManager.getInstance().deleteComment(map, new ProgressObserver(context, new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String code, int version, String msg) {
                        adapter.remove(position);
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The server's message is shown as it arrives, not the fixed failure text
                        // used by the other delete methods.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
            }
        }).show();
    }

    /**
     * Opens the personal main page in self mode when the creator id matches the stored user id or
     * the given account matches the stored account, and in other mode otherwise; both modes pass
     * the creator id. f_creatorUserId must not be null, and account must not be null when the ids
     * differ, because equals is called on them.
     */
    public static void toPersonalPage(String account, Context context, String f_creatorUserId) {
        if (f_creatorUserId.equals(AccountPref.getUserId(context.getApplicationContext())) || account.equals(AccountPref.getUserAccount(context.getApplicationContext()))) {
            ARouter.getInstance().build("/mine/person/main/page")
                    .withString("mainPageType", "myself_main_page")
                    .withString("otherUserID", f_creatorUserId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/mine/person/main/page")
                    .withString("mainPageType", "other_main_page")
                    .withString("otherUserID", f_creatorUserId)
                    .navigation();
        }
    }

    /**
     * Shows msg in a custom KProgressHUD for one second. An Activity is needed to inflate the
     * layout and bind the lifecycle, so with any other context, such as an application context,
     * nothing is shown.
     */
    private static void createProgress(Context context, String msg) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The inflated layout's root is cast to TextView, so dialog_focus_sucess must have a
            // TextView as its root.
            TextView toastText = (TextView) activity.getLayoutInflater().inflate(R.layout.dialog_focus_sucess, null, false);
            toastText.setText(msg);
            final KProgressHUD progressHUD = KProgressHUD.create(context)
                    .setCustomView(toastText)
                    .setBackgroundColor(activity.getApplication().getResources().getColor(R.color.light_text))
                    .show();
            // dismiss the hint after one second, or when the activity is destroyed first
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            progressHUD.dismiss();
                        }
                    })
                    .compose(RxLifecycle.bind(activity).<Long>disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Runs on the main thread because of observeOn, which the HUD's view
                            // needs. If the Activity is destroyed first, the subscription is
                            // disposed and doFinally dismisses the HUD instead.
                            progressHUD.dismiss();
                        }
                    });
        }
    }

}
