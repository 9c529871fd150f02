package app.viewmodel

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun initGoogleBill(viewModel: MainActivityViewModel,activity: Activity,listener: () -> Unit){
    // Waits 100 ms, then sets up billing with this activity and listener.
    delay(100L)
    viewModel.googleBillUtil.setupBillingClient(activity, listener)
}

/**
 * initGoogleBill as a coroutine block that Java can build: new InitGoogleBillCoroutine(viewModel,
 * activity, listener, null). The last argument is not used.
 */
class InitGoogleBillCoroutine(private val viewModel: MainActivityViewModel, private val activity: Activity, private val listener: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = initGoogleBill(viewModel, activity, listener)
}
