// Stand-in for Google's native ad templates (not served): TemplateView, a FrameLayout holding a
// NativeAdView with an icon, headline, body and call-to-action button; setNativeAd fills them from the ad
// and registers them with the NativeAdView, setStyles paints its background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Unlike the published template view, which inflates a small or medium layout picked by its
 * template-type attribute, this stub always builds one fixed column, and attrs only reach
 * FrameLayout.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final ImageView iconView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        callToActionView = new Button(context);
        headlineView.setTextColor(Color.WHITE);
        bodyView.setTextColor(Color.LTGRAY);
        column.addView(iconView, new LinearLayout.LayoutParams(96, 96));
        column.addView(headlineView);
        column.addView(bodyView);
        column.addView(callToActionView);
        nativeAdView.addView(column);
        addView(nativeAdView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            nativeAdView.setBackground(styles.getMainBackgroundColor());
        }
    }

    /**
     * This stub fills only the headline, body, call to action and icon; the published template
     * also shows rating, store or advertiser text and a media view.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        callToActionView.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        NativeAd.Image icon = nativeAd.getIcon();
        iconView.setImageDrawable(icon == null ? null : icon.getDrawable());
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setNativeAd(nativeAd);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }
}
