/*
 * Fetches the BillingFlow instance from the Koin container reached through the given component,
 * with no qualifier or parameters, to serve as a lazy initializer.
 */
package com.almefen.spliter.ai.fragment

import android.content.ComponentCallbacks
import app.billing.BillingFlow
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Reflection

class SettingsLazyProvider(private val callbacks: ComponentCallbacks) : () -> BillingFlow {
    override fun invoke(): BillingFlow {
        return callbacks.getKoin().get(Reflection.getOrCreateKotlinClass(BillingFlow::class.java), null, null)
    }
}
