/*
 * Lists the kinds of action, from dismissing to requesting user input.
 */
package app.navigation

enum class ActionType {
    DISMISS,

    TRACK_DATA,

    NAVIGATE,

    SHARE,

    COPY_TEXT,

    CALL,

    SMS,

    CUSTOM_ACTION,

    CONDITION_ACTION,

    USER_INPUT
}
