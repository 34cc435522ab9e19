/*
 * An analytics event with the fixed event_name "back_button_on_marketplace_page_tapped" and
 * event_type "analytics", whose annotated fields form its JSON payload. The static create() fills
 * the common, user and client parts from EventDataProvider at call time. The no-argument
 * constructor leaves those three parts null. getCommon exposes the common part through
 * AnalyticsEvent.
 */
package app.analytics;

import app.events.AnalyticsEvent;
import app.events.EventDataProvider;
import app.json.JsonExposed;
import app.json.JsonName;

public class BackButtonMarketplaceEvent implements AnalyticsEvent {

    @JsonExposed
    @JsonName("event_name")
    private String eventName = "back_button_on_marketplace_page_tapped";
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

    public BackButtonMarketplaceEvent() {
    }

    public BackButtonMarketplaceEvent(EventCommon common, EventUser user, EventClient client) {
        this.common = common;
        this.user = user;
        this.client = client;
    }

    /**
     * Each call reads the provider anew, and each cast throws ClassCastException if the provider
     * returns a different type.
     */
    public static BackButtonMarketplaceEvent create() {
        return new BackButtonMarketplaceEvent(
                (EventCommon) EventDataProvider.common(),
                (EventUser) EventDataProvider.user(),
                (EventClient) EventDataProvider.client());
    }

    @Override
    public EventCommon getCommon() {
        return common;
    }
}
