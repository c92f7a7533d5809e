package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norvatia.libs.views.SafeAreaView;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.io.File;

import app.function.UnaryFunction;

/**
 * Listener whose kind picks the job, on the object held in s:
 * kind 22 = window insets for a SafeAreaView: the spacer takes the height of the system bars on its
 *   side (position 0 the top bars, any other position the bottom bars); the insets pass on unchanged.
 * kind 24 = the gallery viewer's image loader: the activity's Glide loads the file into the view.
 * kind 27 = a task's success result handed to a UnaryFunction.
 */
public final class a1_2 implements OnApplyWindowInsetsListener, OnSuccessListener, ImageLoader {
    public final int i;
    public final Object s;

    public a1_2(int i, Object obj) {
        this.i = i;
        this.s = obj;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SafeAreaView safeArea = (SafeAreaView) s;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = safeArea.position == 0 ? bars.top : bars.bottom;
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
        return insets;
    }

    @Override
    public final void loadImage(ImageView imageView, Object image) {
        Glide.with((FragmentActivity) s).load((File) image).into(imageView);
    }

    @Override
    public final void onSuccess(Object result) {
        ((UnaryFunction) s).invoke(result);
    }
}
