package app.result

import app.util.StringUtil
import retrofit2.Response

object ApiErrors {
    /**
     * The "message" field of a failed response's JSON error body. The body is read, so it can be
     * read only once; a missing or non-JSON body gives StringUtil's generic text.
     */
    fun getErrorMessage(response: Response<*>): String {
        return StringUtil.getServerErrorMessage(response.errorBody()?.string() ?: "")
    }
}
