package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.events.AnalyticsEvent;
import app.events.EventDataProvider;
import app.json.JsonExposed;
import app.json.JsonName;

public class MigrationVersionCheckSucceededEvent implements AnalyticsEvent {

    @JsonExposed
    @JsonName("event_name")
    private String eventName = "migration_version_check_succeeded";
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
    @JsonExposed
    @JsonName("sdk_version")
    private SdkVersion sdkVersion;

    /**
     * No args constructor for use in serialization
     */
    public MigrationVersionCheckSucceededEvent() {
    }

    /**
     * Build basic Event object with common, user, client and SDK version
     *
     * @param common     Common portion of the Event object
     * @param user       User portion of the Event object
     * @param client     Client portion of the Event object
     * @param sdkVersion SDK version of the Event object
     */
    public MigrationVersionCheckSucceededEvent(EventCommon common, EventUser user, EventClient client,
                                               SdkVersion sdkVersion) {
        this.common = common;
        this.user = user;
        this.client = client;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Create the event with the current common, user and client data
     *
     * @return Event object
     */
    public static MigrationVersionCheckSucceededEvent create(SdkVersion sdkVersion) {
        // sdkVersion is passed through unchecked and may be null.
        return new MigrationVersionCheckSucceededEvent(
                (EventCommon) EventDataProvider.common(),
                (EventUser) EventDataProvider.user(),
                (EventClient) EventDataProvider.client(),
                sdkVersion);
    }

    @Override
    public EventCommon getCommon() {
        return common;
    }

    /**
     * SDK versions this event can report, each carrying its string value.
     */
    public enum SdkVersion {

        @JsonName("2")
        VERSION_2("2"),
        @JsonName("3")
        VERSION_3("3");

        /**
         * Maps string values to constants; filled once in the static block after all constants
         * exist.
         */
        private static final Map<String, SdkVersion> CONSTANTS = new HashMap<>();

        static {
            for (SdkVersion c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        SdkVersion(String value) {
            this.value = value;
        }

        /**
         * Unknown values, including null, throw IllegalArgumentException instead of returning
         * null.
         */
        public static SdkVersion fromValue(String value) {
            SdkVersion constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Gives the string value, e.g. "3" for VERSION_3, not the constant name.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

    }

}
