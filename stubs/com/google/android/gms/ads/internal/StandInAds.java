// Stand-in for Google Mobile Ads (AdMob, not served): the shared workings of the stand-in's ads. A load
// answers on the main looper, with a plain local ad, or with an invalid-request error for an empty unit
// id; a full-screen ad shows as a plain full-screen Dialog whose Close button dismisses it.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The ad a load hands over, or the error. */
    private StandInAds() {
    }

    /** Answers a load on the main looper: the ad made for the unit id, or an error for an empty id. */
    public static <T> void load(String adUnitId, java.util.function.Function<String, T> maker, AdLoadCallback<T> result) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                result.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", DOMAIN));
            } else {
                result.onAdLoaded(maker.apply(adUnitId));
            }
        });
    }

    /** A reward of the given amount and type. */
    public static RewardItem rewardItem(int amount, String type) {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }

    /** The shown dialog of a full-screen ad; Close dismisses it. */
    public static final class FullScreenAd {
        private final String label;
        private FullScreenContentCallback callback;
        private Dialog dialog;

        public FullScreenAd(String adUnitId, String label) {
            this.label = label + "\n" + adUnitId;
        }

        public FullScreenContentCallback getCallback() {
            return callback;
        }

        public void setCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /**
         * Shows the ad over the activity and calls onAdShowedFullScreenContent, then {@code onShown}
         * (the reward of a rewarded ad). An ad shows once; a second show, or a show on a finishing
         * activity, fails to show.
         */
        public void show(Activity activity, Runnable onShown) {
            if (dialog != null || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_APP_NOT_FOREGROUND,
                            dialog != null ? "The ad has already been shown." : "The app is not in the foreground.", DOMAIN));
                }
                return;
            }
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.DKGRAY);
            TextView text = new TextView(activity);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            layout.addView(text);
            layout.addView(close);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
            dialog.show();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onShown != null) {
                onShown.run();
            }
        }
    }
}
