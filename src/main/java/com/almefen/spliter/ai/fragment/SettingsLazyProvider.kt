package com.almefen.spliter.ai.fragment

import android.content.ComponentCallbacks
import app.billing.BillingFlow
import extensions.componentScope
import kotlin.jvm.internal.Reflection

/**
 * Gets BillingFlow from the component's scope, with no qualifier and no parameters, each time it
 * is invoked.
 */
class SettingsLazyProvider(private val callbacks: ComponentCallbacks) : () -> BillingFlow {
    override fun invoke(): BillingFlow {
        return callbacks.componentScope().get(null, Reflection.getOrCreateKotlinClass(BillingFlow::class.java), null)
    }
}
