package app.network

/**
 * Top-level forms of the ApiClients factories, for Kotlin callers.
 */
fun <S> createApiService(serviceClass: Class<S>): S = ApiClients.createApiService(serviceClass)

fun <S> createRootService(serviceClass: Class<S>): S = ApiClients.createRootService(serviceClass)
