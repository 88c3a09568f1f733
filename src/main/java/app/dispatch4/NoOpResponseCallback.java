package app.dispatch4;

public final class NoOpResponseCallback implements com.facebook.f_2.b_2 {
    @Override
    public final void a(com.facebook.j_2 response) {
    }
}
