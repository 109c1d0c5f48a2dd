/*
 * Packs raceId into a Bundle in the constructor, attaches it in build, and injectArguments later
 * reads it back into the fragment. A fragment not made through build has no arguments, so
 * injection throws.
 */
package dotd;

import android.os.Bundle;

/**
 * The FragmentArgs builder of DotdFragment, written by hand: the annotation processor knows no
 * androidx fragments.
 */
public final class DotdFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public DotdFragmentBuilder(String raceId) {
        mArguments.putString("raceId", raceId);
    }

    public static final void injectArguments(DotdFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // containsKey is true for an explicitly stored null, so setRaceId may still receive null.
        if (!args.containsKey("raceId")) {
            throw new IllegalStateException("required argument raceId is not set");
        }
        fragment.setRaceId(args.getString("raceId"));
    }

    public DotdFragment build() {
        DotdFragment fragment = new DotdFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
