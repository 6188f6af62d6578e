// The view binding of layout home, written by hand as no Android Gradle plugin runs here.
package app.walk.main.databinding;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

/**
 * Holds the root of the home layout and two views found under it once, at construction.
 */
public final class HomeBinding implements ViewBinding {
    private final ScrollView rootView;
    public final AppCompatImageView luckyIcon;
    public final AppCompatTextView userCenterButton;

    /**
     * Both fields are found by id under the root. An id absent from the layout leaves its field
     * null instead of failing here.
     */
    private HomeBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.luckyIcon = rootView.findViewById(R.id.lucky_icon);
        this.userCenterButton = rootView.findViewById(R.id.user_center_button);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root itself. The
        // cast fails if the layout's root is not a ScrollView.
        return new HomeBinding((ScrollView) inflater.inflate(R.layout.home, null, false));
    }
}
