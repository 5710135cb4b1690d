package com.lanlalin.center.entity;

import androidx.databinding.ObservableField;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * Process-wide visitor identity, used where a call also serves players who are not logged in.
 */
public class VisitorCenter {
    private static VisitorCenter instance;
    public ObservableField<Long> userId = new ObservableField<>(0L);
    public ObservableField<String> token = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>(BaseApplication.getContext().getString(R.string.more_fragment_visitor));

    /**
     * Builds a default visitor on first use or after setInstance(null).
     */
    public static VisitorCenter newInstance() {
        if (instance == null) {
            instance = new VisitorCenter();
        }
        return instance;
    }

    public static void setInstance(VisitorCenter instance) {
        VisitorCenter.instance = instance;
    }
}
