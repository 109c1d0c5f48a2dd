/*
 * Builds and reads the argument Bundle for PoiFragment. The constructor stores the required state,
 * setPoiState and setTitle add optional keys, build attaches the Bundle to a new fragment, and
 * bind restores the stored values onto it.
 */
package app.args;

import android.os.Bundle;

import event.home.EventHomeFragment2;

public final class PoiFragmentArgs  {
    private final Bundle bundle;

    public PoiFragmentArgs(EventHomeFragment2.PageType state) {
        bundle = new Bundle();
        bundle.putSerializable("state", state);
    }

    /**
     * Fails with IllegalStateException when the arguments or the state key are missing. poiState
     * and title are applied only when their keys exist.
     */
    public static final void bind(PoiFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!bundle.containsKey("state")) {
            throw new IllegalStateException("required argument state is not set");
        }
        fragment.setState((EventHomeFragment2.PageType) bundle.getSerializable("state"));

        if (bundle.containsKey("poiState")) {
            fragment.setPoiState((EventHomeFragment2.PageType) bundle.getSerializable("poiState"));
        }

        if (bundle.containsKey("title")) {
            fragment.setTitle(bundle.getInt("title"));
        }
    }

    public PoiFragment build() {
        PoiFragment fragment = new PoiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PoiFragmentArgs setPoiState(EventHomeFragment2.PageType poiState) {
        bundle.putSerializable("poiState", poiState);
        return this;
    }

    /**
     * The title must be non-null, since it is unboxed for putInt.
     */
    public PoiFragmentArgs setTitle(Integer title) {
        bundle.putInt("title", title);
        return this;
    }
}
