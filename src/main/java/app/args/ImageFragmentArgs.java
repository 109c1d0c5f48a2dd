/*
 * Builds and reads the argument Bundle for ImageFragment. The constructor stores the required
 * image and state, the optional setters add title and essential, build attaches the Bundle to a
 * new fragment, and bind copies each stored value back into that fragment's setters.
 */
package app.args;

import android.os.Bundle;

import event.home.EventHomeFragment2;

public final class ImageFragmentArgs  {
    private final Bundle bundle;

    public ImageFragmentArgs(String image, EventHomeFragment2.PageType state) {
        bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putSerializable("state", state);
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments or lacks image or state.
     * Title and essential are applied only when their keys exist, so otherwise the fragment keeps
     * its own values.
     */
    public static final void bind(ImageFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!bundle.containsKey("image")) {
            throw new IllegalStateException("required argument image is not set");
        }
        fragment.setImage(bundle.getString("image"));

        if (!bundle.containsKey("state")) {
            throw new IllegalStateException("required argument state is not set");
        }
        fragment.setState((EventHomeFragment2.PageType) bundle.getSerializable("state"));

        if (bundle.containsKey("title")) {
            fragment.setTitle(bundle.getInt("title"));
        }

        if (bundle.containsKey("essential")) {
            fragment.setEssential(bundle.getBoolean("essential"));
        }
    }

    public ImageFragment build() {
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ImageFragmentArgs setEssential(boolean essential) {
        bundle.putBoolean("essential", essential);
        return this;
    }

    /**
     * The title must be non-null, since it is unboxed for putInt.
     */
    public ImageFragmentArgs setTitle(Integer title) {
        bundle.putInt("title", title);
        return this;
    }
}
