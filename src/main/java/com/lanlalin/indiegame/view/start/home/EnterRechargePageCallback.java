/*
 * Each time the enter-recharge-page message arrives, records an analytics event using the
 * fragment's context. StartGameFragment registers it under its own hash code.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.messager.entity.MessageCallback;

class EnterRechargePageCallback implements MessageCallback {
    final StartGameFragment fragment;

    EnterRechargePageCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall() {
        ReportDataAdapter.onEvent(fragment.context, "enter_recharge_page_game");
    }
}
