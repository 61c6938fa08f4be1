/*
 * Runs the app's launch as one Robolectric test against the local server: SplashScreen picks the
 * next activity, which is then built from the routed intent. The visible view tree is printed with
 * ids and texts, then the decor view is rendered to a PNG. print recurses through the tree and
 * uses name for ids, and the drawing needs measure and layout at a fixed size before draw.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametix.app.app.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testutil.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the launcher activity under Robolectric, lets it route,
 * then prints the screen it lands on and writes target/screen.png. Run only on demand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Server.up();
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Building with the routed intent passes the splash's extras on to the screen.
        Activity screen = Robolectric.buildActivity(target, next).setup().get();
        for (int i = 0; i < 20; i++)
            Server.waitFor(() -> true);

        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getClass().getName());
        print(screen, root, "  ");

        // The decor view is measured and laid out at 1080 by 1920 pixels, the same size as the
        // bitmap, so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is under app.basedir, or the working directory when that property is unset; the
        // target folder must already exist.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("app.basedir", ".") + "/target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG target/screen.png");
    }

    private static void print(Activity activity, View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Views without an id print no id part; the others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + name(activity, view.getId());
        // Only TextView and its subclasses, such as buttons, print their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    private static String name(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
