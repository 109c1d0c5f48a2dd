/*
 * Dagger factory for the primary Dependency. create returns one shared instance, and get calls
 * AppModule.providePrimary and rejects a null result.
 */
package app.di;

public final class PrimaryFactory implements dagger.internal.Factory<Dependency> {
  private static final PrimaryFactory INSTANCE = new PrimaryFactory();

  @Override
  public Dependency get() {
    return provideValue();
  }

  public static PrimaryFactory create() {
    return INSTANCE;
  }

  public static Dependency provideValue() {
    return dagger.internal.Preconditions.checkNotNull(AppModule.providePrimary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
