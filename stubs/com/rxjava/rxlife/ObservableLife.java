// Stand-in for RxLife's ObservableLife (not the real library): subscribes an Observable and
// disposes it when the LifecycleOwner reaches ON_DESTROY. Subscribe on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only an Observer is taken here, while RxLife's ObservableLife also has subscribe overloads
     * for onNext and onError lambdas.
     */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        AtomicReference<Disposable> subscription = new AtomicReference<>();
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) subscription.get().dispose();
        };
        upstream.doOnSubscribe(d -> {
            subscription.set(d);
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) d.dispose();
            else lifecycle.addObserver(watcher);
        }).doOnTerminate(() -> lifecycle.removeObserver(watcher)).subscribe(observer);
    }
}
