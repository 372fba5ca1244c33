/*
 * Screen shown after a connection: it fills a map image and a country label from two stored
 * preference strings and wires three click targets. The coin row opens CoinActivity through a
 * debounced listener, the watch row gets a listener that ignores clicks, and the toolbar's close
 * button is handed to ToolbarNavOrFastServerListener. The back button is hidden, and the back key
 * is swallowed.
 */
package com.zalsabex.vpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.ToolbarNavOrFastServerListener;

import app.util.DebouncedClickListener;
import app.util.PreferenceStore;

import com.zalsabex.vpn.reward.CoinActivity;

import io.github.trojan_gfw.igniter.common.app.BaseAppCompatActivity;

public class DetailActivity extends BaseAppCompatActivity {
    public static final int INITIAL_ZERO = 0;

    public DetailActivity activity;
    public SharedPreferences prefs;

    public LinearLayout watchLayout, goCoinLayout;

    public ImageView backButton, closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous listener below can pass this activity as the Intent's context.
        activity = this;
        setContentView(R.layout.activity_detail);
        prefs = PreferenceStore.getPreferences();
        ImageView map = (ImageView) findViewById(R.id.detail_map);
        TextView country = (TextView) findViewById(R.id.detail_country);
        watchLayout = (LinearLayout) findViewById(R.id.detail_watch_ll);
        goCoinLayout = (LinearLayout) findViewById(R.id.detail_go_coin_ll);
        backButton = (ImageView) findViewById(R.id.toolbar_back_button);
        closeButton = (ImageView) findViewById(R.id.toolbar_close_button);
        // Only the close button is shown, which leaves it as the on-screen way out, since the back
        // key is also ignored.
        backButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText("Connected");

        // The stored value is used as a drawable resource name. The lookup runs only when the
        // value is non-empty, and an empty or missing value leaves the layout's default image.
        String flag = prefs.getString("flag_sp", "");
        if (!TextUtils.isEmpty(flag)) {
            map.setImageResource(getResources().getIdentifier(flag, "drawable", getPackageName()));
        }
        // A missing or empty host name leaves the label's layout text in place.
        String hostName = prefs.getString("host_name_sp", "");
        if (!TextUtils.isEmpty(hostName)) {
            country.setText(hostName);
        }

        // Attaches a listener that ignores clicks, so taps on the watch row do nothing.
        watchLayout.setOnClickListener(new NoOpClickListener());

        // Debouncing stops a quick double tap from starting CoinActivity twice.
        goCoinLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(activity, CoinActivity.class);
                startActivity(intent);
            }
        });

        closeButton.setOnClickListener(new ToolbarNavOrFastServerListener(this, 0));
    }

    /**
     * Does not call super, so the back key never finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        // do nothing
    }

}
