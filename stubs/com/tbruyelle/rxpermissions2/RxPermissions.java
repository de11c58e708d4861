// Stand-in for RxPermissions 2 (not served by any registry here): checks permissions and asks for
// the missing ones through a UI-less fragment added to the activity, which receives the answer in
// onRequestPermissionsResult. The request is made on subscribe.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once if every permission is granted, otherwise false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one Permission per name: the granted ones at once, the others after the answer. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            Observable<Permission> known = Observable.fromIterable(granted);
            if (missing.isEmpty()) {
                return known;
            }
            return known.concatWith(fragment().ask(missing.toArray(new String[0])));
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {

        private PublishSubject<Permission> answers;

        Observable<Permission> ask(String[] names) {
            PublishSubject<Permission> subject = PublishSubject.create();
            return subject.doOnSubscribe(d -> {
                answers = subject;
                requestPermissions(names, 1);
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            PublishSubject<Permission> subject = answers;
            answers = null;
            // No subject after the activity was recreated: nobody is waiting any more.
            if (subject == null) {
                return;
            }
            // A cancelled request comes back with no results: everything counts as denied.
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            subject.onComplete();
        }
    }
}
