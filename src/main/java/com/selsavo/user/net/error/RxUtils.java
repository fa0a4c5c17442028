package com.selsavo.user.net.error;

import android.content.Context;

import com.selsavo.user.net.NetworkError;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * Shared error handling of the calls: a failed call shows NetworkError's toast (ToastManager moves
 * it to the main thread) and the error goes on to the caller, which hides its loading view.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> handleGlobalError(final Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        NetworkError.error(context, throwable);
                    }
                });
            }
        };
    }
}
