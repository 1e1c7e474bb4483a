// Stand-in, not an SDK: what the ad SDK stand-ins in stubs/ share. No ad server is reached.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {

    private StandIn() {
    }

    /** Answers a request later on the handler: loaded with an active network connection, else failed. */
    public static void answer(Context context, Handler handler, Runnable loaded, Runnable failed) {
        handler.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            (network != null && network.isConnected() ? loaded : failed).run();
        });
    }

    /** A plain placeholder ad: one solid block of the given colour with white words on it. */
    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
