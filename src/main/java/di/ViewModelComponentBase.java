package di;

/**
 * Declares no members. AppComponent extends it and implements both interfaces.
 */
public abstract class ViewModelComponentBase implements pb.b.d, tb.a {}
