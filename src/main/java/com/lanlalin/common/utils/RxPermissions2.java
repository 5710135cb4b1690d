/*
 * Each request first checks every permission. When all are granted it answers at once. Otherwise
 * it adds a new view-less PermissionsFragment, asks the system through it, and returns that
 * fragment's subject. The fragment emits one value and completes, then removes itself. The two
 * constructors only choose which fragment manager hosts the helper fragment.
 */
package com.lanlalin.common.utils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: request emits true once when every permission is granted,
 * false when one is denied. Missing permissions are asked for through a fragment without a view.
 */
public class RxPermissions2 {

    /**
     * The tag under which each helper fragment is added.
     */
    private static final String TAG = "RxPermissions2";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions2(Fragment fragment) {
        this.activity = fragment.requireActivity();
        // The child fragment manager places the helper fragment under this fragment.
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public RxPermissions2(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsFragment fragment = new PermissionsFragment();
                // commitNow attaches the fragment before requestPermissions is called on it.
                // AllowingStateLoss lets the commit go through even after the host has saved its
                // state.
                fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
                // Asks again for the whole array, including permissions already granted. 42 comes
                // back as the request code.
                fragment.requestPermissions(permissions, 42);
                // The PublishSubject only emits to current subscribers, so the caller must
                // subscribe before the system dialog answers.
                return fragment.result;
            }
        }
        // Nothing is missing, so no fragment is added and true is emitted immediately.
        return Observable.just(true);
    }

    public static class PermissionsFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array (the request was interrupted) counts as denied.
            result.onNext(grantResults.length > 0 && PermissionUtils.checkPermission(grantResults));
            result.onComplete();
            // The fragment removes itself once the single answer has been emitted.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
