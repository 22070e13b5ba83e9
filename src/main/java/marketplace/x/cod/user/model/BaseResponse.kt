package marketplace.x.cod.user.model

/**
 *  the base response
 *
 *  统一接口返回格式
 *
 *  @param success 请求状态
 *  @param data 请求结果
 *  @param message 请求异常携带的信息
 */
data class BaseResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String = ""
)
