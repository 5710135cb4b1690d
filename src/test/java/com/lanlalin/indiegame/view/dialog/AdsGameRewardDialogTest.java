package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanlalin.common.messenger.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AdsGameRewardDialogTest {

    @Test
    public void theGoldRewardShowsAndClosingRefreshesTheBalance() throws Exception {
        AppDriver app = new AppDriver();
        List<String> sent = new ArrayList<>();
        Messenger.getDefault().register(this, "token.refresh.money", () -> sent.add("money"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsGameRewardDialog.class).putExtra("game.ad.reward", 300L);
        Activity reward = app.launch(AdsGameRewardDialog.class, intent);

        assertTrue(app.texts().contains("300"));
        app.click("OK");
        assertEquals(List.of("money"), sent);
        assertTrue(reward.isFinishing());
    }
}
