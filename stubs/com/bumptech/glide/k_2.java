package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Stand-in for Glide's RequestManager under its renamed name (its lifecycle field is not public), as
 * i1_2 (a merged class) names it in a library branch; no job of the app runs through it. t = the
 * lifecycle it joins; t.h(listener) hands on to Glide's Lifecycle.addListener.
 */
public class k_2 implements LifecycleListener {
    public final Joiner t;

    public k_2(Lifecycle lifecycle) {
        this.t = new Joiner(lifecycle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public static final class Joiner {
        private final Lifecycle lifecycle;

        Joiner(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void h(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }
}
