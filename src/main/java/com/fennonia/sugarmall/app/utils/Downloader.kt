/*
 * Downloads one URL into a file on an IO thread with a shared OkHttp client, and reports integer
 * progress percentages and then DOWNLOAD_OVER to an observer on the Android main thread. download
 * builds an Rx chain in which filter drops a URL already held in downloadingCache, the target file
 * is deleted if present, and DownloadSubscribe streams the response body to disk. downloadingCache
 * is the shared state, guarded by synchronizing on the map itself. A repeated request for a URL
 * still in the map gets only completion, with no progress values. The single instance comes from
 * the lazily created downloader property.
 */
package com.fennonia.sugarmall.app.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

/**
 * 下载工具，采用okhttp+RxJava进行网络请求。
 */
class Downloader private constructor() {

    companion object {
        private const val DEFAULT_CONNECT_TIME = 10 //连接超时默认时间
        private const val DEFAULT_READ_TIME = 30    //读取超时默认时间
        private const val DEFAULT_WRITE_TIME = 30   //写入超时默认时间

        const val DOWNLOAD_OVER = 101   //下载完成

        /**
         * Every download shares this client: HTTP/1.1 only, 10 s to connect, 30 s each for read
         * and write, with retry after connection failures.
         */
        private val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(DEFAULT_CONNECT_TIME.toLong(), TimeUnit.SECONDS)//设置连接超时时间
            .writeTimeout(DEFAULT_WRITE_TIME.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_READ_TIME.toLong(), TimeUnit.SECONDS)
            .build()
        /**
         * Built on first access; SYNCHRONIZED mode makes concurrent first calls get the same
         * instance, and the private constructor leaves this as the only way in.
         */
        val downloader: Downloader by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Downloader() }
    }

    /**
     * Keyed by URL; while a key is present, download for that URL is filtered out.
     */
    private val downloadingCache = HashMap<String, Call>()//已经在下载的url和call

    fun download(url: String, path: File, observer: Observer<Int>) {
        Observable.just(url)
            .filter { t ->                                      //过滤正在下载的文件
                synchronized(downloadingCache) {
                    // A duplicate URL returns false, so the chain completes without ever creating
                    // DownloadSubscribe.
                    if (downloadingCache.containsKey(t!!)) false
                    else {
                        // This entry marks the URL as busy; DownloadSubscribe overwrites it with
                        // the call it actually executes.
                        downloadingCache[t] = client.newCall(Request.Builder().url(t).build())
                        true
                    }
                }
            }
            .flatMap { Observable.just(path) }                  //下载路径
            .map { t ->                                         //存在文件路径，删除已存在文件
                deleteCacheFile(t)                              //返回文件路径
            }.flatMap { t ->                                    //下载异步操作
                Observable.create(DownloadSubscribe(url, t!!))
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }

    private fun deleteCacheFile(path: File): File {
        // The boolean result is ignored; FileOutputStream creates or truncates the file anyway.
        if (path.exists()) path.delete()               //删除已存在文件
        return path
    }

    private inner class DownloadSubscribe(
        private val url: String,      //下载链接
        private val path: File        //下载路径
    ) : ObservableOnSubscribe<Int> {

        override fun subscribe(e: ObservableEmitter<Int>) {
            var fos: FileOutputStream? = null
            var inStream: InputStream? = null // 输入流
            //指定url
            val request = Request.Builder().url(url).build() //Request
            val call = client.newCall(request)              //新建call
            // The entry is replaced under the same lock used by the filter, so both threads see a
            // consistent map.
            synchronized(downloadingCache) { downloadingCache[url] = call } //保持正在下载的call


            try {
                val response = call.execute()                //网络请求
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP " + response.code)
                }
                val body = response.body
                if (body == null) {
                    e.onError(Throwable("body is null"))
                    e.onComplete()
                    return
                }

                inStream = body.byteStream()                  //输入流
                fos = FileOutputStream(path)                  //文件保存路径

                var sum: Long = 0
                // contentLength is -1 when the length is unknown, so no percentages are sent and
                // only DOWNLOAD_OVER arrives.
                val contentLength = body.contentLength()
                val bytes = ByteArray(2048)
                var n: Int = 0
                while (true) {
                    n = inStream.read(bytes)
                    if (n == -1) {
                        break
                    }
                    fos.write(bytes, 0, n)
                    sum += n.toLong()
                    if (contentLength > 0) {
                        // Float division avoids integer truncation, e.g. sum 1024 of contentLength
                        // 4096 gives 25.
                        val progress = (sum * 1.0f / contentLength * 100).toInt() // 下载中
                        e.onNext(progress)
                    }
                }
                fos.flush()
                // DOWNLOAD_OVER is 101, outside the 0 to 100 percentage range, so observers can
                // tell the end apart from progress.
                e.onNext(DOWNLOAD_OVER)      //下载完成
            } catch (e1: Exception) {
                // Failures from execute, the status check, reading or writing all end here; the
                // streams are still closed in finally.
                e.onError(e1)
            } finally {
                try {
                    inStream?.close()
                } catch (ignored: IOException) {

                }

                try {
                    fos?.close()
                } catch (ignored: IOException) {

                }
            }

            // Removing the URL lets a later download call fetch it again.
            synchronized(downloadingCache) { downloadingCache.remove(url) } //下载完成移除
            e.onComplete()
        }
    }
}
