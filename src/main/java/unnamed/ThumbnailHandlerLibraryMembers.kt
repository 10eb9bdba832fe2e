// The library members of ThumbnailHandler.kt (Coil memory cache, Glide stream rewinder and thumbnail
// query, Fast Android Networking callbacks, a Kotlin property delegate), moved aside so that the app part,
// the menus' row dispatcher, builds: nothing in the app reaches these members, and the library classes
// they name are not served. Not compiled (sources-left-out.txt).
package unnamed

import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

import coil.memory.MemoryCache

import com.androidnetworking.error.ANError
import com.jalretix.chasetest.ui.Airtime.AirtimeActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyforMobileToBankActivity
import com.jalretix.chasetest.ui.BillPayments.BillPaymentsActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardOtherFormActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormOtherActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity
import com.jalretix.chasetest.ui.ChequeServices.ChequeServicesActivity
import com.jalretix.chasetest.ui.ChequeServices.ChequeStatusActivity
import com.jalretix.chasetest.ui.ChequeServices.StopChequeActivity
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryMpesa
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiarySBMBankActivity
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.FundTransferActivity
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.InternationalRTMenuActivity
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkActivity
import com.jalretix.chasetest.ui.InTheKnow.ForexActivity
import com.jalretix.chasetest.ui.MPESA.MPESAActivity
import com.jalretix.chasetest.ui.MoreServices.GoalListActivity
import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity
import com.jalretix.chasetest.ui.MoreServices.StandingOrderListActivity
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantActivity
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity
import com.jalretix.chasetest.ui.PreLogin.CardProductsActivity
import com.jalretix.chasetest.ui.PreLogin.ContactUsActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyUnionPayActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginCreditCardListActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardListActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginPrepaidCardActivity
import com.jalretix.chasetest.ui.PreLogin.ShareActivity
import com.jalretix.chasetest.ui.R
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils

import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException

class ThumbnailHandler : StreamRewinder, ThumbnailQuery, ItemClickListener, DrawableTranscoder,
    SuspendFetcher, StringResponseListener, PropertyDelegate {

    companion object {
        @JvmField
        var instance: ThumbnailHandler? = null

        @JvmField
        val FACTORY = HandlerFactory(1)

        @JvmField
        val dataProjection = arrayOf("_data")

        @JvmStatic
        fun getInstance(): ThumbnailHandler {
            if (instance == null) {
                synchronized(ThumbnailHandler::class.java) {
                    // Checked again inside the lock so that, of threads racing past the first
                    // check, only the first one in creates the instance.
                    if (instance == null) {
                        instance = ThumbnailHandler(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun createSuccessResult(
            chain: RequestChain?,
            request: ImageRequestSpec,
            key: MemoryCache.Key,
            cachedValue: CachedBitmap
        ): CachedImageResult {
            val bitmap = cachedValue.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = ImageDataSource.MEMORY_CACHE
            val extras = cachedValue.extras
            val diskCacheKeyValue = extras["coil#disk_cache_key"]
            // Extras are read with safe casts. A missing or non-String disk key becomes null, and
            // a missing sampled flag means not sampled.
            val diskCacheKey = diskCacheKeyValue as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val defaultConfig = BitmapUtils.DEFAULT_CONFIG
            // With no chain, the placeholder is reported as not cached.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return CachedImageResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    constructor(stream: InputStream, pool: ByteArrayPool) {
        variant = 19
        val bufferedStream = BufferedMarkStream(stream, pool)
        target = bufferedStream
        // 5 MiB read limit for rewinding
        bufferedStream.mark(5242880)
    }

    constructor(source: MapSource) {
        variant = 18
        // The contents are copied before wrapping. Later changes to the source map don't show
        // through, and the stored map rejects writes.
        target = Collections.unmodifiableMap(HashMap(source.contents))
    }

    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            1 -> target = HashMap<Any?, Any?>()
            13 -> target = BoundedStore(StoreDefaults.DEFAULT, 10)
            16 -> target = Placeholders.EMPTY
            24 -> target = HashSet<Any?>()
            26 -> target = Throttle(500L)
            // Target stays null here. That null is the "not initialized" state that getValue
            // rejects and toString reports.
            29 -> {
            }
            else -> target = DefaultState()
        }
    }

    constructor(loader: LoaderCore, validator: RequestValidator) {
        variant = 25
        // Only the loader is kept, and the validator is not stored.
        target = loader
    }

    override fun rewindAndGet(): Any {
        val stream = target as BufferedMarkStream
        // Returns to the mark set at construction, so the stream can be read again from the start.
        // Under the InputStream mark contract this holds only while no more than the mark limit
        // has been read.
        stream.reset()
        return stream
    }

    override fun cleanup() {
        (target as BufferedMarkStream).release()
    }

    override fun fetch(continuation: TaskContinuation): Any? {
        val source = target as AsyncSource
        return SizeDimension.awaitCall(SourceCall(source.delegate, 0), continuation)
    }

    override fun query(imageUri: Uri): Cursor? {
        // The image id is the URI's last path segment, so the query finds rows only for URIs
        // ending in that id. The returned cursor may be null.
        val selectionArgs = arrayOf(imageUri.lastPathSegment)
        val thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI
        val projection = dataProjection
        return (target as ContentResolver).query(
            thumbnailsUri,
            projection,
            "kind = 1 AND image_id = ?",
            selectionArgs,
            null
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getCacheValue(
        request: ImageRequestSpec,
        key: MemoryCache.Key,
        size: ImageSize,
        scale: ScaleMode
    ): CachedBitmap? {
        // With memory-cache reads disabled by the request, nothing is looked up and the method
        // returns null.
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (target as LoaderCore).memoryCacheLazy.value as MemoryStore?
            var cached: CachedBitmap?
            if (memoryCache != null) {
                // The strong cache is tried first. The weak cache is consulted only on a miss, and
                // always under its own lock.
                cached = memoryCache.strongCache.lookup(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    synchronized(weakCache) {
                        val entries = (weakCache.cache as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        cached = null
                        if (entries != null) {
                            val count = entries.size
                            // Entries for a key are scanned in order. The first one whose bitmap
                            // has not been collected wins, and collected entries are skipped.
                            for (index in 0 until count) {
                                val entry = entries[index] as WeakEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) {
                                    CachedBitmap(bitmap, entry.extras)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // The value before the increment is compared, so the lookup that finds
                            // the counter at 10 or more runs the clean-up. Only lookups whose key
                            // already has an entry list advance it.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            } else {
                cached = null
            }
            val result = cached
            if (result != null) {
                val bitmap = result.bitmap
                val config = bitmap.config
                val valid: Boolean
                // A hardware bitmap is reused only when the request allows hardware bitmaps. A
                // missing config is treated as ARGB_8888, so it never blocks reuse.
                if (!BitmapSizeUtils.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                    val isSampled = (result.extras["coil#is_sampled"] as? Boolean) ?: false
                    // The original size needs the full-resolution bitmap, so a sampled entry is a
                    // miss.
                    if (size == ImageSize.ORIGINAL) {
                        valid = !isSampled
                    } else {
                        // Transformed entries record the size they were produced for. The
                        // requested size must match that string exactly.
                        val transformationSize = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val requestedWidth = size.width
                            val widthPx = if (requestedWidth is PixelDimension) {
                                requestedWidth.px
                            } else {
                                // A side given in anything other than pixels counts as unbounded
                                // (Int.MAX_VALUE), and the exact-size check then accepts any
                                // bitmap size on that side.
                                Int.MAX_VALUE
                            }
                            val requestedHeight = size.height
                            val heightPx = if (requestedHeight is PixelDimension) {
                                requestedHeight.px
                            } else {
                                Int.MAX_VALUE
                            }
                            val multiplier = BitmapSizeUtils.computeSizeMultiplier(width, height, widthPx, heightPx, scale)
                            val allowInexact = RequestUtils.allowInexactSize(request)
                            // The scale is clamped at 1.0, so a cached bitmap is never compared as
                            // if it were enlarged.
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            // With inexact sizes allowed, either side within 1 px of the scaled
                            // bitmap is enough. For example, downsample 0.5 on a 200-px-wide
                            // bitmap matches any requested width from 99 to 101. Otherwise both
                            // sides must be unbounded or within 1 px of the bitmap as stored.
                            valid = when {
                                allowInexact && (Math.abs(widthPx - width * downsample) <= 1.0 ||
                                        Math.abs(heightPx - downsample * height) <= 1.0) -> true
                                !allowInexact &&
                                        (widthPx == Int.MIN_VALUE || widthPx == Int.MAX_VALUE || Math.abs(widthPx - width) <= 1) &&
                                        (heightPx == Int.MIN_VALUE || heightPx == Int.MAX_VALUE || Math.abs(heightPx - height) <= 1) -> true
                                // Any other exact-size request with a multiplier other than 1.0 is
                                // a miss. So is a sampled bitmap that would need upscaling, since
                                // it holds fewer pixels than its source. Everything else is
                                // reused.
                                multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled -> false
                                else -> true
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return result
                }
            }
        }
        return null
    }

    fun buildCacheKey(
        request: ImageRequestSpec,
        data: Any,
        options: KeyOptions,
        eventListener: LoadEventListener
    ): MemoryCache.Key? {
        val keyers = (target as LoaderCore).components.keyers
        val count = keyers.size
        var index = 0
        var cacheKey: String?
        while (true) {
            if (index >= count) {
                cacheKey = null
                break
            }
            // The first keyer whose registered class accepts the data's runtime class and yields a
            // non-null key wins. A keyer returning null lets the search continue.
            val pair = keyers[index] as ClassPair
            val keyer = pair.first as CacheKeyer?
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = (keyer as CacheKeyer).key(data, options)
                if (cacheKey != null) {
                    break
                }
            }
            index++
        }
        // No keyer produced a key, so the value has no memory-cache key.
        if (cacheKey == null) {
            return null
        }
        val parameters = request.parameters.entryMap
        val empty = parameters.isEmpty()
        val emptyMap = CollectionDefaults.EMPTY_MAP
        val extras: Map<*, *>
        // Requests without parameters share the empty map instead of allocating one.
        if (empty) {
            extras = emptyMap
        } else {
            extras = LinkedHashMap<Any?, Any?>()
            val iterator = parameters.entries.iterator()
            // No parameter type is usable as a cache key extra.
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        if (extras.isEmpty()) {
            return MemoryCache.Key(cacheKey, emptyMap)
        }
        val copiedExtras = MapUtils.toLinkedMap(extras)
        return MemoryCache.Key(cacheKey, copiedExtras)
    }

    override fun onSuccess(result1: String) {
        val status = AppUtils.RESPONSE_OK
        val handler = target as ApiResponseHandler
        // The status goes into phoneNo, and handleResponse receives status first and body second.
        handler.phoneNo = status
        handler.strResult = result1.toString()
        handler.handleResponse(handler.phoneNo as String, handler.strResult as String)
    }

    override fun onError(anError: ANError) {
        val handler = target as ApiResponseHandler
        (handler.progressDialog as ProgressDialog).dismiss()
        val errorBody = anError.a
        handler.strResult = errorBody
        // An empty or missing error body is a failure. A non-empty body is passed on as an OK
        // response unless it contains the exact lowercase "<!doctype html>", i.e. an HTML page
        // rather than an API body.
        handler.phoneNo = if (!StringUtils.noNullString(errorBody).isEmpty()) {
            if ((handler.strResult as String).contains("<!doctype html>")) {
                AppUtils.RESPONSE_FAILED
            } else {
                AppUtils.RESPONSE_OK
            }
        } else {
            AppUtils.RESPONSE_FAILED
        }
        handler.handleResponse(handler.phoneNo as String, handler.strResult as String)
    }

    override fun getValue(thisRef: Any?, property: PropertyInfo): Any {
        // Reading before any value has been set throws IllegalStateException naming the property.
        val value = target as Int?
        if (value == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyInfo, value: Any?) {
        // Setting null returns the property to the uninitialised state. A non-Int value fails the
        // cast with ClassCastException.
        target = value as Int?
    }

    override fun wrapDrawable(resource: ImageResource?, options: TranscodeOptions?): ImageResource? {
        // A null resource is passed through as null instead of being wrapped.
        if (resource == null) return null
        return DrawableResource(target as Resources, resource)
    }

    override fun toString(): String {
        when (variant) {
            29 -> {
                // Prints the current value, or a notice while it is still unset, without throwing
                // the way getValue does.
                val builder = StringBuilder("NotNullProperty(")
                return StringBuilders.appendAndClose(
                    ')',
                    if ((target as Int?) != null) "value=" + (target as Int?) else "value not initialized yet",
                    builder
                )
            }
            else -> return super.toString()
        }
    }
}
