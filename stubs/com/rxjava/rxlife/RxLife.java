// Stand-in for RxLife's RxLife class (not the real library): converts an Observable into an
// ObservableLife that delivers on the main thread and is disposed when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
