/*
 * Packs a locale, race id, page section and time zone id into a Bundle for a new ScheduleFragment,
 * and copies them back through the fragment's setters in injectArguments.
 */
package schedule;

import event.home.EventHomeFragment2;

/**
 * Builds the entertainment schedule, ScheduleFragment, with its four arguments.
 */
public final class ScheduleFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public ScheduleFragmentBuilder(String locale, String raceId, EventHomeFragment2.PageType section, String timeZoneId) {
    mArguments.putString("locale", locale);
    mArguments.putString("raceId", raceId);
    // The section travels as a Serializable, so the cast in injectArguments must name the same
    // type.
    mArguments.putSerializable("section", section);
    mArguments.putString("timeZoneId", timeZoneId);
  }

  public static final void injectArguments(ScheduleFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.setLocale(args.getString("locale"));
    fragment.setRaceId(args.getString("raceId"));
    fragment.setSection((EventHomeFragment2.PageType) args.getSerializable("section"));
    fragment.setTimeZoneId(args.getString("timeZoneId"));
  }

  /**
   * Every fragment built here shares the builder's one Bundle.
   */
  public ScheduleFragment build() {
    ScheduleFragment fragment = new ScheduleFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
