/*
 * Packs a day number, label, race id and time zone id into a Bundle that build attaches to a new
 * ScheduleDayFragment; injectArguments later copies them back through the fragment's setters.
 */
package schedule;

/**
 * Builds one day page of the entertainment schedule, ScheduleDayFragment, with its four arguments.
 */
public final class EntertainmentScheduleDayBuilder {
  /**
   * One Bundle per builder: each fragment that build returns gets this same instance.
   */
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public EntertainmentScheduleDayBuilder(int dayOfYear, String label, String raceId, String timeZoneId) {
    mArguments.putInt("dayOfYear", dayOfYear);
    mArguments.putString("label", label);
    mArguments.putString("raceId", raceId);
    mArguments.putString("timeZoneId", timeZoneId);
  }

  public static final void injectArguments(ScheduleDayFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    // A missing Bundle means the fragment was not made through build.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.setDayOfYear(args.getInt("dayOfYear"));
    fragment.setLabel(args.getString("label"));
    fragment.setRaceId(args.getString("raceId"));
    fragment.setTimeZoneId(args.getString("timeZoneId"));
  }

  public ScheduleDayFragment build() {
    ScheduleDayFragment fragment = new ScheduleDayFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
