package viewbinding;

import androidx.viewbinding.ViewBinding;

/** The name under which many binding classes and their users take a ViewBinding. */
public interface RootBinding extends ViewBinding {
}
