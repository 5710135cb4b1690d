/*
 * Sends a bus message and checks that it leaves as a broadcast limited to the app's package. It is
 * delivered only when the main looper runs, and its parameters survive the round trip through a
 * Parcel, the way a broadcast from another process arrives.
 */
package com.lanlalin.messager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.lanlalin.messager.entity.MessageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    @Test
    public void aMessageTravelsAsTheAppsOwnBroadcastToTheReceiversOfItsTopicInEveryProcess() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // Both handlers are keyed by this test's hashCode, one taking the message parameters and
        // one taking none; only the recharge topic is sent.
        MessageBus.getInstance().register(hashCode(), "game.recharge", (MessageParams params) -> received.add("recharge " + params.getInt("diamonds", 0)));
        MessageBus.getInstance().register(hashCode(), "game.exit", () -> received.add("exit"));
        MessageParams params = new MessageParams();
        params.putInt("diamonds", 60);

        MessageBus.getInstance().send("game.recharge", params);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName(), broadcast.getPackage());
        // Nothing arrives inside send; delivery waits for the main looper, which the next line
        // idles.
        assertEquals(List.of(), received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("recharge 60"), received);

        // the same broadcast as another process's bus sends it: marshalled
        Parcel parcel = Parcel.obtain();
        broadcast.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        app.sendBroadcast(Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("recharge 60", "recharge 60"), received);
    }
}
