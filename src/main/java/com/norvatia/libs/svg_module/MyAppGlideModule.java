/*
 * Configures Glide for the app: a disk cache of 104857600 bytes (100 × 1024 × 1024) in the app's
 * internal cache directory, log level 4 (android.util.Log.INFO), and an SVG path. On that path an
 * InputStream is decoded to an SVG, which is then transcoded to a PictureDrawable.
 */
package com.norvatia.libs.svg_module;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import common.SvgDrawableTranscoder;

import decoders.SvgDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600L));
        builder.setLogLevel(4);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // The decoder registered below turns an InputStream into an SVG, and this transcoder then
        // turns that SVG into a PictureDrawable.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder(11));
        // append adds the decoder at the end of the named bucket, so any decoder registered
        // earlier for InputStream is tried before this one.
        registry.append("legacy_append", InputStream.class, SVG.class, new SvgDecoder(3));
    }
}
