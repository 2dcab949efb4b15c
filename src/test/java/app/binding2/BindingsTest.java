package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bindings in the build inflate their layouts from the linked resources: a LinearLayout root,
 * a library custom view (Lottie) as root, attached to a parent; binding no view fails. Bindings
 * that look children up (includes, ConstraintLayout roots, the missing-view error) join this test
 * once app.util2.ViewBindings is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {

  @Test
  public void inflatesLayoutsAcrossRootTypes() {
    Application app = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(app);

    DialogLoadingBinding loading = DialogLoadingBinding.inflate(inflater);
    assertTrue(loading.getRoot() instanceof LinearLayout);

    FrameLayout parent = new FrameLayout(app);
    PlayViewBinding play = PlayViewBinding.inflate(inflater, parent, true);
    assertTrue(play.getRoot() instanceof LottieAnimationView);
    assertSame(play.getRoot(), play.imageLottie);
    assertEquals(1, parent.getChildCount());
    assertSame(parent, play.getRoot().getParent());

    NullPointerException e =
        assertThrows(NullPointerException.class, () -> ReturnBinding.bind(null));
    assertEquals("rootView", e.getMessage());
  }
}
