// Replacement for androidx.viewbinding (not served by the registry here): the interface that every
// generated binding class in whats.web.app.databinding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
