/*
 * Shows the activity_verify_login layout as the screen's content and adds no other behaviour when
 * created.
 */
package huic.com.xcc.ui.face;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import huic.com.xcc.R;

public class VerifyLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_login);
    }
}
