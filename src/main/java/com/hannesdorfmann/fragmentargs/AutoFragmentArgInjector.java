package com.hannesdorfmann.fragmentargs;

/**
 * The injector that FragmentArgs.inject loads by name. FragmentArgs' annotation processor would write
 * it, but it knows no androidx fragments, so it is written here: each fragment goes to its builder.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * A target of any other class is left untouched without error, so every fragment with a builder
   * must be listed here.
   */
  @Override
  public void inject(Object target) {
    // Any subclass must be tested before its superclass, since instanceof also matches subclasses.
    if (target instanceof arguments.ArticleFragment) {
      arguments.ArticleFragmentBuilder.injectArguments((arguments.ArticleFragment) target);
    } else if (target instanceof dotd.DotdFragment) {
      dotd.DotdFragmentBuilder.injectArguments((dotd.DotdFragment) target);
    } else if (target instanceof event.home.EventHomeFragment2) {
      event.home.EventHomeFragmentBuilder.injectArguments((event.home.EventHomeFragment2) target);
    } else if (target instanceof schedule.ui.RaceScheduleFragment2) {
      schedule.ui.RaceScheduleDayFragmentBuilder.injectArguments((schedule.ui.RaceScheduleFragment2) target);
    } else if (target instanceof schedule.ScheduleDayFragment) {
      schedule.EntertainmentScheduleDayBuilder.injectArguments((schedule.ScheduleDayFragment) target);
    } else if (target instanceof schedule.ScheduleFragment) {
      schedule.ScheduleFragmentBuilder.injectArguments((schedule.ScheduleFragment) target);
    } else if (target instanceof app.racedetail.RaceDetailFragment) {
      app.racedetail.RaceDetailFragmentBuilder.injectArguments((app.racedetail.RaceDetailFragment) target);
    }
  }
}
