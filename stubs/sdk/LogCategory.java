// Stand-in for the Facebook SDK's LoggingBehavior under the shipped build's renamed package: the
// categories of SDK logging the app checks.
package sdk;

public enum LogCategory {
    REQUESTS,
    APP_EVENTS,
    DEVELOPER_ERRORS
}
