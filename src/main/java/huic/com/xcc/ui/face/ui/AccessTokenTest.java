/*
 * Lets one button request a face-recognition access token and stores the returned token string
 * through AccountPref. The button's click runs refreshFaceToken, which hands an inline RxJava
 * observer to FaceHttpManager; a failure is only logged with its message and stack trace.
 */
package huic.com.xcc.ui.face.ui;

import android.os.Bundle;
import android.util.Log;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.AccessToken;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.utils.AccountPref;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AccessTokenTest extends AppCompatActivity {

    /**
     * Must be bound by ButterKnife.bind in onCreate before use; the same binding also routes this
     * button's clicks to onClick.
     */
    @BindView(R.id.btn_access_token)
    Button btnAccessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_token_test);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_access_token)
    public void onClick() {
        refreshFaceToken();
    }

    public void refreshFaceToken() {
        // onSubscribe keeps no Disposable, so nothing in this activity cancels the request when
        // the screen is left.
        Observer<AccessToken> observer = new Observer<AccessToken>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AccessToken value) {
                AccountPref.saveFaceToken(value.getAccess_token());
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                Log.e("AccessTokenTest", "Face token request failed: " + message, e);
            }

            @Override
            public void onComplete() {
            }
        };
        FaceHttpManager.getInstance().accessToken(observer);
    }
}
