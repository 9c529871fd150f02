package billing

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.almefen.spliter.ai.ui.MainActivity
import d3.s_2
import fragment.ReviewFragment
import app.billing.BillingFlow

class ActionHandler(
    val owner: Any,
    val kind: Int,
    val arg: Any?
) : l3.b_2.a_2<Any?>, k3.o_2.a_2<Any?, Any?>, t5.a_2<r5.a_2> {

    fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) {
        val billingFlow = owner as BillingFlow
        val listener = arg as () -> Unit
        if (billingResult.responseCode == 0) {
            for (purchase in purchasesList) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                val skus = ArrayList<String>()
                val json = purchase.c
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
                    if (sku == billingFlow.monthlySku || sku == billingFlow.weeklySku || sku == billingFlow.quarterlySku) {
                        billingFlow.purchasing = true
                    }
                }
            }
            if (!billingFlow.purchasing) {
                listener.invoke()
            }
        }
    }

    override fun apply(`object`: Any?): Any? {
        val databaseHelper = owner as k3.o_2
        val event = arg as s_2

        val eid = k3.o_2.r(`object` as SQLiteDatabase, event)

        return if (eid==null) {
            false
        } else k3.o_2.B(databaseHelper.q().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(eid.toString())), k3.m_2(2)) as Boolean?
    }

    override fun a(): Any? {
        owner as j3.l_2
        (arg as Map<*,*>).forEach {m ->
            owner.i.l(m.value as Int + 0L, g3.c.a_2.INVALID_PAYLOD, m.key as String)
        }
        return null
    }

    override fun b(task: t5.m_2<r5.a_2>) {
        if (kind == 2) {
            owner as e1.f_2
            arg as ReviewFragment
            if (task.e()) {
                try {
                    val reviewInfo: r5.a_2 = task.d() as r5.a_2
                    val flow = owner.f(arg.requireActivity(), reviewInfo)
                    flow.b(k3.m_2(6))
                    return
                } catch (e: Exception) {
                    // falls through to logging the task's exception
                }
            }
            val exception = synchronized(task.a) {
                task.e
            }
            Log.e("TAG", exception.toString())
        }
        else{
            owner as e1.f_2
            arg as MainActivity
            if (task.e()) {
                try {
                    val reviewInfo: r5.a_2 = task.d() as r5.a_2
                    val flow = owner.f(arg, reviewInfo)
                    flow.b(k3.m_2(7))
                    return
                } catch (e: Exception) {
                    // falls through to logging the task's exception
                }
            }
            val exception = synchronized(task.a) {
                task.e
            }
            Log.e("TAG", exception.toString())
        }
    }
}
