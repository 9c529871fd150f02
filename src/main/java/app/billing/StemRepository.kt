/*
 * Wraps a remote stem-separation service reached through NetworkApi: createTask starts a task,
 * uploadMusic registers an audio file and uploads it, fetchResult polls a task by its channel id,
 * and downloadStems fetches the finished stems as a zip and unpacks them under a local directory.
 * Results reach callers through the callback types passed in rather than return values, so every
 * suspend method ends by invoking its callback, except createTask, which on failure routes to
 * postError and the base class's viewModel. Service code 0 means success everywhere except
 * queryTime, which expects 200.
 */
package app.billing

import android.util.Log
import app.base.BaseViewModel
import app.model.Resource
import app.repository.BaseRepository
import app.viewmodel.DownCallback
import app.viewmodel.GetBarsCallback
import app.viewmodel.GetMaxTimeCallback
import app.viewmodel.QueryCallback
import app.viewmodel.UploadCallback
import com.google.gson.Gson
import com.almefen.spliter.ai.data.ChannelData
import com.almefen.spliter.ai.data.MusicData
import com.almefen.spliter.ai.data.QueryData
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

class StemRepository(private val service: NetworkApi):BaseRepository(){


    /**
     * Needs the channel id of a finished task and an existing writable directory; the zip is saved
     * there under a millisecond timestamp name, and the callback gets the absolute paths of the
     * extracted files, or an empty list with an error message.
     */
    suspend fun downloadStems(channel: String, path: String, callback: DownCallback){
        var zipfile: ZipFile? = null
        try {
            val url = "https://api.tuanziai.com/stem-separator/" + channel + "/download/@zip/mp3"
            val result = service.queryStatus(url)
            // A nonzero code ends here before anything touches the disk.
            if (result.code != 0) {
                callback.invoke(ArrayList(), "Service is Error")
                return
            }
            Log.e("TAG","start")
            val file = File(path, System.currentTimeMillis().toString())
            val durl = (result.data as QueryData).url
            val response = service.downloadFile(durl)
            val buffer = ByteArray(1024)
            val ins = response.byteStream()
            ins.use { input ->
                FileOutputStream(file).use { fos ->
                    var read: Int
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while (input.read(buffer).also { read = it } != -1) {
                        fos.write(buffer, 0, read)
                    }
                    fos.flush()
                }
            }
            Log.e("TAG","downend")
            zipfile = ZipFile(file)
            val out = ArrayList<String>()
            val files = zipfile.entries()
            // The trailing separator stops a sibling such as "out2" from passing the prefix check
            // meant for "out".
            val targetDir = File(path).canonicalPath + File.separator
            while (files.hasMoreElements()) {
                val entry = files.nextElement()
                val inputStream = zipfile.getInputStream(entry)
                val outFile = File(path, entry.name)
                // Skip entries that would be written outside the target directory
                if (!outFile.canonicalPath.startsWith(targetDir)) {
                    inputStream.close()
                    continue
                }
                if (outFile.parentFile?.exists() ==false){
                    outFile.parentFile?.mkdirs()
                }
                // The path is recorded before the entry is written, but any exception during the
                // copy closes both streams and reaches the catch, so the callback then gets an
                // empty list rather than a partial one.
                out.add(outFile.absolutePath)
                inputStream.use {
                    FileOutputStream(outFile).use { fileOutputStream ->
                        var len = 0
                        val buff = ByteArray(1024)
                        // Ends on a read of 0 or less, so a zero-length entry still produces an
                        // empty file.
                        while (inputStream.read(buff).also { len = it } > 0) {
                            fileOutputStream.write(buff, 0, len)
                        }
                    }
                }
            }
            zipfile.close()
            callback.invoke(out, "")
        } catch (e: Exception) {
            // Closes the archive if the failure happened after it was opened; the downloaded zip
            // file itself is left in place.
            zipfile?.close()
            Log.e("TAG", e.message ?: "")
            callback.invoke(ArrayList(), "Service is Error")
        }
    }
    /**
     * Falls back to 600 both when the code is not 200 and on any exception, so the callback always
     * fires exactly once.
     */
    suspend fun queryTime(callback: GetMaxTimeCallback){
        try {
            val resource = service.fetchInfo()
            if (resource.code == 200) {
                val time = (resource.data as QueryData).time
                callback.invoke(time)
            } else {
                callback.invoke(600)
            }
        }catch (e:Exception){
            callback.invoke(600)
        }
    }
    /**
     * The callback's third argument mirrors HTTP style: 200 with the data on code 0, and 201 with
     * null data and a message otherwise.
     */
    suspend fun fetchResult(channel: String,callback: QueryCallback){
        try {
            val url = "https://api.tuanziai.com/stem-separator/" + channel
            val resource = service.queryTask(url)
            if (resource.code == 0) {
                callback.invoke(resource.data,"",200)
            } else {
                callback.invoke(null,"Service is Error",201)
            }
        } catch (e: Exception) {
            Log.e("TAG", e.message ?: "")
            callback.invoke(null,"Service is Error",201)
        }
    }
    /**
     * Sends the JSON body {"experimental":false}; only on success does the callback run, with the
     * response data passed through unchecked.
     */
    suspend fun createTask(callback: GetBarsCallback){
        try {
            val mp = HashMap<String, Any>()
            mp["experimental"] = false
            val bodybuild = RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(mp)
            )
            val resource = service.requestStems(bodybuild)
            if (resource.code == 0) {
                callback.invoke(resource.data)
            } else {
                postError()
            }
        } catch (e: Exception) {
            postError()
        }
    }
    /**
     * Does nothing when no viewModel is attached; otherwise it posts an event on the view model's
     * eventChannel.
     */
    private fun postError(){
        viewModel?.apply {
            val resource = Resource<Any?>(2, "",404)
            if (resource.code == 202) {
                eventChannel.postValue(BaseViewModel.Event.CloseEvent)
            } else {
                eventChannel.postValue(BaseViewModel.Event.NetworkEvent(resource))
            }
        }
    }
    /**
     * Runs three requests in sequence: register the stems, post the file to the signed upload URL,
     * then fetch the result string; a failure at any step yields "Service is Error" with 201.
     */
    suspend fun uploadMusic(p:MusicData, callback: UploadCallback) {
        try {
            val stem = HashMap<String, Any>()
            stem["filename"] = p.name
            val list = ArrayList<Map<String, Any>>()
            // A null list throws here and lands in the catch, producing the error callback.
            p.list!!.forEach {
                // Entries with an empty name are dropped, so three entries with one blank name
                // send a stems array of two maps.
                if (it.name.isNotEmpty()) {
                    val ma = HashMap<String, Any>()
                    ma["name"] = it.name
                    ma["cname"] = it.cname
                    ma["separateFromOrigin"] = false
                    ma["revertModel"] = false
                    list.add(ma)
                }
            }
            stem["stems"] = list
            val config = HashMap<String, Boolean>()
            config["unlock"] = true
            stem["config"] = config
            val bodybuild = RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(stem)
            )
            val resource = service.uploadChannel(
                bodybuild
            )
            if (resource.code == 0) {
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // The response data is cast to ChannelData, which carries the upload URL, object
                // key, access id, policy and signature used below.
                val key = resource.data as ChannelData
                val file: File = File(p.file)
                val requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
                )
                // These form fields are added before the file part, keeping the file as the last
                // part of the body.
                builder.addFormDataPart("x-oss-forbid-overwrite", "true")
                builder.addFormDataPart("key", key.key)
                builder.addFormDataPart("OSSAccessKeyId", key.ossAccessKeyId)
                builder.addFormDataPart("policy", key.policy)
                builder.addFormDataPart("Signature", key.sign)
                val part = MultipartBody.Part.createFormData("file", p.name, requestBody)
                builder.addPart(part)
                val response = service.uploadFiles(key.url, builder.build().parts())
                // Any HTTP status below 300 counts as a successful upload.
                if (response.code() < 300) {
                    // The channel from ChannelData names the result endpoint for this upload.
                    val finalUrl = "https://api.tuanziai.com/stem-separator/upload/" + key.channel + "/result"
                    val result = service.requestString(finalUrl)
                    if (result.code == 0) {
                        callback.invoke(result.data,200)
                    } else {
                        callback.invoke("Service is Error",201)
                    }
                } else {
                    callback.invoke("Service is Error", 201)
                }
            } else {
                callback.invoke("Service is Error", 201)
            }
        } catch (e: Exception) {
            Log.e("TAG", "eee" + (e.message ?: ""))
            callback.invoke("Service is Error",201)
        }
    }
}
