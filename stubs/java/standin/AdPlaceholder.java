// Shared by the ad SDK stand-ins (Pangle/CSJ com.bytedance.sdk.openadsdk, Tencent GDT com.qq.e);
// not an SDK class. It builds the placeholder ad view every stand-in ad delivers and posts the
// SDKs' answers.
package standin;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * The placeholder ad: a solid block tagged "ad" with the word "AD". Clicking the block is a click
 * on the ad; the control tagged "close" closes (or skips) it; the control tagged "reward" (reward
 * videos only) earns the reward. Tests and runs find them with findViewWithTag.
 */
public final class AdPlaceholder {
    public static final String TAG_AD = "ad", TAG_CLOSE = "close", TAG_REWARD = "reward";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Set only by tests and runs: position ids that get no ad, as an unfilled slot does (the GDT
     * ids are literals in the app, so this is the way to make their loads fail).
     */
    public static final Set<String> NO_FILL = new HashSet<>();

    private AdPlaceholder() {}

    /** Whether a request for the position id gets an ad: not when it is empty or in NO_FILL. */
    public static boolean fills(String posId) {
        return !TextUtils.isEmpty(posId) && !NO_FILL.contains(posId);
    }

    /** Answers later on the main thread, as an SDK answers a request. */
    public static void post(Runnable answer) {
        HANDLER.post(answer);
    }

    /** The fixed bid of a placeholder for a position id: 100 to 999, the same for the same id. */
    public static int ecpm(String posId) {
        return 100 + Math.floorMod(posId.hashCode(), 900);
    }

    /** onReward may be null: then there is no reward control. */
    public static FrameLayout view(Context context, String closeText, View.OnClickListener onClick,
            View.OnClickListener onClose, View.OnClickListener onReward) {
        FrameLayout ad = new FrameLayout(context);
        ad.setTag(TAG_AD);
        ad.setBackgroundColor(0xFFFFB300);
        ad.setMinimumHeight(120);
        ad.setOnClickListener(onClick);
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextSize(28);
        word.setTextColor(Color.BLACK);
        ad.addView(word, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        ad.addView(control(context, closeText, TAG_CLOSE, onClose),
                new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (onReward != null) {
            ad.addView(control(context, "领取奖励", TAG_REWARD, onReward),
                    new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return ad;
    }

    /** Lays the placeholder over the activity's content, full screen or centred. */
    public static void overlay(Activity activity, View ad, boolean fullScreen) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(ad, fullScreen ? new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                : new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
    }

    public static void remove(View ad) {
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }

    private static TextView control(Context context, String text, String tag, View.OnClickListener listener) {
        TextView control = new TextView(context);
        control.setText(text);
        control.setTag(tag);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0xCC000000);
        control.setPadding(24, 12, 24, 12);
        control.setOnClickListener(listener);
        return control;
    }
}
