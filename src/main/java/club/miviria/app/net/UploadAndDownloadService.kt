/*
 * Retrofit multipart POST to v1/file/upload with header x-auth-schema:CLIENT; sends the type and
 * file parts and returns an UploadUrl.
 */
package club.miviria.app.net

import club.miviria.app.net.entity.UploadUrl
import com.galranix.network.NetResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadAndDownloadService {
    @Multipart
    @Headers("x-auth-schema:CLIENT")
    @POST("v1/file/upload")
    fun uploadImg(@Part type: MultipartBody.Part, @Part file: MultipartBody.Part): Call<NetResponse<UploadUrl>>
}
