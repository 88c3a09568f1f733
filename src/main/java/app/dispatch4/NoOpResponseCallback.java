/*
 * Graph request callback whose onCompleted ignores every response it receives.
 */
package app.dispatch4;

public final class NoOpResponseCallback implements com.facebook.GraphRequest.Callback {
    @Override
    public final void onCompleted(com.facebook.GraphResponse response) {
    }
}
