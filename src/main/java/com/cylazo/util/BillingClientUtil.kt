/*
 * Holds the app's one Google Play Billing connection and the purchase state around it: it queries
 * product details, opens the store purchase sheet, and sends purchases that are not yet
 * acknowledged to the app server for checking. A purchase starts with launchBillingFlow2, which
 * stores the account id and ProductDetails in shared fields before the store opens. Purchases that
 * come back go to verifyPurchase, which saves each bought product's token in purchaseTokens and,
 * unless the purchase is already acknowledged, posts it to /pay/verify/index, where
 * PayVerifyCallBack handles the answer. Many properties are second names for the same few backing
 * fields, so writing one of them changes the others.
 */
package com.cylazo.util

import app.binding.PayActivityBase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.my.tracker.obfuscated.ActionDispatcher
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CompositeFunction4
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson2
import com.cylazo.model.ProductDataAndroid
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ui.ViewUtils

/**
 * As a Kotlin object it gives every caller the same billing client and the same fields for the
 * life of the process.
 */
object BillingClientUtil {
    /** The store connection's end states a connection listener reports. */
    enum class ClientStatus { Disconnected, Finished }


    /**
     * This is the backing flag for both canPay and isYearly, and it starts true.
     */
    var isEnabled = true

    /**
     * This is the backing flag for both billingConnected and isTrial, and it stays false until one
     * of them is set.
     */
    var isReady = false

    /**
     * This is the backing flag for isProcessing.
     */
    var isPaying = false

    // 发起支付时传入的账户标识
    var obfuscatedAccountId = ""

    // 最近一次发起支付的商品详情
    var productDetails: ProductDetails? = null

    // 所选订阅优惠首个价格阶段的货币代码
    var currencyCode = ""

    /** Whether the store's product details have come (queried products are kept in [productData]). */
    val isProductsLoaded: Boolean
        get() = productData.items.isNotEmpty()

    /** The order number of the payment under way (the external-payment choice sends it). */
    var number = ""

    /** Told the external payment's result: (payment, order number, purchase or null). */
    var payCallback: ((Any?, String, Any?) -> Unit)? = null

    /**
     * This is the one value behind both serviceHolder and baseHolder.
     */
    var compositeFunction: CompositeFunction4? = null

    /**
     * The same map is exposed as productDetailsMap (cast to ProductDetails values) and as
     * productCache.
     */
    val productMap = HashMap<Any?, Any?>()

    // productId -> purchaseToken
    val purchaseTokens = HashMap<String, String>()

    /**
     * isProductsLoaded turns true as soon as this object's items list has an entry.
     */
    val productData = ProductDataAndroid()

    // The state above under the names its callers use.
    var billingConnected: Boolean
        get() = isReady
        set(value) {
            // Setting billingConnected also changes isTrial, because both write isReady.
            isReady = value
        }

    /** Google billing allowed: false when the third-party pay status query answers "1". */
    var canPay: Boolean
        get() = isEnabled
        set(value) {
            // Setting canPay also changes isYearly, because both write isEnabled.
            isEnabled = value
        }

    /**
     * This is another name for isEnabled, so it always holds the same value as canPay.
     */
    var isYearly: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    /** Billing client connected (read beside isYearly before a Google purchase). */
    var isTrial: Boolean
        get() = isReady
        set(value) {
            isReady = value
        }

    /** The queried ProductDetails by product id. */
    @Suppress("UNCHECKED_CAST")
    val productDetailsMap: HashMap<Any?, ProductDetails?>
        get() = productMap as HashMap<Any?, ProductDetails?>

    /**
     * This is an untyped view of productMap, with the same entries as productDetailsMap.
     */
    val productCache: HashMap<Any?, Any?>
        get() = productMap

    /**
     * This is another name for isPaying.
     */
    var isProcessing: Boolean
        get() = isPaying
        set(value) {
            isPaying = value
        }

    /**
     * This reads and writes compositeFunction, so it always equals baseHolder.
     */
    var serviceHolder: CompositeFunction4?
        get() = compositeFunction
        set(value) {
            compositeFunction = value
        }

    /**
     * This reads and writes compositeFunction, so it always equals serviceHolder.
     */
    var baseHolder: CompositeFunction4?
        get() = compositeFunction
        set(value) {
            compositeFunction = value
        }

    /**
     * This is the same map as purchaseTokens, which verifyPurchase fills.
     */
    val purchaseTokenCache: HashMap<String, String>
        get() = purchaseTokens

    /**
     * The client is built once, on first use of the object, from the application context. Pending
     * purchases are enabled for one-time products only, and the purchase listener and the
     * user-choice listener are ActionDispatcher instances with codes 10 and 11.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(AppContextHolder.getContext())
        .setListener(ActionDispatcher(10))
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .enableUserChoiceBilling(ActionDispatcher(11))
        .build()

    /**
     * It uses US symbols, so the decimal separator is a dot whatever the device locale is.
     */
    val format = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US))

    /**
     * 保留两位小数，整数价格去掉末尾的 ".00"
     */
    fun formatPrice(price: Double?): String {
        return try {
            // With Locale.ENGLISH the separator is a dot, so 12.0 becomes "12.00" and then "12",
            // while 9.5 stays "9.50".
            String.format(Locale.ENGLISH, "%.2f", price).replace(".00", "")
        } catch (e: Exception) {
            // If formatting throws, the fallback is the price's own toString, or "0.0" when the
            // price is null.
            e.printStackTrace()
            price?.toString() ?: "0.0"
        }
    }

    /**
     * 查询商品详情，结果交给 back 处理
     */
    fun queryProductDetailsCloud(productId: String, isSubs: Boolean, back: (productDetails: Any?) -> Unit) {
        // Each call queries exactly one product, typed SUBS or INAPP according to isSubs.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(if (isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        // The query is asynchronous: back runs later from the listener built around it, so the
        // details are not there when this method returns.
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            com.google.firebase.crashlytics.internal.concurrency.b(back, 23)
        )
    }

    /**
     * This overload is for callers whose callback returns a value; that value is thrown away.
     */
    fun queryProductDetails(productId: String, isSubs: Boolean, back: (Any?) -> Any?) =
        queryProductDetailsCloud(productId, isSubs) { back(it) }

    /** The retry query of a purchase whose product id may be missing (then no product is found). */
    @JvmName("queryProductDetailsNullable")
    fun queryProductDetails(productId: String?, isSubs: Boolean, back: (Any?) -> Any?) =
        queryProductDetails(productId ?: "", isSubs, back)

    /** The purchase of a cached product (productCache holds the ProductDetails of each queried id). */
    fun launchBillingFlow2(
        activity: PayActivityBase,
        productDetails: Any,
        basePlanId: String?,
        offerId: String?,
        obfuscatedAccountId: String?,
        hasTrial: Boolean
    ) = launchBillingFlow2(activity, productDetails as ProductDetails, basePlanId, offerId, obfuscatedAccountId ?: "", hasTrial)

    /**
     * 发起 Google Play 支付；订阅时按 basePlanId 和 offerId 选择优惠
     */
    @JvmStatic
    fun launchBillingFlow2(
        activity: PayActivityBase,
        productDetails: ProductDetails,
        basePlanId: String?,
        offerId: String?,
        obfuscatedAccountId: String,
        hasTrial: Boolean
    ) {
        // These fields are overwritten on every launch, so they describe only the most recent
        // purchase attempt.
        this.obfuscatedAccountId = obfuscatedAccountId
        this.productDetails = productDetails
        AliyunLogger.logDebug("BillingClientUtil:", "Google Play 发起支付${productDetails.toJson2()}")
        // hasTrial takes the subscription path, which picks an offer token; otherwise the product
        // goes out without a token, as for one-time products.
        val productDetailsList: List<BillingFlowParams.ProductDetailsParams> = if (hasTrial) {
            // If there is exactly one offer it is used whatever basePlanId and offerId say.
            // Otherwise findLast keeps the last offer whose basePlanId matches, and whose offerId
            // matches too when one is given. Example: offers (monthly, none) then (monthly,
            // trial), with basePlanId "monthly" and an empty offerId, give the (monthly, trial)
            // offer.
            val offerDetails = if (!productDetails.subscriptionOfferDetails.isNullOrEmpty() && productDetails.subscriptionOfferDetails?.size == 1) {
                productDetails.subscriptionOfferDetails?.firstOrNull()
            } else {
                if (offerId.isNullOrEmpty()) {
                    productDetails.subscriptionOfferDetails?.findLast { it.basePlanId == basePlanId }
                } else {
                    productDetails.subscriptionOfferDetails?.findLast { it.basePlanId == basePlanId && it.offerId == offerId }
                }
            }
            // When no offer matches, an empty token is still passed to setOfferToken.
            val offerToken = offerDetails?.offerToken ?: ""

            // This is the currency of the chosen offer's first pricing phase, and it is empty when
            // no offer matched.
            currencyCode =
                offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode ?: ""
            AliyunLogger.logDebug("BillingClientUtil:", "offerId:${offerId} pid:${basePlanId} offerToken:${offerToken}")

            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val flowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsList)
            .setObfuscatedAccountId(obfuscatedAccountId)
        // This result only says whether the purchase sheet opened; the purchase itself arrives
        // later through the client's purchase listener.
        val billingResult = billingClient.launchBillingFlow(activity, flowParamsBuilder.build())
        AliyunLogger.logDebug("BillingClientUtil:", "支付结果responseCode:${billingResult.responseCode} debugMessage:${billingResult.debugMessage}")
    }
    
    /**
     * This does exactly what verifyPurchase does.
     */
    fun handlePurchase(purchase: Purchase, shouldNotify: Boolean) = verifyPurchase(purchase, shouldNotify)

    /**
     * 记录已购商品的 token；未确认的购买提交到服务端验证
     */
    fun verifyPurchase(purchase: Purchase, shouldNotify: Boolean) {
        logMessage("验证token:${purchase.purchaseToken}")
        // Only completed purchases store tokens; pending ones skip this step but still go through
        // the checks below.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            for (productId in purchase.products) {
                logMessage("保存oldToken:$productId ${purchase.purchaseToken}")
                // A later purchase of the same product id replaces the stored token.
                purchaseTokens[productId] = purchase.purchaseToken
            }
        }
        // An acknowledged purchase is never sent to the server again; with shouldNotify the
        // success event and toast are shown right away instead.
        if (purchase.isAcknowledged) {
            if (shouldNotify) {
                AppContextHolder.getContext().postEvent(PaySuccessEvent())
                ViewUtils.showToast(AppContextHolder.getContext(), R.string.pay_success)
            }
            return
        }
        // Only the first product id is sent, and an empty product list sends "".
        val productId = if (purchase.products.isNotEmpty()) purchase.products[0] else ""
        val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
        // 提交到服务端验证
        val back: HttpCallBack<String> = PayVerifyCallBack(purchase, shouldNotify)
        // The auth parameters come first; the purchase fields below are then added to the same
        // map.
        val map = ApiClient.buildAuthParams(true)
        map["number"] = obfuscatedAccountId
        map["payment"] = "google"
        map["package_name"] = purchase.packageName
        map["purchase_token"] = purchase.purchaseToken
        map["product_id"] = productId
        map["order_id"] = purchase.orderId ?: ""
        map["original_json"] = purchase.originalJson ?: ""
        back.api = "/pay/verify/index"
        // The signing call comes only after every field has been put into the map.
        ApiClient.signParams(map)
        back.paramsLog = map
        ApiClient.execute(back, ApiClient.service().verifyPay(map))
    }

}
