/*
 * Retrofit interface for the backend's authentication, video feeds, likes, comments, uploads and
 * user profiles. Paths have no leading slash, so each resolves against the configured base
 * address. Most calls suspend, and those returning Response leave the status check to the caller.
 */
package marketplace.x.cod.data.remot

import marketplace.x.cod.comment.model.CommentListResponse
import marketplace.x.cod.comment.model.CommentRequest
import marketplace.x.cod.comment.model.CommentResponse
import marketplace.x.cod.login.model.AuthResponse
import marketplace.x.cod.login.model.CekNameResponse
import marketplace.x.cod.login.model.LoginRequest
import marketplace.x.cod.login.model.RefreshTokenRequest
import marketplace.x.cod.reels.model.LikeResponse
import marketplace.x.cod.reels.model.VideoResponse
import marketplace.x.cod.uploadVideo.model.UploadResponse
import marketplace.x.cod.user.model.BaseResponse
import marketplace.x.cod.user.model.UpdateAvatarRequest
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.user.model.UserModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's one HTTP API. Calls returning a plain body throw HttpException on a non-2xx status.
 */
interface ApiDataService {
    /**
     * Login and register send the same LoginRequest body and get the same AuthResponse reply.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    @POST("auth/register")
    suspend fun register(@Body request: LoginRequest): Response<AuthResponse>

    /** Not suspending, so MyApplication (Java) can enqueue it at start. */
    @POST("auth/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<AuthResponse>

    /**
     * The username goes in the query string, as in auth/check-username?username=abc.
     */
    @GET("auth/check-username")
    suspend fun cekName(@Query("username") username: String): Response<CekNameResponse>

    /**
     * The feed pages by q, page and limit, the same parameters getMyVideos uses for the user's own
     * videos.
     */
    @GET("videos")
    suspend fun getVideos(@Query("q") q: String, @Query("page") page: Int, @Query("limit") limit: Int): VideoResponse

    @GET("me/videos")
    suspend fun getMyVideos(@Query("q") q: String, @Query("page") page: Int, @Query("limit") limit: Int): VideoResponse

    /**
     * Like and unlike share one path and differ only in HTTP method.
     */
    @POST("videos/{id}/like")
    suspend fun postLike(@Path("id") videoId: String): Response<LikeResponse>

    @DELETE("videos/{id}/like")
    suspend fun deleteUnlike(@Path("id") videoId: String): Response<LikeResponse>

    /**
     * Only a page number is sent; no limit parameter is passed.
     */
    @GET("videos/{id}/comments")
    suspend fun getComment(@Path("id") videoId: String, @Query("page") page: Int): Response<CommentListResponse>

    @POST("videos/{id}/comments")
    suspend fun postComment(@Path("id") videoId: String, @Body request: CommentRequest): Response<CommentResponse>

    /**
     * Multipart form: the video part carries its own field name and file name, while title and
     * description go as parts with those names.
     */
    @Multipart
    @POST("videos/upload")
    suspend fun uploadVideo(
        @Part video: MultipartBody.Part,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody
    ): Response<UploadResponse>

    @POST("users/{id}/follow")
    suspend fun postFollow(@Path("id") userId: String): Response<BaseResponse<UserModel>>

    /**
     * getMe and getUser return the same UseDataResponse, one for the caller and one by user id.
     */
    @GET("users/me")
    suspend fun getMe(): UseDataResponse

    @GET("users/{id}")
    suspend fun getUser(@Path("id") userId: String): UseDataResponse

    @PUT("users/{id}/avatar")
    suspend fun updateAvatar(@Path("id") userId: String, @Body request: UpdateAvatarRequest): Response<BaseResponse<UserModel>>
}
