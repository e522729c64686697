/*
 * Gathers unrelated callbacks and helpers in one class whose kind field picks the branch in
 * accept, j, toString and zza, while the other overrides behave the same for every kind. The main
 * path is executeRequest: it builds an HttpURLConnection from an r2.i_2 request and copies the
 * headers onto it. It then lets applyMethodAndBody set the verb and, through writeBody, the body,
 * and turns the status code and the convertHeaders output into an s2.a_2. The companion also holds
 * helpers for base64, hex and UTF-8 byte strings, Parcel marshalling, a style-driven factory and a
 * migration runner that gathers and runs cleanups.
 */
package app.net

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.JsonElement
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

// One class serving several small callbacks; `kind` selects the behaviour where they differ.
class NetworkHelper(
    @JvmField val kind: Int
) : ValueProvider,
    io.reactivex.functions.Action,
    io.reactivex.functions.Consumer<Any?>,
    S4.V1_2,
    Z0.g_2,
    androidx.lifecycle.Z,
    o5.a_2,
    p1.b1_2,
    r2.k_2 {

    // Style values are validated but not kept.
    constructor(
        firstColors: ColorStateList?,
        secondColors: ColorStateList?,
        thirdColors: ColorStateList?,
        size: Int,
        shape: m4.k_2,
        insets: Rect
    ) : this(18) {
        // Each inset side goes to Q1.x_2.c on its own, and the colors, size and shape parameters
        // are never read. Kind 18 is named by no when branch, so this instance takes every else
        // branch.
        Q1.x_2.c(insets.left)
        Q1.x_2.c(insets.top)
        Q1.x_2.c(insets.right)
        Q1.x_2.c(insets.bottom)
    }

    /**
     * Always throws, whatever class is asked for; f and r are the overrides here that return an
     * instance.
     */
    override fun a(modelClass: Class<*>): androidx.lifecycle.X_2 =
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. " +
            "You may need to override the method and provide a custom implementation. Note that using " +
            "`Factory.create(String)` is not supported and considered an error."
        )

    override fun accept(o: Any?) {
        when (kind) {
            // Kind 6 wraps the error, using a NullPointerException as the cause when the error is
            // null, and hands the wrapper to f6.d_2.n.
            6 -> {
                val error = o as Throwable?
                f6.d_2.n(
                    io.reactivex.exceptions.OnErrorNotImplementedException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + error,
                        error ?: NullPointerException()
                    )
                )
            }
            // The remaining kinds only cast the value and drop it, so their only effect is a
            // ClassCastException when the value has the wrong type.
            7 -> o as Throwable?
            8 -> o as JsonElement?
            else -> o as JsonElement?
        }
    }

    /**
     * Reports a seek map that cannot seek, the same for every kind.
     */
    override fun b(): androidx.media3.extractor.SeekMap = androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L)

    override fun c(position: Long) {}

    override fun call(): S4.Z1_2 = S4.g2_2(16)

    override fun f(modelClass: Class<*>, extras: r0.c_2): androidx.lifecycle.X_2 = androidx.lifecycle.U_2()

    override fun get(): Any? = c3.a_2.f

    override fun j(error: r2.m_2) {
        when (kind) {
            27 -> error.toString()
            else -> error.toString()
        }
    }

    /**
     * Caller headers are copied into a fresh map before use. The single timeout from request.J.a
     * is applied to both connecting and reading, so a value of 5000 allows 5000 ms for each phase
     * rather than for the whole request.
     */
    @Throws(IOException::class)
    fun executeRequest(request: r2.i_2, additionalHeaders: Map<String, String>): s2.a_2 {
        val headers = HashMap<String, String>()
        headers.putAll(additionalHeaders)
        headers.putAll(Collections.emptyMap())
        val url = URL(request.f)
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.J.a
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        var keepConnectionOpen = false
        // Caches are turned off and input is turned on before any header or body is written,
        // because these settings must be made before the connection opens.
        connection.useCaches = false
        connection.doInput = true
        "https" == url.protocol
        try {
            // Headers are set before applyMethodAndBody runs, so a Content-Type given by the
            // caller is kept and writeBody adds its own only when none was set.
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            applyMethodAndBody(connection, request)
            // Reading responseCode sends the request if it has not been sent yet, and -1 means the
            // reply was not valid HTTP.
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body is attached only when the method value is not 4 (HEAD in applyMethodAndBody),
            // the status is outside 100..199, and it is neither 204 nor 304. For example, 200 and
            // 404 keep a body, while 101, 204 and 304 do not.
            if (request.d != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // The body stream keeps the connection open.
                keepConnectionOpen = true
                return s2.a_2(
                    responseCode,
                    convertHeaders(connection.headerFields),
                    connection.contentLength,
                    s2.d_2(connection)
                )
            }
            // A response without a body reports length -1 and a null body, and the finally block
            // then disconnects.
            return s2.a_2(responseCode, convertHeaders(connection.headerFields), -1, null)
        } finally {
            // Disconnecting is skipped only after a returned response has taken the connection.
            // Any exception, including one from writing the body or from a -1 code, still
            // disconnects.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }

    /**
     * True only for instances of M.h_2; null and other CharSequence types give false.
     */
    fun isSupportedSequence(text: CharSequence?): Boolean = text is M.h_2

    override fun r(modelClass: kotlin.jvm.internal.d_2, extras: r0.d_2): androidx.lifecycle.X_2 =
        androidx.fragment.app.u0_2.a(this, modelClass, extras)

    override fun read(input: androidx.media3.extractor.ExtractorInput): Long = -1L

    override fun run() {}

    /**
     * Only kinds 5 and 20 give the fixed name; every other kind falls back to the default Object
     * string.
     */
    override fun toString(): String = when (kind) {
        5 -> "EmptyAction"
        20 -> "EmptyAction"
        else -> super.toString()
    }

    /**
     * Each branch casts a shared instance and reads one value. Kinds 0 and 3 narrow a Long to Int
     * with toInt, keeping only the low 32 bits. Kind 2 may return null, and kind 1 and all other
     * kinds return a Boolean.
     */
    override fun zza(): Any? = when (kind) {
        0 -> {
            n3_2.d.get() as q3_2 as p3_2
            (p3_2.R.a() as Long).toInt()
        }
        1 -> {
            B4_2.d.get() as E4_2 as D4_2
            D4_2.d.a() as Boolean
        }
        2 -> {
            n3_2.d.get() as q3_2 as p3_2
            p3_2.E.a() as String?
        }
        3 -> {
            n3_2.d.get() as q3_2 as p3_2
            (p3_2.Z.a() as Long).toInt()
        }
        else -> {
            R3_2.d.get() as U3_2 as T3_2
            T3_2.a.a() as Boolean
        }
    }

    companion object {

        // Runs the migrations, then every collected cleanup; cleanup failures are rethrown together.
        @JvmStatic
        suspend fun runMigrations(
            helper: NetworkHelper,
            migrations: List<*>,
            api: Y.y_2
        ): Any {
            // The list starts empty and is handed to Y.g_2 along with the migrations, so only
            // cleanups added while api.a runs are executed below. If api.a throws, none of them
            // run.
            val cleanups = ArrayList<suspend () -> Unit>()
            api.a(Y.g_2(migrations, cleanups, null))
            var cleanupFailure: Throwable? = null
            // Every cleanup runs even after an earlier one fails. With three failing cleanups, the
            // first exception is thrown and the second and third are attached to it as suppressed.
            for (cleanup in cleanups) {
                try {
                    cleanup()
                } catch (e: Throwable) {
                    if (cleanupFailure == null) {
                        cleanupFailure = e
                    } else {
                        cleanupFailure.addSuppressed(e)
                    }
                }
            }
            if (cleanupFailure != null) {
                throw cleanupFailure
            }
            return Unit
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(
            httpURLConnection: HttpURLConnection,
            httpMessage: r2.i_2,
            body: ByteArray
        ) {
            // Output must be turned on before getOutputStream is called, or the stream cannot be
            // opened.
            httpURLConnection.setDoOutput(true)
            // The Content-Type from httpMessage.f() is only a default; a value set earlier as a
            // request property wins.
            if (!httpURLConnection.getRequestProperties().containsKey("Content-Type")) {
                httpURLConnection.setRequestProperty("Content-Type", httpMessage.f())
            }
            val dataOutputStream: OutputStream = DataOutputStream(httpURLConnection.getOutputStream())
            dataOutputStream.write(body)
            // Closing the wrapper also closes the connection's output stream, which finishes the
            // body before the response is read.
            dataOutputStream.close()
        }

        @JvmStatic
        fun convertHeaders(headerFields: Map<String, List<String>>): ArrayList<r2.f_2> {
            // The capacity is the number of header names, which is a lower bound when a name has
            // several values.
            val arrayList = ArrayList<r2.f_2>(headerFields.size)
            for (entry in headerFields.entries) {
                // HttpURLConnection lists the status line under a null key, and skipping it keeps
                // only real headers. A name with two values yields two entries with the same name.
                if (entry.key != null) {
                    val it = entry.value.iterator()
                    while (it.hasNext()) {
                        arrayList.add(r2.f_2(entry.key, it.next()))
                    }
                }
            }
            return arrayList
        }

        @JvmStatic
        fun fromStyle(context: Context, styleRes: Int): NetworkHelper {
            // A styleRes of 0 is rejected through Q1.x_2.b before any attribute is read.
            Q1.x_2.b(styleRes != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val obtainStyledAttributes = context.obtainStyledAttributes(styleRes, P3.a_2.s)
            val dimension = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimension2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimension3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimension4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right and bottom, so attribute indices 0, 2, 1 and 3 supply
            // those sides in that order. Missing values default to 0.
            val rect = Rect(dimension, dimension2, dimension3, dimension4)
            val firstColors = Q1.x_2.j(context, obtainStyledAttributes, 4)
            val secondColors = Q1.x_2.j(context, obtainStyledAttributes, 9)
            val thirdColors = Q1.x_2.j(context, obtainStyledAttributes, 7)
            val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0)
            val shape = m4.k_2.a(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0)
            ).a()
            // The typed array is recycled only after every value, including the two shape resource
            // ids, has been read from it.
            obtainStyledAttributes.recycle()
            // Passing the rect reaches the secondary constructor, so the result is a kind 18
            // instance.
            return NetworkHelper(firstColors, secondColors, thirdColors, dimensionPixelSize, shape, rect)
        }

        // Decodes standard or URL-safe base64, ignoring whitespace; returns null on invalid input.
        @JvmStatic
        fun decodeBase64(str: String): k6.j? {
            // Trailing padding and whitespace are dropped first; whitespace inside the string
            // still counts toward limit.
            var limit = str.length
            while (limit > 0) {
                val last = str[limit - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                limit--
            }
            // Each character carries 6 bits, so limit*6/8 is an upper bound on the output; with
            // limit 8 the buffer holds 6 bytes. Inner whitespace can make the buffer larger than
            // needed, which is why the result may be trimmed at the end.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val code = str[pos].code
                val bits: Int
                // These ranges map A-Z to 0-25, a-z to 26-51 (97 minus 71 gives 26) and 0-9 to
                // 52-61 (48 plus 4 gives 52). Both '+' and '-' give 62 and both '/' and '_' give
                // 63, so either alphabet is accepted.
                if (65 <= code && code < 91) {
                    bits = code - 65
                } else if (97 <= code && code < 123) {
                    bits = code - 71
                } else if (48 <= code && code < 58) {
                    bits = code + 4
                } else if (code == 43 || code == 45) {
                    bits = 62
                } else if (code == 47 || code == 95) {
                    bits = 63
                } else if (code == 10 || code == 13 || code == 32 || code == 9) {
                    pos++
                    continue
                } else {
                    // Any other character, including an '=' before the end, fails the whole
                    // decode.
                    return null
                }
                // Every fourth character completes a 24-bit group, which is written out as three
                // bytes. Older bits still held in word are cut off by the toByte conversions.
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // For leftover characters, one carries only 6 bits, too few for a byte, so it is
            // rejected. Two carry 12 bits and give one byte, and three carry 18 bits, shifted to
            // 24 to give two bytes. For example, two characters of value 16 build word 1040, and
            // (1040 shl 12) shr 16 yields the byte 65.
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = ((word shl 12) shr 16).toByte()
                3 -> {
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }
            // The array is reused when it was filled exactly, and copied down to outCount
            // otherwise.
            if (outCount == out.size) {
                return k6.j(out)
            }
            return k6.j(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(str: String): k6.j {
            // An odd length throws IllegalArgumentException; a 6-character string gives 3 bytes.
            require(str.length % 2 == 0) { "Unexpected hex string: $str" }
            val bytes = ByteArray(str.length / 2)
            for (i in bytes.indices) {
                // The first character of each pair supplies the high four bits and the second is
                // added below them; toByte then cuts the sum to a byte.
                val high = l6.b_2.a(str[i * 2]) shl 4
                bytes[i] = (l6.b_2.a(str[i * 2 + 1]) + high).toByte()
            }
            return k6.j(bytes)
        }

        @JvmStatic
        fun marshal(list: List<*>, value: Long): ByteArray {
            val list2 = x0.b_2.b(list, Y0.n_2(9))
            val bundle = Bundle()
            // A reader of these bytes must use keys c and d to get the list and the value back.
            bundle.putParcelableArrayList("c", list2)
            bundle.putLong("d", value)
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle)
            // The bytes are taken before recycle, because the parcel goes back to the pool and
            // must not be used afterwards.
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        @JvmStatic
        fun encodeUtf8(str: String): k6.j {
            val bytes = str.toByteArray(Charsets.UTF_8)
            val byteString = k6.j(bytes)
            byteString.f = str
            return byteString
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): k6.j {
            val size = bytes.size
            v3.a_2.g(bytes.size, 0, size)
            // The array is copied, so later changes to the caller's bytes do not reach the
            // returned value.
            val copy = bytes.copyOfRange(0, size)
            return k6.j(copy)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun applyMethodAndBody(connection: HttpURLConnection, request: r2.i_2) {
            val method: String
            // Values -1, 1, 2 and 7 may write a body and return early. The rest only choose a
            // verb, which is set after the when, and an unknown value throws.
            when (request.d) {
                -1 -> {
                    // Value -1 reads its body from h() rather than e() and picks POST only when a
                    // body exists. With no body, the method stays at the connection's default,
                    // GET.
                    val body = request.h()
                    if (body != null) {
                        connection.requestMethod = "POST"
                        writeBody(connection, request, body)
                    }
                    return
                }
                0 -> method = "GET"
                // POST, PUT and PATCH set the verb even when e() returns null, and then send no
                // body.
                1 -> {
                    connection.requestMethod = "POST"
                    val body = request.e()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                2 -> {
                    connection.requestMethod = "PUT"
                    val body = request.e()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                3 -> method = "DELETE"
                4 -> method = "HEAD"
                5 -> method = "OPTIONS"
                6 -> method = "TRACE"
                7 -> {
                    connection.requestMethod = "PATCH"
                    val body = request.e()
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                    return
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
            connection.requestMethod = method
        }
    }
}
