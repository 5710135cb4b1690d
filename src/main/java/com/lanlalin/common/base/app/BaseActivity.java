package com.lanlalin.common.base.app;

import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

/**
 * Base of the app's activities: an androidx activity that gives its lifecycle to rx requests.
 */
public class BaseActivity extends BaseRxAppCompatActivity {
}
