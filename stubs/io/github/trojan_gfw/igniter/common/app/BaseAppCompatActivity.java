// Stand-in for the Trojan client library's base activity (not served): an AppCompatActivity that
// keeps itself as mContext for its subclasses.
package io.github.trojan_gfw.igniter.common.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
