package app.analytics;

import app.events.AnalyticsEvent;
import app.events.EventDataProvider;
import app.json.JsonExposed;
import app.json.JsonName;

public class MigrationVersionCheckStartedEvent implements AnalyticsEvent {

    /**
     * eventName and eventType are fixed for this class; with the parts below they are serialized
     * under their JsonName keys.
     */
    @JsonExposed
    @JsonName("event_name")
    private String eventName = "migration_version_check_started";
    @JsonExposed
    @JsonName("event_type")
    private String eventType = "log";
    @JsonExposed
    @JsonName("common")
    private EventCommon common;
    @JsonExposed
    @JsonName("user")
    private EventUser user;
    @JsonExposed
    @JsonName("client")
    private EventClient client;

    /**
     * No args constructor for use in serialization
     */
    public MigrationVersionCheckStartedEvent() {
    }

    /**
     * Build basic Event object with common, user, and client
     *
     * @param common Common portion of the Event object
     * @param user   User portion of the Event object
     * @param client Client portion of the Event object
     */
    public MigrationVersionCheckStartedEvent(EventCommon common, EventUser user, EventClient client) {
        this.common = common;
        this.user = user;
        this.client = client;
    }

    /**
     * Create the event with the current common, user and client data
     *
     * @return Event object
     */
    public static MigrationVersionCheckStartedEvent create() {
        // The provider results are cast, so a provider returning another type fails here with
        // ClassCastException.
        return new MigrationVersionCheckStartedEvent(
                (EventCommon) EventDataProvider.common(),
                (EventUser) EventDataProvider.user(),
                (EventClient) EventDataProvider.client());
    }

    /**
     * Returns null when the event was built with the no-argument constructor.
     */
    @Override
    public EventCommon getCommon() {
        return common;
    }
}
