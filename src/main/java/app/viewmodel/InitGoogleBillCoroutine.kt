package app.viewmodel

import android.app.Activity
import kotlinx.coroutines.delay

suspend fun initGoogleBill(viewModel: MainActivityViewModel,activity: Activity,listener: () -> Unit){
    // Waits 100 ms, then sets up billing with this activity and listener.
    delay(100L)
    viewModel.googleBillUtil.setupBillingClient(activity, listener)
}
