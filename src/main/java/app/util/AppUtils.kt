/*
 * Gathers static helpers for an Android app. Three builders turn an action name and its parameters
 * into a URL. If the URL is malformed, they report it to the callback with code -1 and stop.
 * Otherwise they pass it to startRequest, which can show a blocking progress dialog and then hands
 * the request to a background HttpRequestThread. fromJson and toJson use reflection to map objects
 * with public fields to and from JSON, recursing into nested objects and lists. Other helpers
 * adapt a Play services Task and a producer close to coroutines, check permissions, dispatch
 * permission results to annotated methods, capture a TLS handshake, load FFmpeg native libraries
 * and pick an interpolator.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.WindowManager
import app.devices.RelayController
import logging.AppLog
import app.player.ProgressDialog
import certs.toCertificateList
import com.arthenica.ffmpegkit.FFmpegKitConfig
import androidx.core.content.ContextCompat as BroadcastRegistrar
import device.HttpRequestThread
import device.NameValuePair
import device.ResultCallback
import interpolation.ConstantInterpolator
import interpolation.PiecewiseInterpolator
import interpolation.SplineInterpolator
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import rationale.PermissionCallbacks
import pub.devrel.easypermissions.AfterPermissionGranted as PermissionMethod
import com.google.android.gms.tasks.Task as BaseTask
import okhttp3.CipherSuite
import tls.Handshake
import tls.TlsVersionFactory
import tw.norvatia.ICMS.R
import tw.norvatia.mcms.activity.AbstractActivity
import tw.norvatia.mcms.activity.PreViewActivity
import util.concurrent.DirectExecutor
import wrapper.PlainWrapper
import wrapper.SerializableWrapper
import wrapper.Wrappable
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.ArrayList
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Abstract base of the curves built by createInterpolator. Its three result types must extend it
 * because they are returned as AppUtils. Every other member lives in the companion and needs no
 * instance.
 */
abstract class AppUtils {

    companion object {

        /**
         * Sends content as a POST body over https to a fixed host, whose authority string carries
         * the port and a base path. uriActionName is appended as an already encoded path segment,
         * so it is not escaped here. No waiting dialog is shown, and on a URL error the callback
         * gets null parameters.
         */
        @JvmStatic
        fun sendPostRequest(context: Context, wsResultCallback: ResultCallback, uriActionName: String, content: ByteArray) {
            var url: URL
            val b = Uri.Builder()
            b.scheme("https")
            b.encodedAuthority("openapi.easy4ip.com:443/openapi")
            b.appendEncodedPath(uriActionName)

            var urlString: String = b.build().toString()
            try {
                url = URL(urlString)
                AppLog.debug("WSFunctions", "DH fetch DataByP2PServer URL:$url")
            } catch (ex: MalformedURLException) {
                wsResultCallback.onResult(uriActionName, null, false, "malformed URL input URL:$urlString", -1)
                AppLog.error("WSFunctions", "URI ERROR:" + ex.message + " URL:" + urlString)
                return
            }
            startRequest(context, wsResultCallback, "POST", url, content, uriActionName, null, false)
        }


        @JvmStatic
        fun sendGetRequest(bActivity: AbstractActivity, wsResultCallback: ResultCallback, ip: String, uriActionName: String, expParam: List<NameValuePair>, isWaitingDialog: Boolean) {
            var url: URL
            val b = Uri.Builder()
            if (ip.startsWith("http://")) b.scheme("http") else b.scheme("https")
            b.encodedAuthority(ip.replace("https://", "").replace("http://", ""))
            b.appendEncodedPath("OrgWeb/SecurityMS/app_service.aspx")
            b.appendQueryParameter("fn", uriActionName)
            for (param in expParam) {
                b.appendQueryParameter(param.name, param.value)
            }

            var urlString: String = b.build().toString()
            try {
                url = URL(urlString)
                // Only the logged copy is decoded, so parameters appear readable in the log while
                // the requested URL stays encoded. A decoding failure just logs the raw string.
                var urlStrForLog: String
                try {
                    urlStrForLog = URLDecoder.decode(urlString, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    urlStrForLog = urlString
                }
                AppLog.debug("WSFunctions", "fetchDataByGet: $urlStrForLog")
            } catch (ex: MalformedURLException) {
                wsResultCallback.onResult(uriActionName, expParam, false, "malformed URL input URL:$urlString", -1)
                AppLog.error("WSFunctions", "URI ERROR:" + ex.message + " URL:" + urlString)
                return
            }
            startRequest(bActivity, wsResultCallback, "GET", url, null, uriActionName, expParam, isWaitingDialog)
        }

        /**
         * With isIsapi, isapiParam is appended unencoded under the ISAPI prefix and postParam
         * stays out of the URL. Otherwise postParam becomes the query of the preset-move path.
         * remoteLoginMethod is passed on as the HTTP method, and postParam reaches startRequest in
         * both cases.
         */
        @JvmStatic
        fun sendIsapiRequest(mActivity: PreViewActivity?, wsResultCallback: RelayController, isIsapi: Boolean, uriActionName: String, isapiParam: String, postParam: ArrayList<NameValuePair>, remoteLoginMethod: String, isWaitingDialog: Boolean) {
            var url: URL
            val b = Uri.Builder()
            b.scheme("https")
            b.encodedAuthority("isgpopen.ezvizlife.com")
            b.appendEncodedPath(if (isIsapi) "api/hikvision/ISAPI/" else "api/lapp/device/preset/move")
            if (isIsapi) {
                b.appendEncodedPath(isapiParam)
            } else {
                for (param in postParam) {
                    b.appendQueryParameter(param.name, param.value)
                }
            }
            var urlString: String = b.build().toString()
            try {
                url = URL(urlString)
                Log.d("WSFunctions", "fetchDataByISAPI: $url")
            } catch (ex: MalformedURLException) {
                wsResultCallback.onResult(uriActionName, postParam, false, "malformed URL input URL:$urlString", -1)
                AppLog.error("WSFunctions", "URI ERROR:" + ex.message + " URL:" + urlString)
                return
            }
            startRequest(mActivity, wsResultCallback, remoteLoginMethod, url, null, uriActionName, postParam, isWaitingDialog)
        }

        /**
         * Common dispatch for every send helper. When the context is a finishing activity, no
         * request is made and the callback is never called. A dialog is made only when
         * isWaitingDialog is set and the context is an Activity, so a plain Context never gets
         * one. The request runs on its own HttpRequestThread, which receives the callback and the
         * dialog, and this method returns as soon as that thread has started.
         */
        @JvmStatic
        fun startRequest(act: Context?,
                                 callback: ResultCallback,
                                 remoteLoginMethod: String, url: URL, content: ByteArray?,
                                 uriActionName: String, param: List<NameValuePair>?, isWaitingDialog: Boolean) {

            // Check if the provided context is an Activity
            val activity: Activity? = if (act is Activity) act else null
            if (activity?.isFinishing == true) return // Return if activity is finishing

            // Create ProgressDialog with the context if it's an Activity and waiting dialog is needed
            val progressDialog: ProgressDialog? = when {
                isWaitingDialog && activity != null -> ProgressDialog(activity)
                else -> null // No dialog if activity is not provided or it's not needed
            }

            // The dialog only exists when the context is an activity
            progressDialog?.apply {
                setMessage(act!!.resources.getText(R.string.processing))
                setCancelable(false)
            }

            // If waiting dialog is required and activity is valid, manage window properties and show the dialog
            if (isWaitingDialog && activity != null) {
                // The window is non-focusable while it is shown, so the dialog does not take focus
                // as it appears. Once the activity's system UI visibility flags are copied onto
                // it, the flag is cleared so the dialog can receive input.
                progressDialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                progressDialog?.show()

                progressDialog?.window?.apply {
                    // Sync UI visibility with the presenting activity's window
                    decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }

            // Log the HTTP method and URL for debugging
            AppLog.debug("WSFunctions", "method:$remoteLoginMethod URL:$url")

            // Start an HTTP request in a background thread
            val requestThread = HttpRequestThread(url, remoteLoginMethod, content, param, callback, uriActionName, progressDialog)
            requestThread.start()
        }

        /**
         * Creates the curve for the given type: 0 gives a [PiecewiseInterpolator], 2 or a single
         * node gives a [ConstantInterpolator], any other type a [SplineInterpolator].
         *
         * @param type interpolator type
         * @param x node positions
         * @param y values at the nodes
         * @return the interpolator
         */
        fun createInterpolator(type: Int, x: DoubleArray, y: Array<DoubleArray>): AppUtils {
            // x.size == 1 is tested in both branches, so one node never reaches the piecewise or
            // spline case. For example, type 0 with x = [3.0] falls through to the constant branch
            // using 3.0 and y[0]. For any type other than 0, x or y must hold at least one entry,
            // since x[0] or y[0] is read.
            var coicide = x.size == 1

            // A single node is always treated as a zero order curve.
            return when {
                type == 0 && !coicide -> {
                    PiecewiseInterpolator(x, y)
                }

                type == 2 || coicide -> {
                    // zero order curve
                    val constant = ConstantInterpolator()
                    constant.x = x[0]
                    constant.y = y[0]
                    constant
                }

                else -> {
                    val spline = SplineInterpolator()
                    // length is the number of values per node, taken from the first row of y.
                    // scratch gets one slot per such value.
                    val length = y[0].size
                    spline.scratch = DoubleArray(length)
                    spline.x = x
                    spline.y = y
                    if (length > 2) {
                        var previous = 0.0
                        var i = 0
                        while (i < x.size) {
                            val current = y[i][0]
                            if (i > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            i++
                            previous = current
                        }
                    }
                    spline
                }
            }
        }

        /**
         *  Builds a [Handshake] from the cipher suite, protocol and certificates of the given session.
         */
        @Throws(IOException::class)
        fun handshake(wrapped: SSLSession): Handshake {
            // The null checks use error(), which throws IllegalStateException rather than
            // IOException. Only the null-cipher names and the "NONE" protocol produce IOException.
            val cipherSuiteString = wrapped.getCipherSuite() ?: error("cipherSuite == null")
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

            val tlsVersionString = wrapped.getProtocol() ?: error("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersionFactory.forName(tlsVersionString)

            // A session whose peer is unverified yields an empty peer list instead of failing,
            // while local certificates are read directly. The peer list is computed here and
            // handed to Handshake through a lambda that only returns it.
            val peerCertificates =
                try {
                    wrapped.getPeerCertificates().toCertificateList()
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList()
                }

            return Handshake(
                tlsVersion,
                cipherSuite,
                wrapped.getLocalCertificates().toCertificateList(),
            ) { peerCertificates }
        }

        /**
         * Generates the Firebase console URL for a given projectId and appId.
         */
        fun firebasePerformanceUrl(projectId: String, appId: String): String {
            // projectId and appId are inserted verbatim, with no escaping.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        /** @return true if `b` is not a UTF-8 continuation byte. */
        fun isNotUtf8Continuation(b: Byte): Boolean {
            // Example: 0xA9 masked with 0xC0 gives 0x80, so it is a continuation byte and the
            // result is false. 'A' (0x41) gives 0x40, so the result is true.
            return (b.toInt() and 0xc0) != 0x80 // Equivalent to: (b & 0b1100_0000) != 0b1000_0000
        }

        /**
         * Returns true if the FFmpegKit is built and run in production mode.
         *
         * @return true if production mode
         */
        fun isProductionMode(): Boolean {
            // Any value of the property switches to test mode; only its absence counts as
            // production.
            return System.getProperty("enable.ffmpeg.kit.test.mode") == null
        }


        /**
         * In test mode the library is not loaded at all. A failed load is rethrown as an Error
         * carrying brand, model, device, API level and ABI lists, with the link error as cause.
         * Because it is an Error, handlers that catch Exception do not see it.
         */
        fun loadFfmpegLibrary(library: String) {
            // NO ANDROID TEST MODE
            if (isProductionMode()) {
                try {

                    // LOADING FFMPEG LIBRARIES
                    System.loadLibrary(library)
                } catch (unsatisfiedLinkError: UnsatisfiedLinkError) {
                    val errorMessage = "FFmpegKit failed to start on ${
                        "brand: ${Build.BRAND}, model: ${Build.MODEL}, device: ${Build.DEVICE}" + 
                        ", api level: ${Build.VERSION.SDK_INT}" +
                        ", abis: ${FFmpegKitConfig.a(Build.SUPPORTED_ABIS)}" +
                        ", 32bit abis: ${FFmpegKitConfig.a(Build.SUPPORTED_32_BIT_ABIS)}" +
                        ", 64bit abis: ${FFmpegKitConfig.a(Build.SUPPORTED_64_BIT_ABIS)}"
                    }."
                    throw Error(errorMessage, unsatisfiedLinkError)
                }
            }
        }

        /**
         * Creates c through its no-argument constructor and fills its public fields from json,
         * choosing the handling by the suffix of each field's type name: int, long, double,
         * boolean, String, List, and anything else as a nested object parsed recursively. Missing
         * keys take the org.json opt defaults, such as 0, false, NaN or an empty string. Any
         * exception stops the loop and returns the object as filled so far, or null when
         * construction failed.
         */
        fun fromJson(json: JSONObject?, c: Class<*>): Any? {
            var obj: Any? = null
            try {
                obj = c.newInstance()
                for (f in c.fields) {
                    // A missing source object ends the parse with the bare instance
                    json!!
                    // Matching by suffix means any type whose name merely ends in one of these
                    // words takes that branch, such as ArrayList for List.
                    val type: String = f.type.name
                    if (type.endsWith("int")) {
                        f[obj] = json.optInt(f.name)
                    } else if (type.endsWith("long")) {
                        f[obj] = json.optLong(f.name)
                    } else if (type.endsWith("double")) {
                        f[obj] = json.optDouble(f.name)
                    } else if (type.endsWith("boolean")) {
                        f[obj] = json.optBoolean(f.name)
                    } else if (type.endsWith("String")) {
                        f[obj] = json.optString(f.name)
                    } else if (type.endsWith("List")) {
                        // A List field is filled by appending to the list already held in the
                        // field, and elements are converted by the field's declared generic
                        // argument. For example, a List<String> field with ["a","b"] gets "a" and
                        // "b" appended. When the key is absent, the list is left untouched.
                        val array = json.optJSONArray(f.name)
                        if (array != null) {
                            val genericType = f.genericType as ParameterizedType?
                            val ccc = genericType!!.actualTypeArguments[0] as Class<*>?
                            val cccName: String = ccc!!.name
                            val list: MutableList<Any?> = f[obj] as MutableList<Any?>
                            if (cccName.endsWith("Integer")) {
                                for (i in 0 until array.length()) list!!.add(array.optInt(i))
                            } else if (cccName.endsWith("Long")) {
                                for (i in 0 until array.length()) list!!.add(array.optLong(i))
                            } else if (cccName.endsWith("Double")) {
                                for (i in 0 until array.length()) list!!.add(array.optDouble(i))
                            } else if (cccName.endsWith("Boolean")) {
                                for (i in 0 until array.length()) list!!.add(array.optBoolean(i))
                            } else if (cccName.endsWith("String")) {
                                for (i in 0 until array.length()) list!!.add(array.optString(i))
                            } else {
                                // Other element classes are parsed recursively. A non-object entry
                                // arrives as a null json, which yields a bare instance of ccc.
                                for (i in 0 until array.length()) list!!.add(
                                    fromJson(
                                        array.optJSONObject(
                                            i
                                        ), ccc!!
                                    )
                                )
                            }
                        }
                    } else {
                        // A missing or non-object value sets the field to null rather than leaving
                        // the value the constructor gave it.
                        if (json.optJSONObject(f.name) == null) {
                            f[obj] = null
                            continue
                        }
                        f[obj] = fromJson(json.optJSONObject(f.name), f.type)
                    }
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return obj
        }


        /**
         * Writes JSON by hand from public fields, choosing the form by the suffix of each field's
         * type name. Primitives use their string form, strings go through JSONObject.quote, lists
         * become arrays, and other values become nested objects by recursion. Every entry gets a
         * trailing comma, and the last one is removed at the end. Example: fields n = 1 and tags =
         * ["x","y"] produce "n":1 and "tags":["x","y"] inside braces, in the order the fields are
         * reported. An IllegalAccessException stops the fields early, but the closing brace is
         * still added.
         */
        fun toJson(obj: Any): String {
            val sb = StringBuilder()
            sb.append("{")
            try {
                for (f in obj.javaClass.fields) {
                    val type = f.type.name
                    if (type.endsWith("int") ||
                        type.endsWith("long") ||
                        type.endsWith("double") ||
                        type.endsWith("boolean")
                    ) {
                        sb.append("\"").append(f.name).append("\":").append(f[obj])
                    } else if (type.endsWith("String")) {
                        sb.append("\"").append(f.name).append("\":")
                            .append(JSONObject.quote(f[obj] as String?))
                    } else if (type.endsWith("List")) {
                        sb.append("\"").append(f.name).append("\":")
                        // This branch writes its own comma and continues, skipping the shared
                        // comma at the loop end. A null list is written as null.
                        val list = f[obj] as List<*>?
                        if (list == null) {
                            sb.append("null,")
                            continue
                        }
                        sb.append("[")

                        if (list.size != 0) {
                            // The element kind is decided by the first element alone, which must
                            // not be null. Every element is then written the same way.
                            val ccc = list[0]!!.javaClass
                            val cccName: String = ccc.name
                            if (cccName.endsWith("Integer") ||
                                cccName.endsWith("Long") ||
                                cccName.endsWith("Double") ||
                                cccName.endsWith("Boolean")
                            ) {
                                for (obj1 in list) sb.append(obj1).append(",")
                            } else if (cccName.endsWith("String")) {
                                for (s in list as List<String?>) {
                                    sb.append(JSONObject.quote(s)).append(",")
                                }
                            } else {
                                for (o in list) sb.append(toJson(o!!)).append(",")
                            }
                            // Removes the comma after the last element; an empty list skips this
                            // and yields [].
                            sb.replace(sb.length - 1, sb.length, "")
                        }
                        sb.append("]").append(",")
                        continue
                    } else {
                        val value = f[obj]
                        sb.append("\"").append(f.name).append("\":")
                            .append(if (value == null) "null" else toJson(value))
                    }
                    sb.append(",")
                }
                // Drop the trailing comma; an object without fields has none
                if (sb.endsWith(",")) {
                    sb.replace(sb.length - 1, sb.length, "")
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            sb.append("}")
            return sb.toString()
        }

        /**
         * An already complete task returns at once: its exception is thrown, a cancelled task
         * raises CancellationException, and otherwise its result is returned. A pending task
         * suspends the caller until the listener, registered with DirectExecutor.INSTANCE, resumes
         * it the same way, except that cancellation cancels the continuation. The exception is
         * checked before isCanceled, so a failed task is reported as a failure. Cancelling the
         * coroutine does not cancel the task.
         */
        suspend fun awaitTask(task: BaseTask<*>): Any? =
            if (task.isComplete()) {
                val exception = task.getException()
                if (exception != null) {
                    throw exception
                } else if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    task.getResult()
                }
            } else {
                suspendCancellableCoroutine { cont ->
                    task.addOnCompleteListener(DirectExecutor.INSTANCE) { completed ->
                        val exception = completed.getException()
                        if (exception != null) {
                            cont.resumeWithException(exception)
                        } else if (completed.isCanceled) {
                            cont.cancel()
                        } else {
                            cont.resume(completed.getResult())
                        }
                    }
                }
            }

        /**
         * Must run in the producer's own coroutine, which is checked by comparing the current Job
         * with the producer. Suspends until the producer's channel closes, then runs block.
         * Because block sits in finally, it also runs when the wait is cancelled.
         */
        suspend fun awaitClose2(producer: ProducerScope<*>, block: () -> Unit) {
            check(coroutineContext[Job] === producer) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    producer.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        /**
         * Values that are already wrappers are returned unchanged, and these checks come before
         * the Serializable test, so a wrapper is never wrapped again. Any other Serializable value
         * goes into SerializableWrapper, and everything else into PlainWrapper.
         */
        fun wrapSerializable(k: Wrappable): Wrappable =
            when (k) {
                is PlainWrapper -> k
                is SerializableWrapper -> k
                is Serializable -> SerializableWrapper(k)
                else -> PlainWrapper(k)
            }

        /**
         * Returns true only when every listed permission is granted, so an empty perms list gives
         * true. A null context throws IllegalArgumentException instead of returning false.
         */
        @JvmStatic
        fun hasPermissions(context: Context?, vararg perms: String): Boolean {
            if (context == null) {
                throw IllegalArgumentException("Can't check permissions for null context")
            }
            for (perm in perms) {
                if (BroadcastRegistrar.checkSelfPermission(
                        context,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun onPermissionResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
            vararg receivers: Any?
        ) {
            // grantResults is read at the same index as permissions, so it must be at least as
            // long. Each permission lands in exactly one of the two lists.
            val grantedPermissions = ArrayList<String>()
            val deniedPermissions: MutableList<String> = ArrayList()
            for (i in permissions.indices) {
                val perm = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(perm)
                } else {
                    deniedPermissions.add(perm)
                }
            }
            // Each receiver gets onPermissionsGranted when anything was granted and
            // handleDeniedPermissions when anything was denied. The denied call casts the receiver
            // to AbstractActivity, so a PermissionCallbacks receiver must also be one.
            for (receiver in receivers) {
                if (!grantedPermissions.isEmpty()) {
                    if (receiver is PermissionCallbacks) {
                        receiver.onPermissionsGranted(grantedPermissions, requestCode)
                    }
                }
                if (!deniedPermissions.isEmpty()) {
                    if (receiver is PermissionCallbacks) {
                        (receiver as AbstractActivity).handleDeniedPermissions(
                            requestCode,
                            deniedPermissions
                        )
                    }
                }
                // Annotated methods run only when something was granted and nothing was denied.
                // With empty arrays, no callback or method runs.
                if (!grantedPermissions.isEmpty() && deniedPermissions.isEmpty()) {
                    var clazz: Class<*>? = receiver!!.javaClass
                    var isViewsInterface = false

                    // Check if the receiver is a view
                    if ((receiver.javaClass.getSimpleName()).endsWith("_")) {
                        try {
                            val viewsClazz =
                                Class.forName("org.androidannotations.api.view.HasViews")
                            isViewsInterface = viewsClazz.isInstance(receiver)
                        } catch (e: ClassNotFoundException) {
                        }
                    }
                    if (isViewsInterface) {
                        clazz = clazz!!.superclass
                    }

                    // Iterates through methods and super methods.
                    while (clazz != null) {
                        for (method in clazz!!.getDeclaredMethods()) {
                            // Check for annotated methods with matching request code.
                            val methodAnnotation: PermissionMethod? = method.getAnnotation(PermissionMethod::class.java)
                            if (methodAnnotation != null && methodAnnotation.value == requestCode) {
                                // Method must be void so that we can run it.
                                if (method.parameterTypes.size > 0) {
                                    throw RuntimeException(
                                        "Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters."
                                    )
                                }
                                try {
                                    if (!method.isAccessible()) {
                                        method.setAccessible(true)
                                    }
                                    // Invoked on the receiver without arguments.
                                    method.invoke(receiver)
                                } catch (e: IllegalAccessException) {
                                    Log.e(
                                        "EasyPermissions",
                                        "runDefaultMethod:IllegalAccessException",
                                        e
                                    )
                                } catch (e: InvocationTargetException) {
                                    Log.e(
                                        "EasyPermissions",
                                        "runDefaultMethod:InvocationTargetException",
                                        e
                                    )
                                }
                            }
                        }
                        // Move up the hierarchy.
                        clazz = clazz!!.getSuperclass()
                    }
                }
            }
        }

        /**
         * Maps an index from 0 to 5 to index + 1; for example, 3 gives 4. Every other index,
         * including negatives, gives 1.
         */
        fun findIndexedValue(index: Int): Int {
            val indexedValues = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in indexedValues.indices) {
                val indexedValue = indexedValues[i]
                if (index != indexedValue - 1) {
                    continue
                }
                return indexedValue
            }
            return 1
        }

    }

    /**
     * These abstract members are the curve operations each interpolator from createInterpolator
     * implements. The out arrays are supplied and owned by the caller.
     */
    abstract fun interpolate(x: Double): Double

    abstract fun interpolateInto(x: Double, out: DoubleArray)

    abstract fun interpolateFloatsInto(x: Double, out: FloatArray)

    abstract fun derivativeAt(x: Double): Double

    abstract fun derivativesInto(x: Double, out: DoubleArray)

    abstract fun getKnots(): DoubleArray

}
