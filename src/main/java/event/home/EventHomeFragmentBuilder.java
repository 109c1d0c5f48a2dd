/*
 * Stores raceId and pageType in a Bundle at construction, hands that Bundle to the fragment in
 * build, and injectArguments copies both back through the fragment's setters. pageType travels as
 * a Serializable, so the cast on reading relies on a PageType having been stored under that key.
 */
package event.home;

import android.os.Bundle;

/**
 * The FragmentArgs builder of EventHomeFragment2's pages (its @Args raceId and pageType), written by
 * hand because the annotation processor knows no androidx fragments.
 */
public final class EventHomeFragmentBuilder {
    private final Bundle bundle;

    public EventHomeFragmentBuilder(String raceId, EventHomeFragment2.PageType pageType) {
        bundle = new Bundle();
        bundle.putString("raceId", raceId);
        bundle.putSerializable("pageType", pageType);
    }

    public static final void injectArguments(EventHomeFragment2 fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // pageType is checked and set before raceId, so a bundle missing both reports pageType.
        if (!bundle.containsKey("pageType")) {
            throw new IllegalStateException("required argument pageType is not set");
        }
        fragment.setPageType((EventHomeFragment2.PageType) bundle.getSerializable("pageType"));

        if (!bundle.containsKey("raceId")) {
            throw new IllegalStateException("required argument raceId is not set");
        }
        fragment.setRaceId(bundle.getString("raceId"));
    }

    public EventHomeFragment2 build() {
        EventHomeFragment2 fragment = new EventHomeFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
