package com.norvatia.libs.svg_module;

import a.a_2;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.g_2;

import common.SvgDrawableTranscoder;

import decoders.SvgDecoder;

import df.k_2;

import java.io.InputStream;

import p4.t1_2;

public final class MyAppGlideModule extends a_2 {
    public MyAppGlideModule() {
        super(5);
    }

    @Override
    public final void c(Context context, d_2 builder) {
        k_2.f(context, "context");
        // 104857600 equals 100 * 1024 * 1024.
        builder.i = new ah.a_2(context, 104857600L);
        builder.l = 4;
    }

    @Override
    public final void C(Context context, b_2 glide, g_2 registry) {
        // The decoder registered below turns an InputStream into t1_2, and this transcoder then
        // turns that t1_2 into a PictureDrawable.
        registry.j(t1_2.class, PictureDrawable.class, new SvgDrawableTranscoder(11));
        registry.d("legacy_append", InputStream.class, t1_2.class, new SvgDecoder(3));
    }
}
