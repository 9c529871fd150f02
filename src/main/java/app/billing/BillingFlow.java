/*
 * Runs in-app subscription purchases through the Play Billing client kept in billingClient.
 * setupBillingClient must be called first: it stores the activity, creates the client and starts
 * its connection, and startPurchase throws if either the client or the activity is still unset.
 * startPurchase turns a plan index into a product id, rebuilds SkuDetails from JSON cached in
 * preferences and fills the purchase params. It then runs the launch inline: readiness and feature
 * checks, a Bundle of extra buy-intent values, a 5-second wait for the buy intent, and
 * ProxyBillingActivity started with it. ensureProductDetails reuses the plan texts when they are
 * filled, and otherwise queries subscription details so ActionHandler can fill them.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.d4_2;
import com.google.android.gms.internal.play_billing.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import billing.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The plan texts double as a cache flag: while title, detail or note is still empty,
 * ensureProductDetails goes back to the billing client instead of calling back at once.
 */
public final class BillingFlow {
    public final Context context;
    /**
     * Its sharedPreferences holds the SkuDetails JSON for each plan, which startPurchase reads
     * back under the key "data" followed by the product id.
     */
    public final MusicRepository preferences;
    /**
     * Set only by setupBillingClient. startPurchase throws an UninitializedPropertyAccessException
     * when it is still null, and uses it both to read the PROXY_PACKAGE extra and to start
     * ProxyBillingActivity.
     */
    public Activity activity;

    /**
     * Null until setupBillingClient runs. Then startPurchase fails at checkNotNull, while
     * ensureProductDetails returns without calling its callback.
     */
    public com.android.billingclient.api.a_2 billingClient;
    /**
     * startPurchase maps index 1 and every unknown index to this id, index 0 to monthlySku and
     * index 2 to quarterlySku.
     */
    public final String weeklySku;
    public final String monthlySku;
    public final String quarterlySku;

    public String title;
    public String subtitle;
    public String detail;
    public String extra;
    public String note;
    public String footer;
    // The plan texts shown by the subscription screen and the guide, filled by ActionHandler (kind 3)
    // from the product details: title/subtitle = weekly plan (price, name), detail/extra = monthly,
    // note/footer = 3 months.

    public boolean purchasing;

    /**
     * Both arguments are checked with Intrinsics, so passing null throws a NullPointerException
     * that names the parameter before any field is set.
     */
    public BillingFlow(Context context, MusicRepository preferences) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(preferences, "preferenceUtil");
        this.context = context;
        this.preferences = preferences;
        this.weeklySku = "com.almefen.spliter.ai.week";
        this.monthlySku = "com.almefen.spliter.ai.month";
        this.quarterlySku = "com.almefen.spliter.ai.3month";

        // Empty strings mean the details are not loaded yet, so the first ensureProductDetails
        // call always queries the client.
        this.title = "";
        this.subtitle = "";
        this.detail = "";

        this.extra = "";
        this.note = "";
        this.footer = "";
    }

    /**
     * Keeps the activity for startPurchase, builds the client with PurchaseAcknowledger as its
     * purchases listener (pending purchases enabled) and connects; BillingConnectionListener then
     * queries the purchases and the product details, or shows that Google services are unavailable.
     */
    public final void setupBillingClient(Activity activity, Function0<Unit> listener) {
        this.activity = activity;
        // The true flag is the pending-purchases setting named in the method comment. Purchase
        // updates from later launches reach PurchaseAcknowledger, not startPurchase.
        this.billingClient = new com.android.billingclient.api.a_2(activity, new PurchaseAcknowledger(this), true);
        this.billingClient.startConnection(new BillingConnectionListener(this, listener));
    }

    /**
     * Index mapping, traced: startPurchase(2) uses quarterlySku, startPurchase(0) uses monthlySku,
     * and startPurchase(7) falls to the default and uses weeklySku. When nothing is cached for the
     * chosen id, the method returns without launching anything and without reporting a result.
     */
    public final void startPurchase(int sku) {
        String skuId;
        switch (sku) {
            case 0:{
                skuId = this.monthlySku;
            } break;
            case 1:{
                skuId = this.weeklySku;
            } break;
            case 2:{
                skuId = this.quarterlySku;
            } break;
            default: {
                skuId = this.weeklySku;
            } break;
        }

        // Cached SkuDetails JSON is stored under "data" + product id
        String getId = String.valueOf(this.preferences.sharedPreferences.getString("data".concat(skuId), ""));
        // An empty value means details for this id were never stored. The whole launch is skipped
        // silently and no listener hears about it.
        if (!getId.equals("")) {
            SkuDetails skuDetails = new SkuDetails(getId);

            // The list always holds exactly one entry here, so the multi-item checks that follow
            // apply only if more details are added.
            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetails);
            com.android.billingclient.api.b_2 params = new com.android.billingclient.api.b_2();
            boolean containsDetails = !skuDetailsParamsList.isEmpty();
            if (!containsDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }

            // The builder's rules, repeated inline: at least one entry, and no null entries.
            if (!containsDetails || skuDetailsParamsList.contains((Object)null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }

            // With several items, every item must share the first item's type and package name;
            // any comparison that involves "play_pass_subs" is exempt from both rules.
            if (skuDetailsParamsList.size() > 1) {
                SkuDetails extraSkuDetails = skuDetailsParamsList.get(0);
                String skuType = extraSkuDetails.d();
                int count = skuDetailsParamsList.size();

                for (int i = 0; i < count; i++) {
                    SkuDetails current = skuDetailsParamsList.get(i);
                    String currentSkuType = current.d();

                    if (!skuType.equals("play_pass_subs") && !currentSkuType.equals("play_pass_subs")) {
                        if (!skuType.equals(currentSkuType)) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                }

                String extraPackage = extraSkuDetails.b.optString("packageName");
                int packageCount = skuDetailsParamsList.size();

                for (int i = 0; i < packageCount; i++) {
                    SkuDetails current = skuDetailsParamsList.get(i);
                    String currentSkuType = current.d();
                    if (!skuType.equals("play_pass_subs") && !currentSkuType.equals("play_pass_subs") && !extraPackage.equals(current.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            // True when the first details carry a non-empty packageName. This flag counts as an
            // extra param at the support check below, so such a purchase also needs client.w.
            params.a = containsDetails && !skuDetailsParamsList.get(0).b.optString("packageName").isEmpty();
            // No account id, profile id, old purchase token, external transaction id or
            // replacement mode is set, and g stays false, so no personalised-offer flag is sent.
            params.b = null;
            params.c = null;
            // Every argument here is null, so both flags are false and the "not both" exception
            // cannot be thrown from this call.
            boolean hasOldSkuPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuPurchase && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            com.android.billingclient.api.b_2.b_3 oldData = new com.android.billingclient.api.b_2.b_3();
            oldData.a = null;
            oldData.c = 0;
            oldData.d = 0;
            oldData.b = null;
            params.d = oldData;
            params.f = new ArrayList<>(skuDetailsParamsList);
            params.g = false;
            b4_2 emptyProductList = d4_2.m;
            // An empty product-details list keeps the launch on the SkuDetails path: the check at
            // the product-details branch passes because the list is empty, and the bundle is built
            // from skuDetailsList.
            params.e = com.google.android.gms.internal.play_billing.b_2.p;

            com.android.billingclient.api.a_2 client = this.billingClient;
            // Throws NullPointerException if setupBillingClient has not run.
            Intrinsics.checkNotNull(client);
            Activity activityInstance = this.activity;
            if (activityInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // When the client is not ready, the result is d_2.k with log reason 2, and it is still
            // posted to the handler through the shared tail.
            boolean ready = client.A();
            // Every result listeners see from this launch is delivered by posting r2.l_2 to this
            // handler, not returned to the caller.
            Handler mainHandler = client.o;
            com.android.billingclient.api.BillingResult result;
            // Launches the billing flow through the client and reports the result
            launch: {
                e1.f_2 logger;
                c3_2 logEntry;
                if (!ready) {
                    logger = client.r;
                    result = com.android.billingclient.api.d_2.k;
                    logEntry = v5.FragmentExtensions.buildBillingLog(2, 2, result);
                } else {
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(params.f);
                    d4_2 productDetailsParamsList = params.e;
                    Iterator iterator = skuDetailsList.iterator();
                    SkuDetails firstDetails = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);

                    Iterator productIterator = productDetailsParamsList.iterator();
                    com.android.billingclient.api.b_2.a_2 productDetailsParams = (com.android.billingclient.api.b_2.a_2) (productIterator.hasNext()
                            ? productIterator.next() : null);

                    if (firstDetails == null) {
                        productDetailsParams.getClass();
                        throw null;
                    }

                    // The id and type of the first item identify the purchase sent to the
                    // buy-intent call. The other items travel only as additionalSkus.
                    String productId = firstDetails.c();
                    String productType = firstDetails.d();
                    // Subscriptions need client.u_2; without it the result is d_2.m with log
                    // reason 9.
                    if (productType.equals("subs") && !client.u_2) {
                        u.e("BillingClient", "Current client doesn't support subscriptions.");
                        logger = client.r;
                        result = com.android.billingclient.api.d_2.m;
                        logEntry = v5.FragmentExtensions.buildBillingLog(9, 2, result);
                    } else {
                        // For this caller only params.a can be true, so this check matters only
                        // when the cached JSON carries a packageName.
                        boolean isExtraParamsPresent = params.b != null || params.c != null || params.d.b != null || params.d.c != 0 || params.d.d != 0 || params.a || params.g;
                        if (isExtraParamsPresent && !client.w) {
                            u.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            logger = client.r;
                            result = com.android.billingclient.api.d_2.g;
                            logEntry = v5.FragmentExtensions.buildBillingLog(18, 2, result);
                        } else if (skuDetailsList.size() > 1 && !client.B) {
                            u.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            logger = client.r;
                            result = com.android.billingclient.api.d_2.n;
                            logEntry = v5.FragmentExtensions.buildBillingLog(19, 2, result);
                        } else if (productDetailsParamsList.isEmpty() || client.C) {
                            int failureReason;
                            failure: {
                                Callable callable;
                                // client.w selects r2.n_2, which receives the full extra-params
                                // Bundle and an API version. Otherwise r2.o_2 gets only the
                                // product id and type.
                                if (client.w) {
                                    boolean enablePendingPurchases = client.x;
                                    boolean enableAlternativeBilling = client.E;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", client.n);

                                    com.android.billingclient.api.b_2.b_3 oldData2 = params.d;
                                    // A non-zero prorationMode wins over the replacement mode, and
                                    // both go under the same key. Example: d=0 and c=3 puts 3, d=2
                                    // and c=3 puts 2, and both 0 leaves the key out, as in this
                                    // caller.
                                    int prorationMode = oldData2.d;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    } else {
                                        int replacementMode = oldData2.c;
                                        if (replacementMode != 0) {
                                            extraParams.putInt("prorationMode", replacementMode);
                                        }
                                    }

                                    if (!TextUtils.isEmpty(params.b)) {
                                        extraParams.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        extraParams.putString("obfuscatedProfileId", params.c);
                                    }
                                    if (params.g) {
                                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(params.d.a)) {
                                        extraParams.putString("oldSkuPurchaseToken", params.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(params.d.b)) {
                                        extraParams.putString("originalExternalTransactionId", params.d.b);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }
                                    if (enablePendingPurchases) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (enableAlternativeBilling) {
                                        extraParams.putBoolean("enableAlternativeBilling", true);
                                    }

                                    ArrayList<String> additionalSkusList;
                                    ArrayList<String> additionalSkuTypes;
                                    // Builds parallel per-item lists in which index i belongs to
                                    // item i. Empty strings and zeros are kept so positions line
                                    // up, and each list is sent only if some entry is set.
                                    // Example: with two items where only the second has offer_id
                                    // "X", SKU_OFFER_ID_LIST is ["", "X"].
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                                        ArrayList<String> offerIdList = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocumentIds = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasSerializedDocumentId = false;

                                        for (SkuDetails details : skuDetailsList) {
                                            JSONObject detailsJson = details.b;
                                            if (!detailsJson.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(detailsJson.optString("skuDetailsToken"));
                                            }

                                            String offerIdToken = detailsJson.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                // Offer tokens are read from either key spelling,
                                                // and the camel-case key is preferred.
                                                offerIdToken = detailsJson.optString("offer_id_token");
                                            }

                                            String offerId = detailsJson.optString("offer_id");
                                            int offerType = detailsJson.optInt("offer_type");
                                            String serializedDocId = detailsJson.optString("serializedDocid");
                                            offerIdTokenList.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIdList.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(offerType);
                                            hasOfferType |= offerType != 0;
                                            hasSerializedDocumentId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocumentIds.add(serializedDocId);
                                        }

                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                        }
                                        if (hasOfferId) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                                        }
                                        if (hasOfferType) {
                                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocumentId) {
                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocumentIds);
                                        }
                                        // The first item is the primary purchase and the rest are
                                        // sent by id and type. Three items give two entries in
                                        // additionalSkus and in additionalSkuTypes.
                                        if (skuDetailsList.size() > 1) {
                                            additionalSkusList = new ArrayList<>(skuDetailsList.size() - 1);
                                            additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            int i = 1;
                                            int n = skuDetailsList.size();
                                            while (i < n) {
                                                additionalSkusList.add(skuDetailsList.get(i).c());
                                                additionalSkuTypes.add(skuDetailsList.get(i).d());
                                                i++;
                                            }

                                            extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        additionalSkusList = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productDetailsParamsList.size() > 0) {
                                            ((com.android.billingclient.api.b_2.a_2) productDetailsParamsList.get(0)).getClass();
                                            throw null;
                                        }

                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkusList.isEmpty()) {
                                            extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }

                                    // Sending offer tokens needs client.z; otherwise the launch
                                    // stops with d_2.o and failure reason 21 before any request is
                                    // made.
                                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.z) {
                                        logger = client.r;
                                        result = com.android.billingclient.api.d_2.o;
                                        failureReason = 21;
                                        break failure;
                                    }

                                    JSONObject skuDetailsJson = firstDetails.b;

                                    boolean hasSkuPackageName;
                                    // The first item's packageName goes into the bundle and also
                                    // raises the API version picked below.
                                    if (!TextUtils.isEmpty(skuDetailsJson.optString("packageName"))) {
                                        extraParams.putString("skuPackageName", skuDetailsJson.optString("packageName"));
                                        hasSkuPackageName = true;
                                    } else {
                                        if (productDetailsParams != null) {
                                            throw null;
                                        }
                                        hasSkuPackageName = false;
                                    }

                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }

                                    // A PROXY_PACKAGE extra on the launching activity's intent is
                                    // passed on together with that package's versionName, or with
                                    // "package not found" when the package manager has no such
                                    // package.
                                    Intent activityIntent = activityInstance.getIntent();
                                    if (activityIntent == null) {
                                        u.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);

                                        try {
                                            extraParams.putString("proxyPackageVersion", client.q.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // Order of the choice: 17 when client.C is set and product
                                    // details exist, else 15 when client.A is set and a package
                                    // name was sent, else 9 when client.x is set, else 6. For this
                                    // caller the product list is empty, so with client.A set and a
                                    // cached packageName the value is 15.
                                    int apiVersion = client.C && !productDetailsParamsList.isEmpty() ? 17 : client.A && hasSkuPackageName ? 15 : client.x ? 9 : 6;
                                    callable = new r2.n_2(client, apiVersion, productId, productType, params, extraParams);
                                } else {
                                    callable = new r2.o_2(client, productId, productType);
                                }

                                // The callable is submitted through the client with a 5000 ms
                                // limit and the main handler. The result is then awaited below
                                // with the same limit.
                                Future future = client.E(callable, 5000L, null, mainHandler);

                                timeout: {
                                    Exception timeoutException;
                                    caught: {
                                        try {
                                            try {
                                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // A non-zero response code becomes a BillingResult
                                                // with that code and the bundle's debug message,
                                                // logged with reason 3. It is posted here directly,
                                                // since break launch skips the shared tail.
                                                int responseCode = u.a("BillingClient", buyIntentBundle);
                                                String debugMessage = u.c("BillingClient", buyIntentBundle);
                                                if (responseCode != 0) {
                                                    u.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    result = new com.android.billingclient.api.BillingResult();
                                                    result.a = responseCode;
                                                    result.b = debugMessage;
                                                    client.r.i(v5.FragmentExtensions.buildBillingLog(3, 2, result));
                                                    // Thread.interrupted also clears the interrupt flag.
                                                    // When it was set, the failure is logged but not
                                                    // posted.
                                                    if (Thread.interrupted()) {
                                                        break launch;
                                                    }
                                                    mainHandler.post(new r2.l_2(client, 1, result));
                                                    break launch;
                                                }

                                                // On success the PendingIntent from BUY_INTENT is
                                                // handed to ProxyBillingActivity. result becomes
                                                // d_2.j, and nothing is logged or posted here;
                                                // purchase updates arrive later through the client's
                                                // listener.
                                                Intent intent = new Intent(activityInstance, ProxyBillingActivity.class);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                activityInstance.startActivity(intent);
                                            } catch (TimeoutException | CancellationException exceptionTimeout) {
                                                timeoutException = exceptionTimeout;
                                                break caught;
                                            }
                                        } catch (Exception exception) {
                                            u.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                            logger = client.r;
                                            result = com.android.billingclient.api.d_2.k;
                                            failureReason = 5;
                                            break timeout;
                                        }
                                        result = com.android.billingclient.api.d_2.j;
                                        break launch;
                                    }
                                    u.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                                    logger = client.r;
                                    result = com.android.billingclient.api.d_2.l;
                                    failureReason = 4;
                                }
                            }
                            logEntry = v5.FragmentExtensions.buildBillingLog(failureReason, 2, result);
                        } else {
                            u.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            logger = client.r;
                            result = com.android.billingclient.api.d_2.p;
                            logEntry = v5.FragmentExtensions.buildBillingLog(20, 2, result);
                        }
                    }
                }
                // Shared tail for the failure paths: the log entry is recorded, then the result is
                // posted to the handler unless the thread was interrupted.
                logger.i(logEntry);
                if (!Thread.interrupted()) {
                    mainHandler.post(new r2.l_2(client, 1, result));
                }
            }

            // Every path through the launch block assigns result before reaching this check.
            Intrinsics.checkNotNullExpressionValue(result, "mBillingClient!!.launchB\u2026activity, purchaseParams)");
        }
    }

    /**
     * Calls result.invoke() at once when title, detail and note are all
     * non-empty. Otherwise it queries all three ids. When billingClient is null it does nothing
     * and result is never called.
     */
    public final void ensureProductDetails(Function0<Unit> result) {
        if (!this.title.equals("") && !this.detail.equals("") && !note.equals("")) {
            result.invoke();
        } else {
            // Ids are queried in the order monthly, weekly, quarterly, and the list is copied
            // before it is handed to the query.
            ArrayList<String> skuIds = new ArrayList<>();
            skuIds.add(this.monthlySku);
            skuIds.add(this.weeklySku);
            skuIds.add(this.quarterlySku);
            ArrayList<String> skuList = new ArrayList<>(skuIds);

            com.android.billingclient.api.a_2 client = this.billingClient;
            if (client != null) {
                // Kind 3 is the ActionHandler mode that fills the plan texts from the returned
                // details, as noted at the fields. It also carries the caller's callback.
                ActionHandler listener = new ActionHandler(this, 3, result);

                e1.f_2 logger;
                com.android.billingclient.api.BillingResult billingResult;
                int logReason;
                // When the client is not ready, the listener gets d_2.k with a null details list
                // after a log entry with reason 2.
                if (!client.A()) {
                    logger = client.r;
                    billingResult = com.android.billingclient.api.d_2.k;
                    logReason = 2;
                } else {
                    if (!TextUtils.isEmpty("subs")) {
                        // The query runs with a 30000 ms limit, and r2.m_2 receives the same
                        // listener. When submission returns null, the client's current failure
                        // result is logged with reason 25 and passed to the listener with no
                        // details.
                        if (client.E(new r2.j_2(client, "subs", skuList, listener), 30000L, new r2.m_2(client, 0, listener), client.B()) == null) {
                            com.android.billingclient.api.BillingResult failure = client.C();
                            client.r.i(v5.FragmentExtensions.buildBillingLog(25, 8, failure));
                            listener.b(failure, null);
                        }
                        // Returning here skips the shared log-and-notify lines below, because the
                        // listener is reached through the submitted query or the null case above.
                        return;
                    }
                    u.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    logger = client.r;
                    billingResult = com.android.billingclient.api.d_2.e;
                    logReason = 49;
                }
                logger.i(v5.FragmentExtensions.buildBillingLog(logReason, 8, billingResult));
                listener.b(billingResult, null);
            }
        }
    }
}
