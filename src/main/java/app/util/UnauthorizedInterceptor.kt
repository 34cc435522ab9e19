package app.util

import app.events.AnalyticsTracker
import ko.c_2
import net.jalvovia.d0_2
import net.jalvovia.w_2

class UnauthorizedInterceptor : w_2 {

    // Posts an event whenever a response comes back with HTTP 401
    override fun a(chain: w_2.a_2): d0_2 {
        val response = chain.b(chain.u())
        if (response.r() == 401) {
            c_2.c().k(AnalyticsTracker)
        }
        return response
    }
}
