/*
 * Routes several Play callbacks through one class. The callback that fires decides how owner and
 * arg are cast, and kind picks the review host. Purchase updates and product details both expect a
 * BillingFlow owner and a no-argument listener in arg. The run path expects a MusicListFragment
 * owner and an optional MusicData. Purchase handling reads and sets the flow's shared purchasing
 * flag, so a flag that is already true keeps the listener silent.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.almefen.spliter.ai.ui.MainActivity
import app.mixer.SettingDialogFragment
import app.billing.BillingFlow
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.mixer.MusicBarsDialog
import com.almefen.spliter.ai.data.BarsData
import com.almefen.spliter.ai.data.MusicData
import com.almefen.spliter.ai.fragment.MusicListFragment

/**
 * One instance serves one callback, so owner and arg must have the types that callback casts to,
 * or the cast throws ClassCastException.
 */
class ActionHandler(
    val owner: Any,
    val kind: Int,
    val arg: Any?
) : PurchasesResponseListener, SkuDetailsResponseListener, OnCompleteListener<ReviewInfo>, Runnable {

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) {
        val billingFlow = owner as BillingFlow
        val listener = arg as () -> Unit
        // Only response code 0 (success) is handled; any other code leaves purchasing untouched
        // and skips the listener.
        if (billingResult.responseCode == 0) {
            for (purchase in purchasesList) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                val skus = ArrayList<String>()
                val json = purchase.c
                // A productIds array takes precedence, and the single productId field is read only
                // when the array key is absent; for example, productIds ["w","m"] yields both
                // SKUs.
                if (json.has("productIds")) {
                    val jsonArray = json.optJSONArray("productIds")
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            skus.add(jsonArray.optString(i))
                        }
                    }
                } else if (json.has("productId")) {
                    skus.add(json.optString("productId"))
                }
                for (sku in skus) {
                    // Any subscription SKU on any purchased item sets the flag, and nothing here
                    // clears it.
                    if (sku == billingFlow.monthlySku || sku == billingFlow.weeklySku || sku == billingFlow.quarterlySku) {
                        billingFlow.purchasing = true
                    }
                }
            }
            // Example: one purchased item with a non-subscription SKU, with purchasing false
            // beforehand, runs the listener; a monthly SKU instead sets purchasing and suppresses
            // it.
            if (!billingFlow.purchasing) {
                listener.invoke()
            }
        }
    }

    /**
     * Kind 3, the product-details answer of BillingFlow.ensureProductDetails: caches each product's
     * JSON under "data" + its id (startPurchase reads it), fills the plan texts (price, name) and
     * then calls the listener. Without details (an error, or a null list) it does nothing.
     */
    override fun b(result: BillingResult, details: List<SkuDetails>?) {
        val billingFlow = owner as BillingFlow
        val listener = arg as () -> Unit
        if (result.responseCode != 0 || details == null) return
        val editor = billingFlow.preferences.sharedPreferences.edit()
        for (item in details) {
            val sku = item.c()
            editor.putString("data$sku", item.b.toString())
            val price = item.b.optString("price")
            val name = item.b.optString("title")
            // A SKU matching none of the three plans is still cached but fills no text.
            when (sku) {
                billingFlow.weeklySku -> { billingFlow.title = price; billingFlow.subtitle = name }
                billingFlow.monthlySku -> { billingFlow.detail = price; billingFlow.extra = name }
                billingFlow.quarterlySku -> { billingFlow.note = price; billingFlow.footer = name }
            }
        }
        // All entries are applied in one batch, before the listener is told.
        editor.apply()
        listener.invoke()
    }

    /**
     * Kinds 5 and 6, on the UI thread (MusicDataUiCallbackA/B): the song an import made, or null.
     * Closes the list's loading dialog and, for a song, offers the stem choices (its "barsDialog"
     * result starts the split).
     */
    override fun run() {
        val fragment = owner as MusicListFragment
        fragment.dialog.dismiss()
        // The dialog is dismissed first, so a null result still closes the loading state.
        val musicData = arg as MusicData? ?: return
        @Suppress("UNCHECKED_CAST")
        MusicBarsDialog(musicData, fragment.getViewModel().pendingItems as ArrayList<BarsData>)
            .show(fragment.childFragmentManager, MusicBarsDialog::class.java.simpleName)
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        // Kind 2 launches the review from the settings dialog's activity; every other kind casts
        // arg to MainActivity.
        if (kind == 2) {
            owner as ReviewManager
            arg as SettingDialogFragment
            if (task.isSuccessful) {
                try {
                    val reviewInfo: ReviewInfo = task.result as ReviewInfo
                    val flow = owner.launchReviewFlow(arg.requireActivity(), reviewInfo)
                    // The empty listener ignores the review flow's outcome.
                    flow.addOnCompleteListener { }
                    return
                } catch (e: Exception) {
                    Log.e("TAG", e.toString())
                    return
                }
            }
            val exception = task.exception
            Log.e("TAG", exception.toString())
        }
        else{
            owner as ReviewManager
            arg as MainActivity
            if (task.isSuccessful) {
                try {
                    val reviewInfo: ReviewInfo = task.result as ReviewInfo
                    val flow = owner.launchReviewFlow(arg, reviewInfo)
                    flow.addOnCompleteListener { }
                    return
                } catch (e: Exception) {
                    Log.e("TAG", e.toString())
                    return
                }
            }
            val exception = task.exception
            Log.e("TAG", exception.toString())
        }
    }
}
