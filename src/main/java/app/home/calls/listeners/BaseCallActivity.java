package app.home.calls.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import app.resources.calls.engine.AppComponent;
import app.resources.calls.engine.CallStore;
import app.resources.calls.engine.ChatStore;

import com.brametix.app.app.Application;

import io.agora.rtc.RtcEngine;

/**
 * Base for the call screens. The stores and engine all come from the Application's AppComponent,
 * so every getter throws unless getApplication() is that Application class.
 */
public abstract class BaseCallActivity extends androidx.appcompat.app.AppCompatActivity {

    public final ChatStore getChatStore() {
        return ((Application) getApplication()).getAppComponent().chatStore;
    }

    public final CallStore getCallStore() {
        return ((Application) getApplication()).getAppComponent().callStore;
    }

    public RtcEngine getRtcEngine() { return ((Application) getApplication()).getAppComponent().rtcEngine; }

    public final AppComponent getAppComponent() {
        return ((Application) getApplication()).getAppComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wait for the first layout pass before the subclass sets up its views
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before onLayoutReady runs, so it fires once even if onLayoutReady
                // triggers another layout pass.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onLayoutReady();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs while the activity is still alive, before super.onDestroy.
        onCleanup();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isFinishing()) return;
    }

    public abstract void onLayoutReady();

    public abstract void onCleanup();
}
