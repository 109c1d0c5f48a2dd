package app.di;

/**
 * A value the module provides.
 */
public class Dependency {
}
