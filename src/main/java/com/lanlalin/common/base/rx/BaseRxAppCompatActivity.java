/*
 * Sends each lifecycle callback into a BehaviorSubject, which lifecycle() exposes and the
 * rxlifecycle transformers watch to end a bound stream. Because it is a BehaviorSubject, a late
 * subscriber sees the latest event at once.
 */
package com.lanlalin.common.base.rx;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * androidx activity that gives its lifecycle to rx requests (bindUntilEvent, bindToLifecycle).
 * sendLifecycleEvent lets the code end or revive bound requests without a real lifecycle change.
 */
public class BaseRxAppCompatActivity extends AppCompatActivity implements ActivityLifecycleProvider {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity pairs the latest event with its closing one, so a stream subscribed after
        // CREATE ends at DESTROY, one subscribed after START ends at STOP, and one subscribed
        // after RESUME ends at PAUSE.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void sendLifecycleEvent(ActivityEvent event) {
        lifecycleSubject.onNext(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are sent before the super call, so bound streams end while the
        // activity is still in its earlier state; the opening events are sent after the super
        // call.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
