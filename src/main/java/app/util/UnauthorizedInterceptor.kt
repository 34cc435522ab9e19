package app.util

import app.events.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class UnauthorizedInterceptor : Interceptor {

    // Posts an event whenever a response comes back with HTTP 401
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            EventBus.getDefault().post(AnalyticsTracker)
        }
        return response
    }
}
