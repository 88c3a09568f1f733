/*
 * Declares an empty callback interface in the tracking package.
 */
package tracking

interface TrackingCallback {
}
