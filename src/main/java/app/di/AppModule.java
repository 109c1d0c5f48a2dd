package app.di;

/**
 * Provides the values that PrimaryFactory and SecondaryFactory hand out.
 */
public final class AppModule {
  private AppModule() {
  }

  /**
   * Each call builds a new Dependency; nothing is cached or shared.
   */
  public static Dependency providePrimary() {
    return new Dependency();
  }

  public static Dependency provideSecondary() {
    return new Dependency();
  }
}
