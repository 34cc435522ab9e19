package app.model;

public enum OrderStatus {
    /**
     * Order stages; DashboardFragment compares exact constant names against status strings.
     */
    Available,
    Acknowledged,
    ProcessingRequest,
    FundReceivedFromUser,
    FundedProvider
}
