// Stand-in for the Facebook SDK's LoggingBehavior.
package com.facebook;

public enum LoggingBehavior {
    DEVELOPER_ERRORS, APP_EVENTS, CACHE
}
