/*
 * Topic names for grouping users, each given a "-staging" suffix when ApiConstants.debugEnabled is
 * set.
 */
package app.util;

public class AudienceTopics {
    public static final String GENERAL_TOPIC = ApiConstants.debugEnabled ? "general-staging" : "general";
    public static final String REGISTERED_TOPIC = ApiConstants.debugEnabled ? "registered-staging" : "registered";
    public static final String UNREGISTERED_TOPIC = ApiConstants.debugEnabled ? "unregistered-staging" : "unregistered";
}
