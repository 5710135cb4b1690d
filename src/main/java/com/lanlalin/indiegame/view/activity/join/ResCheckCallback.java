/*
 * Receives the result of checking resources whose version already matched the server's. On true it
 * requests dispatch and marks progress complete; on false it shows the failure text and reports an
 * event.
 */
package com.lanlalin.indiegame.view.activity.join;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;

import rx.functions.Action1;

class ResCheckCallback implements Action1<Boolean> {
    final GameResInfoListener parent;

    ResCheckCallback(GameResInfoListener gameResInfoListener) {
        this.parent = gameResInfoListener;
    }

    @Override
    public void call(Boolean status) {
        if (status.booleanValue()) {
            this.parent.viewModel.requestDispatch();
            this.parent.viewModel.progress.set(Integer.valueOf(100));
            this.parent.viewModel.statusText.set(this.parent.viewModel.activity.getString(R.string.download_map_successfull));
            return;
        }
        this.parent.viewModel.statusText.set(this.parent.viewModel.activity.getString(R.string.download_map_failed));
        // Unlike the other two callbacks, a false result is reported here with value "3". finished
        // stays false, so the screen remains open.
        ReportDataAdapter.onEvent(this.parent.viewModel.activity, "engine2_enter_game_status", "3");
    }
}
