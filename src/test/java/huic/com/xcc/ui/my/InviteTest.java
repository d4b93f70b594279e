/*
 * Checks the invite-code screen and the invited records list for a seeded user. The first test
 * reads the code from the screen and from AccountPref, and decodes the QR image back to its link
 * with ZXing. It then copies the code to the clipboard, long-presses the QR to save it and opens
 * the records. The second test inserts a newly registered user who carries the same promo code. It
 * checks the all, today and range filters, each of which changes both the rows and the count text.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.entity.InvitedRecordListBean;
import huic.com.xcc.entity.event.SelectTimeRangeEvent;
import huic.com.xcc.Screens;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;

/** My invite code with its QR code, copied and saved, and the records of whom I invited. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
        Mine.loggedIn("13800000001");
    }

    private static String qrText(ImageView image) throws Exception {
        // Decodes the ImageView's bitmap. Its ARGB pixels are copied row by row into one array,
        // with the width as stride, then wrapped as a luminance source, binarized and read by the
        // QR reader. If no QR code is found, decode throws and the test fails.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myInviteCodeIsShownAsAQrCodeCopiedAndItsRecordsListed() throws Exception {
        Activity code = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_my_invite_num));
        ImageView qr = code.findViewById(R.id.img_invite_code);
        // The QR drawable is set after the screen opens, so the test waits for it before decoding.
        Screens.until("the QR code", () -> qr.getDrawable() != null);
        assertEquals("100001", text(code, R.id.tv_invite_code));
        assertEquals("100001", AccountPref.getInviteCode());
        // The QR content is the share link, with the invite code as its promocode parameter.
        assertEquals("http://share.example/register.html?promocode=100001", qrText(qr));

        Screens.tap(code.findViewById(R.id.tv_copy_invite_code));
        Mine.toast("邀请码已复制至您的剪切板");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare code on the system clipboard.
        assertEquals("100001", clipboard.getText().toString());
        qr.performLongClick();
        // Only the saving toast is checked after the long press.
        Mine.toast("正在保存");

        Activity records = Mine.tapAndOpen(code.findViewById(R.id.tv_issue));
        RecyclerView list = records.findViewById(R.id.rcy_list);
        Screens.until("records", () -> Mine.rows(list).size() == 1);
        assertEquals("小明", ((InvitedRecordListBean.InvitedRecordBean) Mine.rows(list).get(0)).getNickname());
        assertEquals("目前邀请人数：1", text(records, R.id.tv_invited_num));
    }

    @Test
    public void theDateFiltersNarrowTheRecords() throws Exception {
        JsonObject friend = new JsonObject();
        friend.addProperty("nickname", "新朋友");
        friend.addProperty("mobile", "13900000009");
        friend.addProperty("usertypename", "家长");
        friend.addProperty("promocodeby", "100001");
        BackendServer.store().insert("users", friend); // registered just now with my code

        Activity records = Mine.open("/my/invite_record");
        RecyclerView list = records.findViewById(R.id.rcy_list);
        // Two records: the seeded invitee and the user inserted above.
        Screens.until("all records", () -> Mine.rows(list).size() == 2);

        Mine.tap(records.getWindow().getDecorView(), "今天");
        // Only the inserted user falls under today, and the count text follows the filtered list,
        // dropping to one.
        Screens.until("today's", () -> Mine.rows(list).size() == 1);
        assertEquals("新朋友", ((InvitedRecordListBean.InvitedRecordBean) Mine.rows(list).get(0)).getNickname());
        assertEquals("目前邀请人数：1", text(records, R.id.tv_invited_num));

        // the range picker's answer (earlier date first)
        EventBus.getDefault().post(new SelectTimeRangeEvent("2019-03-01", "2019-03-31"));
        // The range filter counts as applied once the first row becomes the seeded invitee; the
        // row count and the begin label are checked after that.
        Screens.until("March's", () -> "小明".equals(((InvitedRecordListBean.InvitedRecordBean) Mine.rows(list).get(0)).getNickname()));
        assertEquals(1, Mine.rows(list).size());
        // The begin label shows the first value of the posted range.
        assertEquals("2019-03-01", text(records, R.id.tv_begin_time));

        Mine.tap(records.getWindow().getDecorView(), "全部");
        // The all filter drops the range, and both records return.
        Screens.until("all records again", () -> Mine.rows(list).size() == 2);
    }
}
