/*
 * Runs one of four actions picked by kind and returns its result. Kind 0 reports the owner
 * activity as fully drawn. Kind 1 builds a FullyDrawnReporter whose callback runs a new kind-0
 * instance. Kind 2 builds an OnBackPressedDispatcher that finishes the activity. Any other kind
 * fetches a SavedStateHandlesVM from the owner's ViewModelStore. Kinds 0 to 2 cast the owner to
 * ComponentActivity, so they throw for any other owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import java.util.concurrent.Executor

public class k_2(
    val owner: ViewModelStoreOwner,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (owner as ComponentActivity).reportFullyDrawn()
            }
            1 ->{
                val y = owner as ComponentActivity
                // The executor runs each task at once on the calling thread, and the callback is a
                // fresh kind-0 instance for the same activity.
                FullyDrawnReporter(Executor { it.run() }) { k_2(y, 0)() }
            }
            2 -> {
                val y = owner as ComponentActivity
                val c = Runnable { y.finish() }
                val contentLayer = OnBackPressedDispatcher(c)
                // The platform back-invoked dispatcher exists only from API 33, so older devices
                // keep just the finish fallback.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The platform dispatcher is attached only when the activity reaches
                    // ON_CREATE.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_CREATE) contentLayer.setOnBackInvokedDispatcher(y.onBackInvokedDispatcher)
                    }
                    (if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Lifecycle observers must be added on the main thread, so a call from
                        // another thread is posted to the main looper.
                        Looper.getMainLooper().let { Handler(it).post { y.lifecycle.addObserver(observer) } }
                    } else {
                        y.lifecycle.addObserver(observer)
                    })
                }
                contentLayer
            }
            else ->
                ViewModelProvider(
                    owner.viewModelStore,
                    InitializerViewModelFactory(
                        *arrayOf(
                            ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() }
                        )
                    ),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                ).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
        }
}
