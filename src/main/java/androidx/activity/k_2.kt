package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.K_2
import androidx.lifecycle.S_2

/**
 * kind picks the action: 0 reports fully drawn, 1 passes a kind-0 task, 2 builds the content
 * layer, anything else returns the K_2 view model.
 */
public class k_2(
    val owner: S_2,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (owner as f.h).reportFullyDrawn()
            }
            1 ->{
                val y = owner as f.h
                t_2(y.B, k_2(y, 0))
            }
            2 -> {
                val y = owner as f.h
                val c = c_2(y, 1)
                val contentLayer = C_2(c)
                // On API 33 and up, registration runs on the main looper, posted there when
                // invoked from another thread.
                if (Build.VERSION.SDK_INT >= 33) {
                    (if (Looper.myLooper() != Looper.getMainLooper()) {
                        Looper.getMainLooper().let { Handler(it).post(B3.i_2(19, y, contentLayer)) }
                    } else {
                        y.w.a(g(contentLayer, y))
                    })
                }
                contentLayer
            }
            else ->
                R1.e_2(
                    owner.d(),
                    S3.c_2(
                        *arrayOf(
                            Z.c_2(K_2::class.java)
                        )
                    ),
                    if (owner is androidx.lifecycle.h) owner.c() else Z.a_2.y
                ).u(K_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as K_2
        }
}
