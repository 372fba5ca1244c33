/*
 * Re-exports Material's generated TextAppearance and MaterialTextAppearance styleable arrays and
 * their attribute indices under one class. An array is what gets passed to obtainStyledAttributes,
 * and each index constant names a slot of the TypedArray that call returns.
 */
package styles;

import com.google.android.material.R;

/**
 * The text-appearance attributes that TextAppearance reads: Material's styleable entries.
 */
public final class Styleable {
    /**
     * Indices prefixed TextAppearance_ are valid only in a TypedArray obtained with this array;
     * read from another array they point at unrelated attributes.
     */
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int TextAppearance_android_textSize = R.styleable.TextAppearance_android_textSize;
    public static final int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_typeface = R.styleable.TextAppearance_android_typeface;
    /**
     * Two separate slots: the app-namespace fontFamily and android:fontFamily, so a reader that
     * checks only one does not see a value set through the other.
     */
    public static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    public static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
    public static final int TextAppearance_android_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    /**
     * MaterialTextAppearance is a separate attribute set; its letterSpacing index only fits a
     * TypedArray obtained with this array.
     */
    public static final int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
    public static final int MaterialTextAppearance_android_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;
}
