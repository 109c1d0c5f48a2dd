/*
 * Dagger factory for the secondary Dependency. create returns one shared instance, and get calls
 * AppModule.provideSecondary and throws NullPointerException if it returns null.
 */
package app.di;

public final class SecondaryFactory implements dagger.internal.Factory<Dependency> {
  private static final SecondaryFactory INSTANCE = new SecondaryFactory();

  @Override
  public Dependency get() {
    return provideOtherValue();
  }

  public static SecondaryFactory create() {
    return INSTANCE;
  }

  public static Dependency provideOtherValue() {
    return dagger.internal.Preconditions.checkNotNull(AppModule.provideSecondary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
