package app.result

/**
 * Outcome of a repository call: the value on success, or the message to show on failure.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val message: String?) : ApiResult<Nothing>()
}
