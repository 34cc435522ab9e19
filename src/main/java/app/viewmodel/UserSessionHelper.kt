/*
 * Answers session queries from two sources: a remote-config flag, read right after a fetch is
 * requested, and lazily opened local preferences.
 */
package app.viewmodel

import android.app.Application
import app.util.AppPreferences
import app.util.RemoteConfigManager

class UserSessionHelper(context: Application) {

    private val storage by lazy { AppPreferences.getInstance(context) }

    fun isSessionValid() =
        RemoteConfigManager.getInstance().run {
            fetchRemoteConfig()
            isEmailObscured()
        }

    fun getRouterLoginUrl(): String {
        return storage.routerLoginUrl
    }

    fun getUserEmail() = storage.user.email
}
