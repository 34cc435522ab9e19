package com.teldabex.teldabex.models;

/**
 * A business user that can manage devices: the user's name and the businessUserId.
 */
public class DeviceManager {

    private final String agentName;
    private final String agentId;

    public DeviceManager(String agentName, String agentId) {
        this.agentName = agentName;
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }
}
