// Stand-in for androidx.viewbinding (not served from Maven Central): the one interface the
// given databinding/ classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
