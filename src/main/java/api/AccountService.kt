package api

import com.teldabex.teldabex.models.AccountDeletionResponse
import retrofit2.Call
import retrofit2.http.DELETE

interface AccountService {
    /**
     * Deletes the account of the user the bearer token names.
     */
    @DELETE("users/account")
    fun deleteAccount(): Call<AccountDeletionResponse>
}
