package com.lanlalin.blockmango;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class I16ScratchTest {
    @Test
    public void t() throws Exception {
        AppDriver app = Games.home(null);
        for (MobclickAgent.Event e : MobclickAgent.events()) System.out.println("EV " + e.id + " " + e.label + " " + e.values);
        System.out.println(app.screen());
        Games.play(app);
        for (MobclickAgent.Event e : MobclickAgent.events()) System.out.println("EV2 " + e.id + " " + e.label + " " + e.values);
    }
}
