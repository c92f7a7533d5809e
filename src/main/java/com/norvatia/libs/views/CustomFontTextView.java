/*
 * Applies a font loaded from the app's assets, chosen by two XML attributes. Attribute 1 gives the
 * asset directory and attribute 0 the file name. The loaded Typeface is kept in
 * TypefaceProvider.fontCache under the file name alone, so later views reuse it.
 */
package com.norvatia.libs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import attrs.Styleables;

import kotlin.jvm.internal.Intrinsics;

import providers.TypefaceProvider;

public final class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.fontAttrs);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            String string3 = obtainStyledAttributes.getString(1);
            String string2 = obtainStyledAttributes.getString(0);
            // Both attributes must be present; otherwise the typeface is left unchanged.
            if (!(string3 == null || string2 == null)) {
                Typeface typeface = TypefaceProvider.fontCache.get(string2);
                if (typeface == null) {
                    try {
                        // A failed load falls back to Typeface.DEFAULT, which is then cached under
                        // the same name, so later views do not retry the asset.
                        typeface = Typeface.createFromAsset(context.getAssets(), string3 + "/" + string2);
                    } catch (Exception e) {
                        Log.e("TypefaceProvider", "get font from assets fail. msg:" + e.getMessage());
                        typeface = Typeface.DEFAULT;
                    }
                }
                TypefaceProvider.fontCache.put(string2, typeface);
                Intrinsics.checkNotNull(typeface);
                Typeface typeface2 = getTypeface();
                // Keeps the style of the current typeface, or 0 (normal) when there is none.
                setTypeface(Typeface.create(typeface, typeface2 != null ? typeface2.getStyle() : 0));
            }
            obtainStyledAttributes.recycle();
        }
    }
}
