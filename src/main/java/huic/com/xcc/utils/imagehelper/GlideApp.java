package huic.com.xcc.utils.imagehelper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point of the app's Glide API, in the style of the class Glide's compiler generates:
 * with(context) gives the request manager of that context's lifecycle.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
