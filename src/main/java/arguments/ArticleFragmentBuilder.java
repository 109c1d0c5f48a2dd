/*
 * Builds an ArticleFragment whose settings travel in an android.os.Bundle. The chained setters
 * write values under fixed string keys into one Bundle, build() attaches that Bundle to a new
 * fragment, and injectArguments later reads it back through the fragment's setters. Event and POI
 * values go through shared bundler objects, each paired with a boolean flag key that marks the
 * value as present. The key strings in the setters and in injectArguments must stay identical.
 */
package arguments;

import com.pelmeren.event.data.Event;
import com.pelmeren.event.data.EventBundler;
import com.pelmeren.event.data.POI;
import com.pelmeren.event.data.POIBundler;

public final class ArticleFragmentBuilder {
  /**
   * One bundler instance is shared by every builder and by injectArguments, so the same object
   * writes and reads these values.
   */
  private static final POIBundler poiBundler = new POIBundler();

  private static final EventBundler eventBundler = new EventBundler();

  /**
   * Copies each present argument into the fragment. A null Bundle skips every step, and keys never
   * set leave the fragment's own defaults untouched.
   */
  public static final void injectArguments(ArticleFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("showCheckIn")) {
      fragment.setDorrolinEnabled(args.getBoolean("showCheckIn"));
    }
    if (args != null && args.containsKey("pageType")) {
      fragment.setPageType(args.getString("pageType"));
    }
    if (args != null && args.containsKey("showHeaders")) {
      // The Bundle stores whether headers show, while the fragment takes the opposite, so
      // showHeaders=true becomes setHideChrome(false).
      fragment.setHideChrome(!args.getBoolean("showHeaders"));
    }
    if (args != null && args.containsKey("endDate")) {
      // The cast throws ClassCastException if anything other than a Date was stored under endDate.
      fragment.setEndDate((java.util.Date) args.getSerializable("endDate"));
    }
    // Bundled values are checked by their flag rather than with containsKey. getBoolean returns
    // false for an absent flag, so the bundler is asked only after setPointOfInterest ran.
    if (args != null && args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pointOfInterest")) {
      fragment.setPoi(poiBundler.get("pointOfInterest", args));
    }
    if (args != null && args.containsKey("timezone")) {
      fragment.setTimeZoneId(args.getString("timezone"));
    }
    if (args != null && args.containsKey("raceName")) {
      fragment.setRaceName(args.getString("raceName"));
    }
    // The builder's setId writes this key, which lands in setArticleId.
    if (args != null && args.containsKey("id")) {
      fragment.setArticleId(args.getString("id"));
    }
    if (args != null && args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.event")) {
      fragment.setEvent(eventBundler.get("event", args));
    }
    if (args != null && args.containsKey("startDate")) {
      fragment.setStartDate((java.util.Date) args.getSerializable("startDate"));
    }
  }

  /**
   * Collects every value set on this builder until build() attaches it to a fragment.
   */
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public ArticleFragment build() {
    ArticleFragment fragment = new ArticleFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  public ArticleFragmentBuilder setEvent(Event event) {
    // The flag tells injectArguments to call eventBundler.get for the event key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.event", true);
    eventBundler.put("event", event, mArguments);
    return this;
  }

  public ArticleFragmentBuilder setPointOfInterest(POI pointOfInterest) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pointOfInterest", true);
    poiBundler.put("pointOfInterest", pointOfInterest, mArguments);
    return this;
  }

  public ArticleFragmentBuilder setEndDate(java.util.Date endDate) {
    mArguments.putSerializable("endDate", endDate);
    return this;
  }

  public ArticleFragmentBuilder setId(String id) {
    mArguments.putString("id", id);
    return this;
  }

  public ArticleFragmentBuilder setPageType(String pageType) {
    mArguments.putString("pageType", pageType);
    return this;
  }

  public ArticleFragmentBuilder setRaceName(String raceName) {
    mArguments.putString("raceName", raceName);
    return this;
  }

  public ArticleFragmentBuilder setShowCheckIn(boolean showCheckIn) {
    mArguments.putBoolean("showCheckIn", showCheckIn);
    return this;
  }

  /**
   * Stored as given; injectArguments inverts it when applying it.
   */
  public ArticleFragmentBuilder setShowHeaders(boolean showHeaders) {
    mArguments.putBoolean("showHeaders", showHeaders);
    return this;
  }

  public ArticleFragmentBuilder setStartDate(java.util.Date startDate) {
    mArguments.putSerializable("startDate", startDate);
    return this;
  }

  /**
   * Stored under the key timezone and read back into setTimeZoneId.
   */
  public ArticleFragmentBuilder setTimezone(String timezone) {
    mArguments.putString("timezone", timezone);
    return this;
  }
}
