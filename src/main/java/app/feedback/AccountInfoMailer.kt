/*
 * Collects device, memory and account details, the device database and two log folders, packs them
 * into an AES-encrypted zip in the cache directory, and hands a send intent carrying that zip to
 * an email-app chooser. The class is itself a two-argument function: invoke runs
 * sendAccountInfoEmail on the activity as a coroutine driven by the given continuation.
 * fetchAccountInfo is a separate GET helper that reports either a parsed JSON object or a message
 * through its listeners. One timestamp in seconds feeds the archive name, the archive password and
 * the mail subject, so all three match.
 */
package app.feedback

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import logging.AppLog
import app.devices.DeviceDbHelper
import app.popup.TipPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import tw.norvatia.ICMS.R
import tw.norvatia.mcms.activity.AccountInfoActivity
import org.json.JSONObject
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The completion parameter is accepted but neither stored nor used.
 */
class AccountInfoMailer(
    private val activity: AccountInfoActivity,
    private val userBtnView: View,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {
    // Java hands this to launch as its block: the block sends the feedback mail.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { activity.sendAccountInfoEmail(userBtnView) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Results go only through the listeners; any exception, including a non-JSON body, becomes a
     * message for errorListener.
     */
    suspend fun fetchAccountInfo(endpoint: ApiEndpoint, defaultHeaders: LinkedHashMap<String, String>, successListener: (JSONObject) -> Unit, errorListener: MessageSink) =
        try {
            // A plain http URL makes this cast throw ClassCastException, which the outer catch
            // reports.
            val conn = (endpoint.toUrl().openConnection() as HttpsURLConnection).apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
                // Headers are set after Accept, so a default header keyed Accept replaces it.
                for ((key,value) in defaultHeaders) {
                    setRequestProperty(key, value)
                }
            }
            try {
                // Reading responseCode performs the request; only 200 counts as success, so 201 or
                // 204 go to errorListener.
                val responseCode = conn.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK)
                    errorListener.accept( "Bad response code: $responseCode")
                else {
                    val stream = conn.inputStream
                    val stringBuilder = StringBuilder()
                    val bufferedReader = BufferedReader(InputStreamReader(stream))
                    // forEachLine drops line terminators, so the lines are joined without
                    // separators before parsing.
                    bufferedReader.use { it.forEachLine(stringBuilder::append) }

                    val jsonObject = JSONObject(stringBuilder.toString())
                    successListener(jsonObject)
                }
            } finally {
                // Runs after success or failure, including when successListener throws.
                conn.disconnect()
            }
        } catch (cause: Exception) {
            // Falls back to toString when the exception has no message.
            errorListener.accept( cause.message?:cause.toString())
        }

    suspend fun AccountInfoActivity.sendAccountInfoEmail(userBtnView: View) {
        val sizeFormat = this.sizeFormat

        val memoryInfo = ActivityManager.MemoryInfo()
        // If the service is null, memoryInfo keeps its zero defaults and RAM is reported as 0.
        getSystemService(ActivityManager::class.java)?.getMemoryInfo(memoryInfo)
        fun byte2mb(byte: Long) =
            sizeFormat.format((byte / (1024f * 1024f)))
        val strMemInfo = "RAM:${byte2mb(memoryInfo.totalMem)}/${byte2mb(memoryInfo.availMem)}"
        val strLowMem = "Low Memory:${memoryInfo.lowMemory}"
        val emailText = "------ info ------\nBrand:${Build.BRAND}\nManufacturer:${Build.MANUFACTURER}\nModel:${Build.MODEL}\n$strMemInfo\n$strLowMem\nOS Version:${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})\nApp Version:3.7.2\n------ info ------\n${getString(R.string.problem_description)}\n"

        val mailData = (viewBinding.second as AppCompatTextView).text.toString().encodeToByteArray()
        // trim removes the trailing newline that Base64.DEFAULT appends.
        val base64Encode = Base64.encodeToString(mailData, Base64.DEFAULT).trim()
        AppLog.debug("AccountInfoActivity", "base64EncodeAccount:$base64Encode")

        val timestamp = System.currentTimeMillis()/1000
        // Padding is stripped before the colon and seconds are appended, e.g. "YWI=" becomes
        // "YWI:" followed by the timestamp.
        val base64EncodeAccountAndTimestamp = "${base64Encode.dropLastWhile { it == '=' }}:$timestamp"
        AppLog.debug("AccountInfoActivity", "base64EncodeAccountAndTimestamp:$base64EncodeAccountAndTimestamp")
        val reverse = base64EncodeAccountAndTimestamp.reversed()
        AppLog.debug("AccountInfoActivity", "reverse:$reverse")
        // Each byte becomes two lower-case hex digits, e.g. ':' gives "3a"; the input is ASCII, so
        // no byte is negative.
        val toHexStr = reverse.encodeToByteArray().joinToString("") {
            val s = Integer.toHexString(it.toInt())
            (if (s.length < 2)"0" else "")+s
        }
        AppLog.debug("AccountInfoActivity", "toHexStr:$toHexStr")

        // Reversing the hex string also reverses each digit pair, so "3a" appears as "a3" in the
        // name.
        val tempFile = File(cacheDir,"Logs_${toHexStr.reversed()}_$timestamp.zip")

        // Dump the device database as an upper-case hex string
        val dbHelper = DeviceDbHelper(this)
        // Reads the database file one byte at a time into two upper-case hex digits each, doubling
        // its size; if opening fails, the string stays empty and an empty payload is archived.
        val sbHexString = StringBuilder()
        var streamInput: FileInputStream? = null
        try {
            streamInput = FileInputStream(dbHelper.readableDatabase.path)
            while (true) {
                val num: Int = streamInput.read()
                if (num == -1) break
                sbHexString.append(String.format("%02X", num))
            }
        } catch (e: FileNotFoundException) {
            AppLog.error("SQLiteHelper", "create database stream fail. file not found. msg:${e.message}")
        } catch (e: Exception) {
            AppLog.error("SQLiteHelper", "create database stream fail. throws Exception. msg:${e.message}")
        } finally {
            try {
                streamInput?.close()
            } catch (e2: IOException) {
                AppLog.error("SQLiteHelper", "close database stream fail. throws IOException. msg:${e2.message}")
            }
            // Runs even when readableDatabase itself threw, so the helper is always closed here.
            dbHelper.close()
        }
        // The whole hex text is reversed, then Base64 encoded with line breaks every 76
        // characters.
        val readBytes = sbHexString.toString().reversed().encodeToByteArray()
        val encodedBytes = Base64.encode(readBytes, Base64.DEFAULT)
        // The archive password is derived from the timestamp that is also part of the file name
        val password = "examplevendor$timestamp".toCharArray()
        val zipFile = ZipFile(tempFile, password)
        val fileParameters = ZipParameters().apply {
            encryptionMethod = EncryptionMethod.AES
            isEncryptFiles = true
        }
        try {
            // Any failure in either folder or the stream is caught together, and the remaining
            // additions are skipped while the mail still goes ahead.
            zipFile.addFolder(getExternalFilesDir("logs"), fileParameters)
            zipFile.addFolder(getExternalFilesDir("report"), fileParameters)
            // Set after the folders so that only the stream entry takes this name, which addStream
            // needs.
            fileParameters.fileNameInZip = "d_data.ss"
            zipFile.addStream(ByteArrayInputStream(encodedBytes), fileParameters)
        } catch (throw1: Throwable) {
            AppLog.warning("AccountInfoActivity", "create zip file throws exception. msg:${throw1.message}")
        }

        // The authority must match a provider declared as the package name plus ".provider";
        // otherwise getUriForFile throws, and this call is outside any catch.
        val mailAttachUri = FileProvider.getUriForFile(this, packageName + ".provider", tempFile)
        AppLog.debug("AccountInfoActivity", "output file uri:$mailAttachUri")
        val emailTitle = "mcms ${getString(R.string.write_reviews)} - $timestamp"

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("rd@examplevendor.example", "service@examplevendor.example"))
            putExtra(Intent.EXTRA_SUBJECT, emailTitle)
            putExtra(Intent.EXTRA_STREAM, mailAttachUri)
            putExtra(Intent.EXTRA_TEXT, emailText)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Sent before the button is re-enabled and before the chooser opens.
        handler.obtainMessage(144, 0, 0).sendToTarget()
        // View state must change on the main thread; this switch is where the coroutine can
        // suspend.
        withContext(Dispatchers.Main) {
            userBtnView.isEnabled = true
        }
        try {
            val chooserIntent = Intent.createChooser(intent, getString(R.string.choose_email_app))
            val resInfoList =
                packageManager.queryIntentActivities(
                    chooserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            // Grants read and write access on the zip URI to each package that resolves the
            // chooser intent, in addition to the read flag on the intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    mailAttachUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            // Shows the hint for 3.5 seconds while the chooser is launched.
            TipPopup().apply {
                setMessage(R.string.choose_email_app)
                setDuration(3500L)
                show()
            }
            resultLauncher.launch(chooserIntent)
        } catch (ex: Throwable) {
            // On failure the user sees the operation_failed snackbar and the zip stays in the
            // cache directory.
            AppLog.warning("AccountInfoActivity", "open mail app fail. msg:${ex.message}")
            showErrorSnackbar(getString(R.string.operation_failed), null)
        }
    }
}
