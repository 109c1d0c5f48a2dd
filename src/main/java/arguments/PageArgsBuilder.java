package arguments;

import com.pelmeren.event.data.Event;
import com.pelmeren.event.data.EventBundler;
import com.pelmeren.event.data.POI;
import com.pelmeren.event.data.POIBundler;

public final class PageArgsBuilder {
  private static final POIBundler poiBundler = new POIBundler();

  private static final EventBundler eventBundler = new EventBundler();

  /**
   * Only keys present in the arguments reach a setter, so an absent key leaves that fragment field
   * at whatever value it already had.
   */
  public static final void injectArguments(PageFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("showCheckIn")) {
      fragment.setShowCheckIn(args.getBoolean("showCheckIn"));
    }
    if (args != null && args.containsKey("pageType")) {
      fragment.setPageType(args.getString("pageType"));
    }
    if (args != null && args.containsKey("showHeaders")) {
      fragment.setShowHeaders(args.getBoolean("showHeaders"));
    }
    if (args != null && args.containsKey("endDate")) {
      fragment.setEndDate((java.util.Date) args.getSerializable("endDate"));
    }
    // The object is read through its bundler only when the matching marker flag was stored; a
    // missing flag reads as false and the setter is skipped.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pointOfInterest")) {
      fragment.setPointOfInterest(poiBundler.get("pointOfInterest", args));
    }
    if (args.containsKey("timezone")) {
      fragment.setTimezone(args.getString("timezone"));
    }
    if (args.containsKey("raceName")) {
      fragment.setRaceName(args.getString("raceName"));
    }
    if (args.containsKey("id")) {
      fragment.setId(args.getString("id"));
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.event")) {
      fragment.setEvent(eventBundler.get("event", args));
    }
    if (args.containsKey("startDate")) {
      fragment.setStartDate((java.util.Date) args.getSerializable("startDate"));
    }
  }

  /**
   * This single Bundle is handed to every fragment that build() returns, so setter calls made
   * after build() still change that fragment's arguments.
   */
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public PageFragment build() {
    PageFragment fragment = new PageFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  /**
   * The marker flag must be written together with the bundled value, because injectArguments
   * checks the flag rather than the key.
   */
  public PageArgsBuilder setEvent(Event event) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.event", true);
    eventBundler.put("event", event, mArguments);
    return this;
  }

  public PageArgsBuilder setPointOfInterest(POI pointOfInterest) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pointOfInterest", true);
    poiBundler.put("pointOfInterest", pointOfInterest, mArguments);
    return this;
  }

  public PageArgsBuilder setEndDate(java.util.Date endDate) {
    // A null date is still stored under its key, so injection calls the setter with null instead
    // of skipping it.
    mArguments.putSerializable("endDate", endDate);
    return this;
  }

  public PageArgsBuilder setId(String id) {
    mArguments.putString("id", id);
    return this;
  }

  public PageArgsBuilder setPageType(String pageType) {
    mArguments.putString("pageType", pageType);
    return this;
  }

  public PageArgsBuilder setRaceName(String raceName) {
    mArguments.putString("raceName", raceName);
    return this;
  }

  public PageArgsBuilder setShowCheckIn(boolean showCheckIn) {
    mArguments.putBoolean("showCheckIn", showCheckIn);
    return this;
  }

  public PageArgsBuilder setShowHeaders(boolean showHeaders) {
    mArguments.putBoolean("showHeaders", showHeaders);
    return this;
  }

  public PageArgsBuilder setStartDate(java.util.Date startDate) {
    mArguments.putSerializable("startDate", startDate);
    return this;
  }

  public PageArgsBuilder setTimezone(String timezone) {
    mArguments.putString("timezone", timezone);
    return this;
  }
}
