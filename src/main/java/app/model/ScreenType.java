package app.model;

/**
 * Names four screens or dialogs the app can refer to by constant.
 */
public enum ScreenType {
    EXPLORER_ACTIVITY,
    DASHBOARD,
    WITHDRAWAL_ACTIVITY,
    SESSION_TIMEOUT_DIALOG
}
