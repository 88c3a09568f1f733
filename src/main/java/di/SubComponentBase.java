package di;

/**
 * Declares no members, so SubComponent must implement every listed interface.
 */
public abstract class SubComponentBase implements qb.a.a,
        qb.c.c, tb.a {}
