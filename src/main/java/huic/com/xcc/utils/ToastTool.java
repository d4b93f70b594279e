/*
 * Shows a short toast using the application's context, so no activity is needed.
 */
package huic.com.xcc.utils;

import android.widget.Toast;

import huic.com.xcc.core.App;

public class ToastTool {

    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
