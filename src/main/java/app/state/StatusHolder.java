/*
 * Keeps one process-wide, mutable consent status that starts as UNKNOWN until assigned.
 */
package app.state;

import app.consent.ConsentStatus;

public final class StatusHolder {
    public static ConsentStatus status = ConsentStatus.UNKNOWN;
}
