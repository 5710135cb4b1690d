package com.lanlalin.common.base.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * View model of a screen; its host passes on resume, pause and destroy.
 */
public class ViewModel extends BaseObservable {

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
