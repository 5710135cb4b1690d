package adnetwork;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's SDK (rewarded videos and the bottom banner), which can't be had
 * here. It shows nothing. A rewarded ad is ready unless a test calls setFilled(false); a shown ad
 * reports on the main thread, as the SDK does once the video closes, that it was watched, or, when
 * none was filled, that it failed.
 */
public class AdNetwork {

    public interface RewardListener {
        void onResult(boolean watched);
    }

    private static boolean filled = true;

    public static void setFilled(boolean filled) {
        AdNetwork.filled = filled;
    }

    public static boolean isReady() {
        return filled;
    }

    public static void showRewarded(RewardListener listener) {
        boolean watched = filled;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(watched));
    }

    public static void showBanner(ViewGroup container, ViewGroup.LayoutParams params) {
    }
}
