package base;

/**
 * WebViewActivity's base. Its injector (BaseComponent) has no fields to inject, so this is a plain
 * ComponentActivity.
 */
public abstract class BaseActivity extends androidx.activity.ComponentActivity {
}
