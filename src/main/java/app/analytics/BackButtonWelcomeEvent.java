package app.analytics;

import app.events.AnalyticsEvent;
import app.events.EventDataProvider;
import app.json.JsonExposed;
import app.json.JsonName;

/**
 * The event that the back button on the welcome screen page has been tapped.
 */
public class BackButtonWelcomeEvent implements AnalyticsEvent {

    /**
     * eventName and eventType are the same for every instance; only common, user and client vary.
     */
    @JsonExposed
    @JsonName("event_name")
    private String eventName = "back_button_on_welcome_screen_page_tapped";
    @JsonExposed
    @JsonName("event_type")
    private String eventType = "analytics";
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
    public BackButtonWelcomeEvent() {
    }

    /**
     * Build basic Event object with common, user, and client
     *
     * @param common Common portion of the Event object
     * @param user   User portion of the Event object
     * @param client Client portion of the Event object
     */
    public BackButtonWelcomeEvent(EventCommon common, EventUser user, EventClient client) {
        this.common = common;
        this.user = user;
        this.client = client;
    }

    /**
     * Create the event with the current common, user and client data
     *
     * @return Event object
     */
    public static BackButtonWelcomeEvent create() {
        // Provider results are cast, so a provider returning another type fails here with
        // ClassCastException.
        return new BackButtonWelcomeEvent(
                (EventCommon) EventDataProvider.common(),
                (EventUser) EventDataProvider.user(),
                (EventClient) EventDataProvider.client());
    }

    /**
     * Returns null when created with the no-argument constructor.
     */
    @Override
    public EventCommon getCommon() {
        return common;
    }

}
