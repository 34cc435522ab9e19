/*
 * Holds one hubs service created at construction and passes it, with the Application, to a new
 * DevicesPagingSource on each call.
 */
package app.viewmodel

import android.app.Application
import api.HubsService
import app.network.ApiClients
import app.transactions.DevicesPagingSource

class HubRepositoryFactory(private val application: Application) {
    private val hubsService = ApiClients.createRootService(HubsService::class.java)

    fun createHubRepository(): DevicesPagingSource {
        return DevicesPagingSource(hubsService, application)
    }
}
