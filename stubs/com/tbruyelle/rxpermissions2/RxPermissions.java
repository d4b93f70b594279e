// Stand-in for RxPermissions 2 (library com.tbruyelle.rxpermissions2, not served): answers each
// request, on subscription, with what the host has granted the app (ContextCompat
// .checkSelfPermission); a permission not granted is answered as denied, with the rationale flag
// that the activity reports. No system dialog is raised.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One answer for all: true only when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return !answers.isEmpty();
            }
        }).toObservable();
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> answers = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    answers.add(new Permission(name, granted, rationale));
                }
                return Observable.fromIterable(answers);
            }
        });
    }
}
