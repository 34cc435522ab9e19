/*
 * Interceptors look at a response, with its request when present, and may return a follow-up
 * request; the companion offers two shared instances.
 */
package net.jalvovia

import impl.StandardInterceptor

interface Interceptor {

    fun intercept(request: Request?, response: Response): FollowUpRequest?

    companion object {
        @JvmField
        val noOp: Interceptor = NoOpInterceptor()

        @JvmField
        val standard: Interceptor = StandardInterceptor()

        private class NoOpInterceptor : 
            Interceptor {

            // Always answers null, so it never produces a follow-up request.
            override fun intercept(request: Request?, response: Response) : FollowUpRequest? {
                return null
            }

        }
    }
}
