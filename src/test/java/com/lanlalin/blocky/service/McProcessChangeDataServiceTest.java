/*
 * Tests McProcessChangeDataService, the AIDL service the game process reports to. The bind helper
 * checks that the manifest resolves the service and subscribes to the event and error Messenger
 * tokens. It then returns the service's binder from onBind. One test goes through the home page
 * and checks that reports become Umeng events. The other forces the Stub's proxy path and checks
 * what reaches Messenger.
 */
package com.lanlalin.blocky.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.game.McProcessChangeDataInterface;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class McProcessChangeDataServiceTest {

    private final List<String> sent = new ArrayList<>();

    /** Binds to the service from its manifest entry, as a client does, and listens to what it sends. */
    private IBinder bind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, McProcessChangeDataService.class);
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        for (String token : new String[]{"token.event.main.event", "token.error.main.error"}) {
            // The String-typed registration passes each message to the callback, which records it
            // prefixed with its token.
            Messenger.getDefault().register(this, token, String.class, message -> sent.add(token + " " + message));
        }
        return Robolectric.buildService(McProcessChangeDataService.class, intent).create().get().onBind(intent);
    }

    @Test
    public void theGameProcesssReportsReachTheAnalyticsThroughTheHomePage() throws Exception {
        AppDriver.home();
        McProcessChangeDataInterface service = McProcessChangeDataInterface.Stub.asInterface(bind());
        int from = MobclickAgent.events().size();
        service.onDataReport("enter_game", "g1053");
        service.onDataReport("exit_game", "");

        // An empty label arrives as a null label on the analytics event.
        assertEquals(List.of("enter_game g1053", "exit_game null"), MobclickAgent.events().subList(from, MobclickAgent.events().size())
                .stream().map(e -> e.id + " " + e.label).collect(Collectors.toList()));
    }

    @Test
    public void reportsFromTheGameProcessCrossTheBinder() throws Exception {
        IBinder local = bind();
        // the game process holds only a remote reference to the service's binder
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
        McProcessChangeDataInterface service = McProcessChangeDataInterface.Stub.asInterface(remote);
        service.onDataReport("exit_game", "");
        service.doHeartBeat();
        service.onDataReport("enter_game", "g1053");
        service.onErrorReport("map failed");

        // exit_game with an empty label sends just its name, the label is comma-joined when
        // present, and the heartbeat sends nothing.
        assertEquals(List.of("token.event.main.event exit_game", "token.event.main.event enter_game,g1053",
                "token.error.main.error map failed"), sent);
    }
}
