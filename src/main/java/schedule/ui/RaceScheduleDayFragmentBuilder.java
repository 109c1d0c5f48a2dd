/*
 * Packs a label, day of year, race id and zone into a Bundle for a new RaceScheduleFragment2 and
 * copies them back in injectArguments.
 */
package schedule.ui;

/**
 * Builds one day page of the race times, RaceScheduleFragment2, with its four arguments.
 */
public final class RaceScheduleDayFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public RaceScheduleDayFragmentBuilder(String label, int dayOfYear, String fomId, String timeZone) {
    mArguments.putString("label", label);
    mArguments.putInt("dayOfYear", dayOfYear);
    // Keys here are fomId and timeZone, unlike raceId and timeZoneId in the entertainment day
    // builder; the put and get keys must match.
    mArguments.putString("fomId", fomId);
    mArguments.putString("timeZone", timeZone);
  }

  public static final void injectArguments(RaceScheduleFragment2 fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.setLabel(args.getString("label"));
    // getInt gives 0 when the key is absent.
    fragment.setDayOfYear(args.getInt("dayOfYear"));
    fragment.setFomId(args.getString("fomId"));
    fragment.setTimeZone(args.getString("timeZone"));
  }

  public RaceScheduleFragment2 build() {
    RaceScheduleFragment2 fragment = new RaceScheduleFragment2();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
