/*
 * Starts file downloads through the Aria library and a bound DownloadService, and reports each
 * task's state and entity to a callback kept per URL. downloadFile first checks Aria's stored
 * entity: a complete one is reported at once, one in state 3 is resumed, and any other request
 * goes to the service or waits in pendingList until onServiceConnected drains it. initService has
 * to be called for that binding to happen. Aria's listener methods find callbacks by task key; the
 * fail and complete handlers remove the entry, while start and running keep it. downloadFileWait
 * and downloadFileBatchWait wrap this in coroutines.
 */
package club.miviria.app.net.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import club.bookcentro.test.commom.download.DownloadService
import club.miviria.app.R
import club.miviria.app.SjrcApp
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import download.DownloadParam
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import service.AppServiceHolder
import com.arialyy.aria.core.task.DownloadTask

/**
 * 图书下载器
 */
object BookDownloader : ServiceConnection, IDownload, DownloadTaskListener {
    var param: DownloadParam? = null
    private var downloadService: DownloadService? = null
    /**
     * Keyed by download URL, so a second request for the same URL replaces the earlier callback
     * and only the latest caller hears later events.
     */
    private val callbackMap = HashMap<String, (Int, DownloadEntity?) -> Unit>()
    /**
     * Holds requests made before the service is bound; it is guarded by its own lock together with
     * downloadService.
     */
    private val pendingList = mutableListOf<Pair<DownloadParam, ((Int, DownloadEntity?) -> Unit)?>>()
    var callback: ((Int, DownloadEntity?) -> Unit)? = null

    init {
        //注册下载器任务观察者
        Aria.init(SjrcApp.getContext())
        // Registration makes Aria deliver task events to the listener overrides below, and it runs
        // once, when the object is first touched.
        Aria.download(this).register()
    }

    /**
     * 查询本地文件路径，没有则返回空字符串
     */
    private fun findFileLocal(key: String): String {
        return AppServiceHolder.getDatabase().getNoteDao().findByUrl(key)?.filePath ?: ""
    }

    override fun downloadFile(param: DownloadParam, function: ((Int, DownloadEntity?) -> Unit)?) {
        val downloadEntity = findEntityByUrl(param.url)
        // 已经下载
        if (downloadEntity != null && downloadEntity.isComplete) {
            // The callback is not stored on this path, so it gets exactly this one call with code
            // 1.
            function?.invoke(1, downloadEntity)
            return
        }
        if (function != null) {
            /**记住回调*/
            callbackMap[param.url] = function
        }
        downloadEntity?.run {
            // The resumed task's events reach the callback stored just above, and the service is
            // not involved.
            if (state == 3) {
                // 任务状态为 3 时直接恢复该任务
                Aria.download(this@BookDownloader).load(id)
                    .resume(true)
                return
            }
        }
        // Queued until onServiceConnected has set the service.
        synchronized(pendingList) {
            // The null check and the add share the lock that onServiceConnected takes, so a
            // request cannot be queued after the queue has been drained.
            val service = downloadService
            if (service == null) pendingList.add(param to function) else service.downloadFile(param, function)
        }
    }

    /**
     * 挂起直到拿到下载结果
     */
    suspend fun downloadFileWait(downloadParam: DownloadParam) =
        suspendCancellableCoroutine<DownloadEntity?> {
            // Events whose state is neither 1 nor 0 and that carry an entity, such as progress
            // updates, match no branch and leave the coroutine suspended.
            downloadFile(downloadParam) { state, entity ->
                // The callbacks read the task's state when they run: a start event handled after
                // the task ended already carries the end state, and the end event follows it.
                if (!it.isActive) return@downloadFile
                when {
                    state == 1 -> {
                        // A state-1 event with a null entity throws here.
                        it.resume(entity!!)
                    }
                    state == 0 || entity == null -> {
                        var errorEntity = entity
                        if (errorEntity == null) {
                            // Without an entity, one is built with state 0 and the default error
                            // text.
                            errorEntity = DownloadEntity()
                            errorEntity.state = 0
                            errorEntity.setStr(SjrcApp.getAppContext().getString(R.string.download_error))
                        }
                        it.resume(errorEntity)
                    }
                }

            }
        }


    /**
     * Starts every download at once. Returns 1 only if every result is complete: with 3 params and
     * 2 passing, it returns 0. An empty list returns 1.
     */
    suspend fun downloadFileBatchWait(downloadParamList: MutableList<DownloadParam>) = coroutineScope {
        val deferred = mutableListOf<Deferred<DownloadEntity?>>()
        downloadParamList.forEach {
            // The downloads run concurrently inside coroutineScope; if one throws, the scope
            // cancels the rest.
            deferred += async {
                downloadFileWait(it)
            }
        }
        var path = 0
        // Awaiting in list order still waits for every task, because the return@run only leaves
        // the run block and not the loop.
        for (task in deferred) {
            // A null result skips the run block, so it counts as a failure just like an incomplete
            // entity.
            var downloadEntity = task.await()
            downloadEntity?.run {
                if (isComplete) {
                    path++
                } else {
                    return@run
                }
            }
        }
        return@coroutineScope if (path == downloadParamList.size) 1 else 0
    }

    fun findEntityByUrl(downloadUrl: String): DownloadEntity? {
        // Gives null when Aria has no record for the URL, which sends downloadFile down its
        // fresh-download path.
        return Aria.download(this).getFirstDownloadEntity(downloadUrl)
    }

    fun initService() {
        val intent =
            Intent(SjrcApp.AppContextHolder.getContext(), DownloadService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running, and the connection arrives in
        // onServiceConnected.
        SjrcApp.AppContextHolder.getContext().bindService(intent, this, Context.BIND_AUTO_CREATE)
    }


    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // Any binder that is not a DownloadBinder makes this cast throw.
        val downBinder = service as DownloadService.DownloadBinder
        synchronized(pendingList) {
            downloadService = downBinder.getService()
            // Queued requests are forwarded in the order they were added, each with its own
            // callback.
            pendingList.forEach { downloadService?.downloadFile(it.first, it.second) }
            pendingList.clear()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }


    override fun onTaskStart(task: DownloadTask?) {
        val url = task?.key
        val status = "开始下载"
        val message = "url = $url" + " , status = $status"
        task?.run {
            // The callback stays registered, and a null key is looked up as an empty string.
            callbackMap[this.key ?: ""]?.invoke(this.state, this.downloadEntity)
        }
    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onTaskRunning(task: DownloadTask?) {
        val url = task?.key
        val status = "下载中"
        val speed = task?.downloadEntity?.percent
        val message = "url = $url" + " , status = $status" + " ，" + " 进度 = $speed"
        task?.run {
            // This fires on each progress update, so the same callback may run many times before
            // completion.
            callbackMap[this.key ?: ""]?.invoke(this.state, this.downloadEntity)
        }
    }

    override fun onTaskStop(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {

    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        val url = task?.key
        val status = "下载失败"
        val err = e?.message
        val message = "url = $url" + " , status = $status" + " , e = $err"
        task?.run {
            // Removing the callback means a failure is reported at most once, and later events for
            // this URL find nothing.
            val function = callbackMap.remove(this.key ?: "")
            if (function != null) {
                val state = this.state
                val errorEntity = this.downloadEntity
                // The entity's error text becomes the exception message, or the default download
                // error string when there is none.
                errorEntity.setStr(
                    e?.message ?: SjrcApp.getAppContext().getString(R.string.download_error)
                )
                function.invoke(
                    state,
                    errorEntity
                )
            }
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        val url = task?.key
        val status = "下载完成"
        val path = task?.filePath
        val message = "url = $url" + " , status = $status" + " ， 路径 = $path"
        task?.run {
            // Completion also removes the callback, so a finished task reports to it once.
            callbackMap.remove(this.key ?: "")?.invoke(this.state, this.downloadEntity)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {

    }
}
